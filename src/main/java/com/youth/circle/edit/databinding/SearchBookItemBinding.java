/*
 * Binds the search book item layout: a ConstraintLayout root with a cover ImageView, a
 * ShapeTextView and a name text. inflate builds the tree and calls bind, which resolves the three
 * children in field order and builds the binding only if all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.youth.circle.edit.databinding;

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

import com.hjq.shape.view.ShapeTextView;
import com.youth.circle.edit.R;

public final class SearchBookItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBookImg;

    /**
     * Held as a ShapeTextView, so the view under tvAddBook must be that class or a subclass for
     * bind's cast to pass.
     */
    @NonNull
    public final ShapeTextView tvAddBook;

    @NonNull
    public final TextView tvBookName;

    public SearchBookItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBookImg, @NonNull ShapeTextView tvAddBook,
            @NonNull TextView tvBookName) {
        this.rootView = rootView;
        this.ivBookImg = ivBookImg;
        this.tvAddBook = tvAddBook;
        this.tvBookName = tvBookName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBookItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBookItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root take its layout params from that
        // container, which matters when the caller adds the root to a ViewGroup later. An
        // attachToParent of true also needs a non-null parent.
        View root = inflater.inflate(R.layout.circle_edit_item_search_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBookItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivBookImg;
            ImageView ivBookImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBookImg == null) {
                break missingId;
            }

            id = R.id.tvAddBook;
            ShapeTextView tvAddBook = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddBook == null) {
                break missingId;
            }

            id = R.id.tvBookName;
            TextView tvBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other top element throws ClassCastException
            // here.
            return new SearchBookItemBinding((ConstraintLayout) rootView, ivBookImg, tvAddBook,
                    tvBookName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
