/*
 * Title bar click listener for a ShareRunView: a left-button click calls
 * ShareRunView.onCloseButtonClick with the stored view and the clicked view, while title and
 * right-button clicks do nothing.
 */
package cn.syrora.run.view.widget;

import android.view.View;

import com.android.common.style.status.titlebar.TitleBarClickListener;

public final class ShareRunTitleBarListener implements TitleBarClickListener {

    public final ShareRunView shareRunView;

    public ShareRunTitleBarListener(ShareRunView shareRunView) {
        this.shareRunView = shareRunView;
    }

    @Override
    public final void onLeftClick(View view) {
        ShareRunView.onCloseButtonClick(this.shareRunView, view);
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }

}
