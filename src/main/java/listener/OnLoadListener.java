package listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import load.LoadState;

public interface OnLoadListener extends OnLoadMoreListener {
    void onLoadData(LoadState state);

    @Override
    default void onLoadMore(@NonNull RefreshLayout layout) {
        onLoadData(LoadState.of(layout));
    }
}
