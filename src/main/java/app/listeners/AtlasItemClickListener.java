/*
 * Routes a row click from a BaseAdapter list to a static AtlasActivity handler, passing the
 * clicked view, the row data cast to HashMap and its position.
 */
package app.listeners;

import android.view.View;

import com.app.details.AtlasActivity;
import com.app.hyrjk.base.BaseAdapter;

import java.util.HashMap;

public final class AtlasItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;

    public AtlasItemClickListener(int i) {
        this.kind = i;
    }

    @Override // com.app.hyrjk.base.BaseAdapter.OnItemClickListener
    public final void onItemClick(View view, int i, Object data) {
        switch (this.kind) {
            // Only kind 0 has an action; the data must be a HashMap or the cast throws.
            case 0:
                AtlasActivity.onItemClick(view, (HashMap) data, i);
                return;
            default:
                HashMap<String, Object> item = (HashMap<String, Object>) data;
                return;
        }
    }
}
