/*
 * Wraps the habit screen's title area: a FrameLayout root with a title bar, a loading view, a
 * background frame and a round progress bar. Both inflate overloads feed bind. bind looks up the
 * four children in a fixed order, builds the holder only when all four are found, and otherwise
 * throws a NullPointerException naming the first absent id. Every view is exposed as a final field
 * set once in the constructor.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.loading.UILoadingView;
import com.android.common.style.status.titlebar.TitleBar;
import com.android.common.ui.widget.RoundProgressBar;
import com.youth.habit.R;

public final class HabitLayoutTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from id habit_appToolbar.
   */
  @NonNull
  public final TitleBar appToolbar;

  /**
   * Filled from id habit_load_progressbar.
   */
  @NonNull
  public final UILoadingView loadProgressbar;

  /**
   * A FrameLayout child with id habitTitleBg; it is separate from rootView even though both are
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout habitTitleBg;

  /**
   * Filled from id habit_uc_progressbar.
   */
  @NonNull
  public final RoundProgressBar ucProgressbar;

  public HabitLayoutTitleBinding(@NonNull FrameLayout rootView, @NonNull TitleBar appToolbar,
      @NonNull UILoadingView loadProgressbar, @NonNull FrameLayout habitTitleBg,
      @NonNull RoundProgressBar ucProgressbar) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.loadProgressbar = loadProgressbar;
    this.habitTitleBg = habitTitleBg;
    this.ucProgressbar = ucProgressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching by hand keeps the returned view the layout root while still
    // taking layout params from parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.habit_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitLayoutTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order here sets which id is reported: if the toolbar and the progress bar are both
      // absent, only habit_appToolbar appears in the error.
      id = R.id.habit_appToolbar;
      TitleBar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.habit_load_progressbar;
      UILoadingView loadProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressbar == null) {
        break missingId;
      }

      id = R.id.habitTitleBg;
      FrameLayout habitTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (habitTitleBg == null) {
        break missingId;
      }

      id = R.id.habit_uc_progressbar;
      RoundProgressBar ucProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (ucProgressbar == null) {
        break missingId;
      }

      // Needs the root to be a FrameLayout; otherwise the cast throws ClassCastException before
      // any field is set.
      return new HabitLayoutTitleBinding((FrameLayout) rootView, appToolbar, loadProgressbar,
          habitTitleBg, ucProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
