/*
 * Shows image entries in an adapter that starts empty. The fragment loads nothing itself, since
 * lazyLoad is empty; entries arrive only through addImages.
 */
package com.app.hyrjk.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.hyrjk.adapter.ImageSniffAdapter;
import com.app.hyrjk.base.BaseFragment;
import com.app.hyrjk.databinding.FragmentSniffListBinding;

import java.util.ArrayList;
import java.util.HashMap;

// The images SniffWebFragment found
public class SniffImageFragment extends BaseFragment<FragmentSniffListBinding> {
    private final ImageSniffAdapter adapter = new ImageSniffAdapter(new ArrayList<>());

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffListBinding binding, FragmentActivity activity) {
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
    }

    /**
     * Appends one entry per call; duplicates are not filtered here.
     */
    public void addImages(HashMap<String, Object> map) {
        adapter.addData(map);
    }
}
