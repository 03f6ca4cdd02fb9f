/*
 * Binds the habit_layout_habit_btn_status layout, a ConstraintLayout holding two TextViews,
 * btnTabHabitGo and ivHabitFinish. bind resolves them in that order and returns a binding only
 * when both exist. The inflate overloads inflate the layout, attach it when requested and pass the
 * root to bind.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.habit.R;

public final class HabitBtnStatusBinding implements ViewBinding {
    @NonNull
    public final TextView btnTabHabitGo;
    @NonNull
    public final TextView ivHabitFinish;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Both children are TextView, so the two arguments can be swapped without a compile error;
     * bind supplies btnTabHabitGo first, then ivHabitFinish.
     */
    public HabitBtnStatusBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = constraintLayout;
        this.btnTabHabitGo = textView;
        this.ivHabitFinish = textView2;
    }

    @NonNull
    public static HabitBtnStatusBinding bind(@NonNull View view) {
        // i names the current lookup, so a failure reports, for example, R.id.ivHabitFinish when
        // only the first view was found.
        int i = R.id.btnTabHabitGo;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.ivHabitFinish;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                return new HabitBtnStatusBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static HabitBtnStatusBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HabitBtnStatusBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated detached so the returned view is the layout root; a given parent only provides
        // LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.habit_layout_habit_btn_status, viewGroup, false);
        if (z) {
            // This path needs a non-null viewGroup; the view is added before bind, so it remains
            // attached if bind throws.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
