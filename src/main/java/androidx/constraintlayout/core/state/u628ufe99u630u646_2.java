package androidx.constraintlayout.core.state;

import android.view.View;

import com.app.hyrjk.base.BaseAdapter;

public final class u628ufe99u630u646_2 implements BaseAdapter.OnItemClickListener {
    public final int kind;

    public u628ufe99u630u646_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
    }
}
