/*
 * Binds the circle_activity_circle_share layout, whose only required child is a
 * CircleDetailPosterLayout found by the id circle_detail_poster. The inflate overloads turn the
 * layout into views and pass the root to bind. bind throws a NullPointerException naming that id
 * if it is absent, and otherwise wraps the ConstraintLayout root and the poster.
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

import com.youth.circle.R;
import com.youth.circle.view.widget.CircleDetailPosterLayout;

public final class CircleActivityCircleShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleDetailPosterLayout circleDetailPoster;

  public CircleActivityCircleShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleDetailPosterLayout circleDetailPoster) {
    this.rootView = rootView;
    this.circleDetailPoster = circleDetailPoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityCircleShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added to it after
   * inflating.
   */
  @NonNull
  public static CircleActivityCircleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_activity_circle_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleActivityCircleShareBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, circle_detail_poster is the only id this error path can report.
    missingId: {
      id = R.id.circle_detail_poster;
      CircleDetailPosterLayout circleDetailPoster = ViewBindings.findChildViewById(rootView, id);
      if (circleDetailPoster == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new CircleActivityCircleShareBinding((ConstraintLayout) rootView,
          circleDetailPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
