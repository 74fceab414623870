/*
 * Stops the refresh indicator before parsing, so it stops even when the body cannot be parsed. A
 * failure stops it with the failed state. The parsed list replaces the fragment's listmap, and a
 * fresh adapter is installed on rv each time.
 */
package com.app.hyrjk.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.hyrjk.adapter.MusicTwoAdapter;
import com.app.hyrjk.databinding.FragmentMusicTwoBinding;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.listeners.MultiCallbackHandler;
import http.RequestCallback;

// MusicTwoFragment's search answer: the songs listed, a tap playing one through MultiCallbackHandler
public final class MusicTwoFragment$3 extends RequestCallback {
    public final MusicTwoFragment this$0;
    private final FragmentMusicTwoBinding binding;

    MusicTwoFragment$3(MusicTwoFragment fragment, FragmentMusicTwoBinding binding) {
        super(1);
        this$0 = fragment;
        this.binding = binding;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast sits outside the try, so a non-String result would throw an uncaught
        // ClassCastException.
        String responseBody = (String) o;
        binding.getRoot().finishRefresh(true);
        try {
            Gson gson = new Gson();
            // If fromJson throws, the assignment never happens and listmap keeps its previous
            // contents.
            this$0.listmap = gson.fromJson(responseBody, new MusicListType().getType());
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
             MusicTwoAdapter music1a = new MusicTwoAdapter(this$0.listmap);
            music1a.setOnItemClickListener(new MultiCallbackHandler(this));
            binding.rv.setAdapter(music1a);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure() {
        binding.getRoot().finishRefresh(false);
    }

    // Hex-decodes the input, then undoes a chained XOR.
    public static String decryptString(String ss) {
        String output = "";
        try {
            // Integer division drops an odd trailing character. Each byte is built from two
            // characters, the first supplying the high four bits.
            int len = ss.length() / 2;
            char[] chars = ss.toCharArray();
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                result[i] = (byte) ((("").indexOf(chars[i * 2]) << 4) | ("").
                        indexOf(chars[i * 2 + 1]));
            }
            // The first byte is XORed with 64. Each later byte is XORed with the previous output
            // byte and 49, so changing one byte alters every byte after it. For example, bytes
            // 0x41 and 0x02 give 0x01, then 0x01^0x02^0x31 = 0x32.
            byte temp = (byte) (result[0] ^ 64);
            result[0] = temp;
            for (int i = 1; i < len; i++) {
                temp = (byte) (temp ^ result[i] ^ (49));
                result[i] = temp;
            }
            output = new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;

    }
}
