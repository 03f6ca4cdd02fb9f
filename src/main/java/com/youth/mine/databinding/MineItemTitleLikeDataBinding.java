/*
 * Binds the mine_item_title_like_data layout to eighteen typed child fields. These are two
 * ConstraintLayouts for the month, five LinearLayouts named for like count, valid, invalid, leader
 * and colleague, and eleven TextViews for the values, units, like type and current month. The
 * inflate overloads create the tree and delegate to bind, which checks all eighteen ids in field
 * order and returns an instance only when each is present. The first absent id ends the search and
 * is reported by resource name in a NullPointerException.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.mine.R;

public final class MineItemTitleLikeDataBinding implements ViewBinding {
  /**
   * The outermost view; clMonth and the other fields are its descendants, found by id under it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMonth;

  @NonNull
  public final ConstraintLayout clMonthInfo;

  @NonNull
  public final LinearLayout llColleague;

  @NonNull
  public final LinearLayout llInValid;

  @NonNull
  public final LinearLayout llLeader;

  @NonNull
  public final LinearLayout llLikeCount;

  @NonNull
  public final LinearLayout llValid;

  @NonNull
  public final TextView tvColleagueLike;

  @NonNull
  public final TextView tvColleagueUnit;

  @NonNull
  public final TextView tvCurMonth;

  @NonNull
  public final TextView tvInValidLike;

  @NonNull
  public final TextView tvLeaderLike;

  @NonNull
  public final TextView tvLeaderUnit;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLikeType;

  @NonNull
  public final TextView tvMonthUnit;

  @NonNull
  public final TextView tvValidLike;

  @NonNull
  public final TextView tvValidUnit;

  /**
   * Takes the nineteen views in the same order bind passes them. Because many parameters share a
   * type, swapping two TextView arguments still compiles, so keep this order in step with the call
   * at the end of bind.
   */
  public MineItemTitleLikeDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMonth, @NonNull ConstraintLayout clMonthInfo,
      @NonNull LinearLayout llColleague, @NonNull LinearLayout llInValid,
      @NonNull LinearLayout llLeader, @NonNull LinearLayout llLikeCount,
      @NonNull LinearLayout llValid, @NonNull TextView tvColleagueLike,
      @NonNull TextView tvColleagueUnit, @NonNull TextView tvCurMonth,
      @NonNull TextView tvInValidLike, @NonNull TextView tvLeaderLike,
      @NonNull TextView tvLeaderUnit, @NonNull TextView tvLikeCount, @NonNull TextView tvLikeType,
      @NonNull TextView tvMonthUnit, @NonNull TextView tvValidLike, @NonNull TextView tvValidUnit) {
    this.rootView = rootView;
    this.clMonth = clMonth;
    this.clMonthInfo = clMonthInfo;
    this.llColleague = llColleague;
    this.llInValid = llInValid;
    this.llLeader = llLeader;
    this.llLikeCount = llLikeCount;
    this.llValid = llValid;
    this.tvColleagueLike = tvColleagueLike;
    this.tvColleagueUnit = tvColleagueUnit;
    this.tvCurMonth = tvCurMonth;
    this.tvInValidLike = tvInValidLike;
    this.tvLeaderLike = tvLeaderLike;
    this.tvLeaderUnit = tvLeaderUnit;
    this.tvLikeCount = tvLikeCount;
    this.tvLikeType = tvLikeType;
    this.tvMonthUnit = tvMonthUnit;
    this.tvValidLike = tvValidLike;
    this.tvValidUnit = tvValidUnit;
  }

  /**
   * Returns the ConstraintLayout root, the same object bind received, typed as its concrete class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemTitleLikeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemTitleLikeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only to build layout params; attachment, if requested, is done by addView
    // below.
    View root = inflater.inflate(R.layout.mine_item_title_like_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemTitleLikeDataBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the throw can name it.
    int id;
    // With eighteen sequential checks, a layout missing several ids reports just the earliest in
    // this order. For example, if both llValid and tvValidUnit are absent, only llValid appears in
    // the message.
    missingId: {
      id = R.id.clMonth;
      ConstraintLayout clMonth = ViewBindings.findChildViewById(rootView, id);
      if (clMonth == null) {
        break missingId;
      }

      id = R.id.clMonthInfo;
      ConstraintLayout clMonthInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMonthInfo == null) {
        break missingId;
      }

      // Each lookup searches the root's children depth-first, so if an id appears more than once,
      // the first match in child order is the one bound.
      id = R.id.llColleague;
      LinearLayout llColleague = ViewBindings.findChildViewById(rootView, id);
      if (llColleague == null) {
        break missingId;
      }

      id = R.id.llInValid;
      LinearLayout llInValid = ViewBindings.findChildViewById(rootView, id);
      if (llInValid == null) {
        break missingId;
      }

      id = R.id.llLeader;
      LinearLayout llLeader = ViewBindings.findChildViewById(rootView, id);
      if (llLeader == null) {
        break missingId;
      }

      id = R.id.llLikeCount;
      LinearLayout llLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (llLikeCount == null) {
        break missingId;
      }

      id = R.id.llValid;
      LinearLayout llValid = ViewBindings.findChildViewById(rootView, id);
      if (llValid == null) {
        break missingId;
      }

      id = R.id.tvColleagueLike;
      TextView tvColleagueLike = ViewBindings.findChildViewById(rootView, id);
      if (tvColleagueLike == null) {
        break missingId;
      }

      id = R.id.tvColleagueUnit;
      TextView tvColleagueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvColleagueUnit == null) {
        break missingId;
      }

      id = R.id.tvCurMonth;
      TextView tvCurMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurMonth == null) {
        break missingId;
      }

      id = R.id.tvInValidLike;
      TextView tvInValidLike = ViewBindings.findChildViewById(rootView, id);
      if (tvInValidLike == null) {
        break missingId;
      }

      id = R.id.tvLeaderLike;
      TextView tvLeaderLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderLike == null) {
        break missingId;
      }

      id = R.id.tvLeaderUnit;
      TextView tvLeaderUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderUnit == null) {
        break missingId;
      }

      // Checked separately from llLikeCount, so a layout that keeps the container but drops this
      // text view still fails here.
      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvLikeType;
      TextView tvLikeType = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeType == null) {
        break missingId;
      }

      id = R.id.tvMonthUnit;
      TextView tvMonthUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthUnit == null) {
        break missingId;
      }

      id = R.id.tvValidLike;
      TextView tvValidLike = ViewBindings.findChildViewById(rootView, id);
      if (tvValidLike == null) {
        break missingId;
      }

      id = R.id.tvValidUnit;
      TextView tvValidUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvValidUnit == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order exactly; types alone do
      // not enforce it for the eleven TextViews.
      return new MineItemTitleLikeDataBinding((ConstraintLayout) rootView, clMonth, clMonthInfo,
          llColleague, llInValid, llLeader, llLikeCount, llValid, tvColleagueLike, tvColleagueUnit,
          tvCurMonth, tvInValidLike, tvLeaderLike, tvLeaderUnit, tvLikeCount, tvLikeType,
          tvMonthUnit, tvValidLike, tvValidUnit);
    }
    // The id reaching this line is always one whose lookup returned null, since every break
    // follows a null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
