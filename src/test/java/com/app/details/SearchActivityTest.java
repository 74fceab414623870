package com.app.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hyrjk.base.BaseFragment;
import com.app.hyrjk.databinding.ActivitySearchBinding;
import com.app.hyrjk.fragment.HcWallFragment;
import com.app.hyrjk.fragment.HlxAppFragment;
import com.app.hyrjk.fragment.SniffWebFragment;
import com.app.hyrjk.fragment.SniffWebFragmentItemCallback;
import com.app.hyrjk.fragment.WallFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private final HttpServer[] server = new HttpServer[1];

    @After
    public void stop() {
        if (server[0] != null) server[0].stop(0);
    }

    // The host starts the screen; the user types the query and picks the first site. The site names are hidden,
    // so every site's branch matches the picked one and all sites' tabs open together.
    public static SearchActivity search(String query) {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.binding.searchEdit.setText(query);
        activity.binding.switchButton.performClick();
        activity.binding.switchRv.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // Runs the main looper with its clock moving (the refresh layouts animate) until the condition holds
    public static void settle(BooleanSupplier condition) {
        TestSupport.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    // Shows the tab and waits until the refresh its first showing starts has ended; returns its page
    public static View tab(SearchActivity activity, int position) {
        activity.binding.tabs.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        View page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && f.isResumed()) page = f.getView();
        }
        ended(page);
        return page;
    }

    public static void ended(View page) {
        SmartRefreshLayout srl = page.findViewById(R.id.srl);
        int[] ticks = {0};
        settle(() -> ticks[0]++ > 20 && srl.getState() == RefreshState.None);
    }

    // The size of the page's list, -1 while it has none
    public static int listed(View page) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) page.findViewById(R.id.rv)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static String[] json(Object answer) {
        return new String[]{"application/json", new Gson().toJson(answer)};
    }

    // Pulls the next page and returns the list size after it
    public static int more(View page) {
        ((SmartRefreshLayout) page.findViewById(R.id.srl)).autoLoadMore();
        ended(page);
        return listed(page);
    }

    @Test
    public void switcherAndSearchBoxDriveTheTabs() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ActivitySearchBinding b = activity.binding;
        b.switchButton.performClick();
        assertEquals(View.VISIBLE, b.switchLayout.getVisibility());
        b.switchLayout.performClick();
        assertEquals(View.INVISIBLE, b.switchLayout.getVisibility());

        // Typing puts the hidden (empty) word on the search button, and the search action needs a word there:
        // neither shows the tabs. Picking a site does.
        b.searchEdit.setText("cats");
        b.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.GONE, b.tabs.getVisibility());

        b.switchButton.performClick();
        b.switchRv.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String site = SearchActivity.stringDecrypt("", 97);
        assertEquals(site, b.switchButton.getText().toString());
        assertEquals(site, b.searchEdit.getHint().toString());
        assertEquals(View.INVISIBLE, b.switchLayout.getVisibility());
        assertEquals(View.VISIBLE, b.viewpager.getVisibility());
        // Sniffing 4, music 2, wallpapers 4, app stores 3
        assertEquals(13, b.tabs.getTabCount());
        assertEquals(13, b.viewpager.getAdapter().getItemCount());

        b.searchEdit.setText("");
        assertEquals(View.GONE, b.tabs.getVisibility());
        assertEquals(View.GONE, b.viewpager.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // Rotation and a dark-mode switch after a search: the screen stays, with its query and tabs; a restore re-creates it
    @Test
    public void aSearchSurvivesRotationAndDarkMode() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        activity.binding.searchEdit.setText("cats");
        activity.binding.switchButton.performClick();
        activity.binding.switchRv.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        turned.screenWidthDp = turned.screenHeightDp;
        turned.screenHeightDp = activity.getResources().getConfiguration().screenWidthDp;
        turned.uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES;
        controller.configurationChange(turned);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity == controller.get() && !activity.isFinishing());
        assertEquals("cats", activity.binding.searchEdit.getText().toString());
        assertEquals(13, activity.binding.tabs.getTabCount());
        assertEquals(View.VISIBLE, activity.binding.viewpager.getVisibility());

        // Re-created as after the process was restored: the fragment manager re-creates the pages, the query stays
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cats", controller.get().binding.searchEdit.getText().toString());
    }

    // The keyboard's search key on the untouched box: the input-method service is looked up under its hidden name
    @Test
    public void searchKeyOnTheUntouchedBoxOpensNothing() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.GONE, activity.binding.tabs.getVisibility());
        assertEquals(View.GONE, activity.binding.viewpager.getVisibility());
    }

    // A resource served chunked has no Content-Length: its row still shows
    @Test
    public void aResourceOfUnknownLengthIsListed() throws Exception {
        String base = TestSupport.serve(server, Map.of("/c.js", new String[]{"text/javascript", "var a;", "chunked"}));
        SearchActivity activity = search(base + "/page");
        WebView view = activity.sniffWebFragment.mAgentWeb.getWebView();
        shadowOf(view).getWebViewClient().onLoadResource(view, base + "/c.js");
        TestSupport.until(() -> !activity.sniffWebFragment.imageList.isEmpty());
        activity.binding.tabs.getTabAt(1).select();
        RecyclerView images = activity.sniffImageFragment.getView().findViewById(R.id.rv);
        settle(() -> images.getChildCount() == 1);
    }

    @Test
    public void loadedResourcesAreProbedAndSorted() throws Exception {
        AtomicInteger probes = new AtomicInteger();
        Map<String, String[]> pages = new HashMap<>(Map.of("/a.png", new String[]{"image/png", "12345"},
                "/untyped", new String[]{"", "12345"})) {
            @Override
            public String[] get(Object path) {
                probes.incrementAndGet();
                return super.get(path);
            }
        };
        String base = TestSupport.serve(server, pages);
        SearchActivity activity = search(base + "/page");
        SniffWebFragment web = activity.sniffWebFragment;
        WebView view = web.mAgentWeb.getWebView();
        assertEquals(base + "/page", shadowOf(view).getLastLoadedUrl());

        // The host reports what the page loads; a failing probe and an answer without a type add nothing.
        // The type markers are hidden, so every typed resource counts as an image.
        WebViewClient client = shadowOf(view).getWebViewClient();
        for (String path : new String[]{"/missing", "/untyped", "/a.png"}) {
            client.onLoadResource(view, base + path);
        }
        TestSupport.until(() -> probes.get() == 3 && !web.imageList.isEmpty());
        Thread.sleep(200);
        settle(() -> true);
        // Back on the page goes one step through its history
        shadowOf(view).pushEntryToHistory(base + "/a");
        shadowOf(view).pushEntryToHistory(base + "/b");
        shadowOf(view).pushEntryToHistory(base + "/c");
        activity.onBackPressed();
        assertEquals(base + "/b", view.getUrl());
        assertEquals(1, web.imageList.size());
        assertEquals("5", web.imageList.get(0).get(SniffWebFragmentItemCallback.decode("")));
        String decode = SniffWebFragmentItemCallback.decode("");
        assertEquals(decode + 1 + decode, activity.binding.tabs.getTabAt(1).getText().toString());
        assertEquals(1, listed(activity.sniffImageFragment.getView()));

        activity.sniffVideoFragment.addImages(web.imageList.get(0));
        activity.sniffAudioFragment.addImages(web.imageList.get(0));
        assertEquals(1, listed(activity.sniffVideoFragment.getView()));
        activity.binding.tabs.getTabAt(3).select();
        RecyclerView audio = (RecyclerView) activity.sniffAudioFragment.getView();
        settle(() -> audio.getChildCount() == 1);
        audio.getChildAt(0).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        settle(() -> sheet.getBehavior().getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.seekbar));
    }

    @Test
    public void wallpaperTabsListAndPage() throws Exception {
        String k = WallFragment.stringDecrypt("", 0);
        Map<String, String> entry = Map.of(k, "a");
        Map<String, String[]> pages = new HashMap<>(Map.of("/w0", json(Map.of(k, Map.of(k, List.of(entry, entry)))),
                "/w1", new String[]{"text/html", "xyz"}));
        String base = TestSupport.serve(server, pages);
        SearchActivity activity = search(base + "/w");
        // Both wallpaper sources ask for the query plus the offset; a page that failed is asked for again
        for (int position = 6; position <= 7; position++) {
            View page = tab(activity, position);
            assertEquals(2, listed(page));
            pages.remove("/w30");
            assertEquals(2, more(page));
            pages.put("/w30", json(Map.of(k, Map.of(k, List.of(entry)))));
            assertEquals(3, more(page));
        }
        // With its prefix hidden the sticker address starts with the offset: no scheme, the refresh fails
        assertEquals(-1, listed(tab(activity, 8)));
        // HcWallFragment beside them asks for the query plus the page; its hidden separator splits every character
        View page = tab(activity, 9);
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HcWallFragment && f.isResumed()));
        assertEquals(3, listed(page));
    }

    @Test
    public void appStoreTabsListAndPage() throws Exception {
        String k = HlxAppFragment.stringDecrypt("", 0);
        String base = TestSupport.serve(server, Map.of("/a1", new String[]{"text/html", "xy"}, "/a2", new String[]{"text/html", "z"},
                "/a", json(Map.of(k, List.of(Map.of(k, 5))))));
        SearchActivity activity = search(base + "/a");
        // VxatAppFragment asks for the query plus the page; each character is an entry
        View page = tab(activity, 10);
        assertEquals(2, listed(page));
        assertEquals(3, more(page));
        // The two others ask for the query itself; their next pages start with the offset and fail
        for (int position = 11; position <= 12; position++) {
            page = tab(activity, position);
            assertEquals(1, listed(page));
            assertEquals(1, more(page));
        }
    }
}
