/*
 * Shows one app's details from intent extras, fetches the app's page to fill in more text and an
 * image, and offers a download dialog. initActivity styles the window, wires listeners, calls
 * initData, and picks up to five random entries from a JSON list passed in the intent to fill a
 * related-items list. A download goes from the dialog's positive button, through a page request,
 * into the WebView, whose download listener hands the file to Aria and opens DownActivity. Related
 * items reopen this activity with the same list, so each screen draws its own random picks.
 */
package com.app.details;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.hyrjk.adapter.AppListAdapter;
import com.app.hyrjk.base.BaseActivity;
import com.app.hyrjk.databinding.ActivityAppDetailsBinding;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class AppDetailsActivity
        extends BaseActivity<ActivityAppDetailsBinding> {
    /**
     * Holds the last URL that the WebView's download listener received.
     */
    private String url;
    /**
     * The full related-app list parsed from the intent JSON. It is passed on unchanged to the next
     * details screen, so every screen in a chain draws from the same pool.
     */
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Holds at most five entries copied from list in random order and backs the related-items
     * adapter. Adapter positions therefore index this list, not list.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar
                .with(this)
                .transparentStatusBar()
                .statusBarColor(2131034148)
                .transparentNavigationBar()
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(getResources()
                        .getConfiguration()
                        .uiMode != 33)
                .init();
        binding
                .back
                .setOnClickListener(new app.listeners.ActivityClickListener(0, this));
        utils.TransitionHelper.setCorners(context, binding.cardOne, 18, 18, 0, 0);
        utils.TransitionHelper.setCorners(
                context, binding.cardTwo, 24, 24, 24, 24);
        utils.TransitionHelper.setCorners(
                context, binding.bottom, 24, 24, 0, 0);

        // Fills the views from extras and starts the page request. The request is asynchronous, so
        // its callback may run after the rest of this method.
        initData();
        // Fires when the WebView reaches a downloadable response, which is how the positive dialog
        // button's page load ends. The file is handed to Aria rather than downloaded by the
        // WebView.
        binding
                .webview
                .setDownloadListener(
                        (downloadUrl, userAgent, contentDisposition, mimetype, contentLength) -> {
                            url = downloadUrl;
                            try {
                                // The loading dialog is shown by the positive button. Dismissal is
                                // wrapped because the shared dialog may be null or detached when a
                                // download arrives some other way.
                                utils.TransitionHelper.loadingDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The directory is the storage root plus a string resource, wrapped in
                            // stringDecrypt pieces. The file name below is whatever binding.name
                            // currently shows.
                            String downloadDir =
                                    utils.StorageUtils.getRootPath()
                                            + stringDecrypt("", 4)
                                            + getString(2131755063)
                                            + stringDecrypt("", 4);
                            String downloadPath =
                                    downloadDir
                                            + binding.name.getText()
                                            + stringDecrypt("", 4);
                            // The canonical check rejects a name that climbs out of downloadDir,
                            // for example one containing ../ segments. Such a download is dropped
                            // silently: no task is created and DownActivity is not opened.
                            if (!isInsideDir(new File(downloadDir), new File(downloadPath))) {
                                return;
                            }
                            // Aria creates the task without its own permission check and even if
                            // the target path is already taken. The extend field stores one intent
                            // extra alongside the task.
                            Aria.download(context)
                                    .load(downloadUrl)
                                    .ignoreCheckPermissions()
                                    .ignoreFilePathOccupy()
                                    .setExtendField(getIntent().getStringExtra(stringDecrypt("", 4)))
                                    .setFilePath(downloadPath)
                                    .create();
                            // The download screen opens as soon as the task is created, without
                            // waiting for progress.
                            startActivity(new Intent(context, DownActivity.class));
                        });
        // Every navigation stays inside this WebView. Loading the URL and returning true stops the
        // system from passing it to another app, so redirects toward the file end at the download
        // listener above.
        binding
                .webview
                .setWebViewClient(
                        new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);
                                return true;
                            }
                        });
        binding.download.setOnClickListener(new app.listeners.NavClickListener(0, this));
        // The TypeToken subclass keeps the generic list-of-maps type at runtime. Gson returns null
        // for a null string, and that case reaches the catch below through list.size().
        list =
                new Gson()
                        .fromJson(
                                getIntent().getStringExtra(stringDecrypt("", 4)),
                                new ListTypeHolder().getType());
        try {
            // With fewer than five entries, all of them are shown in a random order. Otherwise the
            // else branch shows five distinct random ones.
            if (list.size() < 5) {
                int[] indexes = new int[list.size()];
                // For a non-empty list this slot is overwritten at i = 0. For an empty list the
                // array has length 0, so this line throws ArrayIndexOutOfBoundsException and the
                // catch hides the hot section.
                indexes[0] = 0;
                for (int i = 0; i < list.size(); i++) {
                    int random = (int) (Math.random() * list.size());
                    // On a repeat, a new index is drawn and j becomes -1, so after j++ the scan
                    // restarts from 0 and checks the new draw against every earlier pick. Example
                    // with size 3: pick 2, then draw 2 again, redraw 0 and rescan, then the third
                    // pick must be 1. The loop ends because the picks never outnumber the entries.
                    for (int j = 0; j < i; j++) {
                        if (indexes[j] == random) {
                            random = (int) (Math.random() * list.size());
                            j = -1;
                        }
                    }
                    indexes[i] = random;
                }
                for (int i = 0; i < list.size(); i++) {
                    // Only five keys are copied into a fresh map, so the adapter never sees the
                    // rest of the entry.
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put(
                            stringDecrypt("", 4), list.get(indexes[i]).get(stringDecrypt("", 4)));
                    map.put(
                            stringDecrypt("", 4), list.get(indexes[i]).get(stringDecrypt("", 4)));
                    map.put(
                            stringDecrypt("", 4), list.get(indexes[i]).get(stringDecrypt("", 4)));
                    map.put(
                            stringDecrypt("", 4), list.get(indexes[i]).get(stringDecrypt("", 4)));
                    map.put(
                            stringDecrypt("", 4), list.get(indexes[i]).get(stringDecrypt("", 4)));
                    listmap.add(map);
                }
            } else {
                // Same rejection sampling as above, fixed at five draws. These are distinct as
                // long as list has at least five entries, which this branch guarantees.
                int[] indexes = new int[5];
                indexes[0] = 0;
                for (int i = 0; i < 5; i++) {
                    int random = (int) (Math.random() * list.size());
                    for (int j = 0; j < i; j++) {
                        if (indexes[j] == random) {
                            random = (int) (Math.random() * list.size());
                            j = -1;
                        }
                    }
                    indexes[i] = random;
                }
                for (int i = 0; i < 5; i++) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(
                            stringDecrypt("", 4), list.get(indexes[i]).get(stringDecrypt("", 4)));
                    map.put(
                            stringDecrypt("", 4), list.get(indexes[i]).get(stringDecrypt("", 4)));
                    map.put(
                            stringDecrypt("", 4), list.get(indexes[i]).get(stringDecrypt("", 4)));
                    map.put(
                            stringDecrypt("", 4), list.get(indexes[i]).get(stringDecrypt("", 4)));
                    map.put(
                            stringDecrypt("", 4), list.get(indexes[i]).get(stringDecrypt("", 4)));
                    listmap.add(map);
                }
            }
        } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            // Any failure while sampling hides the related-items section. The adapter below is
            // still attached, holding whatever was added before the failure.
            binding.hot.setVisibility(View.GONE);
        }
        // listmap is filled before the adapter is built, so nothing needs a notify call here.
        AppListAdapter adapter = new AppListAdapter(listmap);
        adapter.setOnItemClickListener(new app.listeners.AccessibilityCallbackHandler(this));
        binding.rv.setAdapter(adapter);
    }

    /**
     * Shows the values passed in the intent at once. The page request then overwrites some views
     * when it succeeds.
     */
    private void initData() {
        binding.name.setText(getIntent().getStringExtra(stringDecrypt("", 4)));
        binding.content.setText(getIntent().getStringExtra(stringDecrypt("", 4)));
        binding.size.setText(getIntent().getStringExtra(stringDecrypt("", 4)));
        // Integer.MIN_VALUE is Glide's original-size marker, so the icon is decoded at full size
        // before centerCrop fits it to the view.
        Glide
                .with(context)
                .load(getIntent().getStringExtra(stringDecrypt("", 4)))
                .centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE)
                .transition(
                        DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true)))
                .into(binding.image);

        // The request sends the WebView's default user agent, so the page is served as it would be
        // to the browser.
        http.ApiRequest request = new http.ApiRequest();
        request.url = getIntent().getStringExtra(stringDecrypt("", 4));
        request.header(stringDecrypt("", 4), WebSettings.getDefaultUserAgent(context));
        request
                .build()
                .enqueue(
                        new http.RequestCallback(1) {
                            @Override
                            @SuppressLint("")
                            public void onSuccess(Object response) {
                                String page = (String) response;
                                // Animates the layout changes made by the setText calls that
                                // follow.
                                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                try {
                                    // Each textBetween pulls the substring between two markers of
                                    // the fetched page. If any step throws, the remaining updates
                                    // are skipped and the earlier values stay.
                                    binding.download.setText(
                                            utils.TransitionHelper.textBetween(
                                                    page,
                                                    decodeText(""),
                                                    decodeText("")));
                                    String infoText =
                                            utils.TransitionHelper.textBetween(
                                                    page,
                                                    decodeText(""),
                                                    decodeText(""));
                                    // Removes the first URL found in the info block, trims the
                                    // result, and takes the text after a marker before rendering
                                    // it as HTML.
                                    binding.info.setText(
                                            HtmlCompat.fromHtml(
                                                    utils.TransitionHelper.textBetween(
                                                            infoText
                                                                    .replace(
                                                                            utils.UrlFinder.firstUrl(infoText), "")
                                                                    .trim(),
                                                            decodeText(""),
                                                            ""),
                                                    63));
                                    RequestManager requestManager =
                                            Glide.with(AppDetailsActivity.this);
                                    // The image comes from a static list on FirstActivity, at the
                                    // position passed as an int extra (default 0). A missing entry
                                    // throws into the catch below, which leaves infoImage
                                    // unchanged.
                                    Object icon =
                                            FirstActivity.lanzou
                                                    .get(getIntent().getIntExtra(decodeText(""), 0))
                                                    .get(decodeText(""));
                                    requestManager.asDrawable()
                                            .load(icon)
                                            .centerCrop()
                                            .priority(Priority.IMMEDIATE)
                                            .transition(
                                                    DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true)))
                                            .into(binding.infoImage);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Turns each pair of characters into a byte: the first character's
                            // index in the lookup string fills the high four bits, the second's
                            // fills the low four. Then chained XOR is applied. An odd trailing
                            // character is ignored.
                            public static String decodeText(String text) {
                                try {
                                    int length = text.length() / 2;
                                    char[] chars = text.toCharArray();
                                    byte[] bytes = new byte[length];
                                    for (int i = 0; i < length; i++) {
                                        int index = i * 2;
                                        bytes[i] = (byte) ("".indexOf(chars[index]) << 4 | "".indexOf(chars[index + 1]));
                                    }
                                    byte key = (byte) 39;
                                    // The first byte is XORed with 0x6a. Each later byte becomes
                                    // previous result XOR raw byte XOR 39. Example: raw 0x10, 0x20
                                    // gives 0x7a, then 0x7a ^ 0x20 ^ 0x27 = 0x7d.
                                    byte last = (byte) (bytes[0] ^ 0x6a);
                                    bytes[0] = last;
                                    for (int i = 1; i < length; i++) {
                                        last = (byte) (last ^ bytes[i] ^ key);
                                        bytes[i] = last;
                                    }
                                    return new String(bytes, "");
                                } catch (Exception e) {
                                    // Any failure, including an input too short to yield a first
                                    // byte, returns an empty string instead of throwing.
                                    e.printStackTrace();
                                    return "";
                                }
                            }

                            // On failure the views keep the values set from the intent extras.
                            @Override
                            public void onFailure() {}
                        });
    }

    /**
     * Reopens this activity for the clicked entry, stacking a new screen on top of this one. Most
     * extras come from the clicked map. One is built from a piece of the current intent extra plus
     * the value at listmap[position], which is the same entry because the adapter was built from
     * listmap.
     */
    private void onRelatedItemClick(View view, HashMap map, int position) {
        Intent intent = new Intent(context, AppDetailsActivity.class);
        intent.putExtra(
                stringDecrypt("", 4),
                String.valueOf(map
                        .get(stringDecrypt("", 4)))
                        .replace(stringDecrypt("", 4), ""));
        intent.putExtra(
                stringDecrypt("", 4), String.valueOf(map.get(stringDecrypt("", 4))));
        intent.putExtra(
                stringDecrypt("", 4),
                String.valueOf(map.get(stringDecrypt("", 4))));
        intent.putExtra(
                stringDecrypt("", 4),
                stringDecrypt("", 4)
                        + map.get(stringDecrypt("", 4)));
        intent.putExtra(
                stringDecrypt("", 4),
                stringDecrypt("", 4)
                        + utils.TransitionHelper.textBetween(
                        getIntent().getStringExtra(stringDecrypt("", 4)),
                        stringDecrypt("", 4),
                        stringDecrypt("", 4))
                        + stringDecrypt("", 4)
                        + listmap.get(position).get(stringDecrypt("", 4)));
        // Passes the full list on, so the next screen samples its related items from the same
        // pool.
        intent.putExtra(
                stringDecrypt("", 4), new Gson().toJson(list));
        startActivity(intent);
    }

    private void onBrowserButtonClick(AlertDialog dialog, View view) {
        dialog.dismiss();

        try {
            Uri webpage = Uri.parse(getIntent().getStringExtra(stringDecrypt("", 4)));
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 4));
            intent.setData(webpage);
            startActivity(intent);
        } catch (Exception e) {
            // the intent's action is hidden: where nothing handles it, nothing opens
            e.printStackTrace();
        }
    }

    /**
     * Goes to TaskActivity only when the current entry's field matches a fixed string and the
     * configured file under filesDir is absent or is not a regular file. In every other case the
     * three-button dialog is shown.
     */
    private void onDownloadButtonClick(View view) {

        if (stringDecrypt("", 4).equals(FirstActivity.lanzou.get(getIntent().getIntExtra(stringDecrypt("", 4), 0)).get(stringDecrypt("", 4))) && (((new File(context.getFilesDir() + stringDecrypt("", 4) + FirstActivity.config.get(stringDecrypt("", 4))).exists()) ? !(new File(context.getFilesDir() + stringDecrypt("", 4) + FirstActivity.config.get(stringDecrypt("", 4))).isFile()) : true))) {
            startActivity(new Intent(context, TaskActivity.class));
        } else {

            // The buttons are created with null listeners and wired in the show listener instead.
            // That way each handler decides itself when to dismiss the dialog.
            final AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                    .setPositiveButton(stringDecrypt("", 4), null).setNegativeButton(stringDecrypt("", 4), null).setNeutralButton(stringDecrypt("", 4), null)
                    .create();
            dialog.setTitle(stringDecrypt("", 4));
            dialog.setMessage(stringDecrypt("", 4));
            dialog.setOnShowListener(di -> {
                // getButton returns a button only after the dialog is shown, which is why this
                // runs in the show listener. -1, -2 and -3 are DialogInterface's positive,
                // negative and neutral ids.
                Button button = dialog.getButton(-1);
                Button button2 = dialog.getButton(-2);
                Button button3 = dialog.getButton(-3);

                // Shows a loading dialog and fetches a rewritten form of the page URL. The loading
                // dialog stays up until the WebView's download listener or onFailure dismisses it.
                button.setOnClickListener(v -> {
                    dialog.dismiss();
                    utils.TransitionHelper.showLoading(this);
                    http.ApiRequest request = new http.ApiRequest();
                    request.url = getIntent().getStringExtra(stringDecrypt("", 4)).replace(stringDecrypt("", 4), stringDecrypt("", 4));
                    request.header(stringDecrypt("", 4), WebSettings.getDefaultUserAgent(this));
                    request
                            .build()
                            .enqueue(
                                    new http.RequestCallback(1) {
                                        @Override
                                        @SuppressLint("")
                                        public void onSuccess(Object response) {
                                            String page = (String) response;
                                            try {
                                                // Joins two extracted pieces into a URL and loads it
                                                // into the WebView. The resulting download is then
                                                // handled by the listener set in initActivity.
                                                binding.webview.loadUrl(
                                                        utils.TransitionHelper.textBetween(
                                                                page,
                                                                decodeText(""),
                                                                decodeText(""))
                                                                + utils.TransitionHelper.textBetween(
                                                                page,
                                                                decodeText(""),
                                                                decodeText("")));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                // If extraction fails, the app falls back to handing
                                                // a URL extra to another app through an intent. The
                                                // loading dialog stays up in this case.
                                                Uri uri = Uri.parse(String.valueOf(getIntent().getStringExtra(decodeText(""))));
                                                Intent intent = new Intent();
                                                intent.setAction(decodeText(""));
                                                intent.setData(uri);
                                                startActivity(intent);
                                            }
                                        }

                                        // Same pair decoding and chained XOR as the first
                                        // decodeText, but the first byte is XORed with 0x70 and
                                        // the chain key is 106.
                                        public static String decodeText(String text) {
                                            try {
                                                int length = text.length() / 2;
                                                char[] chars = text.toCharArray();
                                                byte[] bytes = new byte[length];
                                                for (int i = 0; i < length; i++) {
                                                    int index = i * 2;
                                                    bytes[i] = (byte) ("".indexOf(chars[index]) << 4 | "".indexOf(chars[index + 1]));
                                                }
                                                byte key = (byte) 106;
                                                byte last = (byte) (bytes[0] ^ 0x70);
                                                bytes[0] = last;
                                                for (int i = 1; i < length; i++) {
                                                    last = (byte) (last ^ bytes[i] ^ key);
                                                    bytes[i] = last;
                                                }
                                                return new String(bytes, "");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                return "";
                                            }
                                        }

                                        // Dismisses the loading dialog so a failed request does
                                        // not leave the screen blocked.
                                        @Override
                                        public void onFailure() {
                                            utils.TransitionHelper.loadingDialog.dismiss();
                                        }
                                    });
                });

                button2.setOnClickListener(new app.listeners.ActivityDialogClickListener(this, dialog, 0));

                button3.setOnClickListener(
                        (View v) -> {
                            dialog.dismiss();
                            // Copies a URL extra to the clipboard only if the service is
                            // available. The toast is shown either way.
                            if (context.getSystemService(stringDecrypt("", 4)) != null) {
                                ((ClipboardManager) context.getSystemService(stringDecrypt("", 4)))
                                        .setPrimaryClip(
                                                ClipData.newPlainText(
                                                        stringDecrypt("", 4),
                                                        getIntent().getStringExtra(stringDecrypt("", 4))));
                            }
                            Toast.makeText(context, stringDecrypt("", 4), Toast.LENGTH_SHORT).show();
                        });
            });
            // show must come before the window attributes are read, because the dialog's window
            // layout is set up when it is shown.
            dialog.show();

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Integer division comes before the multiply, so the width is rounded down to a tenth
            // first. Example: a width of 1085 gives 1085 / 10 = 108, and 108 * 9 = 972 pixels.
            lp.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialog.getWindow().setAttributes(lp);
        }
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * Canonical paths resolve . and .. segments and links, so the comparison is made on the real
     * locations. An IOException counts as outside, which cancels the download.
     */
    private static boolean isInsideDir(File dir, File target) {
        try {
            String base = dir.getCanonicalPath();
            String path = target.getCanonicalPath();
            // The trailing separator stops a sibling sharing a prefix from matching. For example,
            // base /a/dl accepts /a/dl/x but rejects /a/dl2/x.
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses the same pair-to-byte decoding and chained XOR as decodeText, with the chain key taken
     * from x. Any failure returns an empty string.
     */
    public static String stringDecrypt(String m, int x) {
        try {
            int newLength = m.length() / 2;
            char[] hexChars = m.toCharArray();
            byte[] d = new byte[newLength];
            for (int i = 0; i < newLength; i++) {
                int index = i * 2;
                int v = "".indexOf(hexChars[index]) << 4 | "".indexOf(hexChars[index + 1]);
                d[i] = (byte) v;
            }
            // The key is x XOR 0x3b; every call here passes 4, giving 0x3f. The first byte is
            // XORed with 0x2c, and each later byte becomes previous result XOR raw byte XOR k.
            byte k = (byte) (x ^ 0x3b);
            byte p = (byte) (d[0] ^ 0x2c);
            d[0] = p;
            for (int i = 1; i < newLength; i++) {
                p = (byte) (p ^ d[i] ^ k);
                d[i] = p;
            }
            return new String(d, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Entry points used by the click listener classes.
    public static void relatedItemClicked(AppDetailsActivity activity, View view, HashMap map, int position) {
        activity.onRelatedItemClick(view, map, position);
    }

    public static void browserClicked(AppDetailsActivity activity, AlertDialog dialog, View view) {
        activity.onBrowserButtonClick(dialog, view);
    }

    public static void downloadClicked(AppDetailsActivity activity, View view) {
        activity.onDownloadButtonClick(view);
    }

    public static void backClicked(AppDetailsActivity activity, View view) {
        activity.onBackButtonClick(view);
    }
}
