package com.android.common.style.status.titlebar;

import android.view.View;

/**
 * The default title and right clicks of {@link TitleBarClickListener} (they do nothing), for Java
 * listeners that hand those clicks on.
 */
public final class TitleBarClickDispatcher {
    private TitleBarClickDispatcher() {
    }

    public static void onRightClick(TitleBarClickListener listener, View view) {
    }

    public static void onTitleClick(TitleBarClickListener listener, View view) {
    }
}
