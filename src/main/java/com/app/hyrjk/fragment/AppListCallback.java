/*
 * Handles the result of an asynchronous app-list request for an AppListFragment. On success it
 * ends the pull-to-refresh, shows the list in place of the fallback layout, parses the JSON into
 * the fragment's map and list, appends the entries to the fragment's listmap, and installs a new
 * adapter over listmap. On failure it ends the refresh as failed and shows the fallback layout
 * instead. The fragment's map, list and listmap fields are shared state written directly by this
 * callback.
 */
package com.app.hyrjk.fragment;

import android.view.Gravity;
import android.view.View;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.hyrjk.adapter.AppListAdapter;
import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.databinding.FragmentAppListBinding;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import http.RequestCallback;

public final class AppListCallback extends RequestCallback {
    /**
     * Public; the item click listener built in onSuccess is given this callback.
     */
    public final AppListFragment fragment;
    private final FragmentAppListBinding binding;

    public AppListCallback(AppListFragment fragment, FragmentAppListBinding binding) {
        super(1);

        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onSuccess(Object o) {
        String responseData = (String) o;
        try {

            // The refresh is ended before parsing, so a malformed response still stops the
            // spinner.
            binding.srl.finishRefresh(true);
            binding.layout.setVisibility(View.GONE);
            binding.rv.setVisibility(View.VISIBLE);

            // Whole response into a map first; the value under a decoded key is then re-serialized
            // and parsed again into the typed list.
            fragment.map = new Gson().fromJson(responseData, new AppListResponseTypeToken().getType());

            fragment.list = new Gson().fromJson(new Gson().toJson(fragment.map.get(decryptText("")))
                    , new AppListListTypeToken().getType());

            // Appends rather than replaces, and this method never clears listmap, so each success
            // adds its entries to the ones already there.
            fragment.listmap.addAll(fragment.list);

        } catch (JsonSyntaxException | NullPointerException e) {
            // Only logged; the adapter steps below still run. For example, a missing key makes
            // map.get return null, toJson gives "null", list becomes null and addAll(null) throws
            // the NullPointerException caught here.
            e.printStackTrace();
        }
        // Started before setAdapter so the new rows slide in from the bottom over 400 ms.
        TransitionManager.beginDelayedTransition(binding.rv, new Slide(Gravity.BOTTOM).setDuration(400));
        // A fresh adapter is built on every success, over the fragment's listmap.
        BaseAdapter appListAdapter = new AppListAdapter(fragment.listmap);
        appListAdapter.setOnItemClickListener(new app.listeners.AppListItemClickListener(this));
        binding.rv.setAdapter(appListAdapter);
    }

    @Override
    public final void onFailure() {
        // Ends the refresh as failed and swaps the list for the fallback layout, the reverse of
        // onSuccess.
        binding.srl.finishRefresh(false);
        binding.layout.setVisibility(View.VISIBLE);
        binding.rv.setVisibility(View.GONE);
    }

    // Decodes a hex string and undoes its chained XOR
    public static String decryptText(String str) {
        try {
            // Two characters make one byte; an odd trailing character is ignored.
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            int i = 0;
            while (i < length) {
                // Each character's position in the lookup alphabet gives a nibble: the first of
                // the pair is the high nibble, the second the low. A character not in the alphabet
                // gives -1 and a wrong byte instead of an exception.
                byte jj = (byte) (("".indexOf(charArray[i * 2]) << 4) | "".indexOf(charArray[(i * 2) + 1]));
                bytes[i] = jj;
                i++;
            }
            // The first byte is XORed with a fixed constant only.
            byte sh = (byte) ((byte) 0x30 ^ bytes[0]);
            bytes[0] = sh;
            for (int i3 = 1; i3 < length; i3++) {
                // Each later byte is XORed with the previous decoded byte and a constant, so
                // decoding must run left to right.
                sh = (byte) ((bytes[i3] ^ sh) ^ 100);
                bytes[i3] = sh;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any failure is logged and yields an empty string.
            e.printStackTrace();
            return "";
        }
    }
}
