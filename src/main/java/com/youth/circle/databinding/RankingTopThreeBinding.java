/*
 * Binds item_ranking_top_three_layout, a ConstraintLayout root with one ShapeImageView, one
 * ImageView and two TextView children. inflate creates the tree and then calls bind. bind finds
 * the four children in a fixed order and either builds the instance or throws on the first one
 * missing. The field names here do not match the layout IDs, so tracing a field to its view goes
 * through the R.id used in bind.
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

import com.hjq.shape.view.ShapeImageView;
import com.youth.circle.R;

public final class RankingTopThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from iv_item_ranking_logo.
   */
  @NonNull
  public final ShapeImageView logoImage;

  /**
   * Bound from iv_item_ranking_no.
   */
  @NonNull
  public final ImageView rankNoImage;

  /**
   * Bound from tv_item_ranking_day.
   */
  @NonNull
  public final TextView dayText;

  /**
   * Bound from tv_item_ranking_name.
   */
  @NonNull
  public final TextView nameText;

  public RankingTopThreeBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ShapeImageView logoImage, @NonNull ImageView rankNoImage, @NonNull TextView dayText,
      @NonNull TextView nameText) {
    this.rootView = rootView_;
    this.logoImage = logoImage;
    this.rankNoImage = rankNoImage;
    this.dayText = dayText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingTopThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Never attaches; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingTopThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is false. A true attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_ranking_top_three_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingTopThreeBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, and the throw below reads it after a break.
    int id;
    missingId: {
      id = R.id.iv_item_ranking_logo;
      // Assigning to ShapeImageView casts the found view, so a view of another class under this ID
      // throws ClassCastException.
      ShapeImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_item_ranking_no;
      ImageView rankNoImage = ViewBindings.findChildViewById(rootView, id);
      if (rankNoImage == null) {
        break missingId;
      }

      id = R.id.tv_item_ranking_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_item_ranking_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast only after all four children are found.
      return new RankingTopThreeBinding((ConstraintLayout) rootView, logoImage, rankNoImage, dayText,
          nameText);
    }
    // Only the first missing child is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
