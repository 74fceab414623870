package u633u64au642ufec9;

import android.view.View;

import com.app.hyrjk.base.BaseAdapter;

// A tap on a HlxAppFragment's store list entry: the app gives it no action
public final class u62bu64au63au647_2 implements BaseAdapter.OnItemClickListener {

    @Override
    public void onItemClick(View view, int position, Object item) {
    }
}
