/*
 * Serves as either a list row click listener or a pull-to-refresh listener, forwarding each event
 * to a static method along with the two objects stored at construction.
 */
package app.listeners;

import android.view.View;

import com.app.details.BrowserActivity;
import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.databinding.FragmentWallBinding;
import com.app.hyrjk.fragment.StickerFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

public final class StickerListener implements BaseAdapter.OnItemClickListener, OnRefreshListener {
    public final Object owner;
    /**
     * For row clicks, owner must be a BrowserActivity and extra a String[]; for refresh, a
     * StickerFragment and a FragmentWallBinding. One instance can fit only one role, and the other
     * callback throws ClassCastException.
     */
    public final Object extra;

    public StickerListener(Object obj, Object obj2) {
        this.owner = obj;
        this.extra = obj2;
    }

    @Override // com.app.hyrjk.base.BaseAdapter.OnItemClickListener
    public final void onItemClick(View view, int i, Object obj) {
        BrowserActivity.onSwitchItemClick((BrowserActivity) this.owner, (String[]) this.extra, view, (HashMap) obj, i);
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        StickerFragment.refreshBridge((StickerFragment) this.owner, (FragmentWallBinding) this.extra, smartRefreshLayout);
    }
}
