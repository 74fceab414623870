/*
 * Shows a paged music list and plays a chosen track in a bottom-sheet dialog. A refresh (started
 * by lazyLoad or refresh) fetches page 0 and installs a new adapter, while load-more fetches the
 * next page and appends to the same list. A tap calls playMusic, which fetches the track details,
 * builds the dialog, and prepares the shared MediaPlayer asynchronously. PreparedListener then
 * sets up the slider, starts playback and starts the one-second runnable. Dismissing the dialog,
 * or finishing the track through CompletionListener, stops the player, and onDestroyView releases
 * it.
 */
package com.app.hyrjk.fragment;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.hyrjk.adapter.MusicOneAdapter;
import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.base.BaseFragment;
import com.app.hyrjk.databinding.DialogMusicPlayBinding;
import com.app.hyrjk.databinding.FragmentMusicOneBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import http.ApiRequest;
import http.RequestCallback;
import utils.TransitionHelper;

public class MusicOneFragment extends BaseFragment<FragmentMusicOneBinding> {

    /**
     * Items shown by the current adapter. A refresh replaces the list, and load-more appends to
     * the same instance so the adapter's insert notifications stay valid.
     */
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Zero-based page number sent in the list URL. A refresh resets it to 0, load-more increments
     * it, and a failed load-more decrements it again.
     */
    private int pageIndex = 0;
    /**
     * Category value built into the list URL and into one playMusic header. refresh(String)
     * replaces it.
     */
    private String string;
    /**
     * One player is shared by every track. It is reset for each new track and released only in
     * onDestroyView.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Points at the slider of the dialog that is currently open. It is reassigned on each
     * successful playMusic and read by the runnable and PreparedListener.
     */
    public Slider seekBar;
    /**
     * False while the user drags the slider, so the once-a-second tick does not move the thumb out
     * from under their finger.
     */
    boolean updateSeekBar = true;
    /**
     * Bound to the looper of the thread that builds the fragment, so the runnable runs there.
     */
    public Handler handler = new Handler(Looper.myLooper());

    // The fragment manager re-creates a restored page through this
    public MusicOneFragment() {
        this("");
    }

    /**
     * The category stays as given until refresh(String) replaces it.
     */
    public MusicOneFragment(String string) {
        this.string = string;
    }

    /**
     * Ticks once a second. While the player is playing, it copies the position in milliseconds to
     * the slider, whose range PreparedListener set to 0..duration. It re-posts itself every time,
     * even while paused, so it stops only through removeCallbacks.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                long currentPosition = mediaPlayer.getCurrentPosition();
                if (updateSeekBar) {
                    seekBar.setValue((int) currentPosition);
                }
            }
            // 每秒更新一次进度条
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle bundle, FragmentMusicOneBinding binding, FragmentActivity activity) {
        // A cache this large keeps item views off-screen instead of recycling them. Load-more
        // later sets it to the list size.
        binding.rv.setItemViewCacheSize(9999);
        mediaPlayer = new MediaPlayer();
        binding.srl.setOnRefreshListener(layout -> {
            // Every refresh starts again from the first page.
            pageIndex = 0;
            ApiRequest request = new ApiRequest();
            // The URL is three decoded fragments with the page number and category between them.
            request.url = stringDecrypt("", 65) + pageIndex + stringDecrypt("", 65) + string + stringDecrypt("", 65);
            request.build().enqueue(new RequestCallback(1) {
                @Override
                public void onFailure() {
                    // Ends the refresh animation as failed and leaves the old list and adapter in
                    // place.
                    binding.getRoot().finishRefresh(false);
                }

                @SuppressWarnings("unchecked")
                @Override
                public void onSuccess(Object o) {
                    String jsonStr = (String) o;
                    binding.getRoot().finishRefresh(true);
                    try {
                        HashMap<String, Object> listItem = new Gson().fromJson(jsonStr, new RefreshMapType().getType());
                        // The value under the decoded key arrives as a loosely typed Gson object.
                        // Serializing it and parsing it again turns it into a list of maps.
                        listmap = new Gson().fromJson(new Gson().toJson(listItem.get(decodeListKey(""))), new RefreshListType().getType());
                        // Animates the list's change when the new adapter replaces the old one.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter recycle = new MusicOneAdapter(listmap);
                        recycle.setOnItemClickListener((view, position, o1) -> {
                            // Playback details come from a second request. The loading dialog
                            // shown here is dismissed in either playMusic callback.
                            playMusic(listmap.get(position));
                            TransitionHelper.showLoading(context);
                        });
                        binding.rv.setAdapter(recycle);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // Decodes pairs of characters into bytes: each character's position in a lookup
                // string gives one nibble. It XORs the first byte with 0x74, then XORs each later
                // byte with 28 and the byte before it, which has already been decoded. The bytes
                // must therefore be decoded in order. Any exception is logged and returns an empty
                // string.
                private static String decodeListKey(String data) {
                    try {
                        int key = 28;
                        int j = data.length() / 2;
                        char[] charArray = data.toCharArray();
                        byte[] buff = new byte[j];
                        for (int i = 0; i < j; i++) {
                            buff[i] = (byte) (((byte) "".indexOf(charArray[i * 2]) << 4) | (byte) "".indexOf(charArray[i * 2 + 1]));
                        }
                        buff[0] = (byte) (buff[0] ^ 0x74);
                        for (int i = 1; i < j; i++) {
                            buff[i] = (byte) (key ^ buff[i] ^ buff[i - 1]);
                        }
                        return new String(buff, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return "";
                }
            });
        });
        binding.srl.setOnLoadMoreListener(layout -> {
            pageIndex++;
            ApiRequest request = new ApiRequest();
            request.url = stringDecrypt("", 65) + pageIndex + stringDecrypt("", 65) + string + stringDecrypt("", 65);
            request.build().enqueue(new RequestCallback(1) {
                @Override
                public void onFailure() {
                    // Undoes the increment, so the next load-more asks for the same page again.
                    pageIndex--;
                    binding.getRoot().finishLoadMore(false);
                }

                @SuppressWarnings("unchecked")
                @Override
                public void onSuccess(Object o) {
                    String jsonStr = (String) o;
                    binding.getRoot().finishLoadMore(true);
                    try {
                        HashMap<String, Object> listItem = new Gson().fromJson(jsonStr, new LoadMoreMapType().getType());
                        morelistmap = new Gson().fromJson(new Gson().toJson(listItem.get(decodeMapKey())), new LoadMoreListType().getType());
                        // Appends to the list the adapter already holds, so there is no need to
                        // swap adapters.
                        listmap.addAll(morelistmap);
                        binding.rv.setItemViewCacheSize(listmap.size());
                        // The inserted range starts at the old size. For example, 20 items plus 20
                        // new ones gives a list of 40 and notifies positions 20 to 39. It throws
                        // if no adapter was set, and that is caught below.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // Works like decodeListKey, but reads a fixed 7 bytes from 14 characters and uses
                // key 115 with a first-byte mask of 0x77.
                private static String decodeMapKey() {
                    try {
                        int key = 115;
                        int j = 7;
                        char[] buff = "".toCharArray();
                        byte[] buff0 = new byte[j];
                        for (int i = 0; i < j; i++) {
                            buff0[i] = (byte) (((byte) "".indexOf(buff[i * 2]) << 4) | (byte) "".indexOf(buff[i * 2 + 1]));
                        }
                        buff0[0] = (byte) (buff0[0] ^ 0x77);
                        for (int i = 1; i < j; i++) {
                            buff0[i] = (byte) (key ^ buff0[i] ^ buff0[i - 1]);
                        }
                        return new String(buff0, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return "";
                }
            });
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the tick before releasing the player, so the runnable never queries a released
        // player.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
        super.onDestroyView();
    }

    public void refresh(String string) {
        this.string = string;
        // Triggers the refresh listener, which resets pageIndex to 0 and fetches with the new
        // category.
        binding.srl.autoRefresh();
    }

    public static class DismissListener implements DialogInterface.OnDismissListener {

        private final MusicOneFragment fragment;

        public DismissListener(MusicOneFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDismiss(DialogInterface anInterface) {
            // Stops playback and the slider ticks whenever the sheet closes, whether by the close
            // button, by a swipe, or by CompletionListener.
            if (fragment.mediaPlayer != null) {
                fragment.mediaPlayer.stop();
            }
            fragment.handler.removeCallbacks(fragment.runnable);
        }

    }

    public static class ShowListener implements DialogInterface.OnShowListener {

        private final BottomSheetDialog dialog;
        private final DialogMusicPlayBinding binding;
        private final MusicOneFragment fragment;

        public ShowListener(MusicOneFragment fragment, BottomSheetDialog dialog, DialogMusicPlayBinding binding) {
            this.fragment = fragment;
            this.dialog = dialog;
            this.binding = binding;
        }

        @SuppressWarnings("rawtypes")
        @Override
        public void onShow(DialogInterface anInterface) {
            // Clears the background of the sheet's container, so only the content with the corners
            // from setCorners is visible.
            FrameLayout bottomSheetDialogFrameLayout = dialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            bottomSheetDialogFrameLayout.setBackgroundResource(android.R.color.transparent);
            // The behavior belongs to the parent of the inflated content, which is the sheet
            // container. The sheet opens fully expanded and can be swiped away.
            final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
            bottomSheetBehavior.setHideable(true);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            // If a track is still playing when a new sheet appears, it is stopped together with
            // its tick. PreparedListener restarts both for the new track.
            if (fragment.mediaPlayer.isPlaying()) {
                fragment.mediaPlayer.stop();
                fragment.handler.removeCallbacks(fragment.runnable);
            }
        }

    }

    @SuppressWarnings("SimpleDateFormat")
    public final String formatTime(int milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat dateFormat = new SimpleDateFormat(stringDecrypt("", 65));
        return dateFormat.format(date);
    }

    public static class PreparedListener implements MediaPlayer.OnPreparedListener {

        private final MusicOneFragment fragment;

        public PreparedListener(MusicOneFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // The slider measures milliseconds from 0 to the track length, matching the values the
            // runnable and seekTo use.
            fragment.seekBar.setValueFrom(0);
            fragment.seekBar.setValueTo(mediaPlayer.getDuration());
            // Clears listeners from earlier tracks so that each release seeks only once.
            fragment.seekBar.clearOnSliderTouchListeners();
            fragment.seekBar.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
                @Override
                public void onStartTrackingTouch(@NonNull Slider slider) {
                    fragment.updateSeekBar = false;
                }

                @Override
                public void onStopTrackingTouch(@NonNull Slider slider) {
                    // Seeks only when the drag ends, then lets the tick move the thumb again.
                    fragment.mediaPlayer.seekTo((int) slider.getValue());
                    fragment.updateSeekBar = true;
                }
            });
            // Playback starts here, after preparation, and the tick is posted right after.
            mediaPlayer.start();
            fragment.handler.post(fragment.runnable);
        }

    }

    public static class CompletionListener implements MediaPlayer.OnCompletionListener {

        private final BottomSheetDialog dialog;

        public CompletionListener(BottomSheetDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Closing the sheet runs DismissListener, which stops the player and the tick.
            dialog.dismiss();
        }

    }

    /**
     * 请求并播放所点击的音乐
     *
     * @param item 列表项
     */
    final void playMusic(HashMap<String, Object> item) {
        // Builds the details URL from a field of the tapped item. It sends the WebView default
        // user agent and a second header whose value ends with the current category.
        ApiRequest request = new ApiRequest();
        request.url = stringDecrypt("", 65) + item.get(stringDecrypt("", 65)) + stringDecrypt("", 65);
        request.header(stringDecrypt("", 65), WebSettings.getDefaultUserAgent(context));
        request.header(stringDecrypt("", 65), stringDecrypt("", 65) + string);
        request.build().enqueue(new RequestCallback(1) {
            @Override
            public void onFailure() {
                TransitionHelper.loadingDialog.dismiss();
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object o) {
                String jsonStr = (String) o;
                MusicOneFragment fragment = MusicOneFragment.this;
                // Dismisses the shared loading dialog on both success and failure, before any
                // parsing.
                TransitionHelper.loadingDialog.dismiss();
                try {
                    HashMap<String, Object> listItem = new Gson().fromJson(jsonStr, new PlayMapType().getType());

                    DialogMusicPlayBinding binding = DialogMusicPlayBinding.inflate(LayoutInflater.from(fragment.context));
                    // Each tap builds a fresh dialog and binding. The number is passed as the
                    // dialog's theme resource.
                    BottomSheetDialog dialog = new BottomSheetDialog(fragment.context, 2131820815);
                    dialog.setContentView(binding.getRoot());
                    dialog.setOnShowListener(new ShowListener(fragment, dialog, binding));
                    dialog.setOnDismissListener(new DismissListener(fragment));
                    dialog.show();
                    //动画窗口
                    dialog.getWindow().setWindowAnimations(2131820814);
                    TransitionHelper.setCorners(fragment.context, binding.getRoot(), 24, 24, 0, 0);

                    // The title and subtitle come from the tapped list item. The audio address
                    // comes from the details response.
                    binding.title.setText("" + item.get(decodeParam("")));
                    binding.subTitle.setText("" + item.get(decodeParam("")));

                    fragment.seekBar = binding.seekbar;
                    try {
                        // Reset returns the reused player to its idle state, so a new data source
                        // can be set after an earlier track.
                        fragment.mediaPlayer.reset();
                        fragment.mediaPlayer.setDataSource("" + listItem.get(decodeParam("")));
                        // Preparation runs asynchronously, and PreparedListener starts playback
                        // when it completes.
                        fragment.mediaPlayer.prepareAsync();
                        fragment.mediaPlayer.setOnPreparedListener(new PreparedListener(fragment));
                        fragment.mediaPlayer.setOnCompletionListener(new CompletionListener(dialog));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The button only dismisses the dialog. Stopping is left to DismissListener.
                    binding.button1.setOnClickListener(view -> dialog.dismiss());
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Works like decodeListKey, with key 115 and a first-byte mask of 0x77, and decodes
            // the item and response field names.
            private static String decodeParam(String data) {
                try {
                    int key = 115;
                    int j = data.length() / 2;
                    char[] charArray = data.toCharArray();
                    byte[] buff = new byte[j];
                    for (int i = 0; i < j; i++) {
                        buff[i] = (byte) (((byte) "".indexOf(charArray[i * 2]) << 4) | (byte) "".indexOf(charArray[i * 2 + 1]));
                    }
                    buff[0] = (byte) (buff[0] ^ 0x77);
                    for (int i = 1; i < j; i++) {
                        buff[i] = (byte) (key ^ buff[i] ^ buff[i - 1]);
                    }
                    return new String(buff, "");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

        });
    }

    /**
     * 使用异或进行解密
     *
     * @param s    解密字符串
     * @param keys 秘钥
     * @return 明文
     */
    @SuppressWarnings("SameParameterValue")
    public static String stringDecrypt(String s, int keys) {
        try {
            // Every call in this class passes 65, so the chaining key is 65 ^ 0x69, which is 40.
            int key = keys ^ 0x69;
            int j = s.length() / 2;
            char[] charArray = s.toCharArray();
            byte[] buff = new byte[j];
            for (int i = 0; i < j; i++) {
                // Each pair of characters becomes one byte, with the first character giving the
                // high nibble and the second the low nibble. An odd final character is ignored.
                buff[i] = (byte) (((byte) "".indexOf(charArray[i * 2]) << 4) | (byte) "".indexOf(charArray[i * 2 + 1]));
            }
            // Only the first byte is masked on its own. Each later byte also depends on the byte
            // before it, already decoded.
            buff[0] = (byte) (buff[0] ^ 0x48);
            for (int i = 1; i < j; i++) {
                buff[i] = (byte) (key ^ buff[i] ^ buff[i - 1]);
            }
            return new String(buff, "");
        } catch (Exception e) {
            // Any failure is logged and turns into an empty string rather than an exception.
            e.printStackTrace();
        }
        return "";
    }

}
