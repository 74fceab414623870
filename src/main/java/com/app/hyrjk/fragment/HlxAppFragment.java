/*
 * Shows a pull-to-refresh list of items fetched from a remote endpoint, twenty per page.
 * onInitView wires pull-down to loadFirstPage and pull-up to loadNextPage, and lazyLoad starts the
 * first refresh. Both loaders build a URL from decoded text plus the string given at construction,
 * parse the JSON reply with Gson, and take the list stored under a decoded key. The first page
 * replaces the list and the adapter, and later pages append to that list. The two loaders share
 * the offset field, and a media player and a self-reposting runnable are released in
 * onDestroyView.
 */
package com.app.hyrjk.fragment;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.hyrjk.adapter.HlxAppAdapter;
import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.base.BaseFragment;
import com.app.hyrjk.databinding.FragmentMusicTwoBinding;
import com.google.android.material.slider.Slider;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import http.RequestCallback;
import http.ApiRequest;

public class HlxAppFragment extends BaseFragment<FragmentMusicTwoBinding> {
    /**
     * Rows on screen; loadFirstPage assigns a new list here, and loadNextPage appends to whichever
     * list is current.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recent page; its size sets the inserted range.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Start index of the last requested page; it moves in steps of 20 and is reset to 0 on
     * refresh.
     */
    private int offset = 0;
    /**
     * Appended as the final part of every request URL.
     */
    private String string;
    // The fragment manager re-creates a restored page through this
    public HlxAppFragment() {
        this("");
    }

    public HlxAppFragment(String string) {
        this.string = string;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity mContext) {
        // Lets up to 9999 off-screen item views stay cached instead of being rebound.
        binding.rv.setItemViewCacheSize(9999);
        mediaPlayer = new MediaPlayer();
        binding.srl.setOnRefreshListener(refreshLayout -> loadFirstPage(binding, refreshLayout)); // 下拉刷新事件处理
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadNextPage(binding, refreshLayout)); // 上拉加载事件处理
    }

    @Override
    public void lazyLoad() {
        // Starts the refresh programmatically, which fires the pull-down listener and so
        // loadFirstPage.
        binding.srl.autoRefresh();
    }
    private MediaPlayer mediaPlayer;

    private Slider seekBar;

    /**
     * While false, the runnable leaves the slider value unchanged.
     */
    private boolean seekEnabled = true;

    private String formatTime(int time) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat(stringDecrypt("", 125));
        Date date = new Date(time);
        return sdf.format(date);
    }

    // Decodes a hex string with a chained XOR keyed by the given seed
    public static String stringDecrypt(String encoded, int seed) {
        try {
            // Two characters make one byte; an odd trailing character is ignored.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int j = 0; j < length; j++) {
                int pos = j * 2;
                // A character's position in the digit table is its nibble value: the first
                // character of a pair is the high nibble, the second the low.
                int high = "".indexOf(chars[pos]) << 4;
                bytes[j] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // For seed 125 the key is 0x7D ^ 0x53 = 0x2E.
            byte key = (byte) (seed ^ 0x53);
            byte prev = (byte) (bytes[0] ^ 0x20);
            bytes[0] = prev;
            // Chained: each output byte is the previous output XOR this input XOR key, so one
            // wrong input byte corrupts every byte after it.
            for (int j = 1; j < length; j++) {
                prev = (byte) (prev ^ bytes[j] ^ key);
                bytes[j] = prev;
            }
            // The charset is given by name; an unknown name throws, and the catch then returns an
            // empty string.
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private Handler handler = new Handler(Looper.myLooper());

    /**
     * Once posted, it moves the slider to the player position in ms while playing, then reposts
     * itself every 1000 ms whether or not anything is playing, so only removeCallbacks stops it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                int position = mediaPlayer.getCurrentPosition();
                if (seekEnabled) {
                    seekBar.setValue(position);
                }

            }
            handler.postDelayed(this, 1000);
        }
    };

    private void loadFirstPage(FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {
        // Reset so that the next load-more asks for offset 20.
        offset = 0;
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.url = stringDecrypt("", 125) + string;
        apiRequest.build().enqueue(new RequestCallback(1) {
            @Override
            public final void onSuccess(Object result) {
                String data = (String) result;
                // Ends the refresh before parsing, so the indicator stops even when parsing
                // throws.
                binding.getRoot().finishRefresh(true);
                HashMap<String, Object> map;
                try {
                    map = new Gson().fromJson(data,
                            new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                    // The value under the key comes back as generic Gson objects, so it is
                    // serialised and parsed again as a list of maps; a missing key serialises to
                    // JSON null and leaves listmap null.
                    listmap = new Gson().fromJson(new Gson().toJson(map.get(dataKey())), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    // Animates the change when the new adapter replaces the old one.
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    BaseAdapter adapters = new HlxAppAdapter(listmap);
                    adapters.setOnItemClickListener(new app.listeners.HlxAppItemClickListener());
                    binding.rv.setAdapter(adapters);


                } catch (JsonSyntaxException | NullPointerException e) {
                    // The error is only logged; the adapter already on screen stays.
                    e.printStackTrace();


                }


            }

            // Decodes the key of the list in the response
            public String dataKey() {
                try {
                    char[] chars = "".toCharArray();
                    // Fixed length: reads exactly 16 characters into 8 bytes.
                    byte[] bytes = new byte[8];
                    for (int i = 0; i < 8; i++) {
                        int pos = i * 2;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // Same chained XOR as stringDecrypt, but with its own key 30 and first-byte
                    // mask 0x6b.
                    byte key = (byte) 30;
                    byte prev = (byte) (bytes[0] ^ 0x6b);
                    bytes[0] = prev;
                    for (int i = 1; i < 8; i++) {
                        prev = (byte) (prev ^ bytes[i] ^ key);
                        bytes[i] = prev;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final void onFailure() {
                binding.getRoot().finishRefresh(false);
            }

        });
    }

    //上拉加载
    private void loadNextPage(FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {
        // Advanced before the request: starting from 0, the first load-more asks for offset 20 and
        // the next for 40.
        offset += 20;
        ApiRequest apiRequest = new ApiRequest();
        // URL order is decoded text, the offset, more decoded text, then string.
        apiRequest.url = stringDecrypt("", 125) + offset + stringDecrypt("", 125) + string;
        apiRequest.build().enqueue(new RequestCallback(1) {
            @Override
            public final void onSuccess(Object result) {
                String data = (String) result;
                // Ends the load-more indicator before parsing, even when parsing then fails.
                binding.getRoot().finishLoadMore(true);
                HashMap<String, Object> map;
                try {
                    map = new Gson().fromJson(data,
                            new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                    morelistmap = new Gson().fromJson(new Gson().toJson(map.get(dataKey())), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    // If the key is missing, morelistmap is null, and addAll throws a
                    // NullPointerException that the catch logs.
                    listmap.addAll(morelistmap);
                    binding.rv.setItemViewCacheSize(listmap.size());
                    // The inserted range starts at the old size: 20 rows plus 20 new makes 40, so
                    // the start is 40 − 20 = 20 and the count is 20. requireNonNull throws if no
                    // adapter has been set, which is caught below.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());

                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();

                }
            }

            // Decodes the key of the list in the response
            public String dataKey() {
                try {
                    char[] chars = "".toCharArray();
                    byte[] bytes = new byte[8];
                    for (int i = 0; i < 8; i++) {
                        int pos = i * 2;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // Own key 67 and first-byte mask 0x7b, differing from the refresh callback's.
                    byte key = (byte) 67;
                    byte prev = (byte) (bytes[0] ^ 0x7b);
                    bytes[0] = prev;
                    for (int i = 1; i < 8; i++) {
                        prev = (byte) (prev ^ bytes[i] ^ key);
                        bytes[i] = prev;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final void onFailure() {
                // Undoes the advance so a retry asks for the same page: 40 goes back to 20.
                offset -= 20;
                binding.getRoot().finishLoadMore(false);
            }

        });

    }

    @Override
    public void onDestroyView() {
        // Stops the polling runnable before releasing the player it reads.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
        super.onDestroyView();
    }

    /**
     * Lets other classes reload the first page of a given fragment with its binding.
     */
    public static void onRefresh(HlxAppFragment fragment, FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {
        fragment.loadFirstPage(binding, refreshLayout);
    }
}
