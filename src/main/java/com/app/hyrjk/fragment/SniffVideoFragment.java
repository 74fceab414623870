/*
 * Shows video entries in an adapter that starts empty. The fragment fetches nothing on its own;
 * addImages is the only way entries arrive.
 */
package com.app.hyrjk.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.hyrjk.adapter.VideoSniffAdapter;
import com.app.hyrjk.base.BaseFragment;
import com.app.hyrjk.databinding.FragmentSniffListBinding;

import java.util.ArrayList;
import java.util.HashMap;

// The videos SniffWebFragment found
public class SniffVideoFragment extends BaseFragment<FragmentSniffListBinding> {
    private final VideoSniffAdapter adapter = new VideoSniffAdapter(new ArrayList<>());

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffListBinding binding, FragmentActivity activity) {
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
    }

    /**
     * Appends one entry per call; nothing here checks for duplicates.
     */
    public void addImages(HashMap<String, Object> map) {
        adapter.addData(map);
    }
}
