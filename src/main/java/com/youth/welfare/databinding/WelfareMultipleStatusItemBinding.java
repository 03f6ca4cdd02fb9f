/*
 * Binds the item_welfare_multiplestatus layout, giving typed access to an image, count, date,
 * label, name, status and tag. It also exposes the root a second time as rootClCven. inflate
 * creates the views and hands the root to bind. bind checks the six id lookups in a fixed order
 * and fills rootClCven by casting the root. It returns a holder only when every lookup succeeds,
 * and otherwise throws for the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.youth.welfare.R;
import com.youth.welfare.view.widget.CharitableLabelLayout;

public final class WelfareMultipleStatusItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView advertImg;

  @NonNull
  public final ShapeTextView countTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final CharitableLabelLayout labelView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ConstraintLayout rootClCven;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final ShapeTextView tagTv;

  public WelfareMultipleStatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView advertImg, @NonNull ShapeTextView countTv, @NonNull TextView dateTv,
      @NonNull CharitableLabelLayout labelView, @NonNull TextView nameTv,
      @NonNull ConstraintLayout rootClCven, @NonNull TextView statusTv,
      @NonNull ShapeTextView tagTv) {
    this.rootView = rootView;
    this.advertImg = advertImg;
    this.countTv = countTv;
    this.dateTv = dateTv;
    this.labelView = labelView;
    this.nameTv = nameTv;
    this.rootClCven = rootClCven;
    this.statusTv = statusTv;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareMultipleStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareMultipleStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root itself; parent supplies only the layout
    // params.
    View root = inflater.inflate(R.layout.item_welfare_multiplestatus, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareMultipleStatusItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // id is set before each lookup, so a break reports the first absent child in the order advert,
    // count, date, label, name, status, tag. For example, a missing label_view stops the search at
    // the fourth check, and name_tv, status_tv and tag_tv are not looked up.
    missingId: {
      id = R.id.advert_img;
      ImageView advertImg = ViewBindings.findChildViewById(rootView, id);
      if (advertImg == null) {
        break missingId;
      }

      id = R.id.count_tv;
      ShapeTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.label_view;
      CharitableLabelLayout labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // This step does no lookup and cannot break. It reuses the root, and it needs that root to
      // be a ConstraintLayout. id keeps name_tv until status_tv is assigned next.
      ConstraintLayout rootClCven = (ConstraintLayout) rootView;

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      ShapeTextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // Both rootView and rootClCven receive the same cast root; this runs only after all six
      // lookups pass.
      return new WelfareMultipleStatusItemBinding((ConstraintLayout) rootView, advertImg, countTv,
          dateTv, labelView, nameTv, rootClCven, statusTv, tagTv);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
