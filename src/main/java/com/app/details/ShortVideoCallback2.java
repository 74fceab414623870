/*
 * Receives the result of an HTTP request made for an activity. On success it casts the result to a
 * String array and posts a SniffResultTask with that array and the stored title to the activity's
 * UI thread, and failures are ignored. decryptString is a static helper that turns a
 * two-characters-per-byte string into text.
 */
package com.app.details;

import app.listeners.SniffResultTask;

public final class ShortVideoCallback2 extends http.RequestCallback {
    public final String title;
    public final ShortVideoActivity$3 owner;

    // Decodes a hex string and undoes the chained XOR
    public static String decryptString(String str) {
        try {
            String alphabet = "";
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // Each byte takes its high nibble from the even character and its low nibble from
                // the odd one, looked up by position in alphabet.
                bytes[i] = (byte) (alphabet.indexOf(charArray[i * 2 + 1]) | (alphabet.indexOf(charArray[i * 2]) << 4));
            }
            byte key = (byte) 82;
            byte prev = (byte) (bytes[0] ^ 0x36);
            bytes[0] = prev;
            for (int i2 = 1; i2 < length; i2++) {
                // Each byte is XORed with the previous decoded byte and key 82. For example, bytes
                // 0x10 and 0x20 become 0x10^0x36 = 0x26, then 0x26^0x20^0x52 = 0x54.
                prev = (byte) (prev ^ bytes[i2] ^ key);
                bytes[i2] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public ShortVideoCallback2(ShortVideoActivity$3 owner, String str) {
        super(0);
        this.owner = owner;
        this.title = str;
    }

    @Override // http.RequestCallback
    public void onFailure() {
    }

    @Override // http.RequestCallback
    public void onSuccess(Object obj) {
        this.owner.this$0.runOnUiThread(new SniffResultTask(this, this.title, (String[]) obj, 0));
    }
}
