/*
 * Adapts two callback interfaces to static methods: a TabLayoutMediator tab setup is passed on
 * with the tab and its position, and a list row click with the view, the row data cast to HashMap
 * and the position.
 */
package app.listeners;

import android.view.View;

import com.app.details.SearchActivity;
import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.fragment.OneFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

/* Shared listener: the target is a SearchActivity for tabs and a OneFragment for item clicks. */
public final class ItemAndTabListener implements TabLayoutMediator.TabConfigurationStrategy, BaseAdapter.OnItemClickListener {
    /**
     * One object cannot be both types, so each instance serves only one of the two roles; the
     * other callback would throw ClassCastException.
     */
    public final Object target;

    public ItemAndTabListener(Object obj) {
        this.target = obj;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        SearchActivity.callConfigureAppTab((SearchActivity) this.target, tab, i);
    }

    @Override // com.app.hyrjk.base.BaseAdapter.OnItemClickListener
    public final void onItemClick(View view, int i, Object obj) {
        OneFragment.onToolClick((OneFragment) this.target, view, (HashMap) obj, i);
    }
}
