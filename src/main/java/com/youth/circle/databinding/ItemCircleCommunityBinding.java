/*
 * Binds the item_circle_community layout, exposing a background image, a ConstraintLayout
 * container and two text views. Inflating passes the root to bind, which resolves the four ids in
 * order and builds an instance, or throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.youth.circle.databinding;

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

import com.youth.circle.R;

public final class ItemCircleCommunityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ConstraintLayout clTypeRoot;

  /**
   * Bound from the detail_tv id, not from an id matching this name; the same holds for
   * typeAuthorInfo, which is bound from type_tv.
   */
  @NonNull
  public final TextView detailCommunityBookDetailInfo;

  @NonNull
  public final TextView typeAuthorInfo;

  public ItemCircleCommunityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull ConstraintLayout clTypeRoot, @NonNull TextView detailCommunityBookDetailInfo,
      @NonNull TextView typeAuthorInfo) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.clTypeRoot = clTypeRoot;
    this.detailCommunityBookDetailInfo = detailCommunityBookDetailInfo;
    this.typeAuthorInfo = typeAuthorInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below and then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_circle_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleCommunityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each step records id before the search, so the throw after the block names whichever view
      // failed. With bg_img present but cl_type_root absent, the message ends in the resource name
      // of cl_type_root.
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.cl_type_root;
      ConstraintLayout clTypeRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTypeRoot == null) {
        break missingId;
      }

      id = R.id.detail_tv;
      TextView detailCommunityBookDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (detailCommunityBookDetailInfo == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeAuthorInfo = ViewBindings.findChildViewById(rootView, id);
      if (typeAuthorInfo == null) {
        break missingId;
      }

      // The cast makes a ConstraintLayout root a requirement of the layout file; any other root
      // type throws ClassCastException.
      return new ItemCircleCommunityBinding((ConstraintLayout) rootView, bgImg, clTypeRoot,
          detailCommunityBookDetailInfo, typeAuthorInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
