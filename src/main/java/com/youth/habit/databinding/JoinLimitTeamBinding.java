/*
 * Binds the habit_dialog_joinlimit_team layout, exposing a ShapeImageView, a RecyclerView, two
 * ShapeButtons and a TextView under a ConstraintLayout root. bind looks each one up by ID in a
 * fixed order and either builds the binding or throws naming the first ID not found, so no field
 * is ever null. Both inflate overloads inflate the layout, optionally add it to a parent and
 * delegate to bind.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;
import com.youth.habit.R;

public final class JoinLimitTeamBinding implements ViewBinding {
    /**
     * Found under the ID sb_join_dialog_fighter_detail; btnFighterFind below comes from
     * sb_join_dialog_fighter_find.
     */
    @NonNull
    public final ShapeButton btnFighterDetail;
    @NonNull
    public final ShapeButton btnFighterFind;
    @NonNull
    public final ShapeImageView ivJoinDialogFighterHead;
    /**
     * Found under the ID limit_rv.
     */
    @NonNull
    public final RecyclerView limitRecyclerView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvFighterName;

    /**
     * The parameter order follows the lookup order in bind, not the field declaration order. The
     * two ShapeButton arguments are interchangeable to the compiler, so detail must stay before
     * find.
     */
    public JoinLimitTeamBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ShapeImageView shapeImageView, @NonNull RecyclerView recyclerView, @NonNull ShapeButton shapeButton, @NonNull ShapeButton shapeButton2, @NonNull TextView textView) {
        this.root = constraintLayout;
        this.ivJoinDialogFighterHead = shapeImageView;
        this.limitRecyclerView = recyclerView;
        this.btnFighterDetail = shapeButton;
        this.btnFighterFind = shapeButton2;
        this.tvFighterName = textView;
    }

    @NonNull
    public static JoinLimitTeamBinding bind(@NonNull View view) {
        // i carries the ID under lookup; for example, if limit_rv is found but
        // sb_join_dialog_fighter_detail is not, i equals that ID when the throw runs.
        int i = R.id.iv_join_dialog_fighter_head;
        ShapeImageView shapeImageView = (ShapeImageView) ViewBindings.findChildViewById(view, i);
        if (shapeImageView != null) {
            i = R.id.limit_rv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.sb_join_dialog_fighter_detail;
                ShapeButton shapeButton = (ShapeButton) ViewBindings.findChildViewById(view, i);
                if (shapeButton != null) {
                    i = R.id.sb_join_dialog_fighter_find;
                    ShapeButton shapeButton2 = (ShapeButton) ViewBindings.findChildViewById(view, i);
                    if (shapeButton2 != null) {
                        i = R.id.tv_join_dialog_fighter_name;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            // The root cast requires a ConstraintLayout root.
                            return new JoinLimitTeamBinding((ConstraintLayout) view, shapeImageView, recyclerView, shapeButton, shapeButton2, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static JoinLimitTeamBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static JoinLimitTeamBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated without attaching so the returned view is the dialog root; the parent only
        // provides LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.habit_dialog_joinlimit_team, viewGroup, false);
        if (z) {
            // Needs a non-null viewGroup; the view is attached before bind, so it stays in the
            // parent if bind throws.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
