/*
 * Binds the layout habit_fragment_two_team_challeng_dialog to final, typed view fields. inflate
 * creates the tree and always finishes in bind. bind checks nine ids in a fixed order, starting
 * with iv_challenge_advance_Avatar and ending with tv_challenge_advance_successfully_total_day.
 * Every id must be found; the first missing one causes a NullPointerException that includes its
 * resource name. HabitProgressInfoLayout is found by id and cast like the platform views, with no
 * further setup in this file.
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

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.youth.habit.R;
import com.youth.habit.view.widget.HabitProgressInfoLayout;

/**
 * An instance holds only references; it creates no views itself and reads no data into them.
 */
public final class TeamChallengeDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView headBgImage;

    @NonNull
    public final ImageView successBgImage;

    @NonNull
    public final HabitProgressInfoLayout progressInfoLayout;

    @NonNull
    public final ShapeTextView challengeNameView;

    @NonNull
    public final ShapeButton lookButton;

    @NonNull
    public final ShapeButton shareButton;

    @NonNull
    public final TextView successTipText;

    @NonNull
    public final TextView totalDayText;

    /**
     * Copies the ten views into fields unchanged. The non-null guarantee comes from bind, not from
     * this constructor.
     */
    public TeamChallengeDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView avatarImage, @NonNull ImageView headBgImage, @NonNull ImageView successBgImage, @NonNull HabitProgressInfoLayout progressInfoLayout, @NonNull ShapeTextView challengeNameView, @NonNull ShapeButton lookButton, @NonNull ShapeButton shareButton, @NonNull TextView successTipText, @NonNull TextView totalDayText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.headBgImage = headBgImage;
        this.successBgImage = successBgImage;
        this.progressInfoLayout = progressInfoLayout;
        this.challengeNameView = challengeNameView;
        this.lookButton = lookButton;
        this.shareButton = shareButton;
        this.successTipText = successTipText;
        this.totalDayText = totalDayText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind, already cast to ConstraintLayout.
        return rootLayout;
    }

    @NonNull
    public static TeamChallengeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes from XML are ignored until it
        // is placed in a container with LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeamChallengeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater create LayoutParams of the parent's
        // type. The explicit addView then requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.habit_fragment_two_team_challeng_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeamChallengeDialogBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here, so if it returns null, the exception reports that
        // id.
        int id;
        missingId: {
            id = R.id.iv_challenge_advance_Avatar;
            // Searches the children of rootView. A null result skips every later lookup and goes
            // straight to the exception.
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
                id = R.id.iv_challenge_advance_head_bg;
                ImageView headBgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (headBgImage != null) {
                    id = R.id.iv_challenge_advance_successfully_bg;
                    ImageView successBgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (successBgImage != null) {
                        id = R.id.pk_challenge_advance_success;
                        // The cast assumes the layout declares pk_challenge_advance_success on a
                        // HabitProgressInfoLayout; a different view type there throws
                        // ClassCastException.
                        HabitProgressInfoLayout progressInfoLayout = (HabitProgressInfoLayout) ViewBindings.findChildViewById(rootView, id);
                        if (progressInfoLayout != null) {
                            id = R.id.sbt_challenge_advance_name;
                            ShapeTextView challengeNameView = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                            if (challengeNameView != null) {
                                id = R.id.sbt_clock_success_look;
                                ShapeButton lookButton = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
                                if (lookButton != null) {
                                    id = R.id.sbt_clock_success_share;
                                    // Checked after lookButton. If both buttons were missing, only
                                    // sbt_clock_success_look would be reported.
                                    ShapeButton shareButton = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
                                    if (shareButton != null) {
                                        id = R.id.tv_challenge_advance_successfully_tip;
                                        TextView successTipText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (successTipText != null) {
                                            id = R.id.tv_challenge_advance_successfully_total_day;
                                            TextView totalDayText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (totalDayText != null) {
                                                // Sole successful exit, reached after all nine
                                                // lookups return non-null. rootView must be a
                                                // ConstraintLayout for the cast to succeed.
                                                return new TeamChallengeDialogBinding((ConstraintLayout) rootView, avatarImage, headBgImage, successBgImage, progressInfoLayout, challengeNameView, lookButton, shareButton, successTipText, totalDayText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_challenge_advance_successfully_tip is missing, the first seven lookups
        // pass and id stays R.id.tv_challenge_advance_successfully_tip. The message then ends with
        // package:id/tv_challenge_advance_successfully_tip, and the total day lookup never runs.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
