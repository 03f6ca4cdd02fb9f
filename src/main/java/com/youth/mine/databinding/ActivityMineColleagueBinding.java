/*
 * Inflates or wraps the activity_mine_colleague layout and exposes its ConstraintLayout root and
 * the FrameLayout container as typed final fields. Both inflate overloads end in bind, which looks
 * the container up by id and throws a NullPointerException naming that id if it is absent, so an
 * instance built by bind always has both views set.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.mine.R;

public final class ActivityMineColleagueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flColleagueContainer;

  public ActivityMineColleagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flColleagueContainer) {
    this.rootView = rootView;
    this.flColleagueContainer = flColleagueContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineColleagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params without
    // adding the view. The view is added below only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_colleague, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineColleagueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_colleague_container;
      FrameLayout flColleagueContainer = ViewBindings.findChildViewById(rootView, id);
      if (flColleagueContainer == null) {
        break missingId;
      }

      return new ActivityMineColleagueBinding((ConstraintLayout) rootView, flColleagueContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
