/*
 * Binds the item_welfare_development layout: a root LinearLayout holding a content LinearLayout, a
 * date label, a duration label, a timeline widget and a title. inflate creates the views and
 * passes the root to bind. bind resolves the five children by id in a fixed order. It then
 * constructs the holder, or throws for the first child that is absent.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.youth.welfare.R;
import com.youth.welfare.view.widget.TimelineView;

public final class WelfareDevelopmentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ShapeTextView dateTv;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final TimelineView timeLine;

  @NonNull
  public final TextView titleTv;

  public WelfareDevelopmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull ShapeTextView dateTv, @NonNull TextView durationTv,
      @NonNull TimelineView timeLine, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.dateTv = dateTv;
    this.durationTv = durationTv;
    this.timeLine = timeLine;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareDevelopmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareDevelopmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the root LinearLayout of the item instead
    // of the parent; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.item_welfare_development, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareDevelopmentItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The order of lookups fixes which missing id is reported. For example, if content_ll, date_tv
    // and duration_tv are found but timeLine is not, id holds timeLine at the break and title_tv
    // is never checked.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.date_tv;
      // The view found under date_tv must be a ShapeTextView here. Other holders in this package
      // only require a plain TextView for the same id, so each layout's own root decides what type
      // is found.
      ShapeTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.timeLine;
      TimelineView timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast; this line runs only after all five
      // lookups succeed.
      return new WelfareDevelopmentItemBinding((LinearLayout) rootView, contentLl, dateTv,
          durationTv, timeLine, titleTv);
    }
    // The exception text carries the resource name of the failing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
