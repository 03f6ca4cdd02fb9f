/*
 * Holds typed references to the views of the base activity layout with a default title bar: the
 * root LinearLayout, a view stub for page content, a state layout, a swipe-refresh layout and the
 * title bar. Callers either go through inflate, which creates the views and then calls bind, or
 * pass an already inflated root to bind directly. bind looks up each child by id in a fixed order
 * and throws if any is absent, so a binding that is returned has every field set. The root is
 * reused as contentContainer, so both fields refer to the same view.
 */
package com.android.common.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.style.R;
import com.android.common.style.refresh.SwipeRefreshLayout;
import com.android.common.style.status.statuslayout.StateLayout;
import com.android.common.style.status.titlebar.TitleBar;

public final class ActivityBaseWithDefaultToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ViewStub containerStub;

  @NonNull
  public final StateLayout statusLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar toolbar;

  public ActivityBaseWithDefaultToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull ViewStub containerStub,
      @NonNull StateLayout statusLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TitleBar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.containerStub = containerStub;
    this.statusLayout = statusLayout;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWithDefaultToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWithDefaultToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent's layout params apply to the root
    // without attaching it; the attach is done separately below, and only when asked, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_with_default_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWithDefaultToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: any failed lookup breaks out with id still holding the id that was not
    // found, and the code after the block turns that id into the error message.
    missingId: {
      // contentContainer is the root itself, cast rather than looked up, so it needs no null
      // check; a root that is not a LinearLayout throws ClassCastException here before any lookup
      // runs.
      LinearLayout contentContainer = (LinearLayout) rootView;

      id = R.id.containerStub;
      ViewStub containerStub = ViewBindings.findChildViewById(rootView, id);
      if (containerStub == null) {
        break missingId;
      }

      id = R.id.mStatusLayout;
      StateLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBaseWithDefaultToolbarBinding((LinearLayout) rootView, contentContainer,
          containerStub, statusLayout, refreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
