/*
 * Holds typed references for the item_circles_run layout: a RelativeLayout root, an ImageView and
 * an AppCompatImageView, four AppCompatTextViews and two plain Views. bind searches the eight
 * children in a fixed order, throws for the first one absent, and casts the root only after all
 * are found. The inflate overloads inflate the layout detached, attach it only on request, and
 * return the result of bind.
 */
package com.example.lib_circle_post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_circle_post.R;

public final class RunItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imgRunBg;

    @NonNull
    public final AppCompatImageView imgRun;

    @NonNull
    public final AppCompatTextView tvRunSpeed;

    @NonNull
    public final AppCompatTextView tvRunStep;

    @NonNull
    public final AppCompatTextView tvRunTime;

    @NonNull
    public final AppCompatTextView tvRunTotal;

    @NonNull
    public final View vSpStep;

    @NonNull
    public final View vTimeSp;

    /**
     * The parameters take imgRun before imgRunBg, the reverse of the field declarations, so
     * callers passing arguments by position must follow this order.
     */
    public RunItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imgRun, @NonNull ImageView imgRunBg, @NonNull AppCompatTextView tvRunSpeed, @NonNull AppCompatTextView tvRunStep, @NonNull AppCompatTextView tvRunTime, @NonNull AppCompatTextView tvRunTotal, @NonNull View vSpStep, @NonNull View vTimeSp) {
        this.rootView = rootView;
        this.imgRun = imgRun;
        this.imgRunBg = imgRunBg;
        this.tvRunSpeed = tvRunSpeed;
        this.tvRunStep = tvRunStep;
        this.tvRunTime = tvRunTime;
        this.tvRunTotal = tvRunTotal;
        this.vSpStep = vSpStep;
        this.vTimeSp = vTimeSp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RunItemBinding bind(@NonNull View rootView) {
        // id is reassigned right before each lookup, so a null result leaves the failing view's id
        // in place for the exception at the end; nothing after it is searched.
        int id = R.id.img_run;
        AppCompatImageView imgRun = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgRun != null) {
            id = R.id.img_run_bg;
            ImageView imgRunBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgRunBg != null) {
                id = R.id.tv_run_speed;
                AppCompatTextView tvRunSpeed = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvRunSpeed != null) {
                    id = R.id.tv_run_step;
                    AppCompatTextView tvRunStep = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvRunStep != null) {
                        id = R.id.tv_run_time;
                        AppCompatTextView tvRunTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvRunTime != null) {
                            id = R.id.tv_run_total;
                            AppCompatTextView tvRunTotal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvRunTotal != null) {
                                id = R.id.v_sp_step;
                                // vSpStep and vTimeSp are fetched as plain View with no cast, so
                                // any view type with these ids is accepted. The lookups above
                                // cast, so a wrong type there throws ClassCastException.
                                View vSpStep = ViewBindings.findChildViewById(rootView, id);
                                if (vSpStep != null) {
                                    id = R.id.v_time_sp;
                                    View vTimeSp = ViewBindings.findChildViewById(rootView, id);
                                    if (vTimeSp != null) {
                                        // The RelativeLayout cast comes last, so a root of the
                                        // wrong type is detected only after all eight children
                                        // were found.
                                        return new RunItemBinding((RelativeLayout) rootView, imgRun, imgRunBg, tvRunSpeed, tvRunStep, tvRunTime, tvRunTotal, vSpStep, vTimeSp);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_run_time is missing, id holds R.id.tv_run_time and the message names
        // that resource. tv_run_total, v_sp_step and v_time_sp are then never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static RunItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RunItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item root rather than parent, while
        // parent supplies layout parameters. A true attachToParent with a null parent throws
        // NullPointerException on the next call.
        View root = inflater.inflate(R.layout.item_circles_run, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
