package com.app.hyrjk.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.app.hyrjk.base.BaseFragment;
import com.app.hyrjk.databinding.FragmentSniffWebBinding;
import com.just.agentweb.AgentWeb;

import java.util.ArrayList;
import java.util.HashMap;

// Loads the searched page; each resource the page loads is probed and sorted into the image, video and audio tabs
public class SniffWebFragment extends BaseFragment<FragmentSniffWebBinding> {
    public AgentWeb mAgentWeb;
    public final ArrayList<HashMap<String, Object>> imageList = new ArrayList<>();
    public final ArrayList<HashMap<String, Object>> videoList = new ArrayList<>();
    public final ArrayList<HashMap<String, Object>> audioList = new ArrayList<>();
    private final String query;

    // The fragment manager re-creates a restored page through this
    public SniffWebFragment() {
        this("");
    }

    public SniffWebFragment(String query) {
        this.query = query;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffWebBinding binding, FragmentActivity activity) {
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(binding.getRoot(), new FrameLayout.LayoutParams(-1, -1))
                .setWebViewClient(new SniffWebFragment$1(this)).createAgentWeb().ready().go(query);
    }

    @Override
    public void lazyLoad() {
    }
}
