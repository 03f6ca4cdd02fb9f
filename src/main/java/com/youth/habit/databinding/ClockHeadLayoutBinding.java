/*
 * Maps the clock header layout, habit_layout_clock_head, onto final fields so its views can be
 * used without repeated lookups. Inflation always goes through bind. bind checks nine ids one
 * after another and builds the instance only if all are present. The first one absent raises a
 * NullPointerException carrying the resource name of that id. The Guideline is found and held like
 * any other child, so it must also exist in the layout for binding to succeed.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.widget.indicator.TabIndicator;
import com.hjq.shape.view.ShapeTextView;
import com.youth.habit.R;
import com.youth.habit.view.widget.HabitLimitationView;

/**
 * One instance per inflated header. The fields never change after construction, so stale
 * references are possible only if the tree itself is replaced.
 */
public final class ClockHeadLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout headLayout;

    @NonNull
    public final TabIndicator headTabIndicator;

    @NonNull
    public final FrameLayout detailRootLayout;

    @NonNull
    public final FrameLayout signUpBgLayout;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final HabitLimitationView limitationView;

    @NonNull
    public final ImageView signUpZoomImage;

    @NonNull
    public final ShapeTextView calendarButton;

    @NonNull
    public final ShapeTextView detailButton;

    /**
     * Assigns the ten references verbatim. Calling this directly bypasses the presence checks that
     * bind performs.
     */
    public ClockHeadLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout headLayout, @NonNull TabIndicator headTabIndicator, @NonNull FrameLayout detailRootLayout, @NonNull FrameLayout signUpBgLayout, @NonNull Guideline guideline, @NonNull HabitLimitationView limitationView, @NonNull ImageView signUpZoomImage, @NonNull ShapeTextView calendarButton, @NonNull ShapeTextView detailButton) {
        this.rootLayout = rootLayout;
        this.headLayout = headLayout;
        this.headTabIndicator = headTabIndicator;
        this.detailRootLayout = detailRootLayout;
        this.signUpBgLayout = signUpBgLayout;
        this.guideline = guideline;
        this.limitationView = limitationView;
        this.signUpZoomImage = signUpZoomImage;
        this.calendarButton = calendarButton;
        this.detailButton = detailButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root is the view handed to bind, typed as ConstraintLayout because bind casts it.
        return rootLayout;
    }

    @NonNull
    public static ClockHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root's layout_ attributes from XML are not applied
        // until a container assigns LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClockHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, shapes the generated LayoutParams while attaching is deferred. A
        // true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.habit_layout_clock_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the newly created root, so every id it requires must be present in that
        // layout file.
        return bind(root);
    }

    @NonNull
    public static ClockHeadLayoutBinding bind(@NonNull View rootView) {
        // Holds the id just tried. The exception after the labeled block relies on it still being
        // set to the id whose lookup returned null.
        int id;
        missingId: {
            id = R.id.clHead;
            // Lookups scan the children of rootView and yield null when nothing matches, which
            // ends the chain at that point.
            ConstraintLayout headLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headLayout != null) {
                id = R.id.clock_head_tabLayout;
                TabIndicator headTabIndicator = (TabIndicator) ViewBindings.findChildViewById(rootView, id);
                if (headTabIndicator != null) {
                    id = R.id.fl_clock_head_detail_root;
                    FrameLayout detailRootLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (detailRootLayout != null) {
                        id = R.id.flSignUpBg;
                        FrameLayout signUpBgLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (signUpBgLayout != null) {
                            id = R.id.guideline2;
                            // Treated like any other required child: a layout without guideline2
                            // fails here even though no other lookup depends on it.
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            if (guideline != null) {
                                id = R.id.habit_limitation_view;
                                HabitLimitationView limitationView = (HabitLimitationView) ViewBindings.findChildViewById(rootView, id);
                                if (limitationView != null) {
                                    id = R.id.ivSignUpZoom;
                                    ImageView signUpZoomImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (signUpZoomImage != null) {
                                        id = R.id.stv_clock_head_calendar;
                                        ShapeTextView calendarButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (calendarButton != null) {
                                            id = R.id.stv_clock_head_detail;
                                            ShapeTextView detailButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (detailButton != null) {
                                                // Reached only when all nine lookups succeeded; the
                                                // cast of rootView requires the layout's root to be
                                                // a ConstraintLayout.
                                                return new ClockHeadLayoutBinding((ConstraintLayout) rootView, headLayout, headTabIndicator, detailRootLayout, signUpBgLayout, guideline, limitationView, signUpZoomImage, calendarButton, detailButton);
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
        // Example: if ivSignUpZoom is missing, the seven earlier lookups pass, id is
        // R.id.ivSignUpZoom, and the message ends with package:id/ivSignUpZoom.
        // stv_clock_head_calendar and stv_clock_head_detail are then never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
