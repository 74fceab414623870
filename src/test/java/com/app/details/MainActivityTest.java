/*
 * Robolectric tests that bring the app from its launcher screen to the main screen and check the
 * main screen's tab pages, bottom sheets and permission dialog. The static open helper builds the
 * launcher, feeds its timer task a JSON answer, and starts the main screen from the intent the
 * launcher started. The after hook calls reset so that static state the launcher fills in one test
 * does not carry into the next.
 */
package com.app.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.app.hyrjk.fragment.FourFragment;
import com.app.hyrjk.fragment.OneFragment;
import com.app.hyrjk.fragment.ThreeFragment;
import com.app.hyrjk.fragment.TwoFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String LINK = "https://example.org/";

    // The launcher's own request fails (its address is hidden); it is then handed the answer the server would
    // send, {key: value} under the key the code reads, and the main screen it opens is set up
    public static MainActivity open(Object value) {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Waits until the launcher has started its next screen, so that the intent read on the
        // last line exists.
        TestSupport.until(() -> shadowOf(first).getNextStartedActivity() != null);
        // Gson turns the single-entry map into a one-field JSON object; the value becomes the link
        // that the main screen's sheets later open.
        new FirstActivityTimerTask(first).onSuccess(new Gson().toJson(Map.of(FirstActivityTimerTask.decodeString(""), value)));
        return Robolectric.buildActivity(MainActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
    }

    // Puts back the configuration and the lists the splash fills
    public static void reset() throws ReflectiveOperationException {
        for (Field f : FirstActivity.class.getDeclaredFields()) {
            // Each static field gets a new instance of its declared type from its public
            // no-argument constructor, which empties the lists a test filled; a type without that
            // constructor makes this throw.
            if (Modifier.isStatic(f.getModifiers())) f.set(null, f.getType().getConstructor().newInstance());
        }
    }

    @After
    public void after() throws ReflectiveOperationException {
        reset();
    }

    @Test
    public void tabsSheetsAndPermissionDialogWork() {
        MainActivity activity = open(LINK);
        ShadowActivity shadow = shadowOf(activity);
        idle();

        List<Class<?>> tabs = Arrays.asList(OneFragment.class, TwoFragment.class, ThreeFragment.class, FourFragment.class);
        // Going from the last tab to the first makes every selection a change away from the page
        // shown before it; for each i, only the fragment at index i may be resumed.
        for (int i = 3; i >= 0; i--) {
            activity.binding.tabs.getTabAt(i).select();
            idle();
            assertEquals(i, activity.binding.viewpager.getCurrentItem());
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (tabs.contains(f.getClass())) {
                    // The class name is the failure message, so a failure shows which page had the
                    // wrong state.
                    assertEquals(f.getClass().getName(), tabs.indexOf(f.getClass()) == i, f.isResumed());
                }
            }
        }

        List<BottomSheetDialog> sheets = new ArrayList<>();
        AlertDialog permission = null;
        // Sheets are kept in the order they were shown, and permission holds the last AlertDialog
        // shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof BottomSheetDialog) sheets.add((BottomSheetDialog) d);
            if (d instanceof AlertDialog) permission = (AlertDialog) d;
        }
        assertEquals(3, sheets.size());
        for (int i = 0; i < 3; i++) {
            BottomSheetDialog sheet = sheets.get(i);
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getBehavior().getState());
            sheet.findViewById(R.id.button1).performClick();
            assertFalse(sheet.isShowing());
            sheet.show();
            // Clears earlier starts so that the next read returns only the intent started by
            // button2.
            shadow.clearNextStartedActivities();
            sheet.findViewById(R.id.button2).performClick();
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(LINK, intent.getDataString());
            // The notice and update sheets close on opening; the group sheet stays
            assertEquals(i == 2, sheet.isShowing());
        }

        // The negative button only dismisses, so the dialog is shown again to test the positive
        // button, which requests the storage permission.
        permission.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(permission.isShowing());
        permission.show();
        permission.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(permission.isShowing());
        assertTrue(Arrays.asList(shadow.getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    /**
     * Runs the tasks posted to the main looper so that tab switches and dialogs take effect before
     * the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
