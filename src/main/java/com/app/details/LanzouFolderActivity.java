/*
 * Shows a shared folder page fetched from a URL passed in the launching intent, with
 * pull-to-refresh and load-more. A refresh clears the lists and downloads the page with the
 * device's browser user agent. InnerCallbackClass then cuts values out of the page text, fills the
 * activity fields and folder entries, and posts those values as form parameters in a second
 * request. Load-more raises pg by one, fetches the page again, and resends the stored fields
 * through LoadMoreCallbackClass, so it relies on an earlier refresh having filled them. A
 * bottom-sheet dialog shows the page's description text and can copy it to the clipboard.
 */
package com.app.details;

import static utils.TransitionHelper.textBetween;
import static utils.TransitionHelper.dp;
import static utils.TransitionHelper.setCorners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.hyrjk.base.BaseActivity;
import com.app.hyrjk.databinding.ActivityLanzouFolderBinding;
import com.app.hyrjk.databinding.DialogTextBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.ApiDataRequest;
import http.ApiRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * The network callbacks are static nested classes that hold an explicit reference to the activity
 * and write straight into its private fields, so all parsed state lives here.
 */
public class LanzouFolderActivity extends BaseActivity<ActivityLanzouFolderBinding> {

    /**
     * These string fields stay null until a refresh succeeds. They are filled together in
     * InnerCallbackClass.onSuccess and sent unchanged as the eight parameters of every later data
     * request.
     */
    private String t;
    private String k;
    private String lx;
    private String str;
    private String fid;
    private String up;
    private String uid;
    private String rep;
    private String vip;
    private String pg;

    HashMap<String,Object> map = new HashMap<>();
    public ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    public ArrayList<HashMap<String,Object>> list = new ArrayList<>();
    /**
     * Holds the subfolder entries parsed on the current refresh; they are appended to listmap once
     * the whole page is parsed.
     */
    private ArrayList<HashMap<String,Object>> folder = new ArrayList<>();

    HashMap<String,Object> map1 = new HashMap<>();
    ArrayList<HashMap<String,Object>> listmap1 = new ArrayList<>();

    /**
     * Takes its target URL from an intent extra, so nothing is fetched if the activity was started
     * without it.
     */
    private void loadFolder(RefreshLayout state) {
        // All three lists are emptied first, so a refresh starts from nothing instead of adding
        // the same entries again.
        listmap.clear();
        list.clear();
        folder.clear();
        try {
            ApiRequest request = new ApiRequest();
            request.url = getIntent().getStringExtra(stringDecrypt("", 37));
            // The request sends the WebView default user agent, so the server sees an ordinary
            // browser request.
            request.header(stringDecrypt("", 37), WebSettings.getDefaultUserAgent(context));
            request.build().enqueue(new InnerCallbackClass(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the given value.
    public static String stringDecrypt(String encrypted, int rounds) {
        try {
            int length = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
            }
            // The key comes from the argument: for 37 it is 37 ^ 46 = 11.
            byte key = (byte) (rounds ^ 46);
            // The first byte has no earlier byte to chain with, so it is XORed with a fixed
            // constant only.
            bytes[0] = (byte) (bytes[0] ^ 84);
            for (int i = 1; i < length; i++) {
                // Each output byte depends on the already decoded byte before it. The loop
                // therefore has to run in ascending order, and one bad byte corrupts everything
                // after it.
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Handles the page body from the first request of a refresh, parses it, and starts the data
     * request that follows.
     */
    private static class InnerCallbackClass extends LanzouFolderActivity$2 {
        private final LanzouFolderActivity instance;

        public InnerCallbackClass(LanzouFolderActivity instance) {
            super(instance);
            this.instance = instance;
        }

        @Override
        public final void onSuccess(Object o) {
            String content = (String) o;
            try {
                // Most values are read from one block of the page between two markers. pg, t and k
                // need two steps: a name is found inside that block, and the value then sits in
                // the full page after that name plus a suffix.
                String ascContent  = textBetween(content, decryptString(""), decryptString(""));
                instance.lx = textBetween(ascContent, decryptString(""), decryptString(""));
                instance.fid = textBetween(ascContent, decryptString(""), decryptString(""));
                instance.uid = textBetween(ascContent, decryptString(""), decryptString(""));
                instance.pg = textBetween(content, textBetween(ascContent, decryptString(""), decryptString("")) + decryptString(""), decryptString(""));
                instance.rep = textBetween(ascContent, decryptString(""), decryptString(""));
                instance.t = textBetween(content, textBetween(ascContent, decryptString(""), decryptString("")) + decryptString(""), decryptString(""));
                instance.k = textBetween(content, textBetween(ascContent, decryptString(""), decryptString("")) + decryptString(""), decryptString(""));
                instance.up = textBetween(ascContent, decryptString(""), decryptString(""));
                // The description card appears with a 400 ms transition only when its marker is in
                // the page. Otherwise it is hidden, which also clears a card left visible by an
                // earlier refresh.
                if (content.contains(decryptString(""))) {
                    TransitionManager.beginDelayedTransition(instance.binding.getRoot(), new AutoTransition().setDuration(400L));
                    instance.binding.contentCard.setVisibility(View.VISIBLE);
                    instance.binding.content.setText(textBetween(content, decryptString(""), decryptString("")));
                } else {
                    instance.binding.contentCard.setVisibility(View.GONE);
                }
                // Folder parsing has its own try, so a page with a malformed folder list still
                // goes on to the data request below.
                try {
                    if (content.contains(decryptString(""))) {
                        // Everything after the folder marker is split into one segment per folder.
                        // Each segment becomes a map with three extracted values and one constant
                        // entry.
                        String[] split2 = textBetween(content, decryptString(""), "").split(decryptString(""));
                        if (split2.length != 0) {
                            for (String s:split2) {
                                HashMap<String,Object> map = new HashMap<>();
                                map.put(decryptString(""), textBetween(s, decryptString(""), decryptString("")));
                                map.put(decryptString(""), textBetween(s, decryptString(""), decryptString("")));
                                map.put(decryptString(""), textBetween(s, decryptString(""), decryptString("")));
                                map.put(decryptString(""), decryptString(""));
                                instance.folder.add(map);
                            }
                            instance.listmap.addAll(instance.folder);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ApiDataRequest dataRequest = new ApiDataRequest();
                // The endpoint is a fixed prefix, then part of the intent URL between two markers,
                // then a suffix. If the extra is missing, requireNonNull throws, and the outer
                // catch ends the refresh as failed.
                dataRequest.url = decryptString("") + textBetween(Objects.requireNonNull(instance.getIntent().getStringExtra(decryptString(""))), decryptString(""), decryptString("")) + decryptString("");
                dataRequest.header(decryptString(""), WebSettings.getDefaultUserAgent(instance.context));
                dataRequest.param(decryptString(""), instance.lx);
                dataRequest.param(decryptString(""), instance.fid);
                dataRequest.param(decryptString(""), instance.uid);
                dataRequest.param(decryptString(""), instance.pg);
                dataRequest.param(decryptString(""), instance.rep);
                dataRequest.param(decryptString(""), instance.t);
                dataRequest.param(decryptString(""), instance.k);
                dataRequest.param(decryptString(""), instance.up);
                dataRequest.build().enqueue(new LanzouFolderCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse or request-building error ends the refresh animation with a failure
                // result, so the spinner does not stay on screen.
                instance.binding.srl.finishRefresh(false);
            }

        }

        @Override
        public final void onFailure() {

        }

        /**
         * Uses the same chained scheme as stringDecrypt, but with a fixed key of 17 and 28 for the
         * first byte.
         */
        private static String decryptString(String encrypted) {
            try {
                int length = encrypted.length() / 2;
                char[] chars = encrypted.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    bytes[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
                }
                byte key = (byte) 17;
                bytes[0] = (byte) (bytes[0] ^ 28);
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ key);
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Unlike loadFolder, this clears nothing, so new results go after the existing ones.
     */
    private void loadMore(RefreshLayout state) {
        try {
            // Turns "1" into "2". If no refresh has set pg, parseInt(null) throws
            // NumberFormatException; it is caught and no request is sent.
            pg = String.valueOf(Integer.parseInt(pg) + 1);
            ApiRequest request = new ApiRequest();
            request.url = getIntent().getStringExtra(stringDecrypt("", 37));
            request.header(stringDecrypt("", 37), WebSettings.getDefaultUserAgent(context));
            request.build().enqueue(new LoadMoreCallbackClass(this));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the page again, then resends the fields stored on the activity with the incremented
     * pg. The values from the first parse are not read again.
     */
    private static class LoadMoreCallbackClass extends LanzouFolderActivity$1 {
        private final LanzouFolderActivity instance;

        public LoadMoreCallbackClass(LanzouFolderActivity instance) {
            super(instance);
            this.instance = instance;
        }

        @Override
        public final void onSuccess(Object o) {
            String content = (String) o;
            try {
                textBetween(content, decryptString(""), decryptString(""));
                ApiDataRequest dataRequest = new ApiDataRequest();
                dataRequest.url = decryptString("") + textBetween(Objects.requireNonNull(instance.getIntent().getStringExtra(decryptString(""))), decryptString(""), decryptString("")) + decryptString("");
                dataRequest.header(decryptString(""), WebSettings.getDefaultUserAgent(instance.context));
                dataRequest.param(decryptString(""), instance.lx);
                dataRequest.param(decryptString(""), instance.fid);
                dataRequest.param(decryptString(""), instance.uid);
                dataRequest.param(decryptString(""), instance.pg);
                dataRequest.param(decryptString(""), instance.rep);
                dataRequest.param(decryptString(""), instance.t);
                dataRequest.param(decryptString(""), instance.k);
                dataRequest.param(decryptString(""), instance.up);
                dataRequest.build().enqueue(new FolderLoadCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public final void onFailure() {

        }

        /**
         * Uses the same chained scheme with key 9 and first-byte constant 13.
         */
        private static String decryptString(String encrypted) {
            try {
                int length = encrypted.length() / 2;
                char[] chars = encrypted.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    bytes[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
                }
                byte key = (byte) 9;
                bytes[0] = (byte) (bytes[0] ^ 13);
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ key);
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    private void initData() {
        binding.srl.setOnRefreshListener(this::loadFolder);
        binding.srl.setOnLoadMoreListener(this::loadMore);
        // autoRefresh fires the refresh listener, so opening the screen runs loadFolder without a
        // pull gesture.
        binding.srl.autoRefresh();
    }

    private void goBack(View v) {
        onBackPressed();
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarColor(2131034148);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarDarkFont(false);
        // The value 33 is UI_MODE_TYPE_NORMAL (1) plus UI_MODE_NIGHT_YES (32). Dark navigation
        // icons are used unless the configuration is exactly normal-type night mode.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        binding.back.setOnClickListener(this::goBack);

        setCorners(context, binding.cardOne, 18, 18, 0, 0);
        setCorners(context, binding.cardTwo, 24, 24, 24, 24);

        // initData runs after the views are set up, because its automatic refresh soon writes into
        // binding.contentCard and binding.content.
        initData();

        binding.contentCard.setOnClickListener(this::showMoreDialog);
    }

    private void showMoreDialog(View view) {
        DialogTextBinding binding = DialogTextBinding.inflate(LayoutInflater.from(context));
        BottomSheetDialog dialog = new BottomSheetDialog(context, 2131820815);
        dialog.setContentView(binding.getRoot());

        // The sheet is expanded in the show listener because its container view is looked up
        // inside the dialog, in setupBottomSheet.
        dialog.setOnShowListener(unused -> setupBottomSheet(dialog, binding));

        dialog.show();
        dialog.getWindow().setWindowAnimations(2131820814);

        setCorners(context, binding.getRoot(), 24, 24, 0, 0);
        // The dialog shows the same text that the refresh put into the card.
        binding.subTitle.setText(String.valueOf(this.binding.content.getText()));
        binding.button1.setOnClickListener(v -> dismissDialog(dialog, v));
        binding.button2.setOnClickListener(v -> copyContent(dialog, v));
    }

    private void setupBottomSheet(BottomSheetDialog dialog, DialogTextBinding binding) {
        // requireNonNull fails fast if the Material dialog layout has no bottom sheet container
        // with this id.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        Objects.requireNonNull(bottomSheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View view, int i) {}

            @Override
            public void onSlide(@NonNull View view, float v) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.line.getLayoutParams();
                params.width = dp(context, 40 * (v + 1));
                binding.line.setLayoutParams(params);
            }
        });
    }

    private void copyContent(BottomSheetDialog dialog, View view) {
        // The dialog closes before copying, so the toast shows over the activity.
        dialog.dismiss();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(stringDecrypt("", 37));
        ClipData clip = ClipData.newPlainText(stringDecrypt("", 37), String.valueOf(this.binding.content.getText()));
        // getSystemService may return null; in that case the copy is skipped, but the toast still
        // shows.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        Toast.makeText(context, stringDecrypt("", 37), Toast.LENGTH_SHORT).show();
    }

    public static void dismissDialog(BottomSheetDialog dialog, View cancel) {
        dialog.dismiss();
    }

    /**
     * These static helpers only forward to the private instance methods with the same arguments.
     */
    public static void onBackClick(LanzouFolderActivity activity, View v) {
        activity.goBack(v);
    }

    public static void onMoreClick(LanzouFolderActivity activity, View view) {
        activity.showMoreDialog(view);
    }

    public static void onLoadMore(LanzouFolderActivity activity, RefreshLayout state) {
        activity.loadMore(state);
    }

    public static void onCopyClick(LanzouFolderActivity activity, BottomSheetDialog dialog, View view) {
        activity.copyContent(dialog, view);
    }
}
