/*
 * Stops an AppBarLayout's own fling as soon as a finger goes down or a new nested scroll starts,
 * and drops nested scroll deltas that arrive while an earlier fling is still marked as running.
 * Two flags carry state between callbacks: flinging is raised by non-touch pre-scrolls and nested
 * flings, and scrollBlocked is raised in onInterceptTouchEvent while flinging is set.
 * onStopNestedScroll clears both. stopFling reaches the inherited fling runnable and OverScroller
 * through reflection and does nothing more when either field cannot be found.
 */
package com.android.common.ui.behavior;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.android.common.utils.log.Logger;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * description：AppBarLayout 的 Behavior，在按下或开始新的嵌套滚动时停止其惯性滑动
 */
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * Log tag for the messages written when a reflected field cannot be found.
     */
    public static final String TAG = "FixAppBarLayoutBehavior";

    /**
     * Alias for ViewCompat.TYPE_NON_TOUCH, the type nested scroll callbacks get when a fling
     * drives them rather than a finger.
     */
    public static final int NON_TOUCH_TYPE = ViewCompat.TYPE_NON_TOUCH;
    //处于FLing回弹滑动
    public boolean flinging;
    //是否停止 AppBarLayout 滚动
    public boolean scrollBlocked;

    public FixAppBarLayoutBehavior() {
    }

    /**
     * Constructor CoordinatorLayout uses when the behavior is declared by layout attributes.
     */
    public FixAppBarLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * TYPE_NON_TOUCH 下标记为惯性滑动；AppBarLayout 偏移为 0 时对 target 调用 ViewCompat.H2；
     * 滚动被阻止时不交给父类处理
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        // A non-touch pre-scroll means a fling is feeding nested scroll events, so the flag is
        // raised here as well as in onNestedFling.
        if (type == NON_TOUCH_TYPE) {
            flinging = true;
        }
        // When the bar's offset is 0, the target's non-touch nested scroll is stopped so its fling
        // stops pushing deltas at the bar.
        if (type == NON_TOUCH_TYPE && getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, type);
        }
        // While blocked the delta is not passed on, so consumed stays as the caller left it and
        // the bar does not move.
        if (!scrollBlocked) {
            super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        }
    }

    /**
     * 开始嵌套滚动处调用
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Any running fling of the bar is cut before super decides whether to accept the new
        // scroll, so the two do not fight.
        stopFling(child);
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }

    /**
     * 结束嵌套滚动处调用
     */
    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        // Super runs first, then both flags are cleared; this is the only place that clears
        // flinging and so ends a block set in onInterceptTouchEvent.
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        flinging = false;
        scrollBlocked = false;
    }

    /**
     * 嵌套惯性滑动时回调，标记为惯性滑动
     */
    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        flinging = true;
        return super.onNestedFling(coordinatorLayout, abl, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Same gate as onNestedPreScroll: the unconsumed remainder is dropped while blocked.
        if (!scrollBlocked) {
            super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Reset on every intercepted event and set again only while flinging is still marked; e.g.
        // a DOWN during a fling leaves scrollBlocked true until onStopNestedScroll clears
        // flinging.
        scrollBlocked = false;
        if (flinging) {
            scrollBlocked = true;
        }
        // Only ACTION_DOWN stops the fling; later move events find it already stopped.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopFling(child);
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    /**
     * 停止 AppBarLayout 的 FlingRunnable 和 OverScroller
     */
    @SuppressLint("RestrictedApi")
    public final void stopFling(AppBarLayout appBarLayout) {
        try {
            Field flingRunnableField = getFlingRunnableField();
            if (flingRunnableField != null) {
                flingRunnableField.setAccessible(true);
                // Read from this instance; a null value means no fling is pending.
                Runnable flingRunnable = (Runnable) flingRunnableField.get(this);
                if (flingRunnable != null) {
                    // Removing the runnable from the view's queue stops its next step, and nulling
                    // the field keeps the inherited code from seeing it as active.
                    appBarLayout.removeCallbacks(flingRunnable);
                    flingRunnableField.set(this, null);
                }
            } else {
                Logger.log(TAG, "不存在flingRunnableField");
            }
            Field field = getScrollerField();
            if (field != null) {
                field.setAccessible(true);
                OverScroller overScroller = (OverScroller) field.get(this);
                // A finished scroller is left alone; abortAnimation jumps it to its final position
                // and forceFinished marks it done.
                if (overScroller != null && !overScroller.isFinished()) {
                    overScroller.abortAnimation();
                    overScroller.forceFinished(true);
                }
            } else {
                Logger.log(TAG, "不存在scroller");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Field getScrollerField() {
        // Walks two levels up from AppBarLayout.Behavior and asks that class for a field named
        // "scroller"; getDeclaredField does not search further up, so the field must be declared
        // at exactly that level.
        Class clazz = AppBarLayout.Behavior.class;
        Class<?> superclass = clazz.getSuperclass();
        try {
            if (null != superclass) {
                superclass = superclass.getSuperclass();
            }
            if (null != superclass) {
                Field[] declaredFields = superclass.getDeclaredFields();
                // A class with no declared fields gives null without a lookup; a missing
                // "scroller" throws NoSuchFieldException, which is printed and also gives null.
                if (declaredFields.length > 0)
                    return superclass.getDeclaredField("scroller");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final Field getFlingRunnableField() {
        // Same two-level walk as getScrollerField, for the field "flingRunnable"; a missing first
        // superclass returns null at once.
        Class clazz = AppBarLayout.Behavior.class;
        try {
            Class<?> superclass = clazz.getSuperclass();
            if (null == superclass) return null;
            Class<?> superclass1 = superclass.getSuperclass();
            if (null != superclass1 && superclass1.getDeclaredFields().length > 0) {
                return superclass1.getDeclaredField("flingRunnable");
            }
        } catch (Exception e) {
            // the field may be absent in this library version; null is returned then
        }
        return null;
    }
}
