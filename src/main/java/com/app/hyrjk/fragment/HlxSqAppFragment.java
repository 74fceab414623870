/*
 * Shows the same kind of paged pull-to-refresh list as HlxAppFragment, but the first-page load is
 * written inline in the pull-down listener and the decoding keys, adapter and click listener
 * differ. A refresh resets offset to 0, fetches, and replaces the list and the adapter. A
 * load-more advances offset by 20, appends the page and notifies the inserted range, and it rolls
 * the offset back on failure. Every URL ends with the string given at construction. The media
 * player is created when the view is set up and released in onDestroyView, along with the polling
 * runnable.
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

import com.app.hyrjk.adapter.HlxSqAppAdapter;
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

public class HlxSqAppFragment extends BaseFragment<FragmentMusicTwoBinding> {

    /**
     * Rows on screen; a refresh swaps in a new list, and load-more appends to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Shared by both listeners: 0 after a refresh, plus 20 per successful load-more.
     */
    private int offset = 0;
    private String string;
    // The fragment manager re-creates a restored page through this
    public HlxSqAppFragment() {
        this("");
    }

    public HlxSqAppFragment(String string) {
        this.string = string;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity mContext) {
        // Caches up to 9999 off-screen item views instead of rebinding them.
        binding.rv.setItemViewCacheSize(9999);
        mediaPlayer = new MediaPlayer();
        binding.srl.setOnRefreshListener(refreshLayout -> {
            // Reset first so that a later load-more requests offset 20.
            offset = 0;
            ApiRequest apiRequest = new ApiRequest();
            // Decoded text followed by string; this is the first-page URL, with no offset.
            apiRequest.url = stringDecrypt("", 30) + string;
            apiRequest.build().enqueue(new RequestCallback(1) {
                @Override
                public final void onSuccess(Object result) {
                    String data = (String) result;
                    // Ends the refresh before parsing, so a parse failure still stops the
                    // indicator.
                    binding.getRoot().finishRefresh(true);
                    HashMap<String, Object> map;
                    try {
                        map = new Gson().fromJson(data,
                                new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                        // Re-serialising the Gson-parsed value turns it into a typed list of maps;
                        // a missing key yields JSON null and a null listmap.
                        listmap = new Gson().fromJson(new Gson().toJson(map.get(dataKey())), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter adapters = new HlxSqAppAdapter(listmap);
                        // Each new adapter gets a fresh click listener constructed with 2.
                        adapters.setOnItemClickListener(new app.listeners.HlxSqItemClickListener(2));
                        binding.rv.setAdapter(adapters);


                    } catch (JsonSyntaxException | NullPointerException e) {
                        // Failures are only logged, and the previous adapter remains.
                        e.printStackTrace();


                    }

                }

                // Decodes the key of the list in the response
                public String dataKey() {
                    try {
                        char[] chars = "".toCharArray();
                        // Fixed length: exactly 10 characters decoded into 5 bytes.
                        byte[] bytes = new byte[5];
                        for (int i = 0; i < 5; i++) {
                            int pos = i * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        // Chained XOR with its own key 29 and first-byte mask 1.
                        byte key = (byte) 29;
                        byte prev = (byte) (bytes[0] ^ 1);
                        bytes[0] = prev;
                        for (int i = 1; i < 5; i++) {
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
                    // A failed refresh changes no list or offset, only the indicator.
                    binding.getRoot().finishRefresh(false);
                }
            });
        }); // 下拉刷新事件处理
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadNextPage(binding, refreshLayout)); // 上拉加载事件处理
    }

    @Override
    public void lazyLoad() {
        // Triggers the pull-down listener, so the first page loads.
        binding.srl.autoRefresh();
    }

    //上拉加载
    private void loadNextPage(FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {
        // Raised before the request, so two load-mores from a fresh refresh ask for 20, then 40.
        offset += 20;
        ApiRequest apiRequest = new ApiRequest();
        // Decoded text, the offset, decoded text again, then string.
        apiRequest.url = stringDecrypt("", 30) + offset + stringDecrypt("", 30) + string;
        apiRequest.build().enqueue(new RequestCallback(1) {
            @Override
            public final void onSuccess(Object result) {
                String data = (String) result;
                binding.getRoot().finishLoadMore(true);
                HashMap<String, Object> map;
                try {
                    map = new Gson().fromJson(data,
                            new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                    morelistmap = new Gson().fromJson(new Gson().toJson(map.get(dataKey())), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    // A missing key leaves morelistmap null; addAll then throws a
                    // NullPointerException that the catch logs.
                    listmap.addAll(morelistmap);
                    binding.rv.setItemViewCacheSize(listmap.size());
                    // The range starts at the old size: 40 rows after adding 20 gives a start of
                    // 20 and a count of 20.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());

                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();

                }
            }

            // Decodes the key of the list in the response
            public String dataKey() {
                try {
                    char[] chars = "".toCharArray();
                    byte[] bytes = new byte[5];
                    for (int i = 0; i < 5; i++) {
                        int pos = i * 2;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // Key 73 and mask 0x7a, differing from the refresh callback's.
                    byte key = (byte) 73;
                    byte prev = (byte) (bytes[0] ^ 0x7a);
                    bytes[0] = prev;
                    for (int i = 1; i < 5; i++) {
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
                // Rolls back the advance so the same page is requested next time.
                offset -= 20;
                binding.getRoot().finishLoadMore(false);
            }

        });

    }
    @Override
    public void onDestroyView() {
        // Removes the pending runnable first, since it reads the player being released.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
        super.onDestroyView();
    }

    private Slider seekBar;

    @SuppressLint("SimpleDateFormat")
    private String formatTime(int time) {
        // The date pattern is decoded; time counts milliseconds from the epoch.
        SimpleDateFormat sdf = new SimpleDateFormat(stringDecrypt("", 30));
        Date date;
        date = new Date(time);
        return sdf.format(date);
    }

    // Decodes a hex string with a chained XOR keyed by the given seed
    public static String stringDecrypt(String encoded, int seed) {
        try {
            // Each pair of characters gives one byte; an odd last character is dropped.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int j = 0; j < length; j++) {
                int pos = j * 2;
                // Index in the digit table is the nibble: the high nibble comes from the first
                // character and the low nibble from the second.
                int high = "".indexOf(chars[pos]) << 4;
                bytes[j] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // For seed 30 the key is 0x1E ^ 0x62 = 0x7C.
            byte key = (byte) (seed ^ 0x62);
            byte prev = (byte) (bytes[0] ^ 0x2d);
            bytes[0] = prev;
            // Each output is the previous output XOR the input XOR key, so an error spreads to all
            // later bytes.
            for (int j = 1; j < length; j++) {
                prev = (byte) (prev ^ bytes[j] ^ key);
                bytes[j] = prev;
            }
            // Any exception, such as an unknown charset name, is logged and an empty string is
            // returned.
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private Handler handler = new Handler(Looper.myLooper());
    /**
     * While false, the polling runnable does not move the slider.
     */
    private boolean seekEnabled = true;
    private MediaPlayer mediaPlayer;

    /**
     * When posted, it copies the player position to the slider once a second while playing, and it
     * keeps reposting until removed.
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

}
