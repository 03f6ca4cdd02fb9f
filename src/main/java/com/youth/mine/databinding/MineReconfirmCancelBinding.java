/*
 * Binds mine_reconfirm_cancel, a ConstraintLayout root with a ShapeButton and two TextViews. Each
 * inflate overload creates the tree, optionally adds it to a parent, then calls bind. bind
 * resolves the three children by id and builds an immutable holder only if all are present.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.youth.mine.R;

public final class MineReconfirmCancelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton reconfirmCancelButton;

  @NonNull
  public final TextView reconfirmAccountImport;

  @NonNull
  public final TextView secondText;

  public MineReconfirmCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton reconfirmCancelButton, @NonNull TextView reconfirmAccountImport,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.reconfirmCancelButton = reconfirmCancelButton;
    this.reconfirmAccountImport = reconfirmAccountImport;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineReconfirmCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineReconfirmCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout itself; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_reconfirm_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineReconfirmCancelBinding bind(@NonNull View rootView) {
    int id;
    // The order is bt_reconfirm_cancel, tv_reconfirm_account_import, then tv_second_text. A null
    // from any lookup jumps to the throw below with id left on the failed one, for example
    // tv_second_text when only that view is absent.
    missingId: {
      id = R.id.bt_reconfirm_cancel;
      ShapeButton reconfirmCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (reconfirmCancelButton == null) {
        break missingId;
      }

      id = R.id.tv_reconfirm_account_import;
      TextView reconfirmAccountImport = ViewBindings.findChildViewById(rootView, id);
      if (reconfirmAccountImport == null) {
        break missingId;
      }

      id = R.id.tv_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new MineReconfirmCancelBinding((ConstraintLayout) rootView, reconfirmCancelButton,
          reconfirmAccountImport, secondText);
    }
    // getResourceName maps the int id to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
