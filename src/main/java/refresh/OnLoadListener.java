package refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import state.LoadState;

// Refresh and load-more listener in one: implementers override the name of the role they serve
public interface OnLoadListener extends OnRefreshListener, OnLoadMoreListener {
    @Override
    default void onRefresh(SmartRefreshLayout layout) {
        onRefreshLayout(layout);
    }

    default void onRefreshLayout(SmartRefreshLayout layout) {
    }

    @Override
    default void onLoadMore(@NonNull RefreshLayout layout) {
        onLoadMore(load.LoadState.of(layout));
    }

    default void onLoadMore(LoadState state) {
    }
}
