/*
 * Shows a web page in an AgentWeb view on an immersive screen, with the page title and address
 * both read from the same Intent extra. Each download the page starts becomes a three-button
 * dialog: queue the file with Aria and open DownActivity, hand the address to another app, or copy
 * it to the clipboard. A switch menu built from a list of maps slides in and out between two cards
 * through TransitionHelper. The WebView built in initActivity is shared by the back, pause, resume
 * and destroy handlers, so initActivity must run first. stringDecrypt supplies every literal text,
 * and decodeFileName turns a guessed download name into a single path segment.
 */
package com.app.details;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.hyrjk.adapter.SwitchListAdapter;
import com.app.hyrjk.base.BaseActivity;
import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.databinding.ActivityBrowserBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import utils.StorageUtils;
import utils.TransitionHelper;

public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {

    /**
     * Built once in initActivity; onBackPressed and the lifecycle methods dereference it without a
     * null check, so they rely on initActivity having run.
     */
    public AgentWeb mAgentWeb;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarColor(R.color.white);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarDarkFont(false);
        // Navigation icons are dark unless uiMode equals exactly night-yes plus normal type (0x20
        // | 0x01 = 0x21); any other bit combination, even another night mode value, gives true.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode
                != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        binding.back.setOnClickListener(v -> onBackClick(v));
        TransitionHelper.setCorners(context, binding.cardOne, 18, 18, 0, 0);
        TransitionHelper.setCorners(context, binding.cardTwo, 24, 24, 24, 24);
        binding.title.setText(getIntent().getStringExtra(stringDecrypt("", 118)));
        // Fills binding.scroll with the web view (-1 is MATCH_PARENT for both sizes), colors the
        // progress indicator with app_color, opens other pages directly, intercepts unknown URL
        // schemes, then loads the address from the Intent extra.
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(binding.scroll, new LinearLayout
                .LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.app_color))
                .setWebChromeClient(mWebChromeClient).setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnkownUrl().createAgentWeb().ready()
                .go(getIntent().getStringExtra(stringDecrypt("", 118)));
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Every download the page starts is routed to this dialog instead of being handled by the
        // WebView.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimetype,
                                                                    contentLength) -> {
            // The buttons get null listeners here and are wired in the show listener; listeners
            // set straight on the Button views skip the dialog's own dismissal, so each handler
            // calls dismiss itself.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt
                    ("", 118), null)
                    .setNegativeButton(stringDecrypt("", 118), null)
                    .setNeutralButton(stringDecrypt("", 118), null).create();
            dialog.setTitle(stringDecrypt("", 118));
            dialog.setMessage(stringDecrypt("", 118));
            // getButton only returns the buttons once the dialog is shown, which is why they are
            // wired here.
            dialog.setOnShowListener(dialogInterface -> {
                Button button1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button button3 = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                button1.setOnClickListener(v -> {
                    dialog.dismiss();
                    // Stores the Intent extra as the task's extended field and builds the path as
                    // root path, a segment, the app name, another segment, then the decoded
                    // guessed file name.
                    Aria.download(context).load(url).ignoreCheckPermissions().ignoreFilePathOccupy()
                            .setExtendField(getIntent().getStringExtra(stringDecrypt("",
                                    118))).setFilePath(StorageUtils.getRootPath() + stringDecrypt("",
                                    118) + getString(R.string.app_name) + stringDecrypt("", 118)
                                    + decodeFileName(URLUtil.guessFileName(url, contentDisposition, mimetype))).create();
                    startActivity(new Intent(context, DownActivity.class));
                });
                button2.setOnClickListener(v -> {
                    dialog.dismiss();
                    // startActivity can throw when no app handles this action and address; the
                    // failure is only printed and the dialog is already gone.
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent();
                        intent.setAction(stringDecrypt("", 118));
                        intent.setData(uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                button3.setOnClickListener(v -> {
                    dialog.dismiss();
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(stringDecrypt("",
                            118));
                    // The toast below still shows when no clipboard service is returned.
                    if (cmb != null) {
                        cmb.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 118), url));
                    }
                    Toast.makeText(context, stringDecrypt("",
                            118), Toast.LENGTH_SHORT).show();
                });
            });
            dialog.show();
            // The window exists only after show, so the width is set afterwards; division comes
            // first, so 1080 px gives 108 × 9 = 972 and 1085 px also gives 972.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            int width = getResources().getDisplayMetrics().widthPixels;
            lp.width = width / 10 * 9;
            dialog.getWindow().setAttributes(lp);
        });

        // Three names, each paired with an empty count, become the switch menu rows; each row map
        // stores its name and count under two keys.
        String iconNames[] = {stringDecrypt("", 118),
                stringDecrypt("", 118), stringDecrypt("",
                118)};
        String iconNums[] = {"", "", ""};
        ArrayList<HashMap<String, Object>> data = new ArrayList<>();
        for (int i = 0; i < iconNames.length; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(stringDecrypt("", 118), iconNames[i]);
            map.put(stringDecrypt("", 118), iconNums[i]);
            data.add(map);
        }
        BaseAdapter adapter = new SwitchListAdapter(data);
        // iconNames is passed along so the handler can match the clicked row's name entry against
        // it.
        adapter.setOnItemClickListener((view, position, map) -> onSwitchItemClick(iconNames, view, (HashMap) map, position));
        binding.switchRv.setAdapter(adapter);
        binding.switchLayout.setOnClickListener(v -> hideSwitchLayout(v));
        binding.iconCard.setOnClickListener(v -> showSwitchLayout(v));

        initData();
    }

    /**
     * Closes the menu exactly as hideSwitchLayout does, then compares the clicked row's name entry
     * with the first two names.
     */
    private void onSwitchItemClick(String[] iconNames, View v, HashMap iconDataMap, int
            position) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        TransitionHelper.animateSwap(binding.getRoot(), binding.switchCard, binding.iconCard);
        if (iconNames[0].equals(iconDataMap.get(stringDecrypt("", 118)))) {
        }
        if (iconNames[1].equals(iconDataMap.get(stringDecrypt("", 118)))) {
        }
    }

    private void initData() {

    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void hideSwitchLayout(View v) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        TransitionHelper.animateSwap(binding.getRoot(), binding.switchCard, binding.iconCard);
    }

    private void showSwitchLayout(View v) {
        binding.switchLayout.setVisibility(View.VISIBLE);
        // The swap arguments are the reverse of hideSwitchLayout, so the icon card gives way to
        // the switch card.
        TransitionHelper.animateSwap(binding.getRoot(), binding.iconCard, binding.switchCard);
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the screen only when there is no earlier
        // page.
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        // The WebView is paused before the activity and resumed before it in onResume, keeping the
        // two in step.
        mAgentWeb.getWebCreator().getWebView().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebCreator().getWebView().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView when the screen goes away; no handler may touch it after this.
        mAgentWeb.getWebCreator().getWebView().destroy();
        super.onDestroy();
    }

    /**
     * URL-decodes the name and maps slashes and backslashes to underscores, so "a%2Fb.pdf" becomes
     * "a_b.pdf"; a result of "", "." or ".." falls back to the raw name with the same mapping, so
     * "%2E%2E" stays "%2E%2E".
     */
    private static String decodeFileName(String name) {
        String decoded;
        try {
            decoded = URLDecoder.decode(name).replace('/', '_').replace('\\', '_');
        } catch (IllegalArgumentException e) {
            // not a valid escape: the name is kept as it is
            decoded = "";
        }
        if (decoded.isEmpty() || decoded.equals(".") || decoded.equals("..")) {
            return name.replace('/', '_').replace('\\', '_');
        }
        return decoded;
    }

    // Decodes a hex-encoded string whose bytes are chained with a rolling XOR.
    public static String stringDecrypt(String cipherString, int bitIndex) {
        try {
            String key = "";
            // For 118 the XOR below turns b into 0x76 ^ 0x16 = 0x60.
            int b = (byte) bitIndex;
            byte[] in = new byte[cipherString.length() / 2];
            for (int i = 0; i < in.length; i++) {
                int j = i * 2;
                // Each pair of characters yields one byte: the first character's index in key is
                // the high nibble, the second's the low; an odd trailing character is ignored.
                in[i] = (byte) ((key.indexOf(cipherString.charAt(j)) << 4) | key.indexOf(cipherString.charAt(j + 1)));
            }
            b ^= 0x16;
            in[0] ^= 0x48;
            // in[i - 1] has already been XORed, so each byte is chained to the decoded byte before
            // it.
            for (int i = 1; i < in.length; i++) {
                in[i] ^= (in[i - 1] ^ b);
            }
            return new String(in, key);
        } catch (Exception e) {
            // Any exception, including an input too short to hold one byte, makes the method
            // return "".
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Static forwarders let code holding only an activity reference reach the private click
     * handlers.
     */
    public static void onBackClick(BrowserActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void showSwitchLayout(BrowserActivity activity, View v) {
        activity.showSwitchLayout(v);
    }

    public static void hideSwitchLayout(BrowserActivity activity, View v) {
        activity.hideSwitchLayout(v);
    }

    public static void onSwitchItemClick(BrowserActivity activity, String[] iconNames, View v, HashMap iconDataMap, int position) {
        activity.onSwitchItemClick(iconNames, v, iconDataMap, position);
    }
}
