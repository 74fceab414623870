/*
 * Handles a tap on a row of a folder listing by reading fields from the tapped row's map and
 * choosing one of three navigations. One kind of row launches an action intent on a link. Another
 * reopens LanzouFolderActivity with a path extended by the row. All others open AppDetailsActivity
 * with row fields, the serialized list and the forwarded int extra. Every key and literal fragment
 * is produced at call time by LanzouFolderCallback.decryptString.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.app.details.AppDetailsActivity;
import com.app.details.LanzouFolderActivity;
import com.app.details.LanzouFolderActivity$2;
import com.app.details.LanzouFolderCallback;
import com.app.hyrjk.base.BaseAdapter;
import com.google.gson.Gson;

import java.util.HashMap;


import utils.TransitionHelper;

/**
 * The callback is stored as Object and cast to LanzouFolderCallback on every click, so a
 * constructor argument of any other type fails with ClassCastException at the first tap.
 */
public final class LanzouFolderItemClickListener implements BaseAdapter.OnItemClickListener {
    public final Object callback;

    public LanzouFolderItemClickListener(Object obj) {
        this.callback = obj;
    }

    @Override // com.app.hyrjk.base.BaseAdapter.OnItemClickListener
    public final void onItemClick(View view, int i, Object obj) {
        LanzouFolderCallback lanzouFolderCallback = (LanzouFolderCallback) this.callback;
        // The item object must be a HashMap of row fields, and String.valueOf turns a missing key
        // into the text "null" in the tests below.
        HashMap hashMap = (HashMap) obj;
        // Matching non-folder entries are opened through an external intent on their link
        if (String.valueOf(hashMap.get(LanzouFolderCallback.decryptString("67333a36"))).equals(LanzouFolderCallback.decryptString("7a323029")) && !String.valueOf(hashMap.get(LanzouFolderCallback.decryptString("60342d21"))).contains(LanzouFolderCallback.decryptString("f259384a76247a6834"))) {
            // If startActivity throws, the stack trace is printed and the tap does nothing; both
            // returns keep control out of the folder and details branches.
            try {
                Intent intent = new Intent();
                intent.setAction(LanzouFolderCallback.decryptString("7526233f342f24636e2e3338223373662b3e342f28695136253b"));
                intent.setData(Uri.parse(String.valueOf(hashMap.get(LanzouFolderCallback.decryptString("612e37")))));
                lanzouFolderCallback.outer.this$0.startActivity(intent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        LanzouFolderActivity$2 outer = lanzouFolderCallback.outer;
        // Reached when the first test failed, so rows passing this contains check take the folder
        // branch, and rows failing both checks fall through to details.
        if (String.valueOf(hashMap.get(LanzouFolderCallback.decryptString("60342d21"))).contains(LanzouFolderCallback.decryptString("f259384a76247a6834"))) {
            Intent intent2 = new Intent(outer.this$0.context, LanzouFolderActivity.class);
            String decryptString = LanzouFolderCallback.decryptString("612e37");
            // The new path is the prefix, then whatever TransitionHelper.textBetween returns for
            // this screen's own extra between the two markers, then the closing marker and the
            // tapped row's value.
            StringBuilder m = new StringBuilder(LanzouFolderCallback.decryptString("7c35292d"));
            LanzouFolderActivity lanzouFolderActivity = outer.this$0;
            m.append(TransitionHelper.textBetween(lanzouFolderActivity.getIntent().getStringExtra(LanzouFolderCallback.decryptString("612e37")), LanzouFolderCallback.decryptString("7c35292d"), LanzouFolderCallback.decryptString("3a64252b6b")));
            m.append(LanzouFolderCallback.decryptString("3a64252b6b"));
            m.append(hashMap.get(LanzouFolderCallback.decryptString("7d24")));
            intent2.putExtra(decryptString, m.toString());
            // The int extra is passed along unchanged, defaulting to 0 when this screen was
            // started without it.
            intent2.putExtra(LanzouFolderCallback.decryptString("6436353334342f28"), lanzouFolderActivity.getIntent().getIntExtra(LanzouFolderCallback.decryptString("6436353334342f28"), 0));
            lanzouFolderActivity.startActivity(intent2);
            return;
        }
        Intent intent3 = new Intent(outer.this$0.context, AppDetailsActivity.class);
        // replace removes every occurrence of the fragment from the row value, not just the first.
        intent3.putExtra(LanzouFolderCallback.decryptString("6034343120"), String.valueOf(hashMap.get(LanzouFolderCallback.decryptString("7a26252113172429"))).replace(LanzouFolderCallback.decryptString("3a663832"), ""));
        intent3.putExtra(LanzouFolderCallback.decryptString("67333a36"), String.valueOf(hashMap.get(LanzouFolderCallback.decryptString("67333a36"))));
        intent3.putExtra(LanzouFolderCallback.decryptString("60342d21"), String.valueOf(hashMap.get(LanzouFolderCallback.decryptString("60342d21"))));
        StringBuilder m2 = new StringBuilder(LanzouFolderCallback.decryptString("7c35292d2a603c296f2d252f2b627031293c3c29296864252b6b6f2d252f2b636f232569"));
        m2.append(hashMap.get(LanzouFolderCallback.decryptString("7d2325")));
        intent3.putExtra(LanzouFolderCallback.decryptString("7d2d252f2b"), m2.toString());
        String decryptString2 = LanzouFolderCallback.decryptString("612e37");
        StringBuilder m3 = new StringBuilder(LanzouFolderCallback.decryptString("7c35292d"));
        LanzouFolderActivity lanzouFolderActivity2 = outer.this$0;
        m3.append(TransitionHelper.textBetween(lanzouFolderActivity2.getIntent().getStringExtra(LanzouFolderCallback.decryptString("612e37")), LanzouFolderCallback.decryptString("7c35292d"), LanzouFolderCallback.decryptString("3a64252b6b")));
        m3.append(LanzouFolderCallback.decryptString("3a64252b6b"));
        // This reads the row from listmap at the tapped position instead of using hashMap, so the
        // adapter's positions must line up with listmap or get throws IndexOutOfBoundsException.
        m3.append(((HashMap) lanzouFolderActivity2.listmap.get(i)).get(LanzouFolderCallback.decryptString("7d24")));
        intent3.putExtra(decryptString2, m3.toString());
        // The whole list is handed over as Gson JSON text, so the receiver must parse it back.
        intent3.putExtra(LanzouFolderCallback.decryptString("782c332e"), new Gson().toJson(lanzouFolderActivity2.list));
        intent3.putExtra(LanzouFolderCallback.decryptString("6436353334342f28"), lanzouFolderActivity2.getIntent().getIntExtra(LanzouFolderCallback.decryptString("6436353334342f28"), 0));
        lanzouFolderActivity2.startActivity(intent3);
    }
}
