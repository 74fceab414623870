/*
 * Runnable that builds one list entry from a key and a two-element info array. It appends the
 * entry to the short-video adapter reached through the owning AtlasCallback.
 */
package app.listeners;

import com.app.details.AtlasCallback;

import java.util.HashMap;

import utils.UrlFinder;

/**
 * 把解析结果作为条目加入短视频列表的 Runnable。
 */
public final class ShortVideoAddTask implements Runnable {
    public final AtlasCallback this$0;
    public final String key;
    public final String[] info;

    public ShortVideoAddTask(AtlasCallback owner, String key, String[] info) {
        this.this$0 = owner;
        this.key = key;
        this.info = info;
    }

    @Override
    public final void run() {
        // Any exception, such as a null key or an info array shorter than two, is printed and the
        // entry is dropped, since addData runs last.
        try {
            HashMap map = new HashMap<>();
            map.put(AtlasCallback.decryptString("6d372e"),
                    UrlFinder.firstUrl(AtlasCallback.decryptString("702c3034")
                            + key.replace(AtlasCallback.decryptString("44"), "")));
            map.put(AtlasCallback.decryptString("6c3d3925"), info[0]);
            map.put(AtlasCallback.decryptString("6b2a232f"), info[1]);
            this$0.outer.owner.shortVideoAdapter.addData(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
