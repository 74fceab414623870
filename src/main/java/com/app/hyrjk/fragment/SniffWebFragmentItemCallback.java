/*
 * Mode 0 makes the request deliver a two-element String array, which onSuccess casts and passes
 * with the resource address to a task on the activity's UI thread. decode turns the hidden key
 * strings that the sniff screens use back into text.
 */
package com.app.hyrjk.fragment;

import app.listeners.SniffResultTask;
import http.RequestCallback;

// The probe of one resource: its {Content-Type, Content-Length} are sorted on the UI thread
public class SniffWebFragmentItemCallback extends RequestCallback {
    public final SniffWebFragmentCallback val$callback;
    public final String url;

    public SniffWebFragmentItemCallback(SniffWebFragmentCallback callback, String url) {
        // Mode 0 asks for the Content-Type and length instead of the body.
        super(0);
        val$callback = callback;
        this.url = url;
    }

    @Override
    public void onSuccess(Object result) {
        // requireActivity throws once the fragment is detached, so a probe finishing after the
        // page is left fails here.
        val$callback.this$0.requireActivity().runOnUiThread(new SniffResultTask(this, (String[]) result, url));
    }

    // Hex-decodes the input, then undoes a chained XOR.
    public static String decode(String ss) {
        String output = "";
        try {
            // An odd-length input drops its last character.
            int len = ss.length() / 2;
            char[] chars = ss.toCharArray();
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                result[i] = (byte) ((("").indexOf(chars[i * 2]) << 4) | ("").
                        indexOf(chars[i * 2 + 1]));
            }
            // The first byte is XORed with 64 alone; each later byte also takes the previous
            // decoded byte, so bytes must be decoded in order.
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
