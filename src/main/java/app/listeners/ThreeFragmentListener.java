package app.listeners;

import android.view.View;

import com.app.details.SearchActivity;
import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.fragment.SniffAudioFragment;
import com.app.hyrjk.fragment.ThreeFragment;
import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

/* Shared listener: the owner is a SearchActivity, SniffAudioFragment or ThreeFragment depending on the role. */
public final class ThreeFragmentListener implements TabLayoutMediator.TabConfigurationStrategy, LabelFormatter, BaseAdapter.OnItemClickListener {
    /**
     * The required type depends on which callback fires. getFormattedValue needs a SniffAudioFragment,
     * onItemClick a ThreeFragment and onConfigureTab a SearchActivity. Others throw
     * ClassCastException.
     */
    public final Object owner;

    public ThreeFragmentListener(Object obj) {
        this.owner = obj;
    }

    @Override // com.google.android.material.slider.LabelFormatter
    public final String getFormattedValue(float f) {
        // Returns whatever label the fragment builds for the value, unchanged.
        return SniffAudioFragment.formatLabel((SniffAudioFragment) this.owner, f);
    }

    @Override // com.app.hyrjk.base.BaseAdapter.OnItemClickListener
    public final void onItemClick(View view, int i, Object obj) {
        // The item object must be a HashMap.
        ThreeFragment.onItemClickBridge((ThreeFragment) this.owner, view, (HashMap) obj, i);
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        SearchActivity.callConfigureWallTab((SearchActivity) this.owner, tab, i);
    }
}
