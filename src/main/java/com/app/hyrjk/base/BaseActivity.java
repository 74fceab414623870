/*
 * Base for screens whose layout comes from a view binding class. onCreate inflates the binding
 * named by the subclass's type argument, sets its root as the content view, and only then calls
 * initActivity. Subclasses can therefore use binding and context inside initActivity. The static
 * inflate is also used by BaseAdapter and BaseFragment.
 */
package com.app.hyrjk.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * Null until onCreate; set before initActivity runs.
     */
    public T binding;
    public Context context;

    public abstract void initActivity(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = inflate(this, getLayoutInflater(), null);
        setContentView(binding.getRoot());
        initActivity(savedInstanceState);
    }

    // Inflates the binding class named by the owner's generic superclass, or the given class
    @SuppressWarnings("unchecked")
    static <B extends ViewBinding> B inflate(Object owner, LayoutInflater inflater, ViewGroup parent) {
        // For an object, this reads the first type argument of its direct superclass. A subclass
        // must therefore extend BaseActivity<SomeBinding> itself; behind a non-generic
        // intermediate class, getGenericSuperclass returns a plain Class and this cast throws.
        Class<?> type = owner instanceof Class ? (Class<?>) owner
                : (Class<?>) ((ParameterizedType) owner.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) with attach
            // false; parent supplies layout params only, and the caller adds the root itself.
            return (B) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            // Wraps a missing or failing inflate method as an unchecked exception, so onCreate
            // fails at once.
            throw new RuntimeException(e);
        }
    }
}
