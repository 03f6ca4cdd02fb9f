/*
 * Holds typed references to the item_circles_praise layout: a RelativeLayout root, two ImageViews
 * and two TextViews. The inflate overloads inflate the layout without attaching it, add it to the
 * parent only on request, and then call bind. bind searches the four children in a fixed order and
 * either builds the binding with all of them or throws for the first one missing, so no field is
 * ever left null.
 */
package com.example.lib_circle_post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_circle_post.R;

public final class PraiseItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imgColleague;

    @NonNull
    public final ImageView imgColleagueBg;

    @NonNull
    public final TextView tvColleagueName;

    @NonNull
    public final TextView tvColleaguePk;

    public PraiseItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgColleague, @NonNull ImageView imgColleagueBg, @NonNull TextView tvColleagueName, @NonNull TextView tvColleaguePk) {
        this.rootView = rootView;
        this.imgColleague = imgColleague;
        this.imgColleagueBg = imgColleagueBg;
        this.tvColleagueName = tvColleagueName;
        this.tvColleaguePk = tvColleaguePk;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PraiseItemBinding bind(@NonNull View rootView) {
        // id is overwritten before each of the four lookups, so the exception below always reports
        // the view whose lookup failed; the views after it are not searched.
        int id = R.id.img_colleague;
        ImageView imgColleague = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgColleague != null) {
            id = R.id.img_colleague_bg;
            ImageView imgColleagueBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgColleagueBg != null) {
                id = R.id.tv_colleague_name;
                TextView tvColleagueName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvColleagueName != null) {
                    id = R.id.tv_colleague_pk;
                    // The cast means a view with this id that is not a TextView throws
                    // ClassCastException instead of the missing-view exception.
                    TextView tvColleaguePk = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvColleaguePk != null) {
                        // The root is cast only at this point, after every child is found, so a
                        // root that is not a RelativeLayout fails here with ClassCastException.
                        return new PraiseItemBinding((RelativeLayout) rootView, imgColleague, imgColleagueBg, tvColleagueName, tvColleaguePk);
                    }
                }
            }
        }
        // For example, if tv_colleague_name is missing, id holds R.id.tv_colleague_name and the
        // message names that resource, while tv_colleague_pk is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static PraiseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PraiseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item's own root rather than parent.
        // Attaching is done below, and a true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_circles_praise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
