/*
 * Gives typed access to the photo, city, description and name views of the item_charitable_master
 * layout. inflate builds the view tree and hands it to bind. bind looks up each child by id in a
 * fixed order and either returns a holder with all four children set or throws for the first one
 * it cannot find. Every field of a holder returned by bind is therefore non-null, so callers need
 * no null checks.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.youth.welfare.R;

public final class CharitableMasterItemBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView sivItemMasterPhoto;

  @NonNull
  public final ShapeTextView stvItemMasterCity;

  @NonNull
  public final TextView tvItemMasterDesc;

  @NonNull
  public final TextView tvItemMasterName;

  public CharitableMasterItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView sivItemMasterPhoto, @NonNull ShapeTextView stvItemMasterCity,
      @NonNull TextView tvItemMasterDesc, @NonNull TextView tvItemMasterName) {
    this.rootView = rootView;
    this.sivItemMasterPhoto = sivItemMasterPhoto;
    this.stvItemMasterCity = stvItemMasterCity;
    this.tvItemMasterDesc = tvItemMasterDesc;
    this.tvItemMasterName = tvItemMasterName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharitableMasterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharitableMasterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item's own root; parent only supplies
    // the layout params that the root is measured with.
    View root = inflater.inflate(R.layout.item_charitable_master, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharitableMasterItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if the photo is found but stv_item_master_city is not, the loop exits at the second
    // check, the error names stv_item_master_city, and the description and name lookups never run.
    missingId: {
      id = R.id.siv_item_master_photo;
      ImageView sivItemMasterPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sivItemMasterPhoto == null) {
        break missingId;
      }

      id = R.id.stv_item_master_city;
      ShapeTextView stvItemMasterCity = ViewBindings.findChildViewById(rootView, id);
      if (stvItemMasterCity == null) {
        break missingId;
      }

      id = R.id.tv_item_master_desc;
      TextView tvItemMasterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMasterDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_master_name;
      TextView tvItemMasterName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMasterName == null) {
        break missingId;
      }

      // This point is reached only when all four lookups succeed. The cast requires the layout
      // root to be a ShapeConstraintLayout.
      return new CharitableMasterItemBinding((ShapeConstraintLayout) rootView, sivItemMasterPhoto,
          stvItemMasterCity, tvItemMasterDesc, tvItemMasterName);
    }
    // Converts the failing numeric id into its resource name so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
