/*
 * Holds typed references to the views of the layout_toolbar_title layout: a ConstraintLayout root
 * with a TitleBar, a UILoadingView and a RoundProgressBar. inflate builds the tree and hands it to
 * bind. bind resolves the three children by id in order and either builds the binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.android.common.ui.databinding;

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
import com.android.common.ui.R;
import com.android.common.ui.widget.RoundProgressBar;

public final class ToolbarTitleBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read from the toolbar_appTitleBar id. The two progress fields likewise come from
   * toolbar_load_progressbar and toolbar_uc_progressbar.
   */
  @NonNull
  public final TitleBar appTitleBar;

  @NonNull
  public final UILoadingView toolbarLoadProgressbar;

  @NonNull
  public final RoundProgressBar toolbarUcProgressbar;

  public ToolbarTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar appTitleBar,
      @NonNull UILoadingView toolbarLoadProgressbar,
      @NonNull RoundProgressBar toolbarUcProgressbar) {
    this.rootView = rootView;
    this.appTitleBar = appTitleBar;
    this.toolbarLoadProgressbar = toolbarLoadProgressbar;
    this.toolbarUcProgressbar = toolbarUcProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters. addView attaches
    // when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the first child not found.
    // For example, if only toolbar_uc_progressbar is absent, the first two lookups succeed and the
    // message names toolbar_uc_progressbar.
    missingId: {
      id = R.id.toolbar_appTitleBar;
      TitleBar appTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBar == null) {
        break missingId;
      }

      id = R.id.toolbar_load_progressbar;
      UILoadingView toolbarLoadProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLoadProgressbar == null) {
        break missingId;
      }

      id = R.id.toolbar_uc_progressbar;
      RoundProgressBar toolbarUcProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUcProgressbar == null) {
        break missingId;
      }

      return new ToolbarTitleBinding((ConstraintLayout) rootView, appTitleBar,
          toolbarLoadProgressbar, toolbarUcProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
