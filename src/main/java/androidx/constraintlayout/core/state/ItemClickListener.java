package androidx.constraintlayout.core.state;

import android.view.View;

import com.app.hyrjk.base.BaseAdapter;

public final class ItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;

    public ItemClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
    }
}
