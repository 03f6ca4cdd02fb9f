/*
 * Binds the rank "more" item layout, whose only child looked up by id is tvRankMore. Either
 * inflate overload inflates the layout and calls bind. bind returns a holder if that text view
 * exists and otherwise throws an exception naming its id.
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

public final class TwoGroupRankMoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Refers to the same ConstraintLayout as rootView, because bind casts the root once and passes
     * it for both.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final TextView tvRankMore;

    public TwoGroupRankMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootContainer, @NonNull TextView tvRankMore) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.tvRankMore = tvRankMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoGroupRankMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoGroupRankMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached so the returned view is the layout root. With
        // attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.habit_item_two_group_rank_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoGroupRankMoreBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException rather than the missing-view error.
        ConstraintLayout rootContainer = (ConstraintLayout) rootView;

        int id;
        missingId: {
            id = R.id.tvRankMore;
            TextView tvRankMore = ViewBindings.findChildViewById(rootView, id);
            if (tvRankMore == null) {
                break missingId;
            }

            return new TwoGroupRankMoreBinding((ConstraintLayout) rootView, rootContainer, tvRankMore);
        }
        // This line is reached only when tvRankMore is absent, so the message always names that
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
