/*
 * Runs a music search in SearchActivity and then drives the song-tap chain of MusicTwoFragment by
 * hand. MultiCallbackHandler passes the tapped song to the fragment's MusicTwoFragment$3, which
 * shows the loading dialog while the play URL is requested. SeekTimeCallback.onSuccess then feeds
 * in an answer that holds the URL, which opens the bottom sheet whose slider follows the
 * MediaPlayer. A new search from the switch list last checks that the players of both pages are
 * released.
 */
package com.app.hyrjk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.details.R;
import com.app.details.SearchActivity;
import com.app.details.SearchActivityTest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.listeners.MultiCallbackHandler;
import utils.TransitionHelper;

@RunWith(RobolectricTestRunner.class)
public class MusicFragmentsTest {
    @Test
    public void searchFailsAndATappedSongPlaysInTheSheet() {
        SearchActivity activity = SearchActivityTest.search("song");
        // MusicOneFragment's address starts with the page number and MusicTwoFragment's is hidden: both fail
        for (int position = 4; position <= 5; position++) {
            assertEquals(-1, SearchActivityTest.listed(SearchActivityTest.tab(activity, position)));
        }

        // A tapped song: the loading dialog shows while its play URL is requested; the hidden address fails
        MusicTwoFragment music = activity.musicTwoFragment;
        // The callback is built directly from the fragment and its binding, and it is the same
        // object that the click and the later answer call into.
        MusicTwoFragment$3 answer = new MusicTwoFragment$3(music, music.binding);
        String key = MusicTwoFragment$3.decryptString("");
        // 7.0 is a Double, the type Gson gives numbers in a parsed map, so this song looks like an
        // entry taken from a list answer.
        HashMap<String, Object> song = new HashMap<>(Map.of(key, 7.0));
        // No view is passed, and 0 is the tapped position.
        new MultiCallbackHandler(answer).onItemClick(null, 0, song);
        assertTrue(TransitionHelper.loadingDialog.isShowing());
        // Waits until the failed request has closed the dialog, so the answer below starts with no
        // dialog showing.
        SearchActivityTest.settle(() -> !TransitionHelper.loadingDialog.isShowing());

        // An answer holding the play URL: the sheet opens and its slider follows the player
        String url = "http://127.0.0.1/song.mp3";
        // ShadowMediaPlayer can only prepare a data source that has registered media info; here
        // the duration is 60000 ms and the preparation delay is 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        new SeekTimeCallback(answer, song).onSuccess(new Gson().toJson(Map.of(key, url)));
        // The latest dialog is the bottom sheet that onSuccess has just opened.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        SearchActivityTest.settle(() -> music.mediaPlayer.isPlaying());
        Slider slider = sheet.findViewById(R.id.seekbar);
        assertSame(slider, music.seekBar);
        assertEquals(60000, slider.getValueTo(), 0);
        // The slider moves only as the shadow player's position advances while the looper is
        // idled.
        SearchActivityTest.settle(() -> slider.getValue() > 0);
        // Clicking button1 must stop playback and close the sheet, as the two checks that follow
        // expect.
        sheet.findViewById(R.id.button1).performClick();
        SearchActivityTest.settle(() -> !music.mediaPlayer.isPlaying());
        assertFalse(sheet.isShowing());

        // A new search replaces the pages: their players are released
        MusicOneFragment one = activity.musicOneFragment;
        activity.binding.switchButton.performClick();
        // The first entry of the switch list starts a new search, which replaces the result pages.
        activity.binding.switchRv.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // END is the state a shadow MediaPlayer enters once release() is called.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(one.mediaPlayer).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music.mediaPlayer).getState());
    }
}
