/*
 * Holds typed references to the views of the layout_userinfo_header layout: a ConstraintLayout
 * root with ten required descendants. Callers either inflate the layout through an inflate
 * overload or pass an already inflated view to bind. Both routes end in bind, which looks up every
 * descendant by id and builds the instance through the constructor. All references are final and
 * set once, so a binding describes one inflated view tree for its whole life.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.welfare.R;
import com.youth.welfare.view.widget.CharitableRecommendLayout;
import com.youth.welfare.view.widget.ModuleTitleView;

public final class UserInfoHeaderBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind fills it by casting the view it was given, so that view
   * must be a ConstraintLayout or a ClassCastException follows.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final RecyclerView developmentRecyclerView;

  @NonNull
  public final ModuleTitleView developmentTitleView;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final ImageView headerBg;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final CharitableRecommendLayout recommendView;

  @NonNull
  public final TextView signTv;

  @NonNull
  public final TextView timesTv;

  /**
   * Stores each argument as given, with no checks of its own; bind is the route that confirms
   * every view exists before calling it.
   */
  public UserInfoHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull RecyclerView developmentRecyclerView,
      @NonNull ModuleTitleView developmentTitleView, @NonNull TextView durationTv,
      @NonNull ImageView headerBg, @NonNull ImageView headerImg, @NonNull TextView nameTv,
      @NonNull CharitableRecommendLayout recommendView, @NonNull TextView signTv,
      @NonNull TextView timesTv) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.developmentRecyclerView = developmentRecyclerView;
    this.developmentTitleView = developmentTitleView;
    this.durationTv = durationTv;
    this.headerBg = headerBg;
    this.headerImg = headerImg;
    this.nameTv = nameTv;
    this.recommendView = recommendView;
    this.signTv = signTv;
    this.timesTv = timesTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static UserInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater builds layout parameters
    // matching that parent, while attaching is left to the addView below; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_userinfo_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id of the
    // first view that was not found.
    int id;
    // Each step stores its id before searching and breaks out on null, so lookups run in field
    // order and the first missing view ends the bind; for example, if the name text view is
    // absent, id is R.id.name_tv when control reaches the throw.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.development_recyclerView;
      RecyclerView developmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (developmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.development_titleView;
      ModuleTitleView developmentTitleView = ViewBindings.findChildViewById(rootView, id);
      if (developmentTitleView == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.header_bg;
      ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.header_img;
      ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.recommend_view;
      CharitableRecommendLayout recommendView = ViewBindings.findChildViewById(rootView, id);
      if (recommendView == null) {
        break missingId;
      }

      id = R.id.sign_tv;
      TextView signTv = ViewBindings.findChildViewById(rootView, id);
      if (signTv == null) {
        break missingId;
      }

      id = R.id.times_tv;
      TextView timesTv = ViewBindings.findChildViewById(rootView, id);
      if (timesTv == null) {
        break missingId;
      }

      return new UserInfoHeaderBinding((ConstraintLayout) rootView, bgImg, developmentRecyclerView,
          developmentTitleView, durationTv, headerBg, headerImg, nameTv, recommendView, signTv,
          timesTv);
    }
    // Turns the numeric id back into its resource name so the exception message names the missing
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
