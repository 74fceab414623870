/*
 * Handles the answer to a song's play request made from a MusicTwoFragment entry. It closes the
 * shared loading dialog, parses the JSON body into a map, opens a bottom sheet with the entry's
 * titles, and starts the fragment's player on the address the answer holds. The fragment's
 * mediaPlayer, handler, runnable, seekBar and syncSeekBar are shared with this callback. The
 * runnable is posted only once the player is prepared, and dismissing the sheet resets the player
 * and removes the runnable again.
 */
package com.app.hyrjk.fragment;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.app.hyrjk.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import app.listeners.AccessibilityCallbackHandler;
import http.RequestCallback;
import utils.TransitionHelper;

// The play request of a tapped MusicTwoFragment song: its answer's URL is played in the music sheet
public final class SeekTimeCallback extends RequestCallback {
    public final MusicTwoFragment$3 owner;
    public final HashMap map;

    public SeekTimeCallback(MusicTwoFragment$3 owner, HashMap map) {
        // Mode 1 makes the request hand onSuccess the body text, which the String cast below
        // relies on.
        super(1);
        this.owner = owner;
        this.map = map;
    }

    @Override
    public void onSuccess(Object result) {
        // Closed before parsing, so the dialog also closes when the answer is malformed or
        // playback setup throws.
        TransitionHelper.loadingDialog.dismiss();
        MusicTwoFragment fragment = owner.this$0;
        try {
            HashMap<String, Object> answer = new Gson().fromJson((String) result, new PlayMapType().getType());
            DialogMusicPlayBinding binding = DialogMusicPlayBinding.inflate(LayoutInflater.from(fragment.context));
            BottomSheetDialog dialog = new BottomSheetDialog(fragment.context, 2131820815);
            dialog.setContentView(binding.getRoot());
            // Dismissing stops playback and unposts the runnable, so nothing keeps running against
            // a closed sheet.
            dialog.setOnDismissListener(d -> {
                fragment.mediaPlayer.reset();
                fragment.handler.removeCallbacks(fragment.runnable);
            });
            binding.title.setText(String.valueOf(map.get(MusicTwoFragment$3.decryptString(""))));
            binding.subTitle.setText(String.valueOf(map.get(MusicTwoFragment$3.decryptString(""))));
            binding.seekbar.setLabelFormatter(new AccessibilityCallbackHandler(this));
            binding.button1.setOnClickListener(v -> dialog.dismiss());
            // The fragment now refers to this sheet's slider.
            fragment.seekBar = binding.seekbar;
            // reset returns the shared player to its idle state, so setDataSource is accepted even
            // when a previous song is still loaded.
            fragment.mediaPlayer.reset();
            fragment.mediaPlayer.setDataSource(String.valueOf(answer.get(MusicTwoFragment$3.decryptString(""))));
            fragment.mediaPlayer.setOnPreparedListener(player -> {
                // Math.max keeps the slider range non-empty when the duration is unknown. For
                // example, a duration of -1 gives a range ending at 1.
                binding.seekbar.setValueTo(Math.max(1, player.getDuration()));
                // While the user drags, syncSeekBar is false. The player seeks only when the
                // finger lifts, and then syncing is switched back on.
                binding.seekbar.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
                    @Override
                    public void onStartTrackingTouch(@NonNull Slider slider) {
                        fragment.syncSeekBar = false;
                    }

                    @Override
                    public void onStopTrackingTouch(@NonNull Slider slider) {
                        player.seekTo((int) slider.getValue());
                        fragment.syncSeekBar = true;
                    }
                });
                player.start();
                fragment.handler.post(fragment.runnable);
            });
            // Returns at once; the prepared listener above runs later.
            fragment.mediaPlayer.prepareAsync();
            dialog.show();
            dialog.getWindow().setWindowAnimations(2131820814);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {
        TransitionHelper.loadingDialog.dismiss();
    }
}
