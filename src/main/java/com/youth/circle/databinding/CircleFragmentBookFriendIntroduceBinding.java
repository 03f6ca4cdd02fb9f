/*
 * Binds the book-club introduction fragment layout, whose root is a NestedScrollView. inflate
 * builds the tree and passes the root to bind. bind looks up four required children in order,
 * stops at the first missing one and throws with that id's resource name; otherwise it builds the
 * binding. The root appears twice in the binding, as rootView and as scrollView, so getRoot() and
 * scrollView refer to one view.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.circle.R;

/**
 * 书友会介绍
 */
public final class CircleFragmentBookFriendIntroduceBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout ccBook;

    @NonNull
    public final ConstraintLayout layoutBookDetail;

    @NonNull
    public final View line;

    /**
     * Not a separate child. bind fills this field with the root cast to NestedScrollView, the same
     * object as rootView.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvDetailContent;

    @NonNull
    public final TextView tvDetailTitle;

    public CircleFragmentBookFriendIntroduceBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout ccBook, @NonNull ConstraintLayout layoutBookDetail, @NonNull View line, @NonNull NestedScrollView scrollView, @NonNull TextView tvDetailContent, @NonNull TextView tvDetailTitle) {
        this.rootView = rootView;
        this.ccBook = ccBook;
        this.layoutBookDetail = layoutBookDetail;
        this.line = line;
        this.scrollView = scrollView;
        this.tvDetailContent = tvDetailContent;
        this.tvDetailTitle = tvDetailTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleFragmentBookFriendIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleFragmentBookFriendIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so that inflate returns the new root. The parent is given only to build
        // layout params, and addView below attaches the root when requested.
        View root = inflater.inflate(R.layout.circle_fragment_book_friend_introduce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleFragmentBookFriendIntroduceBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cc_book;
            ConstraintLayout ccBook = ViewBindings.findChildViewById(rootView, id);
            if (ccBook == null) {
                break missingId;
            }

            id = R.id.layout_book_detail;
            ConstraintLayout layoutBookDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutBookDetail == null) {
                break missingId;
            }

            // Typed as plain View, so any view class under this id is accepted; only absence
            // breaks out.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // This one has no lookup and no null check. The root is cast here and throws
            // ClassCastException if it is not a NestedScrollView, after the first three lookups
            // have already passed.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.tv_detail_content;
            TextView tvDetailContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailContent == null) {
                break missingId;
            }

            id = R.id.tv_detail_title;
            TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailTitle == null) {
                break missingId;
            }

            // Casts the root a second time for rootView, so both fields reference the one scroll
            // view.
            return new CircleFragmentBookFriendIntroduceBinding((NestedScrollView) rootView, ccBook,
                    layoutBookDetail, line, scrollView, tvDetailContent, tvDetailTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
