/*
 * Turns a text and a string array into one row of the short video list. It maps
 * UrlFinder.firstUrl, applied to the text with a prefix added and a marker removed, together with
 * both array entries, and appends that map to the adapter reached through the owner.
 */
package app.listeners;

import com.app.details.AtlasCallback2;

import java.util.HashMap;

public final class AddShortVideoRunnable implements Runnable {
    public final String[] parts;
    public final AtlasCallback2 owner;
    public final String text;

    public AddShortVideoRunnable(AtlasCallback2 atlasCallback2, String str, String[] strArr) {
        this.owner = atlasCallback2;
        this.text = str;
        this.parts = strArr;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.text;
        String[] strArr = this.parts;
        AtlasCallback2 atlasCallback2 = this.owner;
        // Runs outside the try, so a null owner throws here instead of being caught.
        atlasCallback2.getClass();
        try {
            HashMap map = new HashMap();
            StringBuilder sb = new StringBuilder();
            sb.append(AtlasCallback2.decryptString("25524e4a")).append(str.replace(AtlasCallback2.decryptString("11"), ""));
            map.put(AtlasCallback2.decryptString("384950"), utils.UrlFinder.firstUrl(sb.toString()));
            map.put(AtlasCallback2.decryptString("3943475b"), strArr[0]);
            map.put(AtlasCallback2.decryptString("3e545d51"), strArr[1]);
            atlasCallback2.owner.this$0.shortVideoAdapter.addData(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
