/*
 * Gives typed access to the views of one team ranking row built from habit_item_team_rank, among
 * them a ShadowLayout, a RadiusProgressView and shape views from a widget library. inflate builds
 * the layout and passes its root to bind, which looks up each of the ten child views by id and
 * constructs the binding only when all of them are present. A missing view stops bind with a
 * NullPointerException that names the first missing id. Because the fields are final, a binding
 * always refers to the row it was built from; binding another row needs a new call to bind or
 * inflate.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.widget.RadiusProgressView;
import com.android.common.ui.widget.ShadowLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.youth.habit.R;

public final class TeamRankItemBinding implements ViewBinding {
  /**
   * Top view of the row; bind casts the view it receives to ConstraintLayout, so the row layout's
   * root must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemRankMineBg;

  @NonNull
  public final TextView ivItemRankLogo;

  @NonNull
  public final ShadowLayout ivItemRankRoot;

  @NonNull
  public final ImageView ivTeamTodayRankSuccess;

  @NonNull
  public final RadiusProgressView rgItemTeamPeoplePercent;

  @NonNull
  public final ShapeImageView sbtItemRankIcon;

  @NonNull
  public final ShapeTextView stvItemTeamRankCaptor;

  @NonNull
  public final TextView tvItemRankTeamName;

  @NonNull
  public final TextView tvItemTeamPeopleCard;

  @NonNull
  public final TextView tvItemTeamRankCaptor;

  /**
   * Assigns the views without any null checks; bind is the path that ensures each argument was
   * found in the layout.
   */
  public TeamRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemRankMineBg,
      @NonNull TextView ivItemRankLogo, @NonNull ShadowLayout ivItemRankRoot,
      @NonNull ImageView ivTeamTodayRankSuccess,
      @NonNull RadiusProgressView rgItemTeamPeoplePercent, @NonNull ShapeImageView sbtItemRankIcon,
      @NonNull ShapeTextView stvItemTeamRankCaptor,
      @NonNull TextView tvItemRankTeamName, @NonNull TextView tvItemTeamPeopleCard,
      @NonNull TextView tvItemTeamRankCaptor) {
    this.rootView = rootView;
    this.clItemRankMineBg = clItemRankMineBg;
    this.ivItemRankLogo = ivItemRankLogo;
    this.ivItemRankRoot = ivItemRankRoot;
    this.ivTeamTodayRankSuccess = ivTeamTodayRankSuccess;
    this.rgItemTeamPeoplePercent = rgItemTeamPeoplePercent;
    this.sbtItemRankIcon = sbtItemRankIcon;
    this.stvItemTeamRankCaptor = stvItemTeamRankCaptor;
    this.tvItemRankTeamName = tvItemRankTeamName;
    this.tvItemTeamPeopleCard = tvItemTeamPeopleCard;
    this.tvItemTeamRankCaptor = tvItemTeamRankCaptor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row root gets no layout params from a container and stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static TeamRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so that it returns the row root itself; the parent only
   * supplies layout params here and is added to by addView when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static TeamRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.habit_item_team_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and gives up at the first absent one. Example: if
   * tv_item_rank_team_name and tv_item_team_rank_captor are both missing, the lookup for
   * tv_item_rank_team_name breaks out first, and only that id appears in the message.
   */
  @NonNull
  public static TeamRankItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Every failed check breaks out of this labelled block, skipping the constructor call at its
    // end, and leaves id set to the id that was not found.
    missingId: {
      id = R.id.cl_item_rank_mine_bg;
      ConstraintLayout clItemRankMineBg = ViewBindings.findChildViewById(rootView, id);
      if (clItemRankMineBg == null) {
        break missingId;
      }

      id = R.id.iv_item_rank_logo;
      TextView ivItemRankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRankLogo == null) {
        break missingId;
      }

      id = R.id.iv_item_rank_root;
      ShadowLayout ivItemRankRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRankRoot == null) {
        break missingId;
      }

      id = R.id.iv_team_today_rank_success;
      ImageView ivTeamTodayRankSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamTodayRankSuccess == null) {
        break missingId;
      }

      id = R.id.rg_item_team_people_percent;
      RadiusProgressView rgItemTeamPeoplePercent = ViewBindings.findChildViewById(rootView, id);
      if (rgItemTeamPeoplePercent == null) {
        break missingId;
      }

      id = R.id.sbt_item_rank_icon;
      ShapeImageView sbtItemRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (sbtItemRankIcon == null) {
        break missingId;
      }

      id = R.id.stv_item_team_rank_captor;
      ShapeTextView stvItemTeamRankCaptor = ViewBindings.findChildViewById(rootView, id);
      if (stvItemTeamRankCaptor == null) {
        break missingId;
      }

      id = R.id.tv_item_rank_team_name;
      TextView tvItemRankTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRankTeamName == null) {
        break missingId;
      }

      id = R.id.tv_item_team_people_card;
      TextView tvItemTeamPeopleCard = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTeamPeopleCard == null) {
        break missingId;
      }

      id = R.id.tv_item_team_rank_captor;
      TextView tvItemTeamRankCaptor = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTeamRankCaptor == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a rootView that is not a ConstraintLayout
      // makes this cast throw ClassCastException.
      return new TeamRankItemBinding((ConstraintLayout) rootView, clItemRankMineBg, ivItemRankLogo,
          ivItemRankRoot, ivTeamTodayRankSuccess, rgItemTeamPeoplePercent, sbtItemRankIcon,
          stvItemTeamRankCaptor, tvItemRankTeamName, tvItemTeamPeopleCard, tvItemTeamRankCaptor);
    }
    // The id is turned into its full resource name so the exception message points at the layout
    // entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
