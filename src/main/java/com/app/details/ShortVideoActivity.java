/*
 * Sets up a media list screen, then parses one link using an API entry from
 * FirstActivity.shortvideo_api, chosen by the index passed in the intent. initActivity styles the
 * bars and cards and attaches the adapter to the shared listmap before any request starts.
 * getVideoUrl reads the entry's URL, kind, header JSON and parameter JSON, then sends one of two
 * request types. The callbacks (ShortVideoActivity$3 and $1) are built with this activity.
 * downloadAll reads listmap only when the button is pressed, so it queues whatever items are in
 * the list at that moment.
 */
package com.app.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.hyrjk.adapter.ShortVideoAdapter;
import com.app.hyrjk.base.BaseActivity;
import com.app.hyrjk.databinding.ActivityAtlasBinding;
import com.arialyy.aria.core.Aria;
import com.gyf.immersionbar.ImmersionBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import http.ApiDataRequest;
import http.ApiRequest;
import app.listeners.AtlasItemClickListener;
import app.listeners.ShortVideoClickListener;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;
import utils.UrlFinder;
import utils.TransitionHelper;
import utils.StorageUtils;

// AtlasActivity's twin over FirstActivity.shortvideo_api: the shared link is sent to the chosen parse API, each
// media link of the answer is probed and listed, and the button queues them all for download
public class ShortVideoActivity extends BaseActivity<ActivityAtlasBinding> {
    /**
     * Public, like listmap, so code that holds this activity, such as the request callbacks given
     * this, can reach both.
     */
    public ShortVideoAdapter shortVideoAdapter;
    /**
     * The same list object is handed to the adapter in initActivity, and downloadAll walks it, so
     * the list and the download queue always see the same items.
     */
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The status bar colour is passed as a raw resource id. Navigation icons are dark whenever
        // the whole uiMode value differs from 33; the value is compared unmasked, so any other bit
        // set in uiMode also changes the result.
        ImmersionBar.with(this).transparentStatusBar().statusBarColor(2131034148).transparentNavigationBar()
                .statusBarDarkFont(false).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        // dispatchBackClick below is the static entry that ends in onBackPressed for this screen.
        binding.back.setOnClickListener(new ShortVideoClickListener(0, this));
        // The first card gets 18 on two corners and 0 on the other two; the second card gets 24 on
        // all four.
        TransitionHelper.setCorners(context, binding.cardOne, 18, 18, 0, 0);
        TransitionHelper.setCorners(context, binding.cardTwo, 24, 24, 24, 24);
        // Lets up to 9999 off-screen rows stay bound instead of being recycled, so scrolling back
        // does not rebind them; memory grows with the number of rows.
        binding.rv.setItemViewCacheSize(9999);
        shortVideoAdapter = new ShortVideoAdapter(listmap);
        // Row clicks go through the BaseAdapter listener, which reports the clicked position and
        // item to AtlasItemClickListener with code 0.
        shortVideoAdapter.setOnItemClickListener(new AtlasItemClickListener(0));
        // Only the add duration is changed, so rows inserted by the callbacks slide up over 200
        // ms.
        SlideInUpAnimator anim = new SlideInUpAnimator();
        anim.setAddDuration(200);
        binding.rv.setItemAnimator(anim);
        binding.rv.setAdapter(shortVideoAdapter);
        // The method reference gives the click handler direct access to the private downloadAll.
        binding.fab.setOnClickListener(this::downloadAll);
        // Falls back to index 0, the first API entry, when the extra is absent.
        int n = getIntent().getIntExtra(ShortVideoActivity$3.decryptString(""), 0);
        // An index outside shortvideo_api, or a null list or entry, throws a RuntimeException
        // here; it is only logged, and the list stays empty.
        try {
            getVideoUrl(FirstActivity.shortvideo_api.get(n), getIntent().getStringExtra(ShortVideoActivity$3.decryptString("")));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * The two ifs below are independent: if the kind value matches neither key, no request is sent
     * and the list stays empty.
     */
    private void getVideoUrl(HashMap<String, Object> api, String text) {
        // String.valueOf turns a missing entry into the text "null" rather than null, so the
        // equals calls below cannot throw.
        String url = String.valueOf(api.get(ShortVideoActivity$3.decryptString("")));
        String apiName = String.valueOf(api.get(ShortVideoActivity$3.decryptString("")));
        // With a missing entry, Gson parses the text "null" to a null map, which the null checks
        // below replace with an empty map.
        HashMap<String, String> header = new Gson().fromJson(String.valueOf(api.get(ShortVideoActivity$3.decryptString(""))), new TypeToken<HashMap<String, String>>() {}.getType());
        // Every occurrence of a marker string in the parameter JSON is replaced with the first URL
        // found in the shared text before parsing, so the link travels as a parameter value.
        HashMap<String, String> params = new Gson().fromJson(String.valueOf(api.get(ShortVideoActivity$3.decryptString(""))).replace(ShortVideoActivity$3.decryptString(""), UrlFinder.firstUrl(text)), new TypeToken<HashMap<String, String>>() {}.getType());
        if (apiName.equals(ShortVideoActivity$3.decryptString(""))) {
            ApiRequest request = new ApiRequest();
            request.headers = header == null ? new HashMap<>() : header;
            request.params = params == null ? new HashMap<>() : params;
            // This branch also appends the found link to the base URL; the second branch sends the
            // URL alone, and the link reaches the server only through params.
            request.url = url + UrlFinder.firstUrl(text);
            request.build().enqueue(new ShortVideoActivity$3(this));
        }
        if (apiName.equals(ShortVideoActivity$3.decryptString(""))) {
            ApiDataRequest request = new ApiDataRequest();
            request.headers = header == null ? new HashMap<>() : header;
            request.params = params == null ? new HashMap<>() : params;
            request.url = url;
            request.build().enqueue(new ShortVideoActivity$1(this));
        }
    }

    /**
     * Creates one Aria task per list item, using the item's URL. The URL is also stored as the
     * task's extend field.
     */
    private void downloadAll(View view) {
        for (int i = 0; i < listmap.size(); i++) {
            String url = String.valueOf(listmap.get(i).get(ShortVideoActivity$3.decryptString("")));
            // The two ignore calls skip Aria's permission check and its path-in-use check. In the
            // path, System.currentTimeMillis() + i concatenates strings, because the expression is
            // already a String: millis ending in 123 with i = 4 give ...1234, not a sum.
            Aria.download(context).load(url).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(url)
                    .setFilePath(StorageUtils.getRootPath() + ShortVideoActivity$3.decryptString("") + getString(R.string.app_name)
                            + ShortVideoActivity$3.decryptString("") + System.currentTimeMillis() + i + ShortVideoActivity$3.decryptString("")).create();
        }
        // The download screen opens even when listmap was empty and no task was created.
        startActivity(new Intent(context, DownActivity.class));
    }

    private void back(View view) {
        onBackPressed();
    }

    /**
     * Static bridge that lets a listener holding only the activity trigger the private back
     * method.
     */
    public static void dispatchBackClick(ShortVideoActivity activity, View view) {
        activity.back(view);
    }
}
