/*
 * Wraps the activity_test layout, a LinearLayout holding one required AppCompatTextView. inflate
 * builds the view tree and passes its root to bind. bind looks the text view up by id and throws
 * at once if it is absent.
 */
package com.youth.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.garsarix.youth.R;

/**
 * View binding for activity_test. The view id comes from cn.garsarix.youth.R, while the layout comes
 * from com.youth.android.R.
 */
public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTest;

  public ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTest) {
    this.rootView = rootView;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so inflate returns the layout root; the manual addView then needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(com.youth.android.R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error below while id still holds the id
    // that was not found.
    missingId: {
      id = R.id.tv_test;
      AppCompatTextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      return new ActivityTestBinding((LinearLayout) rootView, tvTest);
    }
    // getResourceName reads the name from this view's resources and itself throws if the id is
    // unknown there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
