/*
 * Binds layout_habulous_hor, which holds a title ConstraintLayout, a RecyclerView and a ShapeView
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks the
 * three children up in a fixed order and constructs the holder only when all are found. Callers
 * then work through the public final fields rather than searching the tree again.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.widget.view.RecyclerView;
import com.hjq.shape.view.ShapeView;
import com.youth.mine.R;

public final class LayoutHabulousHorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout thumbsTitleLayout;

  @NonNull
  public final RecyclerView mineThumbsRecycler;

  @NonNull
  public final ShapeView thumbsShapeView;

  public LayoutHabulousHorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout thumbsTitleLayout, @NonNull RecyclerView mineThumbsRecycler,
      @NonNull ShapeView thumbsShapeView) {
    this.rootView = rootView;
    this.thumbsTitleLayout = thumbsTitleLayout;
    this.mineThumbsRecycler = mineThumbsRecycler;
    this.thumbsShapeView = thumbsShapeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHabulousHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHabulousHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; adding it happens by hand, so bind always
    // receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_habulous_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHabulousHorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order title layout, recycler, shape view, and the first miss stops the
    // search. If recycler_mine_thumbs is absent, the ShapeView is never looked up and the
    // exception names recycler_mine_thumbs.
    missingId: {
      id = R.id.cl_mine_thumbs_title;
      ConstraintLayout thumbsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbsTitleLayout == null) {
        break missingId;
      }

      id = R.id.recycler_mine_thumbs;
      RecyclerView mineThumbsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mineThumbsRecycler == null) {
        break missingId;
      }

      id = R.id.sv_mine_thumbs;
      ShapeView thumbsShapeView = ViewBindings.findChildViewById(rootView, id);
      if (thumbsShapeView == null) {
        break missingId;
      }

      return new LayoutHabulousHorBinding((ConstraintLayout) rootView, thumbsTitleLayout,
          mineThumbsRecycler, thumbsShapeView);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message;
    // it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
