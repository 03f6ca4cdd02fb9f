/*
 * Binds the commit_menu_dialog layout, a LinearLayout root holding three AppCompatTextView
 * children. inflate builds the view tree and passes it to bind. bind looks each child up by ID and
 * either returns an instance with every field set or throws.
 */
package com.youth.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.circle.R;

public final class CommitMenuDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView copyText;

  @NonNull
  public final AppCompatTextView deleteText;

  /**
   * The layout in CircleMenuDialogBinding uses the same v_menu_cancel ID for an image view. Each
   * bind searches only under its own root, so the two never clash.
   */
  @NonNull
  public final AppCompatTextView vMenuCancel;

  public CommitMenuDialogBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatTextView copyText, @NonNull AppCompatTextView deleteText,
      @NonNull AppCompatTextView vMenuCancel) {
    this.rootView = rootView_;
    this.copyText = copyText;
    this.deleteText = deleteText;
    this.vMenuCancel = vMenuCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, and only when
    // asked. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.commit_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitMenuDialogBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a break leaves it naming the child that was not found.
    int id;
    missingId: {
      id = R.id.tv_copy;
      AppCompatTextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.v_menu_cancel;
      AppCompatTextView vMenuCancel = ViewBindings.findChildViewById(rootView, id);
      if (vMenuCancel == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a root of another type surfaces as
      // ClassCastException.
      return new CommitMenuDialogBinding((LinearLayout) rootView, copyText, deleteText, vMenuCancel);
    }
    // Lookups stop at the first null, so only one missing ID is named even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
