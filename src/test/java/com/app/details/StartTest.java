package com.app.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String LINK = "https://example.org/";

    @After
    public void after() throws ReflectiveOperationException {
        MainActivityTest.reset();
    }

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

    // A configuration fills every list and the splash texts; its countdown sits under the same hidden key as the
    // lists, so it is no number and the failure path opens the main screen. The image opens its link.
    @Test
    public void configurationFillsListsAndSplashThenItsCountdownIsNoNumber() {
        FirstActivity first = launcher();
        String key = FirstActivityTimerTask.decodeString("");
        new FirstActivityTimerTask(first).onSuccess(new Gson().toJson(Map.of(key, List.of(Map.of(key, LINK)))));
        for (List<?> list : List.of(FirstActivity.inform, FirstActivity.fourItem, FirstActivity.task, FirstActivity.banner,
                FirstActivity.app_top, FirstActivity.lanzou, FirstActivity.homeTools, FirstActivity.atlas_api, FirstActivity.shortvideo_api)) {
            assertEquals(List.of(Map.of(key, LINK)), list);
        }
        String value = String.valueOf(FirstActivity.config.get(key));
        assertEquals(value, first.binding.name.getText().toString());
        assertEquals(value, first.binding.date.getText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        first.binding.image.performClick();
        assertEquals(value, shadowOf(first).getNextStartedActivity().getDataString());
    }

    // An answer that is no JSON object takes the failure path
    @Test
    public void answerThatIsNoJsonOpensTheMainScreen() {
        FirstActivity first = launcher();
        new FirstActivityTimerTask(first).onSuccess("<html></html>");
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(FirstActivity.config.isEmpty());
    }

    // The timer's UI runnable counts down on the button and opens the main screen at zero
    @Test
    public void countdownShowsEachSecondAndOpensTheMainScreenAtZero() {
        FirstActivity first = launcher();
        first.duration = 2;
        first.timerTask.run();
        assertEquals("1", first.binding.materialbutton1.getText().toString());
        assertNull(shadowOf(first).getNextStartedActivity());
        first.timerTask.run();
        assertEquals("0", first.binding.materialbutton1.getText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void templateScreenClosesOnBack() {
        AaaActivity activity = Robolectric.buildActivity(AaaActivity.class).setup().get();
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }

    // The launcher, once its own request (to the hidden address) has failed
    private static FirstActivity launcher() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        TestSupport.until(() -> shadowOf(first).getNextStartedActivity() != null);
        return first;
    }
}
