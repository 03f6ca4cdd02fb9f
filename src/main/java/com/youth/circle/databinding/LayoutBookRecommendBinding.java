/*
 * Binds the layout_book_recommend layout: a ConstraintLayout root with a Guideline, a
 * ShapeConstraintLayout header, a ShapeRecyclerView list and two TextViews. Creation goes through
 * inflate, which builds the tree, or straight to bind for an existing tree; bind resolves the five
 * children by id and returns the binding only when all are found. Fields are renamed from their
 * ids, for instance guideline from guideline3 and bookRecommendList from srv_book_recommend.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.youth.circle.R;

public final class LayoutBookRecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ShapeConstraintLayout bookRecommendHead;

    @NonNull
    public final ShapeRecyclerView bookRecommendList;

    @NonNull
    public final TextView headMoreText;

    @NonNull
    public final TextView headTitleText;

    public LayoutBookRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline, @NonNull ShapeConstraintLayout bookRecommendHead, @NonNull ShapeRecyclerView bookRecommendList, @NonNull TextView headMoreText, @NonNull TextView headTitleText) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.bookRecommendHead = bookRecommendHead;
        this.bookRecommendList = bookRecommendList;
        this.headMoreText = headMoreText;
        this.headTitleText = headTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBookRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBookRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params at this step; adding to it is a separate step
        // below and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_book_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBookRecommendBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        // The order of lookups decides which id the error reports: guideline first, then header,
        // list, more text and title text. If both the list and the title are missing, only
        // srv_book_recommend is named, since the break happens before the title is searched.
        missingId: {
            id = R.id.guideline3;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.scl_book_recommend_head;
            ShapeConstraintLayout bookRecommendHead = ViewBindings.findChildViewById(rootView, id);
            if (bookRecommendHead == null) {
                break missingId;
            }

            id = R.id.srv_book_recommend;
            ShapeRecyclerView bookRecommendList = ViewBindings.findChildViewById(rootView, id);
            if (bookRecommendList == null) {
                break missingId;
            }

            id = R.id.tv_book_recommend_head_more;
            TextView headMoreText = ViewBindings.findChildViewById(rootView, id);
            if (headMoreText == null) {
                break missingId;
            }

            id = R.id.tv_book_recommend_head_title;
            TextView headTitleText = ViewBindings.findChildViewById(rootView, id);
            if (headTitleText == null) {
                break missingId;
            }

            // All five lookups succeeded here; a root that is not a ConstraintLayout would still
            // fail with ClassCastException at this cast.
            return new LayoutBookRecommendBinding((ConstraintLayout) rootView, guideline,
                    bookRecommendHead, bookRecommendList, headMoreText, headTitleText);
        }
        // id still holds the value assigned just before the failed lookup, so the resource name
        // matches the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
