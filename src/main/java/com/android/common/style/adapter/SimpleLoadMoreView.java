/*
 * Supplies the bundled load-more footer layout and its loading, failure, end and end-text ids to
 * LoadMoreView, which does all the showing and hiding.
 */
package com.android.common.style.adapter;

import com.android.common.style.R;

public final class SimpleLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.layout_adapter_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public int getLoadEndTextId() {
        return R.id.load_more_load_end_text;
    }

    /**
     * Only forwards to the base setter, so the text appears only when the holder is next bound
     * with STATE_END.
     */
    @Override
    public void setLoadEndText(String loadEndText) {
        super.setLoadEndText(loadEndText);
    }
}
