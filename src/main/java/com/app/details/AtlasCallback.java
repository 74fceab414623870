/*
 * Handles a request result by passing the returned String array and the url given at construction
 * to a ShortVideoAddTask, which runs on outer.owner's UI thread; failures are ignored.
 */
package com.app.details;

import app.listeners.ShortVideoAddTask;
import http.RequestCallback;

public final class AtlasCallback extends RequestCallback {
    public final AtlasLoadTask outer;
    public final String url;

    @Override
    public final void onSuccess(Object obj) {
        // The cast requires the success value to be a String[]; any other type throws
        // ClassCastException before anything is posted.
        outer.owner.runOnUiThread(new ShortVideoAddTask(this, url, (String[]) obj));
    }

    public AtlasCallback(AtlasLoadTask o, String s) {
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
                        indexOf(chars[i * 2
                                + 1]));
            }
            byte temp = (byte) (result[0] ^ 24);
            result[0] = temp;
            // Each byte after the first is XORed with the previous decoded byte and 48, so decoded
            // bytes 0x41, 0x42 become 0x59, then 0x59 ^ 0x42 ^ 0x30 = 0x2B; changing one input
            // byte changes every later output byte.
            for (int i = 1; i < len; i++) {
                temp = (byte) (temp ^ result[i] ^ (48));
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
