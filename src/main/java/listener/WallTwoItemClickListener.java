package listener;

import android.view.View;

import com.app.hyrjk.base.BaseAdapter;

// A tap on a WallFragment's second-source wallpaper list entry: the app gives it no action
public final class WallTwoItemClickListener implements BaseAdapter.OnItemClickListener {

    @Override
    public void onItemClick(View view, int position, Object item) {
    }
}
