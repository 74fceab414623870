/*
 * Shows one tab per entry of FirstActivity.lanzou, each page an AppListFragment, in a ViewPager2
 * linked to a TabLayout. It depends on FirstActivity's configuration load having filled that
 * static list; an empty list gives no tabs. titles is filled in the same loop as mFragments, so a
 * tab position indexes both.
 */
package com.app.details;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.listeners.AccessibilityCallbackHandler;
import app.listeners.MainClickDispatchListener;

import com.app.hyrjk.adapter.ViewPager2Adapter;
import com.app.hyrjk.base.BaseActivity;
import com.app.hyrjk.databinding.ActivityLanzouBinding;
import com.app.hyrjk.fragment.AppListFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class LanzouActivity extends BaseActivity<ActivityLanzouBinding> {
	
	private List<Fragment> mFragments = new ArrayList<>();
	/**
	 * Kept parallel to mFragments: entry i labels page i.
	 */
	private List<String> titles = new ArrayList<>();
	private ViewPager2Adapter mAdapter;
	
	@Override
	public void initActivity(Bundle bundle) {
		com.gyf.immersionbar.ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.divider).transparentNavigationBar().statusBarDarkFont(false).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
		((ActivityLanzouBinding) binding).back.setOnClickListener(new MainClickDispatchListener(0, this));
		utils.TransitionHelper.setCorners(context, ((ActivityLanzouBinding) binding).cardOne, 18, 18, 0, 0);
		utils.TransitionHelper.setCorners(context, ((ActivityLanzouBinding) binding).cardTwo, 24, 24, 24, 24);
		initData();
	}
	
	private void initData() {
		for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
			try {
				// The parameter value goes through a toJson/fromJson round trip so that Gson
				// builds the typed list. String.valueOf turns a missing key into the text null.
				mFragments.add(new AppListFragment(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 83))), i, new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get(i).get(stringDecrypt("", 83))), new LanzouListTypeToken().getType())));
			} catch (JsonSyntaxException e) {
				// the folder's parameters are no list: the tab goes without them
				mFragments.add(new AppListFragment(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 83))), i, null));
			}
			// Added after either branch, so titles and mFragments always keep the same length.
			titles.add(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 83))));
		}
		mAdapter = new ViewPager2Adapter((FragmentActivity) context, mFragments);
		binding.viewpager.setAdapter(mAdapter);
		// Keeps every page alive. ViewPager2 rejects a limit of 0, so at least 1 is passed even
		// when there are no pages.
		binding.viewpager.setOffscreenPageLimit(Math.max(1, mFragments.size()));
		// attach must follow setAdapter, because the mediator reads the adapter and throws without
		// one.
		new com.google.android.material.tabs.TabLayoutMediator(binding.tabs, binding.viewpager, new AccessibilityCallbackHandler(this)).attach();
	}
	
	private void onBackClick(View v) {
		onBackPressed();
	}
	
	private void configureTab(TabLayout.Tab tab, int position) {
		// position comes from the mediator and is in range because titles has one entry per page.
		tab.setText(titles.get(position));
	}
	
	// Decodes a hex string and undoes a chained XOR
	public static String stringDecrypt(String input, int key) {
		try {
			int t = input.length() / 2;
			char[] c = input.toCharArray();
			byte[] b = new byte[t];
			for (int i = 0; i < t; i++) {
				b[i] = (byte) ((("").indexOf(c[i * 2]) << 4) | ("").indexOf(c[i * 2 + 1]));
			}
			// With the key 83 used in this class, k = 83 ^ 0x2c = 127.
			byte k = (byte) (key ^ 0x2c);
			byte prev = (byte) (b[0] ^ 0x37);
			b[0] = prev;
			for (int i = 1; i < t; i++) {
				prev = (byte) (prev ^ b[i] ^ k);
				b[i] = prev;
			}
			return new String(b, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	// Entry points for the listener classes
	public static void dispatchConfigureTab(LanzouActivity activity, TabLayout.Tab tab, int position) {
		activity.configureTab(tab, position);
	}
	
	public static void dispatchBackClick(LanzouActivity activity, View v) {
		activity.onBackClick(v);
	}
}
