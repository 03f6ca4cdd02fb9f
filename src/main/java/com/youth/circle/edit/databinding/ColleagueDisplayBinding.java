/*
 * Gives typed, non-null handles to the colleague display layout: a ShapeConstraintLayout root
 * holding a change button, an image and two text views. Both inflate overloads build the view tree
 * and hand it to bind, which can also wrap a tree inflated elsewhere. An instance is created only
 * after every child has been found and the root cast has succeeded.
 */
package com.youth.circle.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.youth.circle.edit.R;

public final class ColleagueDisplayBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final TextView btnColleagueChange;

    @NonNull
    public final AppCompatImageView ivColleagueImg;

    @NonNull
    public final TextView tvColleagueName;

    @NonNull
    public final TextView tvTipName;

    public ColleagueDisplayBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull TextView btnColleagueChange, @NonNull AppCompatImageView ivColleagueImg,
            @NonNull TextView tvColleagueName, @NonNull TextView tvTipName) {
        this.rootView = rootView;
        this.btnColleagueChange = btnColleagueChange;
        this.ivColleagueImg = ivColleagueImg;
        this.tvColleagueName = tvColleagueName;
        this.tvTipName = tvTipName;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColleagueDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached variant. With no parent, the inflater ignores the layout_ attributes on the
        // root element, and the caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColleagueDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attach stays false, so the parent only shapes the root's layout
        // params. An attachToParent of true with a null parent fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.circle_edit_layout_colleague_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColleagueDisplayBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the first absent id in field
        // order, and the later lookups are skipped.
        missingId: {
            id = R.id.btnColleagueChange;
            TextView btnColleagueChange = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnColleagueChange == null) {
                break missingId;
            }

            id = R.id.ivColleagueImg;
            AppCompatImageView ivColleagueImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivColleagueImg == null) {
                break missingId;
            }

            id = R.id.tvColleagueName;
            TextView tvColleagueName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvColleagueName == null) {
                break missingId;
            }

            id = R.id.tvTipName;
            TextView tvTipName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTipName == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a ShapeConstraintLayout;
            // otherwise a ClassCastException is thrown here.
            return new ColleagueDisplayBinding((ShapeConstraintLayout) rootView, btnColleagueChange,
                    ivColleagueImg, tvColleagueName, tvTipName);
        }
        // getResourceName yields the full package:type/entry name, so the message names the view
        // instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
