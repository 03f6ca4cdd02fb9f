/*
 * Holds typed references to the views of the layout_count_down layout: a LinearLayout root, four
 * YzCustomTextView fields for day, hour, minute and second, and a separate daysText TextView.
 * inflate builds the tree and passes it to bind. bind resolves five children by id in order and
 * builds the binding, or throws a NullPointerException naming the first absent id. layoutCountDown
 * is the root itself rather than a looked-up child.
 */
package com.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.widget.TextView;
import com.android.common.ui.R;
import com.android.common.ui.widget.YzCustomTextView;

/**
 * 倒计时控件 view
 */
public final class CountDownBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * 天
   */
  @NonNull
  public final YzCustomTextView dayText;

  /**
   * Typed as the TextView from com.android.common.style.widget, not android.widget.TextView, so
   * the layout's daysText view must be that type or a subclass.
   */
  @NonNull
  public final TextView daysText;

  /**
   * Same object as rootView: bind assigns it from the cast root, so it can never trigger the
   * missing-id exception.
   */
  @NonNull
  public final LinearLayout layoutCountDown;

  /**
   * 时
   */
  @NonNull
  public final YzCustomTextView hourText;

  /**
   * 分
   */
  @NonNull
  public final YzCustomTextView minText;

  /**
   * 秒
   */
  @NonNull
  public final YzCustomTextView secondText;

  public CountDownBinding(@NonNull LinearLayout rootView, @NonNull YzCustomTextView dayText,
      @NonNull TextView daysText, @NonNull LinearLayout layoutCountDown,
      @NonNull YzCustomTextView hourText, @NonNull YzCustomTextView minText,
      @NonNull YzCustomTextView secondText) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.daysText = daysText;
    this.layoutCountDown = layoutCountDown;
    this.hourText = hourText;
    this.minText = minText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only. Attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dayText;
      YzCustomTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.daysText;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      // This cast comes after the dayText and daysText lookups. A missing one of those is
      // therefore reported before a root of the wrong type raises ClassCastException.
      LinearLayout layoutCountDown = (LinearLayout) rootView;

      id = R.id.hourText;
      YzCustomTextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.minText;
      YzCustomTextView minText = ViewBindings.findChildViewById(rootView, id);
      if (minText == null) {
        break missingId;
      }

      id = R.id.secondText;
      YzCustomTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new CountDownBinding((LinearLayout) rootView, dayText, daysText, layoutCountDown,
          hourText, minText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
