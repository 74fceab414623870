package androidx.constraintlayout.core;

import android.view.View;

import com.app.hyrjk.base.BaseAdapter;

// A tap on a WallFragment's second-source wallpaper list entry: the app gives it no action
public final class ufeddu628u640u642_2 implements BaseAdapter.OnItemClickListener {

    @Override
    public void onItemClick(View view, int position, Object item) {
    }
}
