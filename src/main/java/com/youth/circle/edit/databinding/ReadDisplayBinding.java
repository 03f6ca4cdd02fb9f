/*
 * Binds the book display layout: a ShapeConstraintLayout root holding a change button, a cover
 * ImageView and a name text. inflate builds the tree and delegates to bind, which resolves the
 * three children by id and stops at the first one that is absent. The final fields then stay tied
 * to that one tree.
 */
package com.youth.circle.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.youth.circle.edit.R;

public final class ReadDisplayBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final TextView btnBookChange;

    @NonNull
    public final ImageView ivBookImg;

    @NonNull
    public final TextView tvBookName;

    public ReadDisplayBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull TextView btnBookChange, @NonNull ImageView ivBookImg,
            @NonNull TextView tvBookName) {
        this.rootView = rootView;
        this.btnBookChange = btnBookChange;
        this.ivBookImg = ivBookImg;
        this.tvBookName = tvBookName;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with attach set to false gives the root its layout params from that
        // parent. An attachToParent of true needs a non-null parent, because addView is called on
        // it directly.
        View root = inflater.inflate(R.layout.circle_edit_layout_read_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadDisplayBinding bind(@NonNull View rootView) {
        int id;
        // Each check writes id first, so breaking out carries the missing view's id to the error
        // path below.
        missingId: {
            id = R.id.btnBookChange;
            TextView btnBookChange = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnBookChange == null) {
                break missingId;
            }

            id = R.id.ivBookImg;
            ImageView ivBookImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBookImg == null) {
                break missingId;
            }

            id = R.id.tvBookName;
            TextView tvBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // ShapeConstraintLayout, even when all three children exist.
            return new ReadDisplayBinding((ShapeConstraintLayout) rootView, btnBookChange,
                    ivBookImg, tvBookName);
        }
        // Converts the numeric id to its resource name, so the NullPointerException message
        // identifies which child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
