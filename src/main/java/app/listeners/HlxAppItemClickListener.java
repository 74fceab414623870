package app.listeners;

import android.view.View;

import com.app.hyrjk.base.BaseAdapter;

// A tap on a HlxAppFragment's store list entry: the app gives it no action
public final class HlxAppItemClickListener implements BaseAdapter.OnItemClickListener {

    @Override
    public void onItemClick(View view, int position, Object item) {
    }
}
