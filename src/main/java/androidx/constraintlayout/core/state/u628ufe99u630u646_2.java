package androidx.constraintlayout.core.state;

import android.view.View;

import com.app.hyrjk.base.BaseAdapter;

// A tap on a HlxSqAppFragment's list entry: the app gives it no action
public final class u628ufe99u630u646_2 implements BaseAdapter.OnItemClickListener {
    public u628ufe99u630u646_2(int kind) {
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
    }
}
