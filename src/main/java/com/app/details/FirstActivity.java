/*
 * Shows a splash screen that fetches a remote configuration before the app goes on. initActivity
 * styles the system bars and cards, shows a non-cancelable loading dialog, then requests the first
 * address in urls through makeHttpRequest, with FirstActivityTimerTask as the callback. That
 * callback fills the static lists below and schedules timerTask for a countdown that ticks once a
 * second. On failure it either opens MainActivity or calls xuan so the user can pick another
 * source. The static fields are process-wide state that later screens such as LanzouActivity read
 * after a successful load.
 */
package com.app.details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import app.listeners.SplashCountdownRunnable;

import com.app.hyrjk.base.BaseActivity;
import com.app.hyrjk.databinding.ActivityFirstBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class FirstActivity extends BaseActivity<ActivityFirstBinding> {
	/**
	 * The whole parsed configuration, replaced rather than merged on each successful response; the
	 * static lists below are carved out of it.
	 */
	public static HashMap<String, Object> config = new HashMap<>();
	public static ArrayList<HashMap<String, Object>> inform = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> fourItem = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> shortvideo_api = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> atlas_api = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> lanzou = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> task = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> app_top = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> banner = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> homeTools = new ArrayList<>();
	public static ArrayList<String> hotTools = new ArrayList<>();
	/**
	 * Created by LoadingDialog before the first request is sent; the callback dismisses it, so
	 * LoadingDialog must run before makeHttpRequest.
	 */
	AlertDialog loadDialog;
	/**
	 * Countdown length, overwritten from the configuration just before the timer starts; the 5
	 * stays only if parsing never reaches that step.
	 */
	public int duration = 5;
	public Timer timer = new Timer();
	/**
	 * Each tick runs on the Timer's background thread, so the countdown step is posted to the UI
	 * thread instead of touching views here. A TimerTask can be scheduled only once, and the
	 * callback schedules this one.
	 */
	TimerTask timerTask = new TimerTask() {
		@Override
		@SuppressLint("")
		public final void run() {
			SplashCountdownRunnable uiTask = new SplashCountdownRunnable(1, FirstActivity.this);
			runOnUiThread(uiTask);
		}
	};
	/**
	 * Candidate source addresses: index 0 is fetched at start and xuan offers the others by
	 * position, each paired with the title at the same index.
	 */
	private String[] urls = {stringDecrypt("", 25), "", "", ""};
	private String[] titles = { stringDecrypt("", 25), stringDecrypt("", 25), stringDecrypt("", 25), stringDecrypt("", 25)};
	/**
	 * tries counts failures and holds the index of the source in use; the callback compares it
	 * with MAX_TRIES to choose between opening MainActivity and showing the source picker.
	 */
	int MAX_TRIES = 1;
	int tries = 0;
	
	@Override
	public void initActivity(Bundle bundle) {
		com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
		// Attach the button as the bar's title view
		MaterialButton materialbutton1 = ((ActivityFirstBinding) binding).materialbutton1;
		if (materialbutton1 != null) {
			immersionBar.titleBarMarginTop(materialbutton1);
		}
		immersionBar.statusBarColor(android.R.color.transparent);
		immersionBar.transparentNavigationBar();

		boolean isLightTheme;
		// Any uiMode other than exactly 33 counts as light, so dark status-bar text and navigation
		// icons are used.
		isLightTheme = getResources().getConfiguration().uiMode != 33;
		immersionBar.statusBarDarkFont(isLightTheme);
		immersionBar.navigationBarDarkIcon(isLightTheme);
		immersionBar.init();
		// Rounds only the top two corners of cardOne, but all four corners of cardTwo.
		utils.TransitionHelper.setCorners(context, ((ActivityFirstBinding) binding).cardOne, 18, 18, 0, 0);
		utils.TransitionHelper.setCorners(context, ((ActivityFirstBinding) binding).cardTwo, 24, 24, 24, 24);
		// The dialog must exist before the request goes out, because the callback dismisses it.
		LoadingDialog(context);
		makeHttpRequest(urls[0]);
	}
	
	public void makeHttpRequest(String url) {
		http.ApiRequest request = new http.ApiRequest();
		request.url = url;
		// enqueue returns at once; the result arrives later in onSuccess or onFailure of a new
		// callback bound to this activity.
		request.build().enqueue(new FirstActivityTimerTask(this));
	}
	
	private void LoadingDialog(Context _context) {
		// getCurrentFocus can be null when nothing has focus; the resulting exception is caught,
		// so the dialog is still built.
		try {
			InputMethodManager imm = (InputMethodManager) _context.getSystemService(stringDecrypt("", 25));
			imm.hideSoftInputFromWindow(((Activity) _context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		loadDialog = new MaterialAlertDialogBuilder(_context).create();
		View v = View.inflate(_context, R.layout.dialog_loading_holo, null);
		loadDialog.setView(v);
		loadDialog.setCancelable(false);
		loadDialog.show();
		try {
			Objects.requireNonNull(loadDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.parseColor(stringDecrypt("", 25))));
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			// the hidden colour is empty: the dialog keeps its own background
			e.printStackTrace();
		}
		WindowManager.LayoutParams lp = loadDialog.getWindow().getAttributes();
		// Integer division comes first: a 1080-pixel-wide screen gives 1080 / 5 * 3 = 648 for both
		// width and height, which makes the dialog square.
		lp.width = _context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
		lp.height = _context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
		lp.dimAmount = 0.60f;
		loadDialog.getWindow().setAttributes(lp);
		loadDialog.getWindow().setWindowAnimations(R.style.AlertDialogAnimation);
	}
	
	// Decodes a hex string and undoes a chained XOR
	public static String stringDecrypt(String input, int key) {
		try {
			// Two hex characters make one byte, so an odd trailing character is ignored. Input
			// shorter than two characters leaves b empty, b[0] then throws, and the method returns
			// the empty string.
			int t = input.length() / 2;
			char[] c = input.toCharArray();
			byte[] b = new byte[t];
			for (int i = 0; i < t; i++) {
				b[i] = (byte) ((("").indexOf(c[i * 2]) << 4) | ("").indexOf(c[i * 2 + 1]));
			}
			// With the key 25 used throughout this class, k = 25 ^ 0x1b = 2.
			byte k = (byte) (key ^ 0x1b);
			byte prev = (byte) (b[0] ^ 0x69);
			b[0] = prev;
			// Each output byte folds in the previous output byte, so one byte comes out right only
			// if every earlier byte did.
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
	
	/**
	 * Shows a non-cancelable single-choice list of sources with the row at selected already
	 * checked. Confirming a checked row requests that row's address and stores its index in tries.
	 * The negative button calls finishAffinity, which ends this activity and those below it in the
	 * task.
	 */
	final void xuan(int selected) {
		final String[] name = new String[MAX_TRIES];
		final String[] url = new String[MAX_TRIES];
		for (int i = 0; i < urls.length; i++){
			name[i] = titles[i];
			url[i] = urls[i];
		}
		AlertDialog sourceDialog = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 25), (dialog, which) -> {
			int selectedItem = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
			// -1 means no row is checked; the dialog then just closes and no request is sent.
			if(selectedItem != -1) {
				String mUrl = url[selectedItem];
				makeHttpRequest(mUrl);
				tries = selectedItem;
			}
		}).setNegativeButton(stringDecrypt("", 25), (dialog, which) -> finishAffinity()).setSingleChoiceItems(name, selected, null).setCancelable(false).create();
		sourceDialog.setTitle(stringDecrypt("", 25));
		sourceDialog.show();
		WindowManager.LayoutParams lp = Objects.requireNonNull(sourceDialog.getWindow()).getAttributes();
		// 90 percent of the screen width after integer division, for example 1080 / 10 * 9 = 972
		// pixels.
		lp.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
		sourceDialog.getWindow().setAttributes(lp);
		sourceDialog.getWindow().setWindowAnimations(R.style.AlertDialogAnimation);
	}
}
