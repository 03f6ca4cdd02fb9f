/*
 * Binds the views of the two-group rank fragment layout, whose root is a NestedScrollView rather
 * than a ConstraintLayout. bind looks up two RecyclerViews, a rule TextView and a PKProgressBar by
 * id in that order. It throws on the first absent one, naming its id, and returns a holder only
 * when all four exist. Both inflate overloads inflate the layout and route through bind.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.habit.R;
import com.youth.habit.view.widget.PKProgressBar;

public final class TwoGroupRankBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView, so getRoot returns that type directly and callers need no cast.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final RecyclerView leftList;

    @NonNull
    public final RecyclerView rightList;

    @NonNull
    public final TextView tvSignUpRule;

    @NonNull
    public final PKProgressBar twoTeamPkProgress;

    public TwoGroupRankBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView leftList,
            @NonNull RecyclerView rightList, @NonNull TextView tvSignUpRule,
            @NonNull PKProgressBar twoTeamPkProgress) {
        this.rootView = rootView;
        this.leftList = leftList;
        this.rightList = rightList;
        this.tvSignUpRule = tvSignUpRule;
        this.twoTeamPkProgress = twoTeamPkProgress;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoGroupRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoGroupRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters during inflation and the view is added
        // afterwards, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.habit_fragment_two_group_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoGroupRankBinding bind(@NonNull View rootView) {
        // id is kept outside the labeled block so its last value survives a break and identifies
        // the missing view.
        int id;
        missingId: {
            id = R.id.leftList;
            RecyclerView leftList = ViewBindings.findChildViewById(rootView, id);
            if (leftList == null) {
                break missingId;
            }

            id = R.id.rightList;
            RecyclerView rightList = ViewBindings.findChildViewById(rootView, id);
            if (rightList == null) {
                break missingId;
            }

            id = R.id.tvSignUpRule;
            TextView tvSignUpRule = ViewBindings.findChildViewById(rootView, id);
            if (tvSignUpRule == null) {
                break missingId;
            }

            id = R.id.two_team_pk_progress;
            PKProgressBar twoTeamPkProgress = ViewBindings.findChildViewById(rootView, id);
            if (twoTeamPkProgress == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root element is not a
            // NestedScrollView.
            return new TwoGroupRankBinding((NestedScrollView) rootView, leftList, rightList, tvSignUpRule,
                    twoTeamPkProgress);
        }
        // Example: with both lists present but tvSignUpRule absent, id holds R.id.tvSignUpRule
        // here, and the message ends with id/tvSignUpRule.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
