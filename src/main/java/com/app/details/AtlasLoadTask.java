/*
 * Handles the reply of the data request: a reply that contains a decoded marker reveals the list
 * and the button with a bottom slide. The text between two markers is split into items, and each
 * item is handed to an AtlasFetchTask on a background thread. The button then gets a
 * DownloadClickListener bound to this task. The owner field gives the fetch tasks and the listener
 * access to the activity.
 */
package com.app.details;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import app.listeners.AtlasFetchTask;
import app.listeners.DownloadClickListener;
import utils.TransitionHelper;

public final class AtlasLoadTask extends http.RequestCallback {

	public final AtlasActivity owner;

	public AtlasLoadTask(AtlasActivity activity) {
		super(1);
		owner = activity;
	}

	@Override
	@SuppressLint("SimpleDateFormat")
	public void onSuccess(final Object _param1) {
		String _result = (String)_param1;
		AtlasActivity activity = owner;
		try {
			// Replies without the marker change nothing on screen.
			if (_result.contains(stringDecrypt(""))) {

				TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new Slide(Gravity.BOTTOM)
						.setDuration(400));
				activity.binding.rv.setVisibility(View.VISIBLE);
				activity.binding.fab.setVisibility(View.VISIBLE);
				android.content.Context context = activity.context;
				String[] _linkArray = TransitionHelper.textBetween(_result, stringDecrypt(""), "").split(stringDecrypt(""));
				for (String _item : _linkArray) {

					AtlasFetchTask task = new AtlasFetchTask(this, _item);
					// Each item gets its own new cached thread pool, so the fetches run in
					// parallel with no shared executor.
					java.util.concurrent.Executors.newCachedThreadPool().execute(task);

				}
				activity.binding.fab.setOnClickListener(new DownloadClickListener(0, this));
			}
		} catch (Exception e) {
			// Because the views are shown before parsing, they stay visible if splitting or a
			// later step throws.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure() {
	}
	/**
	 * This uses the same hex parsing and chained XOR as AtlasActivity's decoder, but with a fixed
	 * key of 49 and 65 applied to the first byte. Any failure returns an empty string.
	 */
	public static String stringDecrypt(String hexEncoded) {
        try {
            // XOR key for decryption
            byte keyXor = (byte) 49;

            // Convert hex string to bytes
            int byteCount = hexEncoded.length() / 2;
            char[] hexChars = hexEncoded.toCharArray();
            byte[] decodedBytes = new byte[byteCount];
            for (int index = 0; index < byteCount; index++) {
                int high = "".indexOf(hexChars[index * 2]) << 4;
                decodedBytes[index] = (byte) ("".indexOf(hexChars[index * 2 + 1]) | high);
            }

            // Apply XOR decryption
            byte previousByte = (byte) (decodedBytes[0] ^ 65);
            decodedBytes[0] = previousByte;
            for (int index = 1; index < byteCount; index++) {
                byte currentByte = (byte) (decodedBytes[index] ^ previousByte ^ keyXor);
                decodedBytes[index] = currentByte;
                previousByte = currentByte;
            }
            return new String(decodedBytes, "");
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
    }
}
