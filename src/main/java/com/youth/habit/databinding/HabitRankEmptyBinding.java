/*
 * Wraps the views of the rank empty-item layout in typed, non-null fields so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which delegate to bind, or pass an already inflated view to bind directly. bind casts
 * the root, fetches each child by id in a fixed order, and builds the holder only when every child
 * is present. Otherwise it throws an exception naming the first absent id.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.habit.R;

public final class HabitRankEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final ImageView ivEmptyAvatar;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvEmptyHolder;

    public HabitRankEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootContainer,
            @NonNull ImageView ivEmptyAvatar, @NonNull View line, @NonNull TextView tvEmptyHolder) {
        this.rootView = rootView;
        // rootContainer is the same object as rootView, because bind casts the root view once and
        // passes it for both parameters.
        this.rootContainer = rootContainer;
        this.ivEmptyAvatar = ivEmptyAvatar;
        this.line = line;
        this.tvEmptyHolder = tvEmptyHolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HabitRankEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HabitRankEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout parameters, and
        // the returned view stays the layout's own root for bind. When attachToParent is true the
        // parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.habit_item_two_group_rank_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HabitRankEmptyBinding bind(@NonNull View rootView) {
        ConstraintLayout rootContainer = (ConstraintLayout) rootView;

        int id;
        missingId: {
            id = R.id.ivEmptyAvatar;
            ImageView ivEmptyAvatar = ViewBindings.findChildViewById(rootView, id);
            // Example: if the avatar is found but the line is not, id still holds R.id.line at the
            // break, so the exception message names that id's resource.
            if (ivEmptyAvatar == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tvEmptyHolder;
            TextView tvEmptyHolder = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyHolder == null) {
                break missingId;
            }

            return new HabitRankEmptyBinding((ConstraintLayout) rootView, rootContainer, ivEmptyAvatar, line,
                    tvEmptyHolder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
