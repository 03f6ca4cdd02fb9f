/*
 * Binds the mine_item_mine_will_data layout, whose ShapeConstraintLayout root holds an image and
 * three text views, to typed fields. Either inflate overload produces the view tree and passes it
 * to bind, which looks up ivInfoImg, tvInfoNum, tvInfoText and tvInfoUnit in that order. The
 * binding is constructed only when all four exist; otherwise the first absent one is named in a
 * NullPointerException.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.youth.mine.R;

public final class MineItemMineWillDataBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivInfoImg;

  @NonNull
  public final TextView tvInfoNum;

  @NonNull
  public final TextView tvInfoText;

  @NonNull
  public final TextView tvInfoUnit;

  /**
   * The three TextView parameters share a type, so their order must match the call in bind, or
   * fields will point at the wrong views without a compile error.
   */
  public MineItemMineWillDataBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivInfoImg, @NonNull TextView tvInfoNum, @NonNull TextView tvInfoText,
      @NonNull TextView tvInfoUnit) {
    this.rootView = rootView;
    this.ivInfoImg = ivInfoImg;
    this.tvInfoNum = tvInfoNum;
    this.tvInfoText = tvInfoText;
    this.tvInfoUnit = tvInfoUnit;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMineWillDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMineWillDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, happens through addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_item_mine_will_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMineWillDataBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The order of lookups decides which id is reported: with tvInfoNum and tvInfoUnit both
    // missing, the message names tvInfoNum.
    missingId: {
      id = R.id.ivInfoImg;
      ImageView ivInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoImg == null) {
        break missingId;
      }

      id = R.id.tvInfoNum;
      TextView tvInfoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNum == null) {
        break missingId;
      }

      id = R.id.tvInfoText;
      TextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      id = R.id.tvInfoUnit;
      TextView tvInfoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoUnit == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ShapeConstraintLayout for
      // the cast to pass.
      return new MineItemMineWillDataBinding((ShapeConstraintLayout) rootView, ivInfoImg, tvInfoNum,
          tvInfoText, tvInfoUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
