/*
 * Binds the upload item whose layout root is itself an UploadAlbumView. bind needs no child
 * lookups: it checks that the view is non-null, casts it once, and uses that same object as both
 * the root and albumView. inflate creates the view from item_upload_view and optionally adds it to
 * a parent, which must be non-null in that case.
 */
package com.android.upload.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.upload.view.R;
import com.android.upload.view.UploadAlbumView;

import java.util.Objects;

public final class ItemUploadViewBinding implements ViewBinding {
  @NonNull
  public final UploadAlbumView rootView;

  @NonNull
  public final UploadAlbumView albumView;

  public ItemUploadViewBinding(@NonNull UploadAlbumView rootView,
      @NonNull UploadAlbumView albumView) {
    this.rootView = rootView;
    this.albumView = albumView;
  }

  @Override
  @NonNull
  public UploadAlbumView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upload_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadViewBinding bind(@NonNull View rootView) {
    // This replaces the per-id checks of the other bindings, because there are no children to
    // find. A null view fails here with the message rootView.
    Objects.requireNonNull(rootView, "rootView");
    // The cast throws ClassCastException if the item_upload_view root is not an UploadAlbumView.
    UploadAlbumView albumView = (UploadAlbumView) rootView;
    // rootView and albumView are the same object, so changes made through either field affect one
    // view.
    return new ItemUploadViewBinding((UploadAlbumView) rootView, albumView);
  }
}
