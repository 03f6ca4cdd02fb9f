/*
 * Binds a team people item layout to eleven typed child fields on a ShapeConstraintLayout root.
 * inflate builds the item from its resource and passes the root to bind, or bind wraps a hierarchy
 * inflated elsewhere. bind looks up each id in sequence and creates the object only once every id
 * is found; the first absent id is reported by resource name in a NullPointerException. The
 * binding holds only these view references, set once in the constructor.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.youth.habit.R;

/** TeamPeopleItem layout File binding */

public final class TeamPeopleItemBinding implements ViewBinding {

  /**
   * Top of the item: the view given to bind, cast to ShapeConstraintLayout rather than found by
   * id.
   */
  @NonNull public final ShapeConstraintLayout rootView;

  /** 是否为队长标识 */
  @NonNull public final ImageView ivItemTeamPeopleIsCaptain;

  /** logo */
  @NonNull public final TextView tvItemTeamPeopleLogo;

  /** day layout */
  @NonNull public final LinearLayout llItemTeamPeopleDay;

  /** time layout */
  @NonNull public final LinearLayout llItemTeamPeopleTime;

  /** icon */
  @NonNull public final ShapeImageView sbtItemTeamPeopleIcon;

  /** card */
  @NonNull public final TextView tvItemTeamPeopleCard;

  /** day */
  @NonNull public final TextView tvItemTeamPeopleDay;

  /** name */
  @NonNull public final TextView tvItemTeamPeopleName;

  /** signUp */
  @NonNull public final TextView tvItemTeamPeopleSignUp;

  /** team name */
  @NonNull public final TextView tvItemTeamPeopleTeamName;

  /** time */
  @NonNull public final TextView tvItemTeamPeopleTime;

  /** Links the views from the layout into a newly created object */
  public TeamPeopleItemBinding(
      @NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivItemTeamPeopleIsCaptain,
      @NonNull TextView tvItemTeamPeopleLogo,
      @NonNull LinearLayout llItemTeamPeopleDay,
      @NonNull LinearLayout llItemTeamPeopleTime,
      @NonNull ShapeImageView sbtItemTeamPeopleIcon,
      @NonNull TextView tvItemTeamPeopleCard,
      @NonNull TextView tvItemTeamPeopleDay,
      @NonNull TextView tvItemTeamPeopleName,
      @NonNull TextView tvItemTeamPeopleSignUp,
      @NonNull TextView tvItemTeamPeopleTeamName,
      @NonNull TextView tvItemTeamPeopleTime) {
    // Stores the views in declaration order with no checks; most parameters are TextViews, so a
    // swap in the call at the end of bind would compile silently and bind the wrong views.
    this.rootView = rootView;
    this.ivItemTeamPeopleIsCaptain = ivItemTeamPeopleIsCaptain;
    this.tvItemTeamPeopleLogo = tvItemTeamPeopleLogo;
    this.llItemTeamPeopleDay = llItemTeamPeopleDay;
    this.llItemTeamPeopleTime = llItemTeamPeopleTime;
    this.sbtItemTeamPeopleIcon = sbtItemTeamPeopleIcon;
    this.tvItemTeamPeopleCard = tvItemTeamPeopleCard;
    this.tvItemTeamPeopleDay = tvItemTeamPeopleDay;
    this.tvItemTeamPeopleName = tvItemTeamPeopleName;
    this.tvItemTeamPeopleSignUp = tvItemTeamPeopleSignUp;
    this.tvItemTeamPeopleTeamName = tvItemTeamPeopleTeamName;
    this.tvItemTeamPeopleTime = tvItemTeamPeopleTime;
  }

  /**
   * Returns the ShapeConstraintLayout that bind received, the view a list or container should add.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the item gets no parent layout params and stays unattached.
   */
  @NonNull
  public static TeamPeopleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamPeopleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params while the call returns the
    // item root; attaching is done below only on request.
    View root = inflater.inflate(R.layout.habit_item_team_people, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ShapeConstraintLayout; its children are searched for beneath
   * it.
   */
  @NonNull
  public static TeamPeopleItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds exactly the id that was not found.
    int id;
    // Every break leaves this block for the exception below; a normal exit happens only through
    // the return.
    missingId:
    {
      id = R.id.iv_item_team_people_isCaptain;
      ImageView ivItemTeamPeopleIsCaptain = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTeamPeopleIsCaptain == null) {
        break missingId;
      }

      // The view with this id must be a TextView or a subclass, because the result is cast to the
      // variable's type and any other class throws ClassCastException here.
      id = R.id.iv_item_team_people_logo;
      TextView ivItemTeamPeopleLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTeamPeopleLogo == null) {
        break missingId;
      }

      id = R.id.ll_item_team_people_day;
      LinearLayout llItemTeamPeopleDay = ViewBindings.findChildViewById(rootView, id);
      if (llItemTeamPeopleDay == null) {
        break missingId;
      }

      id = R.id.ll_item_team_people_time;
      LinearLayout llItemTeamPeopleTime = ViewBindings.findChildViewById(rootView, id);
      if (llItemTeamPeopleTime == null) {
        break missingId;
      }

      id = R.id.sbt_item_team_people_icon;
      ShapeImageView sbtItemTeamPeopleIcon = ViewBindings.findChildViewById(rootView, id);
      if (sbtItemTeamPeopleIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_team_people_card;
      TextView tvItemTeamPeopleCard = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTeamPeopleCard == null) {
        break missingId;
      }

      id = R.id.tv_item_team_people_day;
      TextView tvItemTeamPeopleDay = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTeamPeopleDay == null) {
        break missingId;
      }

      id = R.id.tv_item_team_people_name;
      TextView tvItemTeamPeopleName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTeamPeopleName == null) {
        break missingId;
      }

      id = R.id.tv_item_team_people_signUp;
      TextView tvItemTeamPeopleSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTeamPeopleSignUp == null) {
        break missingId;
      }

      id = R.id.tv_item_team_people_team_name;
      TextView tvItemTeamPeopleTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTeamPeopleTeamName == null) {
        break missingId;
      }

      id = R.id.tv_item_team_people_time;
      TextView tvItemTeamPeopleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTeamPeopleTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // item's top element is not a ShapeConstraintLayout.
      return new TeamPeopleItemBinding(
          (ShapeConstraintLayout) rootView,
          ivItemTeamPeopleIsCaptain,
          ivItemTeamPeopleLogo,
          llItemTeamPeopleDay,
          llItemTeamPeopleTime,
          sbtItemTeamPeopleIcon,
          tvItemTeamPeopleCard,
          tvItemTeamPeopleDay,
          tvItemTeamPeopleName,
          tvItemTeamPeopleSignUp,
          tvItemTeamPeopleTeamName,
          tvItemTeamPeopleTime);
    }
    // getResourceName turns the numeric id into its full resource name for the message, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps every @NonNull field populated, so users of the binding never need null
    // checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
