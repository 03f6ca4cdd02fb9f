/*
 * Binds the fragment_image layout. inflate builds the tree and bind resolves the cover container,
 * the loading container and the MojitoView beneath the FrameLayout root. They are then exposed as
 * non-null fields, and a missing one stops bind with a NullPointerException naming its resource
 * id.
 */
package net.lanrorel.mojito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lanrorel.mojito.R;
import net.lanrorel.mojito.app.MojitoView;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout imageCoverLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * If the view at this id is some other class, bind fails with a ClassCastException at its lookup
   * instead of the missing-view error.
   */
  @NonNull
  public final MojitoView mojitoView;

  public FragmentImageBinding(@NonNull FrameLayout root, @NonNull FrameLayout imageCoverLayout,
      @NonNull FrameLayout loadingLayout, @NonNull MojitoView mojitoView) {
    this.root = root;
    this.imageCoverLayout = imageCoverLayout;
    this.loadingLayout = loadingLayout;
    this.mojitoView = mojitoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but does not attach; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageCoverLayout;
      FrameLayout imageCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCoverLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.mojitoView;
      MojitoView mojitoView = ViewBindings.findChildViewById(rootView, id);
      if (mojitoView == null) {
        break missingId;
      }

      return new FragmentImageBinding((FrameLayout) rootView, imageCoverLayout, loadingLayout,
          mojitoView);
    }
    // Reached only through break, with id set to the lookup that returned null; checks run cover,
    // loading, then MojitoView, so the first absent one in that order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
