/*
 * Single object serving three callback interfaces; each method casts the two stored fields to the
 * types its static target expects and forwards the call. Because the casts differ per method, an
 * instance only works for the interface it was registered as. Any other method throws
 * ClassCastException.
 */
package app.listeners;

import android.view.View;

import com.app.details.DownActivity;
import com.app.hyrjk.base.BaseAdapter.OnItemClickListener;
import com.app.hyrjk.databinding.FragmentAppListBinding;
import com.app.hyrjk.databinding.FragmentMusicTwoBinding;
import com.app.hyrjk.fragment.AppListFragment;
import com.app.hyrjk.fragment.HlxAppFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

/**
 * 回调接口的统一实现，各方法转发到：
 *   - onItemClick → DownActivity.onSwitchItemClick
 *   - onRefresh   → HlxAppFragment.onRefresh
 *   - onLoadMore  → AppListFragment.loadMore
 * 字段含义取决于所用的回调，见下方注释。
 */
public final class FragmentCallbacks
        implements OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Both fields are untyped so one class can hold an activity or either fragment; nothing is
     * checked at construction, only when a callback fires.
     */
    public final Object target;     // onItemClick: activity | onRefresh: fragment | onLoadMore: fragment
    public final Object argument;   // onItemClick: resources(String[]) | onRefresh: binding(FragmentMusicTwoBinding) | onLoadMore: binding(FragmentAppListBinding)

    public FragmentCallbacks(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onItemClick(View v, int position, Object object) {
        // The item is cast to a raw HashMap, so a non-HashMap item fails here before DownActivity
        // sees it; position moves to the last argument.
        DownActivity.onSwitchItemClick((DownActivity) target, (String[]) argument,
                v, (HashMap) object, position);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        HlxAppFragment.onRefresh((HlxAppFragment) target,
                (FragmentMusicTwoBinding) argument, refreshLayout);
    }

    @Override
    public final void onLoadMore(RefreshLayout state) {
        // The layout is forwarded without inspection. AppListFragment.loadMore decides what to do with it.
        AppListFragment.loadMore((AppListFragment) target,
                (FragmentAppListBinding) argument, state);
    }
}
