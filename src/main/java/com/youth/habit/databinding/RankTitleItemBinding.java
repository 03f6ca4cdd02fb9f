/*
 * Binds a row from habit_item_two_group_rank_title that has one required child, a TextView under
 * tvRankName. inflate creates the row and passes it to bind. bind returns a binding when that
 * child exists and otherwise throws a NullPointerException naming tvRankName.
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

public final class RankTitleItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView rankNameText;

    /**
     * Does not check its arguments; bind supplies a non-null rankNameText.
     */
    public RankTitleItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView rankNameText) {
        this.rootLayout = rootLayout;
        this.rankNameText = rankNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RankTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only shapes the generated LayoutParams. With attachToParent true the parent must
        // be non-null for addView.
        View root = inflater.inflate(R.layout.habit_item_two_group_rank_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankTitleItemBinding bind(@NonNull View rootView) {
        // With a single lookup, id can only ever be R.id.tvRankName when the exception is built.
        int id;
        missingId: {
            id = R.id.tvRankName;
            TextView rankNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rankNameText != null) {
                // rootView must be a ConstraintLayout, otherwise this cast throws
                // ClassCastException.
                return new RankTitleItemBinding((ConstraintLayout) rootView, rankNameText);
            }
        }
        // Reached only if tvRankName is not a child of rootView; the message ends with
        // package:id/tvRankName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
