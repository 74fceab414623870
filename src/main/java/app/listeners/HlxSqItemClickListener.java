package app.listeners;

import android.view.View;

import com.app.hyrjk.base.BaseAdapter;

// A tap on a HlxSqAppFragment's list entry: the app gives it no action
public final class HlxSqItemClickListener implements BaseAdapter.OnItemClickListener {
    public HlxSqItemClickListener(int kind) {
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
    }
}
