/*
 * Binds mine_activity_authorize_login: a ConstraintLayout root with two ShapeTextView buttons, two
 * LinearLayout sections and two TextViews. Both inflate overloads create the tree and pass it to
 * bind, which resolves the six children by id in a fixed order. All six must exist in the layout
 * at once, including both LinearLayout sections, or bind throws before any holder is built. Which
 * section is visible is not decided here.
 */
package com.youth.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.youth.mine.R;

public final class MineActivityAuthorizeLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView loginButton;

  @NonNull
  public final LinearLayout scanConfirmLayout;

  @NonNull
  public final LinearLayout scanErrorLayout;

  @NonNull
  public final TextView loginCompany;

  @NonNull
  public final TextView scanFailMessage;

  public MineActivityAuthorizeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView loginButton,
      @NonNull LinearLayout scanConfirmLayout, @NonNull LinearLayout scanErrorLayout,
      @NonNull TextView loginCompany, @NonNull TextView scanFailMessage) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.loginButton = loginButton;
    this.scanConfirmLayout = scanConfirmLayout;
    this.scanErrorLayout = scanErrorLayout;
    this.loginCompany = loginCompany;
    this.scanFailMessage = scanFailMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAuthorizeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAuthorizeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added by addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.mine_activity_authorize_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAuthorizeLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btnCancel, btnLogin, llScanConfirm, llScanError, tvLoginCompany, then
    // tvScanFailMsg. The first missing one breaks out with id still holding it, and no later ids
    // are searched.
    missingId: {
      id = R.id.btnCancel;
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      ShapeTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.llScanConfirm;
      LinearLayout scanConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanConfirmLayout == null) {
        break missingId;
      }

      id = R.id.llScanError;
      LinearLayout scanErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanErrorLayout == null) {
        break missingId;
      }

      id = R.id.tvLoginCompany;
      TextView loginCompany = ViewBindings.findChildViewById(rootView, id);
      if (loginCompany == null) {
        break missingId;
      }

      id = R.id.tvScanFailMsg;
      TextView scanFailMessage = ViewBindings.findChildViewById(rootView, id);
      if (scanFailMessage == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast requires the layout root to
      // be a ConstraintLayout.
      return new MineActivityAuthorizeLoginBinding((ConstraintLayout) rootView, cancelButton,
          loginButton, scanConfirmLayout, scanErrorLayout, loginCompany, scanFailMessage);
    }
    // For example, if tvLoginCompany is absent, id equals R.id.tvLoginCompany here and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
