package app.listeners;

import android.view.View;

import com.app.details.SearchActivity;
import com.app.hyrjk.adapter.SwitchListAdapter;
import com.app.hyrjk.base.BaseAdapter.OnItemClickListener;
import com.app.hyrjk.databinding.FragmentVxatAppBinding;
import com.app.hyrjk.fragment.VxatAppFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;


/**
 * 回调接口的统一实现：
 *   - onItemClick → SearchActivity.onSwitchItemSelected（target=activity，argument=adapter）
 *   - onLoadMore  → VxatAppFragment.handleLoadMore    （target=fragment，argument=binding）
 */
public final class VxatAdapterCallbacks implements OnItemClickListener, OnLoadMoreListener {
    /**
     * The required types depend on the method called. onItemClick needs an activity and a
     * SwitchListAdapter, and onLoadMore needs a fragment and a binding, so one instance fits only
     * one of them.
     */
    public final Object target;
    public final Object argument;

    public VxatAdapterCallbacks(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onItemClick(View v, int position, Object object) {
        // position arrives second but is passed last, after the clicked entry.
        SearchActivity.callOnSwitchItemSelected((SearchActivity) target,
                (SwitchListAdapter) argument, v,
                (HashMap) object, position);
    }

    @Override
    public final void onLoadMore(RefreshLayout state) {
        VxatAppFragment.handleLoadMore((VxatAppFragment) target,
                (FragmentVxatAppBinding) argument, state);
    }
}
