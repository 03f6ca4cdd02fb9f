/*
 * Gives typed access to the layout_fast_share_run layout, whose only bound view is its
 * RelativeLayout root. bind makes no child lookups: it only checks the root for null and casts it.
 * It therefore never raises the missing-ID error used by the other bindings.
 */
package cn.syrora.run.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.syrora.run.R;

public final class LayoutFastShareRunBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootAlias;

  public LayoutFastShareRunBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootAlias) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFastShareRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastShareRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, which keeps the returned root the layout's
    // own RelativeLayout.
    View root = inflater.inflate(R.layout.layout_fast_share_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFastShareRunBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check is what rejects a null root. The
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException. rootAlias and rootView are
    // the same object.
    RelativeLayout rootAlias = (RelativeLayout) rootView;

    return new LayoutFastShareRunBinding((RelativeLayout) rootView, rootAlias);
  }
}
