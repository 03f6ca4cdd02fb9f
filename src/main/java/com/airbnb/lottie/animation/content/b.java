package com.airbnb.lottie.animation.content;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps v contents in the order a() adds them; duplicates stay and are applied once each.
 */
public class b {

    public final List<v> a = new ArrayList<>();

    // Applies the stored contents to the path, last added first
    public void b(Path mPath) {
        for (int i = a.size() - 1; i >= 0; i--) {
            com.airbnb.lottie.utils.h.b(mPath, a.get(i));
        }
    }

    public void a(v content) {
        a.add(content);
    }

}
