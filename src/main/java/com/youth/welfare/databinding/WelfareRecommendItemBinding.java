/*
 * Binds the item_welfare_recommend layout, giving typed access to its image, label layout, count,
 * date, name and tag. The root is also exposed a second time as rootClCven. inflate builds the
 * views and passes the root to bind. bind checks the five id lookups in a fixed order, fills
 * rootClCven by casting the root, and returns a holder only when every lookup succeeds. Otherwise
 * it throws, naming the first missing id.
 */
package com.youth.welfare.databinding;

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
import com.hjq.shape.view.ShapeTextView;
import com.youth.welfare.R;
import com.youth.welfare.view.widget.CharitableLabelLayout;

public final class WelfareRecommendItemBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView advertImg;

  @NonNull
  public final CharitableLabelLayout cllLabel;

  @NonNull
  public final ShapeTextView countTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ShapeConstraintLayout rootClCven;

  @NonNull
  public final ShapeTextView tagTv;

  public WelfareRecommendItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView advertImg, @NonNull CharitableLabelLayout cllLabel,
      @NonNull ShapeTextView countTv, @NonNull TextView dateTv, @NonNull TextView nameTv,
      @NonNull ShapeConstraintLayout rootClCven, @NonNull ShapeTextView tagTv) {
    this.rootView = rootView;
    this.advertImg = advertImg;
    this.cllLabel = cllLabel;
    this.countTv = countTv;
    this.dateTv = dateTv;
    this.nameTv = nameTv;
    this.rootClCven = rootClCven;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the detached item root, with parent used only for layout params.
    View root = inflater.inflate(R.layout.item_welfare_recommend, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareRecommendItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The lookup order is advert, label, count, date, name, tag, and id follows the current step.
    // If count_tv is absent, for example, the third check breaks with count_tv in id, and the
    // date, name and tag lookups are skipped.
    missingId: {
      id = R.id.advert_img;
      ImageView advertImg = ViewBindings.findChildViewById(rootView, id);
      if (advertImg == null) {
        break missingId;
      }

      id = R.id.cll_label;
      CharitableLabelLayout cllLabel = ViewBindings.findChildViewById(rootView, id);
      if (cllLabel == null) {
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

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // This step is a cast of the root, not a search by id, so it never breaks out; it does need
      // the layout root to be a ShapeConstraintLayout.
      ShapeConstraintLayout rootClCven = (ShapeConstraintLayout) rootView;

      id = R.id.tag_tv;
      ShapeTextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // rootView and rootClCven both receive the same root object; this line runs only after every
      // lookup has found its view.
      return new WelfareRecommendItemBinding((ShapeConstraintLayout) rootView, advertImg, cllLabel,
          countTv, dateTv, nameTv, rootClCven, tagTv);
    }
    // The failing id is rendered as its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
