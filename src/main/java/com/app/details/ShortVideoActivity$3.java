/*
 * Handles the parse answer as ShortVideoActivity$1 does, but gives each item to a DispatchRunnable
 * with this callback instead of building the request inline. Its decryptString supplies the marker
 * and separator strings used here.
 */
package com.app.details;

import android.view.Gravity;
import android.view.View;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import java.util.concurrent.Executors;

import app.listeners.DispatchRunnable;
import http.RequestCallback;
import utils.TransitionHelper;

// ShortVideoActivity's answer of a GET parse API: each link in it is probed by DispatchRunnable
public final class ShortVideoActivity$3 extends RequestCallback {
    public final ShortVideoActivity this$0;

    ShortVideoActivity$3(ShortVideoActivity activity) {
        super(1);
        this$0 = activity;
    }

    @Override
    public void onSuccess(Object response) {
        String result = (String) response;
        // Without the marker the screen stays as it is and nothing starts.
        if (result.contains(decryptString(""))) {
            TransitionManager.beginDelayedTransition(this$0.binding.getRoot(), new Slide(Gravity.BOTTOM).setDuration(400));
            this$0.binding.rv.setVisibility(View.VISIBLE);
            this$0.binding.fab.setVisibility(View.VISIBLE);
            for (String item : TransitionHelper.textBetween(result, decryptString(""), "").split(decryptString(""))) {
                // Each runnable gets kind 0, this callback and one item, on its own new cached
                // pool.
                Executors.newCachedThreadPool().execute(new DispatchRunnable(0, this, item));
            }
        }
    }

    // Hex-decodes the input, then undoes a chained XOR.
    public static String decryptString(String ss) {
        String output = "";
        try {
            // Two hex characters make one byte, so an odd length drops the last character.
            int len = ss.length() / 2;
            char[] chars = ss.toCharArray();
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                result[i] = (byte) ((("").indexOf(chars[i * 2]) << 4) | ("").
                        indexOf(chars[i * 2 + 1]));
            }
            // Each byte is XORed with the previous decoded byte and 49, so the bytes must be
            // handled in order. For example, bytes 0x41 and 0x00 decode to 0x41^64 = 1, then
            // 1^0^49 = 48.
            byte temp = (byte) (result[0] ^ 64);
            result[0] = temp;
            for (int i = 1; i < len; i++) {
                temp = (byte) (temp ^ result[i] ^ (49));
                result[i] = temp;
            }
            output = new String(result, "");
        } catch (Exception e) {
            // If decoding throws, the trace is printed and output keeps its empty start value.
            e.printStackTrace();
        }
        return output;

    }
}
