/*
 * Forwards each tap on a wall entry to HcWallFragment.onWallItemClick, with the item cast to
 * HashMap and the view and position unchanged.
 */
package app.listeners;

import android.view.View;

import com.app.hyrjk.fragment.HcWallFragment;

import java.util.HashMap;

import com.app.hyrjk.base.BaseAdapter;

public final class HcWallItemClickListener implements BaseAdapter.OnItemClickListener {

    @Override
    public void onItemClick(View view, int position, Object item) {
        HcWallFragment.onWallItemClick(view, (HashMap) item, position);
    }
}
