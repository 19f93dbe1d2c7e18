/*
 * Finds every generated view-binding class by listing the compiled class files of the databinding
 * package. It then inflates each class through reflection with one themed inflater, and gathers
 * the failures so that one run reports every broken layout at once. The single-argument
 * inflate(LayoutInflater) is tried first. When a class lacks it, the three-argument form is used
 * with a throwaway FrameLayout parent and attachToParent false.
 */
package com.jalvivio.app.singx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.jalvivio.app.singx.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Inflates every layout through its view-binding class, so a layout that is missing a view the
 * binding names, or holds it with another type, fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingInflationTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // A real activity supplies the inflater's context. The theme is set before any inflation
        // so that layouts referring to theme attributes can resolve them.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        ViewGroup parent = new FrameLayout(activity);

        List<String> names = bindingClassNames();
        // Without this floor, a class lookup that finds no files would leave the loop empty and
        // the test would pass with nothing checked.
        assertTrue("no binding classes found", names.size() > 100);

        List<String> failures = new ArrayList<>();
        for (String name : names) {
            // Class.forName sits outside the try, so a class that cannot load ends the test at
            // once instead of being collected.
            Class<?> cls = Class.forName(name);
            try {
                ViewBinding binding;
                Method inflate = findInflate(cls, LayoutInflater.class);
                if (inflate != null) {
                    binding = (ViewBinding) inflate.invoke(null, inflater);
                } else {
                    inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                }
                assertNotNull(name, binding.getRoot());
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                failures.add(cls.getSimpleName() + ": " + cause);
            }
        }
        // This passes only when no failure was collected. The message lists one "ClassName: cause"
        // line per layout.
        assertFalse("layouts that do not inflate through their binding:\n" + String.join("\n", failures),
                !failures.isEmpty());
    }

    /**
     * Returns null instead of throwing, so the caller can fall back to the three-argument inflate.
     */
    private static Method findInflate(Class<?> cls, Class<?>... params) {
        try {
            return cls.getMethod("inflate", params);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** Lists the compiled classes of the databinding package. */
    private static List<String> bindingClassNames() throws Exception {
        String pkg = ActivityMainBinding.class.getPackage().getName();
        // The package path is looked up as a resource, and new File(url.toURI()) works only when
        // that resolves to a file URL, that is, a class directory rather than an archive.
        URL url = LayoutBindingInflationTest.class.getClassLoader().getResource(pkg.replace('.', '/'));
        assertNotNull("no class directory for " + pkg, url);
        File pkgDir = new File(url.toURI());
        // File.list returns null for anything that is not a directory. The list then stays empty
        // and the size check above fails.
        String[] files = pkgDir.list();
        List<String> names = new ArrayList<>();
        if (files != null) {
            // Sorting makes the inflation order, and so the order of reported failures, the same
            // on every run.
            Arrays.sort(files);
            for (String f : files) {
                // Names containing "$" are nested or anonymous classes and are skipped. Only
                // top-level classes ending in Binding are kept.
                if (f.endsWith("Binding.class") && !f.contains("$")) {
                    names.add(pkg + "." + f.substring(0, f.length() - ".class".length()));
                }
            }
        }
        return names;
    }
}
