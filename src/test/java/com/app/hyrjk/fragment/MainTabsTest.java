/*
 * Drives the main screen's four tabs under Robolectric: MainActivityTest.open builds MainActivity
 * from a list of configuration entries, tab selects a page and fetches its fragment, and each test
 * clicks views and checks the intent that follows. ShadowActivity.getNextStartedActivity removes
 * the intent it returns, so each assertion sees only the intent started by the click just before
 * it. FirstActivity keeps its lists and config in static fields that outlive a test, and one test
 * here adds to them directly.
 */
package com.app.hyrjk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.app.details.BrowserActivity;
import com.app.details.DownActivity;
import com.app.details.FirstActivity;
import com.app.details.LanzouActivity;
import com.app.details.MainActivity;
import com.app.details.MainActivityTest;
import com.app.details.SearchAppActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import utils.TransitionHelper;

// The four tabs of the main screen, each with the lists a configuration answer fills
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * LINK is the value stored under each key, so the data or extras of a started intent can be
     * compared with it.
     */
    private static final String LINK = "https://example.org/";

    /**
     * Runs after every test because the configuration state these tests fill is static and would
     * otherwise reach the next test.
     */
    @After
    public void after() throws ReflectiveOperationException {
        MainActivityTest.reset();
    }

    @Test
    public void homeShowsBannerToolsAndNoticeAndOpensTheirLinks() {
        // A tool whose link is the marker the code compares with opens the browser; any other opens its link
        String key = OneFragment.stringDecrypt("", 13);
        // Row 0 of the tool list gets LINK and row 1 gets the marker, which matches the two row
        // clicks below.
        MainActivity main = MainActivityTest.open(List.of(Map.of(key, LINK), Map.of(key, OneFragment.stringDecrypt("", 13))));
        OneFragment one = tab(main, 0, OneFragment.class);
        ShadowActivity shadow = shadowOf(main);
        // String.valueOf gives the text the notice view should show for the config entry under the
        // same key.
        assertEquals(String.valueOf(FirstActivity.config.get(key)), one.binding.gdtz.getText().toString());
        // The banner's page views sit two ViewGroups below it, and index 0 is the first page.
        ViewGroup pages = (ViewGroup) ((ViewGroup) one.binding.banner.getChildAt(0)).getChildAt(0);
        pages.getChildAt(0).performClick();
        assertEquals(LINK, shadow.getNextStartedActivity().getDataString());
        one.binding.rv.getChildAt(0).performClick();
        assertEquals(LINK, shadow.getNextStartedActivity().getDataString());
        one.binding.rv.getChildAt(1).performClick();
        assertEquals(BrowserActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        one.binding.iconCard.performClick();
        // Sharing goes through a chooser, so only the wrapping intent's action is checked.
        assertEquals(Intent.ACTION_CHOOSER, shadow.getNextStartedActivity().getAction());
        one.binding.searchCard.performClick();
        assertEquals(SearchAppActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appsMakesATabPerFolderAndOpensSearchAndDownloads() {
        // A folder's address and parameters share the hidden key, so a folder whose value is a list gets a tab
        Map<String, List<?>> folder = Map.of(TwoFragment.stringDecrypt("", 0), List.of());
        // Passing the same folder twice gives two folders and so two tabs, which the next
        // assertion expects.
        MainActivity main = MainActivityTest.open(List.of(folder, folder));
        TwoFragment two = tab(main, 1, TwoFragment.class);
        assertEquals(2, two.binding.tabs.getTabCount());
        two.binding.searchCard.performClick();
        assertEquals(SearchAppActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        two.binding.iconCard.performClick();
        assertEquals(DownActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // A dark-mode switch recreates both screens that hold folder tabs; the fragment manager restores the tabs
    @Test
    public void folderTabsSurviveAConfigurationChange() {
        // The folder is put straight into the static list, so both activities built below read one
        // folder when they are created.
        FirstActivity.lanzou.add(new HashMap<>(Map.of(TwoFragment.stringDecrypt("", 0), List.of())));
        Configuration night = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        // uiMode holds the UI type and the night bits together, so the type is set along with
        // NIGHT_YES.
        night.uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES;
        // configurationChange recreates the activity; visible() attaches its window so the pager
        // can lay out its pages.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().configurationChange(night).visible().get();
        // One folder in the list must still give exactly one tab after the activity is recreated.
        assertEquals(1, tab(main, 1, TwoFragment.class).binding.tabs.getTabCount());
        LanzouActivity lanzou = Robolectric.buildActivity(LanzouActivity.class).setup().configurationChange(night).visible().get();
        assertEquals(1, lanzou.binding.tabs.getTabCount());
    }

    @Test
    public void noticesListedAndATapOpensTheBrowser() {
        // The same key is read from the configuration and is also the extra name that the browser
        // intent carries.
        String key = ThreeFragment.stringDecrypt("", 5);
        MainActivity main = MainActivityTest.open(List.of(Map.of(key, LINK)));
        ThreeFragment three = tab(main, 2, ThreeFragment.class);
        assertEquals(1, three.binding.rv.getAdapter().getItemCount());
        three.binding.rv.getChildAt(0).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(LINK, browser.getStringExtra(key));
        three.binding.iconCard.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void mineOpensItsItemsSharesDownloadsAndClearsTheCache() throws IOException {
        String key = FourFragment.stringDecrypt("", 67);
        MainActivity main = MainActivityTest.open(List.of(Map.of(key, LINK + 1), Map.of(key, LINK + 2), Map.of(key, LINK + 3), Map.of(key, LINK + 4)));
        FourFragment four = tab(main, 3, FourFragment.class);
        ShadowActivity shadow = shadowOf(main);
        View[] items = {four.binding.itemOne, four.binding.itemTwo, four.binding.itemThree};
        for (int i = 0; i < 3; i++) {
            items[i].performClick();
            Intent browser = shadow.getNextStartedActivity();
            assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
            // The parentheses matter: for i = 0, LINK + (i + 1) ends in "/1", while LINK + i + 1
            // would end in "/01".
            assertEquals(LINK + (i + 1), browser.getStringExtra(key));
        }
        four.binding.itemFour.performClick();
        assertEquals(LINK + 4, shadow.getNextStartedActivity().getDataString());
        // The fourth entry's link is also the text shown in fourName.
        assertEquals(LINK + 4, four.binding.fourName.getText().toString());
        four.binding.one.performClick();
        assertEquals(DownActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        for (View share : new View[]{four.binding.two, four.binding.iconCard}) {
            share.performClick();
            assertEquals(Intent.ACTION_CHOOSER, shadow.getNextStartedActivity().getAction());
        }
        // Writing a 2048-byte file into the cache gives the clear action a known size to report
        // and a file to delete.
        File cached = new File(main.getCacheDir(), "cached");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        four.binding.three.performClick();
        // The expected text comes from the same formatSize helper, so the test does not depend on
        // the helper's output format.
        assertEquals(TransitionHelper.formatSize(2048), four.str);
        assertFalse(cached.exists());
    }

    /**
     * The fragment is looked up in the manager by its type, and an AssertionError naming that type
     * is thrown when no instance has been created.
     */
    private static <F extends Fragment> F tab(MainActivity main, int index, Class<F> type) {
        main.binding.tabs.getTabAt(index).select();
        // Idling the main looper runs the work posted by the tab selection, so the page's fragment
        // is attached before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type);
    }
}
