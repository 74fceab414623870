/*
 * Builds a tabbed app catalogue, with one AppListFragment page for each entry in
 * FirstActivity.lanzou, shown in a ViewPager2 whose tab titles are kept in a parallel list. All
 * setup happens in onInitView, since lazyLoad does nothing. The header text comes from
 * FirstActivity.config. Two cards open the download and search screens, which are also reachable
 * through the static bridge methods.
 */
package com.app.hyrjk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.details.DownActivity;
import com.app.details.FirstActivity;
import com.app.details.SearchAppActivity;
import com.app.hyrjk.adapter.ViewPager2Adapter;
import com.app.hyrjk.base.BaseFragment;
import com.app.hyrjk.databinding.FragmentTwoBinding;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import utils.TransitionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TwoFragment extends BaseFragment<FragmentTwoBinding> {
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Pager adapter over mFragments, created once in onInitView.
     */
    private ViewPager2Adapter mAdapter;

    @Override
    public void lazyLoad() {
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
            // Key 0 leaves 20 unchanged as the chaining byte; the first byte is XORed with 82.
            byte b = (byte) (20 ^ key);
            byte dst = (byte) (bytes1[0] ^ 82);
            bytes1[0] = dst;
            for (int i2 = 1; i2 < len; i2++) {
                dst = (byte) (dst ^ bytes1[i2] ^ b);
                bytes1[i2] = dst;
            }
            return new String(bytes1, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentTwoBinding binding, FragmentActivity mActivity) {
        // String.valueOf shows the text "null" when the config lacks the value.
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 0))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 0))));
        TransitionHelper.setCorners(context, binding.cardOne, 12, 12, 0, 0);
        TransitionHelper.setCorners(context, binding.cardTwo, 24, 24, 24, 24);
        // Each entry yields one page and one title in the same order, so tab position i matches
        // page i.
        for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
            try {
                // The untyped value held in the entry map is turned back into JSON and parsed with
                // a TypeToken to get a typed list of maps; i passes the entry's index to the page.
                mFragments.add(new AppListFragment(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 0))), i, new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get(i).get(stringDecrypt("", 0))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType())));
            } catch (JsonSyntaxException e) {
                // the folder's parameters are no list (their key is hidden): the tab goes without them
                mFragments.add(new AppListFragment(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 0))), i, null));
            }
            // The title is added after the page, also on the fallback path, so both lists keep
            // equal length.
            titles.add(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 0))));
        }
        mAdapter = new ViewPager2Adapter(this, mFragments);
        binding.viewpager.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on swipe.
        binding.viewpager.setOffscreenPageLimit(3);
        // attach links the tabs and the pager; the label callback reads titles by position, so the
        // list must be fully filled above.
        new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> tab.setText(titles.get(position))).attach();
        binding.iconCard.setOnClickListener(this::openDownloads);
        binding.searchCard.setOnClickListener(this::openSearch);
    }

    private void openSearch(View v) {
        startActivity(new Intent(context, SearchAppActivity.class));
    }

    private void openDownloads(View v) {
        startActivity(new Intent(context, DownActivity.class));
    }

    /**
     * Static entry that forwards a click to the private openSearch.
     */
    public static void onSearchClickBridge(TwoFragment fragment, View v) {
        fragment.openSearch(v);
    }

    /**
     * Static entry that forwards a click to the private openDownloads.
     */
    public static void onDownClickBridge(TwoFragment fragment, View v) {
        fragment.openDownloads(v);
    }
}
