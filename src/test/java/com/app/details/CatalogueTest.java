package com.app.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.hyrjk.fragment.AppListFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// The app catalogue: search (J7), a Lanzou folder (J8), the Lanzou tabs (J9), details (J10), the unlock gate (J11).
// Data sits under the key each screen's decoder computes; the folder marker is hidden, so tapped entries open as folders.
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    private final HttpServer[] server = new HttpServer[1];

    @After
    public void tearDown() {
        if (server[0] != null) server[0].stop(0);
        FirstActivity.lanzou.clear();
        FirstActivity.task.clear();
    }

    private static void opensFolder(android.app.Activity activity) {
        assertEquals(LanzouFolderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // The configured folder's page, then the search posted to it; the answer listed, a tap opening the entry; back
    @Test
    public void search() throws Exception {
        String key = SearchAppCallback.decryptString("");
        Map<String, String[]> pages = new HashMap<>();
        FirstActivity.lanzou.add(new HashMap<>(Map.of(key, TestSupport.serve(server, pages) + "/folder")));
        SearchAppActivity activity = Robolectric.buildActivity(SearchAppActivity.class, new Intent()).setup().get();
        activity.binding.searchEdit.setText("one");
        // An answer that is no JSON, or has no list under the key: no entries
        for (String answer : new String[]{"<html></html>", "{}", new Gson().toJson(Map.of(key, List.of(Map.of(key, "app one"))))}) {
            pages.put("/folder", new String[]{"text/html", answer});
            activity.binding.search.performClick();
            TestSupport.until(() -> !utils.TransitionHelper.loadingDialog.isShowing());
        }
        assertEquals(1, activity.binding.rv.getAdapter().getItemCount());
        assertEquals("app one", ((TextView) activity.binding.rv.getChildAt(0).findViewById(R.id.name)).getText().toString());
        activity.binding.rv.getChildAt(0).performClick();
        opensFolder(activity);
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }

    // The page fetched from the URL the screen is started with, the list posted for; the description sheet; load more
    @Test
    public void folder() throws Exception {
        String key = LanzouFolderCallback.decryptString("");
        String answer = new Gson().toJson(Map.of(key, List.of(Map.of(key, "x"))));
        String base = TestSupport.serve(server, Map.of("/folder", new String[]{"text/html", answer}));
        Intent intent = new Intent().putExtra(LanzouFolderActivity.stringDecrypt("", 37), base + "/folder");
        LanzouFolderActivity activity = Robolectric.buildActivity(LanzouFolderActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.until(() -> activity.binding.rv.getAdapter() != null);
        // The page's markers are hidden: each of its characters is a sub-folder entry, then the posted list
        assertEquals(answer.length() + 1, activity.binding.rv.getAdapter().getItemCount());
        assertEquals(answer, activity.binding.content.getText().toString());

        activity.binding.contentCard.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals(answer, ((TextView) sheet.findViewById(R.id.sub_title)).getText().toString());
        sheet.findViewById(R.id.button2).performClick();
        assertFalse(sheet.isShowing());
        // The clipboard's service name is hidden: nothing is copied, the toast shows
        assertEquals(1, ShadowToast.shownToastCount());

        // The next page's number is read from the page by hidden markers: no page is asked for
        activity.binding.srl.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(answer.length() + 1, activity.binding.rv.getAdapter().getItemCount());

        activity.binding.rv.getChildAt(0).performClick();
        opensFolder(activity);
    }

    // A tab per configured folder; a failed list shows the retry view, whose tap loads it; load more pages on
    @Test
    public void tabs() throws Exception {
        String key = com.app.hyrjk.fragment.AppListCallback.decryptText("");
        Map<String, String[]> pages = new HashMap<>();
        String base = TestSupport.serve(server, pages);
        FirstActivity.lanzou.add(new HashMap<>(Map.of(LanzouActivity.stringDecrypt("", 83), base + "/apps")));
        FirstActivity.lanzou.add(new HashMap<>(Map.of(LanzouActivity.stringDecrypt("", 83), base + "/more")));
        LanzouActivity activity = Robolectric.buildActivity(LanzouActivity.class).setup().get();
        assertEquals(2, activity.binding.tabs.getTabCount());
        assertEquals(base + "/more", activity.binding.tabs.getTabAt(1).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppListFragment tab = (AppListFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AppListFragment && ((AppListFragment) f).position == 0).findFirst().get();
        TestSupport.until(() -> tab.binding.layout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.binding.rv.getVisibility());

        pages.put("/apps", new String[]{"application/json", new Gson().toJson(Map.of(key, List.of(Map.of(key, "a"), Map.of(key, "b"))))});
        tab.binding.layout.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.until(() -> tab.binding.rv.getAdapter() != null);
        assertEquals(View.GONE, tab.binding.layout.getVisibility());
        assertEquals(2, tab.binding.rv.getAdapter().getItemCount());

        tab.binding.srl.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.until(() -> tab.binding.rv.getAdapter().getItemCount() == 4);
        tab.binding.rv.getChildAt(1).performClick();
        opensFolder(activity);
    }

    // With no folder configured the screen opens with no tabs, and its back button closes it
    @Test
    public void tabsWithNoFolder() {
        LanzouActivity activity = Robolectric.buildActivity(LanzouActivity.class).setup().get();
        assertEquals(0, activity.binding.tabs.getTabCount());
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }

    // Details from the extras; related apps and their taps; the download button's gate, then its dialog
    @Test
    public void details() {
        String key = AppDetailsActivity.stringDecrypt("", 4);
        // Every extra has one hidden name; as a related app's tap opens the screen, it holds the related list
        String related = new Gson().toJson(List.of(Map.of(key, "a"), Map.of(key, "b")));
        // A folder whose value is the gate's marker asks for the unlock code
        FirstActivity.lanzou.add(new HashMap<>(Map.of(key, key)));
        AppDetailsActivity activity = Robolectric.buildActivity(AppDetailsActivity.class, new Intent().putExtra(key, related)).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(related, activity.binding.name.getText().toString());
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        // An empty related list hides the related apps
        AppDetailsActivity none = Robolectric.buildActivity(AppDetailsActivity.class, new Intent().putExtra(key, "[]")).setup().get();
        assertEquals(View.GONE, none.binding.hot.getVisibility());
        activity.binding.rv.getChildAt(0).performClick();
        Intent next = shadow.getNextStartedActivity();
        assertEquals(AppDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(related, next.getStringExtra(key));

        activity.binding.download.performClick();
        assertEquals(TaskActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        FirstActivity.lanzou.get(0).put(key, "open");
        activity.binding.download.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Copy: the clipboard's service name is hidden, the toast shows
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(related, shadow.getNextStartedActivity().getDataString());
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The file page's address shares the extras' hidden name: the request fails and the loading dialog closes
        TestSupport.until(() -> !utils.TransitionHelper.loadingDialog.isShowing());

        // A download the web view reports: the path's hidden separators put it outside the folder, nothing is queued
        shadowOf(activity.binding.webview).getDownloadListener().onDownloadStart("http://localhost/a.apk", "", "", "", 1);
        assertNull(shadow.getNextStartedActivity());
    }

    // The gate as the download button opens it: tasks listed, the link opened, an empty and a wrong code refused
    @Test
    public void gate() {
        String key = com.app.hyrjk.adapter.TaskAdapter.stringDecrypt("", 31);
        FirstActivity.task.add(new HashMap<>(Map.of(key, "follow")));
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class, new Intent()).setup().get();
        assertEquals(1, activity.binding.rv.getAdapter().getItemCount());
        activity.binding.button.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity().getData());

        activity.binding.button1.performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        activity.binding.searchEdit.setText("wrong");
        activity.binding.button1.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }
}
