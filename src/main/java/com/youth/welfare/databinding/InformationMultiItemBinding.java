/*
 * Binds the item_information_multi layout, exposing its count, date and title text views and a
 * RecyclerView of photos. inflate creates the views and passes the root to bind. bind resolves the
 * four children by id in a fixed order. It then builds the holder, or throws for the first child
 * that is absent.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.welfare.R;

public final class InformationMultiItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RecyclerView photoRecycleView;

  @NonNull
  public final TextView titleTv;

  public InformationMultiItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countTv,
      @NonNull TextView dateTv, @NonNull RecyclerView photoRecycleView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.dateTv = dateTv;
    this.photoRecycleView = photoRecycleView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationMultiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationMultiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return this item's root, whatever the
    // parent; attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_information_multi, parent, false);
    // The caller must pass a non-null parent when attachToParent is true, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationMultiItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The order of the lookups decides which id is reported. For example, if count_tv and date_tv
    // exist but photo_recycleView does not, id holds photo_recycleView at the break and title_tv
    // is never searched.
    missingId: {
      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.photo_recycleView;
      RecyclerView photoRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecycleView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the child views have already
      // been type-checked by their typed lookups.
      return new InformationMultiItemBinding((ConstraintLayout) rootView, countTv, dateTv,
          photoRecycleView, titleTv);
    }
    // The numeric id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
