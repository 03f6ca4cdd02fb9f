/*
 * Routes title-bar clicks for a ShareCircleView. A left click goes to the static
 * ShareCircleView.onTitleBarLeftClick along with the held view. Right and title clicks go to
 * TitleBarClickDispatcher, with this listener passed as the first argument.
 */
package com.youth.circle.view.widget;

import android.view.View;

import com.android.common.style.status.titlebar.TitleBarClickDispatcher;
import com.android.common.style.status.titlebar.TitleBarClickListener;

public final class ShareCircleTitleBarListener implements TitleBarClickListener {
    public final ShareCircleView shareCircleView;

    public ShareCircleTitleBarListener(ShareCircleView shareCircleView) {
        this.shareCircleView = shareCircleView;
    }

    @Override
    public final void onLeftClick(View view) {
        ShareCircleView.onTitleBarLeftClick(this.shareCircleView, view);
    }

    @Override
    public void onRightClick(View view) {
        TitleBarClickDispatcher.onRightClick(this, view);
    }

    @Override
    public void onTitleClick(View view) {
        TitleBarClickDispatcher.onTitleClick(this, view);
    }
}
