/*
 * Describes the footer row that shows paging state. A subclass names its layout and the ids of the
 * loading, failure and end views, and convert shows one of them, or none, according to status.
 * Callers change status through setStatus and rebind the holder so that convert takes effect. The
 * end view also serves as a retry button when a retry listener is set.
 */
package com.android.common.style.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class LoadMoreView {

    public static final int STATE_COMPLETE = 1; //当前加载状态正常
    public static final int STATE_LOADING = 2;  //当前加载状态加载中
    public static final int STATE_FAIL = 3;     //当前加载状态加载失败
    public static final int STATE_END = 4;      //当前加载状态已经结束了，没有更多数据了

    /**
     * Expected to be one of the four STATE_ values; any other value makes convert leave every view
     * as it was.
     */
    public int status = STATE_COMPLETE;

    /**
     * Only read by isLoadEndGone; convert still shows the end view when status is STATE_END.
     */
    public boolean loadEndGone = false;
    public String loadEndText;

    public OnRetryListener onRetryListener;

    @LayoutRes
    public abstract int getLayoutId();


    @IdRes
    public abstract int getLoadingViewId();


    @IdRes
    public abstract int getLoadFailViewId();


    @IdRes
    public abstract int getLoadEndViewId();

    @IdRes
    public abstract int getLoadEndTextId();


    public void convert(BaseViewHolder holder) {
        switch (status) {
            case STATE_COMPLETE:
                setLoadingVisible(holder, false);
                setFailVisible(holder, false);
                setEndViewVisible(holder, false);
                break;

            case STATE_LOADING:
                setLoadingVisible(holder, true);
                setFailVisible(holder, false);
                setEndViewVisible(holder, false);
                break;

            case STATE_FAIL:
                setLoadingVisible(holder, false);
                setFailVisible(holder, true);
                setEndViewVisible(holder, false);
                break;
            case STATE_END:
                setLoadingVisible(holder, false);
                setFailVisible(holder, false);
                setEndViewVisible(holder, true);
                // The custom end text is applied only when the subclass has a text id and a
                // non-empty text was set; otherwise the layout's own text stays.
                if (getLoadEndTextId() != 0 && !TextUtils.isEmpty(loadEndText)) {
                    setLoadEndTextView(holder, loadEndText);
                }
                break;
        }
    }


    public final void setFailVisible(BaseViewHolder holder, boolean visible) {
        holder.setVisible(getLoadFailViewId(), visible);
    }

    public final void setLoadingVisible(BaseViewHolder holder, boolean visible) {
        holder.setVisible(getLoadingViewId(), visible);
    }

    /**
     * An end view id of 0 means the layout has no end view, so this step is skipped.
     */
    public final void setEndViewVisible(BaseViewHolder holder, boolean visible) {
        int endViewId = getLoadEndViewId();
        if (endViewId != 0) {
            View view = holder.getView(endViewId);
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
                // The click handler is attached only while the view is shown and a listener
                // exists; hiding the view leaves any earlier handler in place.
                if (visible && onRetryListener != null) {
                    view.setOnClickListener(clickedView -> onRetryClick(clickedView));
                }
            }
        }
    }

    // Forwards a click on the end view to the retry listener and reports it to the analytics SDK.
    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        onRetryListener.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final boolean isLoadEndGone() {
        int endViewId = getLoadEndViewId();
        // Without an end view there is nothing to show, so the end state counts as gone whatever
        // the flag says.
        if (endViewId == 0) {
            return true;
        }
        return loadEndGone;
    }

    public final void setLoadEndTextView(BaseViewHolder holder, String text) {
        int loadEndTextId = getLoadEndTextId();
        if (loadEndTextId != 0) {
            holder.setStringText(loadEndTextId, text);
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public LoadMoreView setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
        return this;
    }

    public final void setLoadEndGone(boolean loadEndGone) {
        this.loadEndGone = loadEndGone;
    }

    public void setLoadEndText(String loadEndText) {
        this.loadEndText = loadEndText;
    }

    public interface OnRetryListener {
        void onClick(View v);
    }
}
