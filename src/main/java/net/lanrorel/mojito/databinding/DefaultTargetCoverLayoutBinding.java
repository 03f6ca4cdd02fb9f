/*
 * Binds the default_target_cover_layout to a typed object holding its FrameLayout root and one
 * TextView. inflate creates the tree and passes the root to bind, which requires that TextView
 * somewhere under the root and otherwise throws a NullPointerException naming its resource id.
 */
package net.lanrorel.mojito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lanrorel.mojito.R;

public final class DefaultTargetCoverLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView seeTargetImageTv;

  public DefaultTargetCoverLayoutBinding(@NonNull FrameLayout root,
      @NonNull TextView seeTargetImageTv) {
    this.root = root;
    this.seeTargetImageTv = seeTargetImageTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DefaultTargetCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultTargetCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.default_target_cover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultTargetCoverLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.seeTargetImageTv;
      TextView seeTargetImageTv = ViewBindings.findChildViewById(rootView, id);
      if (seeTargetImageTv == null) {
        break missingId;
      }

      // With only one required child, every failure reports seeTargetImageTv; the root must also
      // be a FrameLayout for this cast to succeed.
      return new DefaultTargetCoverLayoutBinding((FrameLayout) rootView, seeTargetImageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
