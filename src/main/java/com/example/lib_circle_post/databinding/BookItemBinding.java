/*
 * Holds typed references to the views of the item_circles_book layout: a RelativeLayout root, two
 * ImageViews and a TextView. An instance comes either from an inflate overload, which inflates the
 * layout and passes its root to bind, or from calling bind directly on a view inflated elsewhere.
 * Both paths end in the constructor only after every child lookup has succeeded, so bind never
 * returns a binding with a missing view.
 */
package com.example.lib_circle_post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_circle_post.R;

public final class BookItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBook;

    @NonNull
    public final ImageView imgBookBg;

    @NonNull
    public final TextView tvBookName;

    public BookItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBook, @NonNull ImageView imgBookBg, @NonNull TextView tvBookName) {
        this.rootView = rootView;
        this.imgBook = imgBook;
        this.imgBookBg = imgBookBg;
        this.tvBookName = tvBookName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BookItemBinding bind(@NonNull View rootView) {
        // Children are looked up one at a time, and id is overwritten just before each lookup.
        // When a lookup returns null, the exception below therefore names that view's resource,
        // and no later view is searched.
        int id = R.id.img_book;
        ImageView imgBook = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgBook != null) {
            id = R.id.img_book_bg;
            ImageView imgBookBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBookBg != null) {
                id = R.id.tv_book_name;
                TextView tvBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvBookName != null) {
                    // The root is cast only after all three children are found. A root that is not
                    // a RelativeLayout fails here with a ClassCastException rather than with the
                    // missing-view message.
                    return new BookItemBinding((RelativeLayout) rootView, imgBook, imgBookBg, tvBookName);
                }
            }
        }
        // Reached only when a lookup returned null. For example, if img_book_bg is absent, id
        // still holds R.id.img_book_bg, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static BookItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item's own root rather than parent,
        // while parent still supplies layout parameters. Attaching is done by hand below, and a
        // true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_circles_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
