/*
 * Binds the sign-up bottom title layout, a ConstraintLayout root with two ShapeButtons for sharing
 * a calendar and a poster. inflate creates the view tree and passes it to bind, which finds both
 * buttons by id and throws at the first one missing.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.youth.habit.R;

public final class SignUpBottomTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnShareCalendar;

  @NonNull
  public final ShapeButton btnSharePoster;

  public SignUpBottomTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnShareCalendar, @NonNull ShapeButton btnSharePoster) {
    this.rootView = rootView;
    this.btnShareCalendar = btnShareCalendar;
    this.btnSharePoster = btnSharePoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBottomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpBottomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; the optional addView attaches it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.habit_layout_sign_up_bottom_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpBottomTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // After a break, id names the missing button: btnShareCalendar if the first lookup fails,
    // otherwise btnSharePoster.
    missingId: {
      id = R.id.btnShareCalendar;
      ShapeButton btnShareCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnShareCalendar == null) {
        break missingId;
      }

      id = R.id.btnSharePoster;
      ShapeButton btnSharePoster = ViewBindings.findChildViewById(rootView, id);
      if (btnSharePoster == null) {
        break missingId;
      }

      // Both buttons share a type, so the argument order alone decides which field gets which
      // button; the root cast throws if the root is not a ConstraintLayout.
      return new SignUpBottomTitleBinding((ConstraintLayout) rootView, btnShareCalendar,
          btnSharePoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
