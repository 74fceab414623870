package com.app.details;

import http.RequestCallback;

// The page callback of AtlasActivity.getVideoUrl, as the download button and the probe tasks see it
public abstract class AtlasActivity$1 extends RequestCallback {
    public final AtlasActivity this$0;

    AtlasActivity$1(AtlasActivity activity) {
        super(1);
        this$0 = activity;
    }

    public static String stringDecrypt(String encryptedHex) {
    try {
        int hexLength = encryptedHex.length();
        int byteLength = hexLength / 2;
        char[] hexChars = encryptedHex.toCharArray();
        byte[] byteArray = new byte[byteLength];

        // Parse hex string to byte array
        for (int i = 0; i < byteLength; i++) {
            int charIndex = i * 2;
            int highNibble = "".indexOf(hexChars[charIndex]);
            int lowNibble = "".indexOf(hexChars[charIndex + 1]);
            byteArray[i] = (byte) ((highNibble << 4) | lowNibble);
        }

        // Calculate decryption key
        byte decryptKey = (byte) 114;

        // Apply XOR decryption logic
        byteArray[0] = (byte) (byteArray[0] ^ 0x1e);
        for (int i = 1; i < byteLength; i++) {
            byteArray[i] = (byte) (byteArray[i] ^ byteArray[i - 1] ^ decryptKey);
        }

        // Return decrypted string
        return new String(byteArray, "");
    } catch (Exception exception) {
        exception.printStackTrace();
        return "";
    }
}
}
