/*
 * Binds the single-limitation layout: a ConstraintLayout root holding a FrameLayout, an ImageView,
 * a LinearLayout, a RecyclerView and two ShapeButtons. inflate builds the view tree and forwards
 * it to bind. bind checks the six children in a fixed order, throwing at the first missing id, and
 * only then builds the binding. That guarantees every field is non-null.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.youth.habit.R;

public final class SingleLimitationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSingleBg;

  @NonNull
  public final ImageView ivSignUpZoom;

  @NonNull
  public final LinearLayout llSingleLimitation;

  @NonNull
  public final RecyclerView rvSingleLimitation;

  /**
   * Bound from sb_create_dialog_fighter_detail; it shares its type with sbSingleLeftBtn, so only
   * the id distinguishes them.
   */
  @NonNull
  public final ShapeButton sbCreateDialogFighterDetail;

  @NonNull
  public final ShapeButton sbSingleLeftBtn;

  /**
   * The two ShapeButton parameters are adjacent and the same type, so swapping them at a call site
   * compiles but wires the buttons the wrong way round.
   */
  public SingleLimitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSingleBg, @NonNull ImageView ivSignUpZoom,
      @NonNull LinearLayout llSingleLimitation, @NonNull RecyclerView rvSingleLimitation,
      @NonNull ShapeButton sbCreateDialogFighterDetail, @NonNull ShapeButton sbSingleLeftBtn) {
    this.rootView = rootView;
    this.flSingleBg = flSingleBg;
    this.ivSignUpZoom = ivSignUpZoom;
    this.llSingleLimitation = llSingleLimitation;
    this.rvSingleLimitation = rvSingleLimitation;
    this.sbCreateDialogFighterDetail = sbCreateDialogFighterDetail;
    this.sbSingleLeftBtn = sbSingleLeftBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLimitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLimitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root, which bind must receive; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.habit_layout_single_limitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLimitationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each id is stored before its lookup, so when a break leaves the block, id points at the
    // first absent view and later views go unchecked.
    missingId: {
      id = R.id.fl_single_bg;
      FrameLayout flSingleBg = ViewBindings.findChildViewById(rootView, id);
      if (flSingleBg == null) {
        break missingId;
      }

      // This id is camelCase while its neighbours use underscores; the lookup succeeds only if the
      // layout uses exactly this spelling.
      id = R.id.ivSignUpZoom;
      ImageView ivSignUpZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivSignUpZoom == null) {
        break missingId;
      }

      id = R.id.ll_single_limitation;
      LinearLayout llSingleLimitation = ViewBindings.findChildViewById(rootView, id);
      if (llSingleLimitation == null) {
        break missingId;
      }

      id = R.id.rv_single_limitation;
      RecyclerView rvSingleLimitation = ViewBindings.findChildViewById(rootView, id);
      if (rvSingleLimitation == null) {
        break missingId;
      }

      id = R.id.sb_create_dialog_fighter_detail;
      ShapeButton sbCreateDialogFighterDetail = ViewBindings.findChildViewById(rootView, id);
      if (sbCreateDialogFighterDetail == null) {
        break missingId;
      }

      // The last lookup; passing it means all six children were found.
      id = R.id.sb_single_left_btn;
      ShapeButton sbSingleLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (sbSingleLeftBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SingleLimitationBinding((ConstraintLayout) rootView, flSingleBg, ivSignUpZoom,
          llSingleLimitation, rvSingleLimitation, sbCreateDialogFighterDetail, sbSingleLeftBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
