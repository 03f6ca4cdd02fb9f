/*
 * Wraps the habit_item_contest_user_title layout: a LinearLayout root holding a single required
 * TextView, tvEnrollNum. Inflating through either inflate overload, or calling bind on an existing
 * root, yields a binding whose two fields are both non-null.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.habit.R;

public final class ContestUserTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvEnrollNum;

    public ContestUserTitleBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.root = linearLayout;
        this.tvEnrollNum = textView;
    }

    @NonNull
    public static ContestUserTitleBinding bind(@NonNull View view) {
        // A null result means the layout lacks tvEnrollNum; the code then throws with that
        // resource name instead of building a partial binding.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvEnrollNum);
        if (textView != null) {
            // The cast requires the root itself to be a LinearLayout.
            return new ContestUserTitleBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvEnrollNum)));
    }

    @NonNull
    public static ContestUserTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ContestUserTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, if any, only lends LayoutParams; attaching is left to the check below so the
        // returned view is the item root.
        View inflate = layoutInflater.inflate(R.layout.habit_item_contest_user_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
