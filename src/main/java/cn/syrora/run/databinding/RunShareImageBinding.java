/*
 * Holds typed, final references to the views of the run_share_image_layout resource, so callers
 * can reach them without their own findViewById calls. Callers get an instance from inflate, which
 * builds the view tree from that layout and can attach it to a parent, or from bind, which takes a
 * tree that is already inflated. bind looks up each required child by its resource id in a fixed
 * order. Only when every lookup succeeds does it call the constructor, which just stores each
 * reference. getRoot hands back the outer ConstraintLayout that holds the other views.
 */
package cn.syrora.run.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syrora.run.R;

import com.android.common.ui.widget.YzScrollView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot; an instance cannot
 * change once built, since every field is final and the constructor assigns each one exactly once.
 */
public final class RunShareImageBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind fills it by casting the view it was given, so it is the caller's
   * own view object and not a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView bgShareAvatar;

  @NonNull
  public final ConstraintLayout clDataAll;

  @NonNull
  public final ShapeConstraintLayout clLogoCode;

  @NonNull
  public final ShapeConstraintLayout clRunData;

  @NonNull
  public final ConstraintLayout clRunPace;

  @NonNull
  public final ConstraintLayout clSpeedTip;

  /**
   * Found under R.id.flpaceList, with a lower-case p, so search the layout for that spelling
   * rather than for this field name.
   */
  @NonNull
  public final FrameLayout flPaceList;

  @NonNull
  public final ImageView ivShareAvatar;

  @NonNull
  public final ImageView ivSjLogoText;

  /**
   * Found under R.id.ll_ave_pace, not R.id.ll_pace_ave; that second id goes to llPaceAveRow, so
   * these two names are crossed relative to their ids and easy to swap by mistake.
   */
  @NonNull
  public final LinearLayout llPaceAve;

  @NonNull
  public final LinearLayout llCadence;

  /**
   * Unlike the other ll fields, which are LinearLayouts, this one is typed as a ConstraintLayout,
   * and the layout must use a matching view for ll_detail_sp.
   */
  @NonNull
  public final ConstraintLayout llDetailSp;

  /**
   * Found under R.id.ll_pace_ave; see llPaceAve for the crossed naming.
   */
  @NonNull
  public final LinearLayout llPaceAveRow;

  @NonNull
  public final LinearLayout llPaceFast;

  @NonNull
  public final LinearLayout llPaceSlow;

  @NonNull
  public final LinearLayout llStepCount;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final FrameLayout mapRoot;

  @NonNull
  public final RecyclerView paceList;

  @NonNull
  public final ImageView runLogoQrcode;

  @NonNull
  public final ConstraintLayout scrollContainer;

  @NonNull
  public final YzScrollView scrollviewImage;

  /**
   * Held as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View shareLine1;

  @NonNull
  public final TextView tvPaceAve;

  @NonNull
  public final TextView tvPaceItem;

  @NonNull
  public final TextView tvPaceKm;

  @NonNull
  public final TextView tvPaceTime;

  @NonNull
  public final TextView tvRemainedTime;

  @NonNull
  public final TextView tvRunText1;

  @NonNull
  public final TextView tvRunText2;

  @NonNull
  public final TextView tvShareAvePace;

  @NonNull
  public final TextView tvShareCadence;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvShareEndTime;

  @NonNull
  public final TextView tvShareLogo;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvSharePaceFast;

  @NonNull
  public final TextView tvSharePaceSlow;

  @NonNull
  public final TextView tvSharePaceTitle;

  @NonNull
  public final TextView tvShareStartTime;

  @NonNull
  public final TextView tvShareStepCount;

  @NonNull
  public final TextView tvShareTime;

  /**
   * Takes every view already resolved and does no lookups or checks of its own; bind is the path
   * that makes sure each argument was actually found.
   */
  public RunShareImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeView bgShareAvatar, @NonNull ConstraintLayout clDataAll,
      @NonNull ShapeConstraintLayout clLogoCode, @NonNull ShapeConstraintLayout clRunData,
      @NonNull ConstraintLayout clRunPace, @NonNull ConstraintLayout clSpeedTip,
      @NonNull FrameLayout flPaceList, @NonNull ImageView ivShareAvatar,
      @NonNull ImageView ivSjLogoText, @NonNull LinearLayout llPaceAve,
      @NonNull LinearLayout llCadence, @NonNull ConstraintLayout llDetailSp,
      @NonNull LinearLayout llPaceAveRow, @NonNull LinearLayout llPaceFast,
      @NonNull LinearLayout llPaceSlow, @NonNull LinearLayout llStepCount,
      @NonNull LinearLayout llTime, @NonNull FrameLayout mapRoot, @NonNull RecyclerView paceList,
      @NonNull ImageView runLogoQrcode, @NonNull ConstraintLayout scrollContainer,
      @NonNull YzScrollView scrollviewImage, @NonNull View shareLine1, @NonNull TextView tvPaceAve,
      @NonNull TextView tvPaceItem, @NonNull TextView tvPaceKm, @NonNull TextView tvPaceTime,
      @NonNull TextView tvRemainedTime, @NonNull TextView tvRunText1, @NonNull TextView tvRunText2,
      @NonNull TextView tvShareAvePace, @NonNull TextView tvShareCadence,
      @NonNull TextView tvShareCount, @NonNull TextView tvShareEndTime,
      @NonNull TextView tvShareLogo, @NonNull TextView tvShareName,
      @NonNull TextView tvSharePaceFast, @NonNull TextView tvSharePaceSlow,
      @NonNull TextView tvSharePaceTitle, @NonNull TextView tvShareStartTime,
      @NonNull TextView tvShareStepCount, @NonNull TextView tvShareTime) {
    this.rootView = rootView;
    this.bgShareAvatar = bgShareAvatar;
    this.clDataAll = clDataAll;
    this.clLogoCode = clLogoCode;
    this.clRunData = clRunData;
    this.clRunPace = clRunPace;
    this.clSpeedTip = clSpeedTip;
    this.flPaceList = flPaceList;
    this.ivShareAvatar = ivShareAvatar;
    this.ivSjLogoText = ivSjLogoText;
    this.llPaceAve = llPaceAve;
    this.llCadence = llCadence;
    this.llDetailSp = llDetailSp;
    this.llPaceAveRow = llPaceAveRow;
    this.llPaceFast = llPaceFast;
    this.llPaceSlow = llPaceSlow;
    this.llStepCount = llStepCount;
    this.llTime = llTime;
    this.mapRoot = mapRoot;
    this.paceList = paceList;
    this.runLogoQrcode = runLogoQrcode;
    this.scrollContainer = scrollContainer;
    this.scrollviewImage = scrollviewImage;
    this.shareLine1 = shareLine1;
    this.tvPaceAve = tvPaceAve;
    this.tvPaceItem = tvPaceItem;
    this.tvPaceKm = tvPaceKm;
    this.tvPaceTime = tvPaceTime;
    this.tvRemainedTime = tvRemainedTime;
    this.tvRunText1 = tvRunText1;
    this.tvRunText2 = tvRunText2;
    this.tvShareAvePace = tvShareAvePace;
    this.tvShareCadence = tvShareCadence;
    this.tvShareCount = tvShareCount;
    this.tvShareEndTime = tvShareEndTime;
    this.tvShareLogo = tvShareLogo;
    this.tvShareName = tvShareName;
    this.tvSharePaceFast = tvSharePaceFast;
    this.tvSharePaceSlow = tvSharePaceSlow;
    this.tvSharePaceTitle = tvSharePaceTitle;
    this.tvShareStartTime = tvShareStartTime;
    this.tvShareStepCount = tvShareStepCount;
    this.tvShareTime = tvShareTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attachToParent is true, makes inflate return the new layout
    // root instead of parent, which is the view bind needs; parent is still passed so the root's
    // layout attributes become params for that container.
    View root = inflater.inflate(R.layout.run_share_image_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the one-argument inflate passes false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown with
    // the tree already added to parent.
    return bind(root);
  }

  @NonNull
  public static RunShareImageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, ready to be turned into a readable name below.
    int id;
    // Any lookup that returns null breaks out of this block and skips the constructor call; for
    // example, if cl_run_pace is absent, the four lookups before it succeed, the fifth breaks with
    // id set to R.id.cl_run_pace, and the later ones never run.
    missingId: {
      id = R.id.bg_share_avatar;
      // findChildViewById returns null rather than throwing when it finds no view with the id,
      // which is why each result is checked before the next lookup.
      ShapeView bgShareAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bgShareAvatar == null) {
        break missingId;
      }

      id = R.id.cl_data_all;
      ConstraintLayout clDataAll = ViewBindings.findChildViewById(rootView, id);
      if (clDataAll == null) {
        break missingId;
      }

      id = R.id.cl_logo_code;
      ShapeConstraintLayout clLogoCode = ViewBindings.findChildViewById(rootView, id);
      if (clLogoCode == null) {
        break missingId;
      }

      id = R.id.cl_run_data;
      ShapeConstraintLayout clRunData = ViewBindings.findChildViewById(rootView, id);
      if (clRunData == null) {
        break missingId;
      }

      id = R.id.cl_run_pace;
      ConstraintLayout clRunPace = ViewBindings.findChildViewById(rootView, id);
      if (clRunPace == null) {
        break missingId;
      }

      id = R.id.cl_speed_tip;
      ConstraintLayout clSpeedTip = ViewBindings.findChildViewById(rootView, id);
      if (clSpeedTip == null) {
        break missingId;
      }

      id = R.id.flpaceList;
      FrameLayout flPaceList = ViewBindings.findChildViewById(rootView, id);
      if (flPaceList == null) {
        break missingId;
      }

      id = R.id.iv_share_avatar;
      ImageView ivShareAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivShareAvatar == null) {
        break missingId;
      }

      id = R.id.ivSjLogoText;
      ImageView ivSjLogoText = ViewBindings.findChildViewById(rootView, id);
      if (ivSjLogoText == null) {
        break missingId;
      }

      id = R.id.ll_ave_pace;
      LinearLayout llPaceAve = ViewBindings.findChildViewById(rootView, id);
      if (llPaceAve == null) {
        break missingId;
      }

      id = R.id.ll_cadence;
      LinearLayout llCadence = ViewBindings.findChildViewById(rootView, id);
      if (llCadence == null) {
        break missingId;
      }

      id = R.id.ll_detail_sp;
      // Assigning the generic result to a ConstraintLayout local casts it here, so a layout that
      // used another view type for ll_detail_sp fails with ClassCastException at this line rather
      // than with the missing-id message.
      ConstraintLayout llDetailSp = ViewBindings.findChildViewById(rootView, id);
      if (llDetailSp == null) {
        break missingId;
      }

      id = R.id.ll_pace_ave;
      LinearLayout llPaceAveRow = ViewBindings.findChildViewById(rootView, id);
      if (llPaceAveRow == null) {
        break missingId;
      }

      id = R.id.ll_pace_fast;
      LinearLayout llPaceFast = ViewBindings.findChildViewById(rootView, id);
      if (llPaceFast == null) {
        break missingId;
      }

      id = R.id.ll_pace_slow;
      LinearLayout llPaceSlow = ViewBindings.findChildViewById(rootView, id);
      if (llPaceSlow == null) {
        break missingId;
      }

      id = R.id.ll_step_count;
      LinearLayout llStepCount = ViewBindings.findChildViewById(rootView, id);
      if (llStepCount == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.map_root;
      FrameLayout mapRoot = ViewBindings.findChildViewById(rootView, id);
      if (mapRoot == null) {
        break missingId;
      }

      id = R.id.paceList;
      // Only the RecyclerView itself is bound; no adapter or layout manager is set on it here.
      RecyclerView paceList = ViewBindings.findChildViewById(rootView, id);
      if (paceList == null) {
        break missingId;
      }

      id = R.id.run_logo_qrcode;
      ImageView runLogoQrcode = ViewBindings.findChildViewById(rootView, id);
      if (runLogoQrcode == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ConstraintLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.scrollviewImage;
      YzScrollView scrollviewImage = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewImage == null) {
        break missingId;
      }

      id = R.id.share_line_1;
      View shareLine1 = ViewBindings.findChildViewById(rootView, id);
      if (shareLine1 == null) {
        break missingId;
      }

      id = R.id.tv_pace_ave;
      TextView tvPaceAve = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceAve == null) {
        break missingId;
      }

      id = R.id.tv_pace_item;
      TextView tvPaceItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceItem == null) {
        break missingId;
      }

      id = R.id.tv_pace_km;
      TextView tvPaceKm = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceKm == null) {
        break missingId;
      }

      id = R.id.tv_pace_time;
      TextView tvPaceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceTime == null) {
        break missingId;
      }

      id = R.id.tv_remained_time;
      TextView tvRemainedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainedTime == null) {
        break missingId;
      }

      id = R.id.tv_run_text1;
      TextView tvRunText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRunText1 == null) {
        break missingId;
      }

      id = R.id.tv_run_text2;
      TextView tvRunText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRunText2 == null) {
        break missingId;
      }

      id = R.id.tv_share_ave_pace;
      TextView tvShareAvePace = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAvePace == null) {
        break missingId;
      }

      id = R.id.tv_share_cadence;
      TextView tvShareCadence = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCadence == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_share_end_time;
      TextView tvShareEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareEndTime == null) {
        break missingId;
      }

      id = R.id.tv_share_logo;
      TextView tvShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLogo == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView tvShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      id = R.id.tv_share_pace_fast;
      TextView tvSharePaceFast = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePaceFast == null) {
        break missingId;
      }

      id = R.id.tv_share_pace_slow;
      TextView tvSharePaceSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePaceSlow == null) {
        break missingId;
      }

      id = R.id.tv_share_pace_title;
      TextView tvSharePaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_start_time;
      TextView tvShareStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareStartTime == null) {
        break missingId;
      }

      id = R.id.tv_share_step_count;
      TextView tvShareStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareStepCount == null) {
        break missingId;
      }

      // Last required view; once it is found, every local is non-null and the constructor call
      // below can run.
      id = R.id.tv_share_time;
      TextView tvShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a ConstraintLayout, even though
      // all the child lookups have succeeded by then. The arguments follow the same order as the
      // lookups and the constructor's parameters, so a new view has to be added in all three
      // places.
      return new RunShareImageBinding((ConstraintLayout) rootView, bgShareAvatar, clDataAll,
          clLogoCode, clRunData, clRunPace, clSpeedTip, flPaceList, ivShareAvatar, ivSjLogoText,
          llPaceAve, llCadence, llDetailSp, llPaceAveRow, llPaceFast, llPaceSlow, llStepCount,
          llTime, mapRoot, paceList, runLogoQrcode, scrollContainer, scrollviewImage, shareLine1,
          tvPaceAve, tvPaceItem, tvPaceKm, tvPaceTime, tvRemainedTime, tvRunText1, tvRunText2,
          tvShareAvePace, tvShareCadence, tvShareCount, tvShareEndTime, tvShareLogo, tvShareName,
          tvSharePaceFast, tvSharePaceSlow, tvSharePaceTitle, tvShareStartTime, tvShareStepCount,
          tvShareTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name form, so the message names the layout id, for example ending in
    // id/cl_run_pace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object
    // and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
