package com.app.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.listeners.DecodeAndPostRunnable;
import app.listeners.DispatchRunnable;
import http.ApiRequest;

@RunWith(RobolectricTestRunner.class)
public class ParserActivitiesTest {
    private final HttpServer[] server = new HttpServer[1];
    private String link;

    @After
    public void clear() {
        server[0].stop(0);
        FirstActivity.atlas_api.clear();
        FirstActivity.shortvideo_api.clear();
    }

    // The host shares a text holding a link. The index extra and the text extra share one hidden name, so the
    // text takes the index's place (read as 0).
    private Intent share(String name) throws Exception {
        link = TestSupport.serve(server, Map.of("/a.mp4", new String[]{"video/mp4", "123"})) + "/a.mp4";
        return new Intent(Intent.ACTION_SEND).putExtra(name, "look " + link);
    }

    // A configured API whose fields all sit under the one hidden key, holding the hidden API kind: its
    // parameters are the link put at the hidden marker, no JSON, so the screen skips the request
    private static HashMap<String, Object> api(String hidden) {
        HashMap<String, Object> api = new HashMap<>();
        api.put(hidden, hidden);
        return api;
    }

    private static void downloadsOpen(android.app.Activity activity, View fab) {
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void atlasScreenListsProbedLinksAndQueuesThem() throws Exception {
        String name = AtlasActivity.stringDecrypt("", 23);
        Intent intent = share(name);
        // Without a configuration the screen still opens
        Robolectric.buildActivity(AtlasActivity.class, intent).setup();
        FirstActivity.atlas_api.add(api(name));
        AtlasActivity activity = Robolectric.buildActivity(AtlasActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.binding.fab.getVisibility());

        // The GET answer shows the list; its hidden separator splits it into characters, none a link, so
        // their probes fail. A link's probe (mode 0) adds a row with its type and size.
        AtlasFetchTask answer = new AtlasFetchTask(activity);
        answer.onSuccess(link);
        new DecodeAndPostRunnable(answer, link).run();
        TestSupport.until(() -> activity.listmap.size() == 1);
        // The row's fields share the hidden key: the size stays
        assertEquals("3", activity.listmap.get(0).get(AtlasCallback2.decryptString("")));
        // The POST answer's probe runs on the calling thread
        AtlasLoadTask load = new AtlasLoadTask(activity);
        load.onSuccess(link);
        new app.listeners.AtlasFetchTask(load, link).run();
        assertEquals(2, activity.listmap.size());
        downloadsOpen(activity, activity.binding.fab);
    }

    @Test
    public void shortVideoScreenListsProbedLinksAndQueuesThem() throws Exception {
        String name = ShortVideoActivity$3.decryptString("");
        Intent intent = share(name);
        Robolectric.buildActivity(ShortVideoActivity.class, intent).setup();
        FirstActivity.shortvideo_api.add(api(name));
        ShortVideoActivity activity = Robolectric.buildActivity(ShortVideoActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.binding.fab.getVisibility());

        ShortVideoActivity$3 answer = new ShortVideoActivity$3(activity);
        answer.onSuccess(link);
        new DispatchRunnable(0, answer, link).run();
        TestSupport.until(() -> activity.listmap.size() == 1);
        assertEquals("3", activity.listmap.get(0).get(ShortVideoCallback2.decryptString("")));
        ApiRequest probe = new ApiRequest();
        probe.url = link;
        probe.execute(new ShortVideoCallback(new ShortVideoActivity$1(activity), link));
        assertEquals(2, activity.listmap.size());
        downloadsOpen(activity, activity.binding.fab);
    }
}
