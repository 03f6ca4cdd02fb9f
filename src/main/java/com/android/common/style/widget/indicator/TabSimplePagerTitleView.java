/*
 * A single-line text tab. onSelected and onDeselected set the text colour, the view's selected
 * state and a background resource chosen by the tab's place in the row. onLeave and onEnter do
 * nothing here, so the colours change only at selection. The getContent methods report where the
 * measured text sits, for an indicator that follows the text.
 */
package com.android.common.style.widget.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text tab: the selected colour and background when selected, the normal ones otherwise. The
 * first and the last of the tabs may have their own backgrounds (left / right).
 */
public class TabSimplePagerTitleView extends AppCompatTextView implements MeasurablePagerTitleView {
    private int normalColor;
    private int selectedColor;
    private int selectedBgColor, leftSelectedBgColor, rightSelectedBgColor;
    private int unSelectedBgColor, leftUnSelectedBgColor, rightUnSelectedBgColor;
    private int tabSize;

    public TabSimplePagerTitleView(Context context, boolean isTextAlignBottom, int rightPadding, int leftPadding,
                                   int topPadding, int bottomPadding) {
        super(context);
        setGravity(isTextAlignBottom ? Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM : Gravity.CENTER);
        setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        setSingleLine();
        setIncludeFontPadding(false);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedBgColor(int res) {
        selectedBgColor = res;
    }

    public void setLeftSelectedBgColor(int res) {
        leftSelectedBgColor = res;
    }

    public void setRightSelectedBgColor(int res) {
        rightSelectedBgColor = res;
    }

    public void setUnSelectedBgColor(int res) {
        unSelectedBgColor = res;
    }

    public void setLeftUnSelectedBgColor(int res) {
        leftUnSelectedBgColor = res;
    }

    public void setRightUnSelectedBgColor(int res) {
        rightUnSelectedBgColor = res;
    }

    /** The number of tabs, so the first and the last know they are. */
    public void setTabSize(int size) {
        tabSize = size;
    }

    /**
     * Index 0 takes left and the last index takes right when those are set; with tabSize 3, index
     * 1 takes middle. Until setTabSize is called the last index is -1, so right is never used.
     * When the chosen id is 0, the background is left as it was.
     */
    private void background(int index, int middle, int left, int right) {
        int res = middle;
        if (index == 0 && left != 0) {
            res = left;
        } else if (index == tabSize - 1 && right != 0) {
            res = right;
        }
        if (res != 0) {
            setBackgroundResource(res);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setSelected(true);
        background(index, selectedBgColor, leftSelectedBgColor, rightSelectedBgColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setSelected(false);
        background(index, unSelectedBgColor, leftUnSelectedBgColor, rightUnSelectedBgColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    private Rect textBounds() {
        Rect bound = new Rect();
        Paint paint = getPaint();
        // A null text is measured as an empty string, which gives width 0; getTextBounds returns
        // the drawn ink bounds of the text.
        String text = getText() == null ? "" : getText().toString();
        paint.getTextBounds(text, 0, text.length(), bound);
        return bound;
    }

    @Override
    public int getContentLeft() {
        // The text's width is centred on the view's middle, in the parent's coordinates: left 200,
        // width 100 and text width 40 give 230 to 270.
        return getLeft() + getWidth() / 2 - textBounds().width() / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        // The font's full height, bottom minus top of its metrics, is centred on half the view's
        // height and counted from the view's own top without adding getTop. Height 40 with top -20
        // and bottom 5 gives 7 to 32.
        return (int) (getHeight() / 2 - (metrics.bottom - metrics.top) / 2);
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + textBounds().width() / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        return (int) (getHeight() / 2 + (metrics.bottom - metrics.top) / 2);
    }
}
