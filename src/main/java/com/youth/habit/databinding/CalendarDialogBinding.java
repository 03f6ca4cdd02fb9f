/*
 * Wraps the view tree of the habit_fragment_calendar_dialog layout, giving typed, non-null handles
 * to its thirteen child views plus the root ConstraintLayout. Both inflate overloads end in bind,
 * and bind can also be called directly on a root that is already inflated. bind resolves every
 * child by ID in a fixed order and either returns a fully populated instance or throws, so a
 * constructed binding never holds a missing view. All fields are final and set once in the
 * constructor; the object keeps no other state.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.necer.calendar.MonthCalendar;
import com.necer.view.WeekBar;
import com.youth.habit.R;

public final class CalendarDialogBinding implements ViewBinding {
    @NonNull
    public final ShapeButton btnCalendarShare;
    @NonNull
    public final ConstraintLayout calendarContainer;
    /**
     * Found under the ID cl_calendar_top; calendarContainer above comes from scl_candler.
     */
    @NonNull
    public final ConstraintLayout calendarTop;
    @NonNull
    public final TextView ibClose;
    @NonNull
    public final ImageButton ibLeftArrow;
    @NonNull
    public final ImageButton ibRightArrow;
    /**
     * Found under the ID month_Calendar_dialog, whose spelling differs from the field name, so the
     * layout must keep that exact ID.
     */
    @NonNull
    public final MonthCalendar monthCalendar;
    /**
     * The root is the view handed to bind itself, not a child found by ID, so it has no lookup and
     * no missing-view check.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvCalendarHasPunched;
    @NonNull
    public final TextView tvCalendarNoPunched;
    @NonNull
    public final TextView tvCalendarRange;
    @NonNull
    public final TextView tvCalendarTime;
    @NonNull
    public final TextView tvTitle;
    /**
     * Found under the ID wb_calendar.
     */
    @NonNull
    public final WeekBar weekBar;

    /**
     * Arguments are positional: six are TextView, three ConstraintLayout (counting root) and two
     * ImageButton, so swapping two of the same type still compiles but binds the wrong view. The
     * order follows the lookups in bind, not the field declaration order.
     */
    public CalendarDialogBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull ImageButton imageButton, @NonNull ImageButton imageButton2, @NonNull MonthCalendar monthCalendar, @NonNull ShapeButton shapeButton, @NonNull ConstraintLayout constraintLayout3, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull WeekBar weekBar) {
        this.root = constraintLayout;
        this.calendarTop = constraintLayout2;
        this.ibClose = textView;
        this.ibLeftArrow = imageButton;
        this.ibRightArrow = imageButton2;
        this.monthCalendar = monthCalendar;
        this.btnCalendarShare = shapeButton;
        this.calendarContainer = constraintLayout3;
        this.tvCalendarHasPunched = textView2;
        this.tvCalendarNoPunched = textView3;
        this.tvCalendarRange = textView4;
        this.tvCalendarTime = textView5;
        this.tvTitle = textView6;
        this.weekBar = weekBar;
    }

    @NonNull
    public static CalendarDialogBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, and each nested check runs only when all earlier
        // views were found, so the exception below names the first missing view in this order. For
        // example, if ib_close is present but ib_left_arrow is absent, i is R.id.ib_left_arrow
        // when control falls through to the throw.
        int i = R.id.cl_calendar_top;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = R.id.ib_close;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.ib_left_arrow;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
                if (imageButton != null) {
                    i = R.id.ib_right_arrow;
                    ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, i);
                    if (imageButton2 != null) {
                        i = R.id.month_Calendar_dialog;
                        MonthCalendar monthCalendar = (MonthCalendar) ViewBindings.findChildViewById(view, i);
                        if (monthCalendar != null) {
                            i = R.id.sbt_calendar_share;
                            ShapeButton shapeButton = (ShapeButton) ViewBindings.findChildViewById(view, i);
                            if (shapeButton != null) {
                                i = R.id.scl_candler;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                if (constraintLayout2 != null) {
                                    i = R.id.tv_calendar_has_punched;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        i = R.id.tv_calendar_no_punched;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView3 != null) {
                                            i = R.id.tv_calendar_Range;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView4 != null) {
                                                i = R.id.tv_calendar_time;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView5 != null) {
                                                    i = R.id.tv_title;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView6 != null) {
                                                        i = R.id.wb_calendar;
                                                        WeekBar weekBar = (WeekBar) ViewBindings.findChildViewById(view, i);
                                                        if (weekBar != null) {
                                                            // The root view is cast to ConstraintLayout here, so
                                                            // bind on a root of another type fails with
                                                            // ClassCastException even when all children are
                                                            // present.
                                                            return new CalendarDialogBinding((ConstraintLayout) view, constraintLayout, textView, imageButton, imageButton2, monthCalendar, shapeButton, constraintLayout2, textView2, textView3, textView4, textView5, textView6, weekBar);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CalendarDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static CalendarDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here. A parent, when given, only lets the inflater build
        // LayoutParams for the root, and attaching is done separately below so that bind receives
        // the inflated root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.habit_fragment_calendar_dialog, viewGroup, false);
        if (z) {
            // Attaching requires a non-null viewGroup, since addView is called on it directly; the
            // view is added before bind runs, so it stays in the parent even if bind then throws.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
