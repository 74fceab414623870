/*
 * Runs a search screen where a switch button picks a search category and an edit field supplies
 * the query. Each search goes through switchTab, which refills the shared titles and fragments
 * lists for the chosen category, sets a new ViewPager2Adapter and hands a new TabLayoutMediator to
 * attach, so only one mediator is bound to the tabs at a time. The static call* methods let
 * separate listener objects reach the private handlers. The stored sniffWebFragment reference
 * drives back navigation inside its web view and is used again in onDestroy to destroy that view.
 */
package com.app.details;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.hyrjk.adapter.SwitchListAdapter;
import com.app.hyrjk.adapter.ViewPager2Adapter;
import com.app.hyrjk.base.BaseActivity;
import com.app.hyrjk.databinding.ActivitySearchBinding;
import com.app.hyrjk.fragment.HcWallFragment;
import com.app.hyrjk.fragment.HlxAppFragment;
import com.app.hyrjk.fragment.HlxSqAppFragment;
import com.app.hyrjk.fragment.MusicOneFragment;
import com.app.hyrjk.fragment.MusicTwoFragment;
import com.app.hyrjk.fragment.SniffAudioFragment;
import com.app.hyrjk.fragment.SniffImageFragment;
import com.app.hyrjk.fragment.SniffVideoFragment;
import com.app.hyrjk.fragment.SniffWebFragment;
import com.app.hyrjk.fragment.StickerFragment;
import com.app.hyrjk.fragment.VxatAppFragment;
import com.app.hyrjk.fragment.WallFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import app.listeners.ActivityClickListener;
import app.listeners.ItemAndTabListener;
import app.listeners.MultiCallbackHandler;
import app.listeners.NavClickListener;
import app.listeners.SwitchClickListener;
import app.listeners.ThreeFragmentListener;
import app.listeners.VxatAdapterCallbacks;
import utils.TransitionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {
	/**
	 * Each field is reassigned only when switchTab builds its own category, so after a switch a
	 * field can still point to a fragment that is no longer in the pager.
	 */
	public SniffAudioFragment sniffAudioFragment;
	public SniffVideoFragment sniffVideoFragment;
	public SniffImageFragment sniffImageFragment;
	public SniffWebFragment sniffWebFragment;
	public MusicOneFragment musicOneFragment;
	public MusicTwoFragment musicTwoFragment;
	public VxatAppFragment vxatAppFragment;
	public HlxAppFragment hlxAppFragment;
	public HlxSqAppFragment hlxSqAppFragment;
	public WallFragment wallFragment1;
	public WallFragment wallFragment2;
	public StickerFragment stickerFragment;

	/**
	 * titles and fragments are parallel: tab i is labelled with titles.get(i) and shows
	 * fragments.get(i), so both must be refilled together before a mediator is attached.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private List<String> titles = new ArrayList<String>();
	/**
	 * Stays null until the first search with a non-empty query reaches a matching category.
	 */
	private TabLayoutMediator mediator;

	/**
	 * Closes the switch panel, copies the chosen item's label into the button text and the edit
	 * hint, marks the row as selected and reruns the search for the new category with the query
	 * already typed.
	 */
	private void onSwitchItemSelected(SwitchListAdapter adapter, View v, HashMap<String, Object> item, int position) {
		binding.switchLayout.setVisibility(View.INVISIBLE);
		TransitionHelper.animateSwap(binding.getRoot(), binding.switchCard, binding.switchButton);
		binding.switchButton.setText(String.valueOf(item.get(stringDecrypt("", 97))));
		binding.searchEdit.setHint(String.valueOf(item.get(stringDecrypt("", 97))));
		adapter.setSelection(position);
		switchTab(String.valueOf(item.get(stringDecrypt("", 97))), String.valueOf(binding.searchEdit.getText()));
	}
	/**
	 * The search text works as a two-state button: when it matches one decoded label it runs the
	 * search, and otherwise it leaves through onBackPressed. The text watcher below rewrites this
	 * label as the field changes between empty and non-empty.
	 */
	private void onSearchClick(View v) {
		if (binding.searchText.getText().equals(stringDecrypt("", 97))) {
			if (!TextUtils.isEmpty(String.valueOf(binding.searchText.getText()))) {
				// The keyboard is hidden before the results are shown; unlike the editor-action
				// handler, this path does not check for null.
				InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(stringDecrypt("", 97));
				if (imm.isActive()) {
					imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
				}
				binding.tabs.setVisibility(View.VISIBLE);
				switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));
			}
		}
		else {
			SearchActivity.this.onBackPressed();
		}
	}
	
	/**
	 * Called last in initActivity and currently does nothing.
	 */
	private void initData() {
		
	}
	
	/**
	 * The configure*Tab methods label each tab from titles at the same position and are reached
	 * only through the static call* entry points.
	 */
	private void configureMusicTab(TabLayout.Tab tab, int position) {
		tab.setText(titles.get(position));
	}
	
	private void configureAppTab(TabLayout.Tab tab, int position) {
		tab.setText(titles.get(position));
	}
	
	private void configureWallTab(TabLayout.Tab tab, int position) {
		tab.setText(titles.get(position));
	}
	
	// Decodes a hex string whose bytes are XOR-chained with a key derived from the given value.
	public static String stringDecrypt(String encoded,int key) {try{int length=encoded.length()/2;char[] chars=encoded.toCharArray();byte[] bytes=new byte[length];for(int i=0; i<length; i++){int index=i*2;bytes[i]=(byte)(("".indexOf(chars[index])<<4)|"".indexOf(chars[index+1]));}byte mask=(byte)(key^0x43);byte value=(byte)(bytes[0]^0x17);bytes[0]=value;for(int j=1; j<length; j++){value=(byte)(value^bytes[j]^mask);bytes[j]=value;}return new String(bytes,"");}catch(Exception e){e.printStackTrace();}return"";}
	
	// Static entry points used by the listener classes.
	public static void callConfigureAppTab(SearchActivity activity, TabLayout.Tab tab, int position) {
		activity.configureAppTab(tab, position);
	}
	
	public static void callHideSwitchPanel(SearchActivity activity, View v) {
		activity.hideSwitchPanel(v);
	}
	
	public static void callConfigureMusicTab(SearchActivity activity, TabLayout.Tab tab, int position) {
		activity.configureMusicTab(tab, position);
	}
	
	public static void callOnSwitchItemSelected(SearchActivity activity, SwitchListAdapter adapter, View v, HashMap<String, Object> item, int position) {
		activity.onSwitchItemSelected(adapter, v, item, position);
	}
	
	public static void callConfigureWallTab(SearchActivity activity, TabLayout.Tab tab, int position) {
		activity.configureWallTab(tab, position);
	}
	
	public static void callOnSearchClick(SearchActivity activity, View v) {
		activity.onSearchClick(v);
	}
	
	public static void callShowSwitchPanel(SearchActivity activity, View v) {
		activity.showSwitchPanel(v);
	}
	
	@Override
	public void initActivity(Bundle savedInstanceState) {
		// Dark status and navigation icons are used unless uiMode equals exactly
		// UI_MODE_TYPE_NORMAL | UI_MODE_NIGHT_YES (0x21); any other combination, such as another
		// device type in night mode, counts as day.
		ImmersionBar.with(SearchActivity.this)
		.transparentStatusBar()
		.statusBarColor(R.color.colorWindow)
		.transparentNavigationBar()
		.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES))
		.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES))
		.init();
		
		// Only onTextChanged acts: it resets the search text label and, once the field is cleared,
		// collapses the results.
		this.binding.searchEdit.addTextChangedListener(new TextWatcher(){
			// Decodes in the same chained way as stringDecrypt but with fixed constants: the first
			// byte is XORed with 0x36, and each later output byte is the previous output XOR the
			// input byte XOR 43. Any exception is printed and gives an empty string.
			public static String decryptString(String encoded) {
				try {
					int length = encoded.length() / 2;
					char[] chars = encoded.toCharArray();
					byte[] bytes = new byte[length];
					for (int i = 0; i < length; i++) {
						int index = i * 2;
						bytes[i] = (byte) (("".indexOf(chars[index]) << 4) | "".indexOf(chars[index + 1]));
					}
					byte mask = (byte) 43;
					byte value = (byte) (bytes[0] ^ 0x36);
					bytes[0] = value;
					for (int j = 1; j < length; j++) {
						value = (byte) (value ^ bytes[j] ^ mask);
						bytes[j] = value;
					}
					return new String(bytes, "");
				} catch (Exception e) {
					e.printStackTrace();
					return "";
				}
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence text, int start, int count, int after) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence text, int start, int before, int count) {
				if (TextUtils.isEmpty(text)) {
					binding.searchText.setText(decryptString(""));
					// The delayed transition must start before the visibility changes so that the
					// AutoTransition animates the app bar as the tabs and pager disappear.
					TransitionManager.beginDelayedTransition(binding.appBarLayout, new AutoTransition());
					binding.tabs.setVisibility(View.GONE);
					binding.viewpager.setVisibility(View.GONE);
				}
				else {
					binding.searchText.setText(decryptString(""));
				}
			}
		});
		
		// These are three parallel arrays of six entries. The loop runs over names.length, so
		// colors and texts need at least as many entries, and item i takes its three map values
		// from index i of each array.
		String[] names = {stringDecrypt("", 97), stringDecrypt("", 97), stringDecrypt("", 97), stringDecrypt("", 97), stringDecrypt("", 97), stringDecrypt("", 97)};
		String[] colors = {stringDecrypt("", 97), stringDecrypt("", 97), stringDecrypt("", 97), stringDecrypt("", 97), stringDecrypt("", 97), stringDecrypt("", 97)};
		String[] texts = {stringDecrypt("", 97), stringDecrypt("", 97), stringDecrypt("", 97), stringDecrypt("", 97), stringDecrypt("", 97), stringDecrypt("", 97)};
		ArrayList<HashMap<String, Object>> dataList = new ArrayList<>();
		for (int i = 0; i < names.length; i++) {
			HashMap<String, Object> item = new HashMap<>();
			item.put(stringDecrypt("", 97), names[i]);
			item.put(stringDecrypt("", 97), colors[i]);
			item.put(stringDecrypt("", 97), texts[i]);
			dataList.add(item);
		}
		// The adapter is built once here and keeps its selection across searches;
		// onSwitchItemSelected updates that selection.
		SwitchListAdapter adapter = new SwitchListAdapter(dataList);
		adapter.setOnItemClickListener(new VxatAdapterCallbacks(this, adapter));
		binding.switchRv.setAdapter(adapter);
		binding.switchLayout.setOnClickListener(new ActivityClickListener(1, this));
		binding.switchButton.setOnClickListener(new SwitchClickListener(1, this));
		binding.searchText.setOnClickListener(new NavClickListener(3, this));
		// The IME search action repeats onSearchClick's search branch. It returns true whenever
		// the action is search, even when nothing was searched, so the action is consumed, and
		// returns false for any other action so default handling goes on.
		binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				if (!TextUtils.isEmpty(String.valueOf(binding.searchText.getText()))) {
					InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(stringDecrypt("", 97));
					if (imm != null && imm.isActive()) {
						imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
					}
					binding.tabs.setVisibility(View.VISIBLE);
					switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));
				}
				return true;
			}
			return false;
		});

		// With an empty edit field switchTab hides the tabs and pager and returns, so the screen
		// opens with no results until a query is entered.
		switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));
		
		initData();
	}

	/**
	 * Reverses showSwitchPanel: the panel is made invisible and animateSwap gets the card and
	 * button in the opposite order.
	 */
	private void hideSwitchPanel(View v) {
		binding.switchLayout.setVisibility(View.INVISIBLE);
		TransitionHelper.animateSwap(binding.getRoot(), binding.switchCard, binding.switchButton);
	}
	
	private void showSwitchPanel(View v) {
		// The keyboard is dismissed first so that it does not cover the panel as it appears.
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(stringDecrypt("", 97));
		if (imm != null && imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}
		binding.switchLayout.setVisibility(View.VISIBLE);
		TransitionHelper.animateSwap(binding.getRoot(), binding.switchButton, binding.switchCard);
	}
	
	/**
	 * Gives other classes access to the view binding, which BaseActivity holds.
	 */
	public ActivitySearchBinding getBinding() {
		return this.binding;
	}
	
	/**
	 * Back navigates web history only when the button shows the web category's label, a web
	 * fragment exists, page 0 is showing and the web view can go back. Every other case calls
	 * finish() directly instead of super.onBackPressed().
	 */
	@Override
	public void onBackPressed() {
		if (binding.switchButton.getText().equals(stringDecrypt("", 97))) {
			if (sniffWebFragment != null) {
				if (binding.viewpager.getCurrentItem() == 0) {
					if (sniffWebFragment.mAgentWeb.getWebCreator().getWebView().canGoBack()) {
						sniffWebFragment.mAgentWeb.getWebCreator().getWebView().goBack();
					}
					else {
						finish();
					}
				}
				else {
					finish();
				}
			}
			else {
				finish();
			}
		}
		else {
			finish();
		}
	}
	
	@Override
	public void onDestroy() {
		// The web view is destroyed before super.onDestroy(), and only if a web category has been
		// built at least once.
		if (sniffWebFragment != null) {
			sniffWebFragment.mAgentWeb.getWebCreator().getWebView().destroy();
		}
		super.onDestroy();
	}
	
	// One mediator joins the tabs to the pager: the one before it lets go of them
	private void attach(TabLayoutMediator next) {
		// Detaching first stops the old mediator from following the tabs and pager before the new
		// one attaches and rebuilds the tabs from the current adapter.
		if (mediator != null) {
			mediator.detach();
		}
		mediator = next;
		mediator.attach();
	}

	/**
	 * The lists are cleared before anything else. An empty query hides the results and returns
	 * with the lists empty. The four category checks are separate ifs, and if none of them
	 * matches, the lists stay empty and the pager keeps its previous adapter and mediator.
	 */
	private void switchTab(String site, String query) {
		titles.clear();
		fragments.clear();
		if (!TextUtils.isEmpty(query)) {
			binding.tabs.setVisibility(View.VISIBLE);
			binding.viewpager.setVisibility(View.VISIBLE);
		}
		else {
			binding.tabs.setVisibility(View.GONE);
			binding.viewpager.setVisibility(View.GONE);
			return;
		}
		// The web category builds four pages, and only the first receives the query. Swiping is
		// turned off, so pages change only through the tabs. The offscreen limit equals the page
		// count (4 here), so every page stays created.
		if (site.equals(stringDecrypt("", 97))) {
			titles.add(stringDecrypt("", 97));
			titles.add(stringDecrypt("", 97));
			titles.add(stringDecrypt("", 97));
			titles.add(stringDecrypt("", 97));
			sniffWebFragment = new SniffWebFragment(query);
			sniffImageFragment = new SniffImageFragment();
			sniffVideoFragment = new SniffVideoFragment();
			sniffAudioFragment = new SniffAudioFragment();
			fragments.add(sniffWebFragment);
			fragments.add(sniffImageFragment);
			fragments.add(sniffVideoFragment);
			fragments.add(sniffAudioFragment);
			ViewPager2Adapter adapter = new ViewPager2Adapter(SearchActivity.this, fragments);
			binding.viewpager.setOffscreenPageLimit(fragments.size());
			binding.viewpager.setAdapter(adapter);
			binding.viewpager.setUserInputEnabled(false);
			attach(new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> tab.setText(titles.get(position))));
		}
		// The music category builds two pages that both receive the query; swiping is allowed and
		// ItemAndTabListener labels the tabs.
		if (site.equals(stringDecrypt("", 97))) {
			titles.add(stringDecrypt("", 97));
			titles.add(stringDecrypt("", 97));
			musicOneFragment = new MusicOneFragment(query);
			musicTwoFragment = new MusicTwoFragment(query);
			fragments.add(musicOneFragment);
			fragments.add(musicTwoFragment);
			ViewPager2Adapter adapter = new ViewPager2Adapter(SearchActivity.this, fragments);
			binding.viewpager.setOffscreenPageLimit(fragments.size());
			binding.viewpager.setAdapter(adapter);
			binding.viewpager.setUserInputEnabled(true);
			attach(new TabLayoutMediator(binding.tabs, binding.viewpager, new ItemAndTabListener(this)));
		}
		// The wall category builds four pages: two WallFragments that differ only in their boolean
		// flag, a sticker page and an HcWallFragment that is kept only in the list and not in a
		// field.
		if (site.equals(stringDecrypt("", 97))) {
			titles.add(stringDecrypt("", 97));
			titles.add(stringDecrypt("", 97));
			titles.add(stringDecrypt("", 97));
			titles.add(stringDecrypt("", 97));
			wallFragment1 = new WallFragment(query, false);
			wallFragment2 = new WallFragment(query, true);
			stickerFragment = new StickerFragment(query);
			fragments.add(wallFragment1);
			fragments.add(wallFragment2);
			fragments.add(stickerFragment);
			fragments.add(new HcWallFragment(query));
			ViewPager2Adapter adapter = new ViewPager2Adapter(SearchActivity.this, fragments);
			binding.viewpager.setOffscreenPageLimit(fragments.size());
			binding.viewpager.setAdapter(adapter);
			binding.viewpager.setUserInputEnabled(true);
			attach(new TabLayoutMediator(binding.tabs, binding.viewpager, new MultiCallbackHandler(this)));
		}
		// The app category builds three pages, each given the query, and ThreeFragmentListener
		// labels the tabs.
		if (site.equals(stringDecrypt("", 97))) {
			titles.add(stringDecrypt("", 97));
			titles.add(stringDecrypt("", 97));
			titles.add(stringDecrypt("", 97));
			vxatAppFragment = new VxatAppFragment(query);
			hlxAppFragment = new HlxAppFragment(query);
			hlxSqAppFragment = new HlxSqAppFragment(query);
			fragments.add(vxatAppFragment);
			fragments.add(hlxAppFragment);
			fragments.add(hlxSqAppFragment);
			ViewPager2Adapter adapter = new ViewPager2Adapter(SearchActivity.this, fragments);
			binding.viewpager.setOffscreenPageLimit(fragments.size());
			binding.viewpager.setAdapter(adapter);
			binding.viewpager.setUserInputEnabled(true);
			attach(new TabLayoutMediator(binding.tabs, binding.viewpager, new ThreeFragmentListener(this)));
		}
	}
}
