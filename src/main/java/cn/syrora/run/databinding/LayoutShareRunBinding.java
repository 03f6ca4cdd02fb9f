/*
 * Gives typed access to the layout_share_run layout: a RelativeLayout root, a TitleBar and a
 * loading TextView. inflate builds the views and passes the root to bind. bind casts the root
 * first and then looks up the two children by ID. It returns a binding only when both are found;
 * otherwise it throws naming the missing one.
 */
package cn.syrora.run.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syrora.run.R;

import com.android.common.style.status.titlebar.TitleBar;

public final class LayoutShareRunBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final TextView tvLoading;

  public LayoutShareRunBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootAlias, @NonNull TitleBar toolbar, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.toolbar = toolbar;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root to parent after inflation, rather than inflating into it, keeps the returned
    // view the layout root.
    View root = inflater.inflate(R.layout.layout_share_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareRunBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike most bindings here, the root is cast before any lookup. A root that is not a
      // RelativeLayout throws ClassCastException before a missing child could be reported.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      // R.id.toolbar is also bound in LayoutStartRunTopBinding. Each lookup searches only below
      // its own root, so the shared ID does not mix the two layouts.
      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new LayoutShareRunBinding((RelativeLayout) rootView, rootAlias, toolbar, tvLoading);
    }
    // id holds whichever of toolbar or tv_loading failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
