/*
 * Inflates or wraps the circle_layout_book_title view tree and keeps typed references to its title
 * bar, loading view and round progress bar. Both inflate overloads end in bind. bind looks up the
 * three child ids in order and builds the binding only if all are present; otherwise it throws a
 * NullPointerException naming the first missing id. rootView and rootLayout refer to the same
 * ConstraintLayout.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.loading.UILoadingView;
import com.android.common.style.status.titlebar.TitleBar;
import com.android.common.ui.widget.RoundProgressBar;
import com.youth.circle.R;

public final class CircleBookTitleBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBar appToolbar;

  @NonNull
  public final UILoadingView loadProgressbar;

  /**
   * Not a child: bind fills it with the root itself, so it is always identical to rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundProgressBar ucProgressbar;

  public CircleBookTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar appToolbar, @NonNull UILoadingView loadProgressbar,
      @NonNull ConstraintLayout rootLayout, @NonNull RoundProgressBar ucProgressbar) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.loadProgressbar = loadProgressbar;
    this.rootLayout = rootLayout;
    this.ucProgressbar = ucProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleBookTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleBookTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_layout_book_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleBookTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that returned null. For
    // example, with appToolbar present but load_progressbar absent, the message names
    // load_progressbar and uc_progressbar is never searched.
    missingId: {
      id = R.id.appToolbar;
      TitleBar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.load_progressbar;
      UILoadingView loadProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, but only after
      // the first two lookups succeed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.uc_progressbar;
      RoundProgressBar ucProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (ucProgressbar == null) {
        break missingId;
      }

      return new CircleBookTitleBinding((ConstraintLayout) rootView, appToolbar, loadProgressbar,
          rootLayout, ucProgressbar);
    }
    // getResourceName converts the int id to its "package:id/name" form so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
