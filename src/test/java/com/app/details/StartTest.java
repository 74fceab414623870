package com.app.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    // The configuration address is hidden, so the request fails and the launcher opens the main screen
    @Test
    public void launcherFailsItsConfigurationAndOpensTheMainScreen() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Intent[] next = new Intent[1];
        TestSupport.until(() -> (next[0] = shadowOf(first).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        assertEquals(4, main.binding.tabs.getTabCount());
        assertEquals(4, main.binding.viewpager.getAdapter().getItemCount());
    }

    @Test
    public void templateScreenClosesOnBack() {
        AaaActivity activity = Robolectric.buildActivity(AaaActivity.class).setup().get();
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
