/*
 * Wraps the punch target countdown layout: a LinearLayout root holding four YzCustomTextView time
 * fields, a daysText view and a count-down TextView. inflate produces the tree, and bind resolves
 * the children in a fixed order. bind throws a NullPointerException naming the first id it cannot
 * find. layoutContainer is not looked up at all; it is the root itself, so rootView and
 * layoutContainer always refer to the same object.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.widget.YzCustomTextView;
import com.youth.habit.R;

public final class LayoutPunchTargetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from id dayText; daysText is a different view with its own id.
   */
  @NonNull
  public final YzCustomTextView dayText;

  @NonNull
  public final YzCustomTextView daysText;

  /**
   * Holds the same LinearLayout as rootView, assigned by a cast in bind.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final YzCustomTextView hourText;

  @NonNull
  public final YzCustomTextView minText;

  @NonNull
  public final YzCustomTextView secondText;

  /**
   * Filled from id tv_teamInfo_count_down.
   */
  @NonNull
  public final TextView tvTeamInfoCountDown;

  public LayoutPunchTargetBinding(@NonNull LinearLayout rootView,
      @NonNull YzCustomTextView dayText, @NonNull YzCustomTextView daysText,
      @NonNull LinearLayout layoutContainer, @NonNull YzCustomTextView hourText,
      @NonNull YzCustomTextView minText, @NonNull YzCustomTextView secondText,
      @NonNull TextView tvTeamInfoCountDown) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.daysText = daysText;
    this.layoutContainer = layoutContainer;
    this.hourText = hourText;
    this.minText = minText;
    this.secondText = secondText;
    this.tvTeamInfoCountDown = tvTeamInfoCountDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPunchTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPunchTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind's casts apply to the layout root. Attaching on request
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_punch_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPunchTargetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run dayText, daysText, hourText, minText, secondText, then
      // tv_teamInfo_count_down. If dayText and minText are both absent, the error names dayText.
      id = R.id.dayText;
      YzCustomTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.daysText;
      YzCustomTextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      // The root view is taken directly rather than searched for, since a child lookup does not
      // examine rootView itself. The cast means a root of another type fails here with
      // ClassCastException.
      LinearLayout layoutContainer = (LinearLayout) rootView;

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

      id = R.id.tv_teamInfo_count_down;
      TextView tvTeamInfoCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamInfoCountDown == null) {
        break missingId;
      }

      // rootView and layoutContainer are passed the same object, so changes made through either
      // field affect one view.
      return new LayoutPunchTargetBinding((LinearLayout) rootView, dayText, daysText,
          layoutContainer, hourText, minText, secondText, tvTeamInfoCountDown);
    }
    // Reached when any of the six looked-up children is absent. The message gives the full
    // resource name, for example one ending in id/hourText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
