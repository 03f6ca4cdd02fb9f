/*
 * Binds the upload-album layout, whose views are inflated straight into a caller-supplied parent
 * and not into a root of their own. inflate therefore requires a parent, adds the layout's
 * contents to it, and binds the parent itself. The single RecyclerView is then found below that
 * parent by id. bind can also be called on any view that already contains that RecyclerView.
 */
package com.android.upload.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.upload.view.R;

public final class LayoutUploadAlbumBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView upalbumListView;

  public LayoutUploadAlbumBinding(@NonNull View rootView,
      @NonNull RecyclerView upalbumListView) {
    this.rootView = rootView;
    this.upalbumListView = upalbumListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views are added to it and it becomes the binding's
    // root. A null parent throws NullPointerException here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null,
    // so no separate addView is needed.
    inflater.inflate(R.layout.layout_upload_album, parent);
    // bind receives parent, not the inflated view, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static LayoutUploadAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.upalbumListView;
      RecyclerView upalbumListView = ViewBindings.findChildViewById(rootView, id);
      if (upalbumListView == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type that contains upalbumListView can be
      // bound.
      return new LayoutUploadAlbumBinding(rootView, upalbumListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
