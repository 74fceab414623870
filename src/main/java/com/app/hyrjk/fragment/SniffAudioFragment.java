/*
 * Lists audio entries and plays a tapped one in a bottom sheet. addImages appends one map per call
 * to the adapter. A tap builds a music sheet, points the fragment's single MediaPlayer at the
 * entry's address and starts it once prepared. showMusicSheet is the static entry into
 * onSheetShow, which expands the sheet and makes user drags seek; dismissing the sheet resets the
 * player. formatLabel formats a slider value as date-time text with a decoded pattern.
 */
package com.app.hyrjk.fragment;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import com.app.hyrjk.adapter.AudioSniffAdapter;
import com.app.hyrjk.base.BaseFragment;
import com.app.hyrjk.databinding.DialogMusicPlayBinding;
import com.app.hyrjk.databinding.FragmentSniffListBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.listeners.DialogShowListener;
import app.listeners.ThreeFragmentListener;

// The audio SniffWebFragment found; a tap plays it in the music sheet
public class SniffAudioFragment extends BaseFragment<FragmentSniffListBinding> {
    private final AudioSniffAdapter adapter = new AudioSniffAdapter(new ArrayList<>());
    /**
     * One player serves every sheet, so each play resets it before loading a new address.
     */
    private final MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffListBinding binding, FragmentActivity activity) {
        // The adapter passes the tapped item as Object; it is one of the maps addImages added.
        adapter.setOnItemClickListener((view, position, item) -> play((HashMap) item));
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
    }

    public void addImages(HashMap<String, Object> map) {
        adapter.addData(map);
    }

    private void play(HashMap item) {
        DialogMusicPlayBinding binding = DialogMusicPlayBinding.inflate(LayoutInflater.from(context));
        BottomSheetDialog dialog = new BottomSheetDialog(context, 2131820815);
        dialog.setContentView(binding.getRoot());
        dialog.setOnShowListener(new DialogShowListener(this, dialog, binding, 2));
        // Resetting on dismiss stops the sound when the sheet closes.
        dialog.setOnDismissListener(d -> mediaPlayer.reset());
        binding.title.setText(String.valueOf(item.get(SniffWebFragmentItemCallback.decode(""))));
        binding.seekbar.setLabelFormatter(new ThreeFragmentListener(this));
        binding.button1.setOnClickListener(v -> dialog.dismiss());
        try {
            // Reset first, because setDataSource is refused while a previous source is loaded.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(String.valueOf(item.get(SniffWebFragmentItemCallback.decode(""))));
            mediaPlayer.setOnPreparedListener(player -> {
                // A duration of zero or -1 still leaves the slider a range ending at 1.
                binding.seekbar.setValueTo(Math.max(1, player.getDuration()));
                player.start();
            });
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        dialog.show();
        dialog.getWindow().setWindowAnimations(2131820814);
    }

    private void onSheetShow(BottomSheetDialog dialog, DialogMusicPlayBinding binding) {
        // Opens the sheet fully rather than at its collapsed peek height.
        BottomSheetBehavior.from(dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        binding.seekbar.addOnChangeListener((slider, value, fromUser) -> {
            // Only drags seek. Values set from code report fromUser as false and leave the player
            // alone.
            if (fromUser) {
                mediaPlayer.seekTo((int) value);
            }
        });
    }

    public static String formatLabel(SniffAudioFragment fragment, float value) {
        // The slider value is a player position in milliseconds, read as a Date. For example,
        // 65000 becomes 1 min 5 s after the epoch, shown through the decoded pattern in the
        // default time zone.
        return new SimpleDateFormat(SniffWebFragmentItemCallback.decode("")).format(new Date((long) value));
    }

    public static void showMusicSheet(SniffAudioFragment fragment, BottomSheetDialog dialog, DialogMusicPlayBinding binding, DialogInterface dialogInterface) {
        fragment.onSheetShow(dialog, binding);
    }
}
