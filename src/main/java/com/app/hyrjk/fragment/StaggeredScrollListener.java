/*
 * Makes the staggered grid reassign items to columns whenever the scroll state changes, so gaps
 * left by items whose height changed are closed.
 */
package com.app.hyrjk.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

// Keeps the staggered grid's columns packed while it scrolls
public final class StaggeredScrollListener extends RecyclerView.OnScrollListener {
    private final StaggeredGridLayoutManager manager;

    public StaggeredScrollListener(StaggeredGridLayoutManager manager) {
        this.manager = manager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // This runs on every state change, not only at rest, and requests a new layout.
        manager.invalidateSpanAssignments();
    }
}
