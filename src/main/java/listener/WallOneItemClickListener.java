package listener;

import android.view.View;

import com.app.hyrjk.base.BaseAdapter;

public final class WallOneItemClickListener implements BaseAdapter.OnItemClickListener {

    @Override
    public void onItemClick(View view, int position, Object item) {
    }
}
