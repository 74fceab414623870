/*
 * Opens the next screen for a clicked search result row. The row's map picks the destination: rows
 * whose field contains a marker go to LanzouFolderActivity, and all others go to
 * AppDetailsActivity. Both intents carry a link rebuilt from the host SearchActivity's url,
 * keeping its prefix and the text between that prefix and a separator, then appending an item
 * field. They also carry the position given at construction.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.app.details.AppDetailsActivity;
import com.app.details.LanzouFolderActivity;
import com.app.details.SearchAppActivity;
import com.app.details.SearchAppActivity$1;
import com.app.details.SearchAppCallback;
import com.app.hyrjk.base.BaseAdapter;

import java.util.HashMap;

import utils.TransitionHelper;

public final class SearchAppItemClickListener implements BaseAdapter.OnItemClickListener {
    public final SearchAppCallback owner;
    /**
     * Fixed when the listener is created and sent as an extra; it is separate from the row index
     * passed to onItemClick.
     */
    public final int position;

    public SearchAppItemClickListener(SearchAppCallback searchAppCallback, int i) {
        this.owner = searchAppCallback;
        this.position = i;
    }

    @Override // com.app.hyrjk.base.BaseAdapter.OnItemClickListener
    public final void onItemClick(View view, int i, Object obj) {
        HashMap map = (HashMap) obj;
        SearchAppCallback searchAppCallback = this.owner;
        searchAppCallback.getClass();
        int i2 = this.position;
        SearchAppActivity$1 outer = searchAppCallback.outer;
        // Folder entries open the folder list, everything else opens the details page.
        if (String.valueOf(map.get(SearchAppCallback.decryptString("0c4a535f"))).contains(SearchAppCallback.decryptString("9e274634085a04164a"))) {
            Intent intent = new Intent(outer.this$0.context, LanzouFolderActivity.class);
            String strDecryptString = SearchAppCallback.decryptString("0d5049");
            String strDecryptString2 = SearchAppCallback.decryptString("104b5753");
            SearchAppActivity searchAppActivity = outer.this$0;
            // Here the appended field comes from the clicked row's own map.
            intent.putExtra(strDecryptString, strDecryptString2 + TransitionHelper.textBetween(searchAppActivity.url, SearchAppCallback.decryptString("104b5753"), SearchAppCallback.decryptString("561a5b5515")) + SearchAppCallback.decryptString("561a5b5515") + map.get(SearchAppCallback.decryptString("115a")));
            intent.putExtra(SearchAppCallback.decryptString("08484b4d4a4a5156"), i2);
            searchAppActivity.startActivity(intent);
            return;
        }
        Intent intent2 = new Intent(outer.this$0.context, AppDetailsActivity.class);
        // Each String.valueOf lookup writes "null" into the extra when the map lacks that key,
        // rather than failing.
        intent2.putExtra(SearchAppCallback.decryptString("0c4a4a4f5e"), String.valueOf(map.get(SearchAppCallback.decryptString("16585b5f6d695a57"))).replace(SearchAppCallback.decryptString("5618464c"), ""));
        intent2.putExtra(SearchAppCallback.decryptString("0b4d4448"), String.valueOf(map.get(SearchAppCallback.decryptString("0b4d4448"))));
        intent2.putExtra(SearchAppCallback.decryptString("0c4a535f"), String.valueOf(map.get(SearchAppCallback.decryptString("0c4a535f"))));
        intent2.putExtra(SearchAppCallback.decryptString("11535b5155"), SearchAppCallback.decryptString("104b5753541e425711535b51551c0e4f5742425757161a5b551511535b51551d115d5b17") + map.get(SearchAppCallback.decryptString("115d5b")));
        String strDecryptString3 = SearchAppCallback.decryptString("0d5049");
        String strDecryptString4 = SearchAppCallback.decryptString("104b5753");
        SearchAppActivity searchAppActivity2 = outer.this$0;
        // Unlike the folder branch, this reads the field from the activity's listmap at the click
        // index i, so listmap must stay in step with the adapter's rows or the link names another
        // item.
        intent2.putExtra(strDecryptString3, strDecryptString4 + TransitionHelper.textBetween(searchAppActivity2.url, SearchAppCallback.decryptString("104b5753"), SearchAppCallback.decryptString("561a5b5515")) + SearchAppCallback.decryptString("561a5b5515") + searchAppActivity2.listmap.get(i).get(SearchAppCallback.decryptString("115a")));
        intent2.putExtra(SearchAppCallback.decryptString("08484b4d4a4a5156"), i2);
        searchAppActivity2.startActivity(intent2);
    }
}
