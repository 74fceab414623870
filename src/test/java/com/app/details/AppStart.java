/*
 * Runs under Robolectric and prints the visible texts of the splash screen and of each main-screen
 * tab. It waits until the splash screen starts its next activity and starts MainActivity with that
 * intent. Then it selects each tab in turn, idles the main looper so the tab's fragment is
 * created, and prints the views of the resumed fragments. Nothing is asserted, so the test fails
 * only if a step throws.
 */
package com.app.details;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the app from its launcher as a user would see it and prints the texts each screen shows (README)
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        print("Splash (FirstActivity)", first.getWindow().getDecorView());
        // A one-element array lets the lambda store the started intent, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        TestSupport.until(() -> (next[0] = shadowOf(first).getNextStartedActivity()) != null);
        System.out.println("The configuration request failed; opening " + next[0].getComponent().getShortClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        for (int tab = 0; tab < main.binding.tabs.getTabCount(); tab++) {
            main.binding.tabs.getTabAt(tab).select();
            // Idling runs the fragment work the tab selection queued before the fragments are
            // read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Fragments of other tabs may still be attached; only resumed ones with a view are
                // printed.
                if (fragment.isResumed() && fragment.getView() != null) {
                    print("Main screen, tab " + (tab + 1) + " (" + main.binding.tabs.getTabAt(tab).getText() + ")", fragment.getView());
                }
            }
        }
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        // A placeholder line is printed when no visible text was found.
        System.out.println(texts.length() == 0 ? "   (no text)" : texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("   [").append(((TextView) view).getText()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
