/*
 * Binds the dialog_user_agree_privacy layout to final typed fields: a CardView root holding two
 * TextView buttons, a ConstraintLayout, five AppCompatTextViews, a Space and a plain View. inflate
 * builds the tree and passes its root to bind. bind checks the ten children in a fixed order and
 * builds the binding only when every one is present. A missing child makes bind throw
 * NullPointerException naming the first id that failed, and the ids after it are not checked.
 */
package com.youth.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.android.R;

public final class DialogUserAgreePrivacyBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Declared as TextView, so any TextView subclass under btn_agree binds, while a view of another
   * class causes ClassCastException in bind.
   */
  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final AppCompatTextView tvClickReadAgreement;

  @NonNull
  public final AppCompatTextView tvClickReadPrivacy;

  @NonNull
  public final AppCompatTextView tvDetailAgreement;

  @NonNull
  public final AppCompatTextView tvDetailPrivacy;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final Space vSp;

  /**
   * Typed as plain View, so any view class under v_tips is accepted without a narrowing cast.
   */
  @NonNull
  public final View vTips;

  public DialogUserAgreePrivacyBinding(@NonNull CardView rootView, @NonNull TextView btnAgree,
      @NonNull TextView btnNo, @NonNull ConstraintLayout clPrivacy,
      @NonNull AppCompatTextView tvClickReadAgreement,
      @NonNull AppCompatTextView tvClickReadPrivacy,
      @NonNull AppCompatTextView tvDetailAgreement, @NonNull AppCompatTextView tvDetailPrivacy,
      @NonNull AppCompatTextView tvTitle, @NonNull Space vSp, @NonNull View vTips) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnNo = btnNo;
    this.clPrivacy = clPrivacy;
    this.tvClickReadAgreement = tvClickReadAgreement;
    this.tvClickReadPrivacy = tvClickReadPrivacy;
    this.tvDetailAgreement = tvDetailAgreement;
    this.tvDetailPrivacy = tvDetailPrivacy;
    this.tvTitle = tvTitle;
    this.vSp = vSp;
    this.vTips = vTips;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAgreePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAgreePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the returned view is the layout root, and a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_user_agree_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAgreePrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // which the error message below then reports.
    missingId: {
      // The lookups search below the root rather than the root itself, so these children may be
      // nested inside other views of the dialog, such as cl_privacy.
      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_no;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.cl_privacy;
      ConstraintLayout clPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_click_read_agreement;
      AppCompatTextView tvClickReadAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvClickReadAgreement == null) {
        break missingId;
      }

      id = R.id.tv_click_read_privacy;
      AppCompatTextView tvClickReadPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvClickReadPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_detail_agreement;
      AppCompatTextView tvDetailAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAgreement == null) {
        break missingId;
      }

      id = R.id.tv_detail_privacy;
      AppCompatTextView tvDetailPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_sp;
      Space vSp = ViewBindings.findChildViewById(rootView, id);
      if (vSp == null) {
        break missingId;
      }

      id = R.id.v_tips;
      View vTips = ViewBindings.findChildViewById(rootView, id);
      if (vTips == null) {
        break missingId;
      }

      // The root must be a CardView or the cast throws; a root from inflate is always the layout
      // root.
      return new DialogUserAgreePrivacyBinding((CardView) rootView, btnAgree, btnNo, clPrivacy,
          tvClickReadAgreement, tvClickReadPrivacy, tvDetailAgreement, tvDetailPrivacy, tvTitle,
          vSp, vTips);
    }
    // getResourceName turns the failed id into its package:type/name form for the message, and it
    // throws instead if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
