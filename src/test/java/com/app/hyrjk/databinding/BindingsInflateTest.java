/*
 * Inflates every generated view binding in this package by reflection and checks that each gives a
 * root view and fills every public final View field. The classes are found by listing the
 * directory that holds ActivityAaaBinding's compiled class. The test therefore needs the classes
 * on disk as plain files and not packed in a jar.
 */
package com.app.hyrjk.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.details.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    @Test
    public void everyLayoutInflatesIntoItsBinding() throws Exception {
        // The inflater is wrapped in AppTheme so that theme attributes referenced by the layouts
        // resolve.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        File dir = new File(ActivityAaaBinding.class.getResource("ActivityAaaBinding.class").toURI()).getParentFile();
        String[] files = dir.list((d, n) -> n.endsWith("Binding.class"));
        // A fixed count makes the test fail when a binding is added or removed, or when the
        // listing finds fewer files than expected.
        assertEquals(42, files.length);
        for (String file : files) {
            String name = file.replace(".class", "");
            try {
                Class<?> c = Class.forName("com.app.hyrjk.databinding." + name);
                // The static inflate(LayoutInflater, ViewGroup, boolean) is called with no parent
                // and attach set to false.
                ViewBinding b = (ViewBinding) c.getMethod("inflate", LayoutInflater.class, ViewGroup.class,
                        boolean.class).invoke(null, inflater, null, false);
                assertNotNull(b.getRoot());
                // getFields returns public fields only; a null final View field means that binding
                // could not find one of its views.
                for (Field f : c.getFields()) {
                    if (Modifier.isFinal(f.getModifiers()) && View.class.isAssignableFrom(f.getType())) {
                        assertNotNull(f.getName(), f.get(b));
                    }
                }
            } catch (Throwable e) {
                // The binding's name is wrapped into the error so that a failure shows which
                // layout broke.
                throw new AssertionError(name, e);
            }
        }
    }
}
