/*
 * Swaps the router's scan of the app's dex files for a Robolectric shadow that reads the class
 * path. It looks up every class-path root that holds the package's directory and turns each
 * top-level .class file there into a fully qualified name.
 */
package com.elnorio.dianchiyisheng;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * Does the host's part of the router: on a device it lists the route classes from the app's dex
 * files, here from the class path.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        // A set, so a class found under two roots, such as the main and test output, is named
        // once.
        Set<String> classNames = new HashSet<>();
        // The dotted package becomes a resource path, e.g. com.a.b gives com/a/b, and one URL
        // comes back for each class-path root that holds that directory.
        Enumeration<URL> dirs = ShadowClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            File[] files = new File(dirs.nextElement().toURI()).listFiles();
            // listFiles gives null when the URL is not a readable directory, and such a root then
            // adds no names.
            for (File file : files == null ? new File[0] : files) {
                if (file.getName().endsWith(".class")) {
                    // Foo.class becomes packageName.Foo; a nested class such as Foo$1.class comes
                    // through as packageName.Foo$1.
                    classNames.add(packageName + "." + file.getName().replace(".class", ""));
                }
            }
        }
        return classNames;
    }
}
