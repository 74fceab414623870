/*
 * Shows a two-column staggered grid of items parsed out of HTML pages loaded through a WebHelper.
 * A MultiCallbackHandler is registered as the refresh listener and a WallHtmlCallback as the
 * WebHelper's HTML callback. The public static methods refreshWall and renderWallItems give
 * outside code access to the private resetAndLoad and renderItems. resetAndLoad requests page 1 of
 * a URL built around baseUrl. renderItems turns the returned HTML into maps, rebuilds the adapter
 * and ends the refresh.
 */
package com.app.hyrjk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.hyrjk.adapter.HcWallAdapter;
import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.base.BaseFragment;
import com.app.hyrjk.databinding.FragmentWallBinding;

import callback.WallHtmlCallback;
import utils.TransitionHelper;
import app.listeners.MultiCallbackHandler;
import parser.HtmlParseException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import web.WebHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class HcWallFragment extends BaseFragment<FragmentWallBinding> {

    /**
     * Cleared and refilled on every successful render, then handed to a new adapter.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Reset to 1 by resetAndLoad and placed into the request URL.
     */
    private int page = 1;
    private WebHelper webView;
    /**
     * Set once by a constructor; the no-argument form stores an empty string.
     */
    private String baseUrl;

    // The fragment manager re-creates a restored page through this
    public HcWallFragment() {
        this("");
    }

    public HcWallFragment(String url) {
        this.baseUrl = url;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity mActivity) {
        // The WebHelper is created at each view setup, and its callback is given this fragment and
        // the current binding, so rendering targets the live views.
        webView = new WebHelper(context);
        // A very large view cache makes the RecyclerView keep bound item views instead of
        // recycling them.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(new MultiCallbackHandler(this));
        webView.setHtmlCallback(new WallHtmlCallback(this, binding));
    }

    @Override
    public void lazyLoad() {
        // autoRefresh fires the registered refresh listener, so the first load waits until the tab
        // is lazily loaded rather than happening when the view is created.
        binding.srl.autoRefresh();
    }

    private void resetAndLoad(RefreshLayout refreshLayout) {
        // Always restarts at page 1. The URL is three decoded pieces placed around baseUrl and the
        // page number.
        page = 1;
        webView.loadUrl(stringDecrypt("", 12) + baseUrl + stringDecrypt("", 12) + page + stringDecrypt("", 12));
    }

    /**
     * A null or empty response ends the refresh as failed and leaves the list and adapter
     * untouched. Otherwise the refresh is reported as successful before parsing, so a later parse
     * error still shows success. Both paths return true.
     */
    private boolean renderItems(FragmentWallBinding binding, String respons) {
        if (TextUtils.isEmpty(respons)) {
            binding.srl.finishRefresh(false);
            return true;
        }
        binding.srl.finishRefresh(true);
        try {
            // Clearing first means the grid holds only this response's items; nothing is appended
            // across pages.
            listmap.clear();
            // The item region is cut out of the page first and then split into one chunk per item.
            String html = TransitionHelper.textBetween(respons, stringDecrypt("", 12), "");
            String[] itemsHtml = html.split(stringDecrypt("", 12));
            if (itemsHtml.length != 0) {
                for (String itemHtml : itemsHtml) {
                    // Each chunk becomes one map with three fields, each cut out between its own
                    // pair of markers.
                    HashMap<String, Object> h = new HashMap<>();
                    h.put(stringDecrypt("", 12), TransitionHelper.textBetween(itemHtml, stringDecrypt("", 12), stringDecrypt("", 12)));
                    h.put(stringDecrypt("", 12), TransitionHelper.textBetween(itemHtml, stringDecrypt("", 12), stringDecrypt("", 12)));
                    h.put(stringDecrypt("", 12), TransitionHelper.textBetween(itemHtml, stringDecrypt("", 12), stringDecrypt("", 12)));
                    listmap.add(h);
                }
            }
            // beginDelayedTransition must run before the layout manager and adapter change, so
            // that swap is animated.
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            BaseAdapter adapter = new HcWallAdapter(listmap);
            adapter.setOnItemClickListener(new app.listeners.HcWallItemClickListener());
            // GAP_HANDLING_NONE keeps the layout manager from moving items between the two columns
            // to fill gaps.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            binding.rv.setLayoutManager(manager);
            binding.rv.setItemAnimator(new DefaultItemAnimator());
            binding.rv.setAdapter(adapter);
        } catch (HtmlParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return true;
    }

    private static void handleWallItemClick(View view, HashMap map, int position) {
    }

    // Decodes a hex string whose bytes are chained with a rolling XOR key
    public static String stringDecrypt(String encoded, int seed) {
        try {
            int len = encoded.length() / 2;
            char[] charArray = encoded.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ("".indexOf(charArray[i * 2]) << 4 | "".indexOf(charArray[(i * 2) + 1]));
            }
            // Same algorithm as FourFragment.stringDecrypt but with its own two constants, so the
            // output for a given input differs between the two classes.
            byte b = (byte) (seed ^ 81);
            byte current = (byte)(bytes[0] ^ 59);
            bytes[0] = current;
            for (int i = 1; i < len; i++) {
                current = (byte)(current ^ bytes[i] ^ b);
                bytes[i] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Public static entry points that forward to the private methods, with the fragment passed in
     * explicitly.
     */
    public static boolean renderWallItems(HcWallFragment fragment, FragmentWallBinding binding, String response) {
        return fragment.renderItems(binding, response);
    }

    public static void refreshWall(HcWallFragment fragment, RefreshLayout layout) {
        fragment.resetAndLoad(layout);
    }

    public static void onWallItemClick(View view, HashMap map, int position) {
        handleWallItemClick(view, map, position);
    }
}
