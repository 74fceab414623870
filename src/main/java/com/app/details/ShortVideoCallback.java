/*
 * Passes a successful request's String array, together with the url given at construction, to a
 * ShortVideoRunnable posted on outer.this$0's UI thread; failures do nothing.
 */
package com.app.details;

import app.listeners.ShortVideoRunnable;
import http.RequestCallback;

public final class ShortVideoCallback extends RequestCallback {
    public final ShortVideoActivity$1 outer;
    public final String url;

    @Override
    public final void onSuccess(Object obj) {
        // The cast requires the success value to be a String[]; otherwise ClassCastException is
        // thrown and nothing is posted.
        outer.this$0.runOnUiThread(new ShortVideoRunnable(this, url, (String[]) obj, 0));
    }

    public ShortVideoCallback(ShortVideoActivity$1 o, String s) {
        super(0);
        outer = o;
        url = s;
    }

    // Hex-decodes the input, then undoes a chained XOR.
    public static String decryptString(String ss) {
        String output = "";
        try {
            int len = ss.length() / 2;
            char[] chars = ss.toCharArray();
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                result[i] = (byte) ((("").indexOf(chars[i * 2]) << 4) | ("").
                        indexOf(chars[i * 2 + 1]));
            }
            byte temp = (byte) (result[0] ^ 64);
            result[0] = temp;
            // The first byte is XORed only with 64, and each later byte with the previous decoded
            // byte and 49, so one altered input byte changes every output byte after it.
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

    @Override
    public final void onFailure() {
    }
}
