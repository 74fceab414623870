/*
 * Shows a paged list of sticker entries in a two-column staggered grid, filled from JSON fetched
 * over the network. The first lazy load or a pull-to-refresh calls refreshStickers, which resets
 * the offset ye to zero, fetches the first page and builds a fresh adapter and layout. A load-more
 * gesture raises ye by 100, fetches the next page and appends it to listmap. Both paths share ye
 * and listmap, so a load-more before any successful refresh finds no adapter, and the resulting
 * NullPointerException is caught. The string given to the constructor is appended to every request
 * URL.
 */
package com.app.hyrjk.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.hyrjk.adapter.StickerAdapter;
import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.base.BaseFragment;
import com.app.hyrjk.databinding.FragmentWallBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import http.ApiRequest;
import app.listeners.AtlasItemClickListener;
import http.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class StickerFragment extends BaseFragment<FragmentWallBinding> {
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows the adapter is built with on each refresh; each load-more page is appended here.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recently loaded page, used to size the insert notice.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Offset of the next page in steps of 100: 0 after a refresh, 100 after the first load-more,
     * 200 after the second.
     */
    private int ye = 0;
    /**
     * Appended last to each request URL, so instances built with different strings request
     * different URLs.
     */
    private String string;
    // The fragment manager re-creates a restored page through this
    public StickerFragment() {
        this("");
    }

    public StickerFragment(String string){
        this.string = string;
    }
    @Override
    public void lazyLoad() {
        // autoRefresh shows the refresh header and fires the refresh listener set in onInitView,
        // so the first visible load goes through refreshStickers.
        binding.srl.autoRefresh();
    }
    // Decodes a hex string and reverses its rolling XOR
    public static String stringDecrypt(String str, int key) {
        try {
            String strKey = "";
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes1 = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes1[i] = (byte) ((strKey.indexOf(chars[2 * i]) << 4) | strKey.indexOf(chars[(2 * i) + 1]));
            }
            // With key 16 this gives 80 ^ 16 = 64, the byte mixed into every later position, while
            // the first byte is XORed with 85 instead.
            byte b = (byte) (80 ^ key);
            byte dst = (byte) (bytes1[0] ^ 85);
            bytes1[0] = dst;
            for (int i2 = 1; i2 < len; i2++) {
                // Each output byte depends on the one before it, out[i] = out[i-1] ^ in[i] ^ b, so
                // the bytes must be processed left to right.
                dst = (byte) (dst ^ bytes1[i2] ^ b);
                bytes1[i2] = dst;
            }
            return new String(bytes1, "");
        } catch (Exception e) {
            // Any failure, from hex parsing to the charset lookup, is printed and yields an empty
            // string.
            e.printStackTrace();
            return "";
        }
    }
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity mActivity) {
        // Keeps up to 9999 off-screen item views cached instead of recycling them, trading memory
        // for smoother scrolling back.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> refreshStickers(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // The offset is raised before the request so the URL asks for the next 100 rows;
            // onFailure takes it back.
            ye += 100;
            ApiRequest request = new ApiRequest();
            request.url = stringDecrypt("", 16) + ye + stringDecrypt("", 16) + string;
            request.param(stringDecrypt("", 16), stringDecrypt("", 16));
            request.build()
                    .enqueue(new RequestCallback(1) {
                        @Override
                        public final void onSuccess(Object obj) {
                            // Stops the footer spinner before parsing, so it ends even if the body
                            // fails to parse.
                            binding.srl.finishLoadMore(true);
                            try {
                                listmap1 = new Gson().fromJson((String) obj, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                listmap.addAll(listmap1);
                                // The start index is the size before appending: with 100 rows
                                // shown and 100 arriving, it is 200 - 100 = 100, so rows 100 to
                                // 199 are announced as inserted.
                                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public final void onFailure() {
                            // Undoes the increment so the next attempt asks for the same page
                            // again.
                            ye -= 100;
                            binding.srl.finishLoadMore(false);
                        }
                    });
        });
    }

    private void refreshStickers(FragmentWallBinding binding, RefreshLayout refreshLayout) {
        // Restarts paging from the first page.
        ye = 0;
        ApiRequest request = new ApiRequest();
        request.url = stringDecrypt("", 16) + ye + stringDecrypt("", 16) + string;
        request.param(stringDecrypt("", 16), stringDecrypt("", 16));
        request.build()
                .enqueue(new RequestCallback(1) {
                    @Override
                    @SuppressLint("SimpleDateFormat")
                    public final void onSuccess(Object str) {
                        // finishRefresh runs first, so the header closes whether or not parsing
                        // succeeds.
                        binding.srl.finishRefresh(true);
                        try {
                            // A refresh replaces listmap with a new list rather than clearing it,
                            // and a new adapter is built around it.
                            listmap = new Gson().fromJson((String) str, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            BaseAdapter adapter = new StickerAdapter(listmap);
                            adapter.setOnItemClickListener(new AtlasItemClickListener(1));
                            // Two spans in vertical orientation (1); gap strategy 0 turns off the
                            // layout manager's gap handling.
                            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
                            staggeredGridLayoutManager.setGapStrategy(0);
                            // Old listeners are cleared first so repeated refreshes don't stack
                            // one StaggeredScrollListener per refresh.
                            binding.rv.clearOnScrollListeners();
                            binding.rv.addOnScrollListener(new StaggeredScrollListener(staggeredGridLayoutManager));
                            binding.rv.setLayoutManager(staggeredGridLayoutManager);
                            binding.rv.setItemAnimator(new DefaultItemAnimator());
                            binding.rv.setAdapter(adapter);
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public final void onFailure() {
                        // On failure the old list and adapter stay as they were; only the header
                        // closes.
                        binding.srl.finishRefresh(false);
                    }
                });
    }

    /**
     * Static entry that runs the private refresh on the given fragment and binding.
     */
    public static void refreshBridge(StickerFragment fragment, FragmentWallBinding binding, RefreshLayout refreshLayout) {
        fragment.refreshStickers(binding, refreshLayout);
    }
}
