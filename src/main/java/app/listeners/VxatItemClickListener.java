package app.listeners;

import android.view.View;

import com.app.hyrjk.base.BaseAdapter;

// A tap on a VxatAppFragment's store list entry: the app gives it no action
public final class VxatItemClickListener implements BaseAdapter.OnItemClickListener {
    public VxatItemClickListener(int kind) {
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
    }
}
