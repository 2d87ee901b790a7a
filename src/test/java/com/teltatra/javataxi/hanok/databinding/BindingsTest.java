/*
 * Lists the compiled classes in target/classes for this package. For each name ending in
 * Binding.class, it loads the class, calls its static inflate with a detached FrameLayout parent,
 * and checks that every public instance field is set. Failures are collected rather than thrown at
 * the first one, so one run reports every broken binding.
 */
package com.teltatra.javataxi.hanok.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teltatra.javataxi.hanok.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Every binding class inflates its layout and finds each of its views with the declared class. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BindingsTest {

    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        // Wrapping the application in AppTheme lets layouts that use theme attributes resolve
        // them.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The path is relative to the working directory, so the test must run from the module root
        // after the main classes are compiled. list returns null when the directory is missing,
        // and the loop then throws.
        String[] names = new File("target/classes/com/teltatra/javataxi/hanok/databinding").list();
        List<String> failures = new ArrayList<>();
        int bindings = 0;
        for (String name : names) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            bindings++;
            // The file name without ".class", after this test's package name, gives the binding's
            // class name.
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            try {
                Object binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, new FrameLayout(context), false);
                for (Field field : type.getFields()) {
                    // getFields yields only public fields, inherited ones included. Static ones
                    // are skipped because they are not views of this inflation.
                    if (!Modifier.isStatic(field.getModifiers()) && field.get(binding) == null) {
                        failures.add(type.getSimpleName() + "." + field.getName() + " is null");
                    }
                }
            } catch (InvocationTargetException e) {
                // An exception thrown inside inflate arrives wrapped, so its cause is recorded.
                // Other reflective errors, such as a missing inflate method, are not caught and
                // end the test.
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        // Fixing the count at 70 makes a partly built output directory fail, as well as any added
        // or removed binding.
        assertEquals(70, bindings);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
