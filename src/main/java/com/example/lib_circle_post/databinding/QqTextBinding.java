/*
 * Binds the item_circles_qq_text layout, whose root is itself a QMUIQQFaceView, so bind does no
 * child lookups and stores the cast root in both fields. The inflate overloads inflate the layout
 * detached, add it to the parent only when asked, and finish through bind.
 */
package com.example.lib_circle_post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.common.ui.textview.qqface.QMUIQQFaceView;
import com.example.lib_circle_post.R;

public final class QqTextBinding implements ViewBinding {
    @NonNull
    public final QMUIQQFaceView rootView;

    /**
     * bind sets this to the same object as rootView.
     */
    @NonNull
    public final QMUIQQFaceView textView;

    public QqTextBinding(@NonNull QMUIQQFaceView rootView, @NonNull QMUIQQFaceView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public QMUIQQFaceView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static QqTextBinding bind(@NonNull View rootView) {
        // A null root would otherwise pass the cast unchanged. This check turns it into a
        // NullPointerException carrying the parameter name.
        if (rootView != null) {
            QMUIQQFaceView textView = (QMUIQQFaceView) rootView;
            return new QqTextBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static QqTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QqTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // bind casts this root to QMUIQQFaceView, so a layout with any other root type fails there
        // with ClassCastException.
        View root = inflater.inflate(R.layout.item_circles_qq_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
