package androidx.activity.result;

import android.view.View;

import com.app.hyrjk.fragment.HcWallFragment;

import java.util.HashMap;

import com.app.hyrjk.base.BaseAdapter;

public final class ufeddu628u640u642_2 implements BaseAdapter.OnItemClickListener {

    @Override
    public void onItemClick(View view, int position, Object item) {
        HcWallFragment.onWallItemClick(view, (HashMap) item, position);
    }
}
