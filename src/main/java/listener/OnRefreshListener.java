package listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    void onRefresh(SmartRefreshLayout layout);

    @Override
    default void onRefresh(@NonNull RefreshLayout layout) {
        onRefresh((SmartRefreshLayout) layout);
    }
}
