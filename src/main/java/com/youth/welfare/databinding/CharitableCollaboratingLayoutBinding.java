/*
 * Holds typed references to the root and title widget of the layout_charitable_collaborating
 * layout. Callers either call inflate, which builds the view tree and passes it to bind, or pass
 * an already inflated view straight to bind. bind checks the single required child and returns a
 * holder whose fields are all filled.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.welfare.R;
import com.youth.welfare.view.widget.ModuleTitleView;

public final class CharitableCollaboratingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ModuleTitleView title;

  public CharitableCollaboratingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ModuleTitleView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharitableCollaboratingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharitableCollaboratingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach, so it returns the layout's own root
    // rather than the parent, and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_charitable_collaborating, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharitableCollaboratingLayoutBinding bind(@NonNull View rootView) {
    // The cast expects the layout root to be a ConstraintLayout; a root of any other type throws
    // ClassCastException here, before the title lookup.
    ConstraintLayout content = (ConstraintLayout) rootView;

    ModuleTitleView title = ViewBindings.findChildViewById(rootView, R.id.moduleTitle_view);
    if (title == null) {
      // getResourceName turns the numeric id into its full resource name, so the exception message
      // names moduleTitle_view rather than a bare integer.
      String missingId = rootView.getResources().getResourceName(R.id.moduleTitle_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CharitableCollaboratingLayoutBinding((ConstraintLayout) rootView, content, title);
  }
}
