/*
 * Fragment base whose view comes from a view binding type argument. onCreateView stores the host
 * activity and inflates the binding. onViewCreated hands both to onInitView. onResume calls
 * lazyLoad only the first time. loaded lives on the instance, so a recreated view on the same
 * fragment does not load again, while a new fragment instance does.
 */
package com.app.hyrjk.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    public T binding;
    /**
     * requireActivity throws if the fragment is not attached; onCreateView runs only while it is
     * attached.
     */
    public FragmentActivity context;
    private boolean loaded;

    public abstract void onInitView(Bundle savedInstanceState, T binding, FragmentActivity activity);

    // Runs once, the first time the fragment is resumed (shown)
    public abstract void lazyLoad();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = requireActivity();
        // this is passed, so the binding type is the first type argument of the direct superclass.
        binding = BaseActivity.inflate(this, inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView(savedInstanceState, binding, context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before lazyLoad runs, so a lazyLoad that throws is not retried on the
        // next resume.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }
}
