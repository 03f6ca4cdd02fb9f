/*
 * Exposes the four text views of the view_welfare_share_rank_view layout under a LinearLayout
 * root: a day rank number with its title, and a time in hours with its title. inflate creates the
 * views and hands the root to bind, which finds the four labels in a fixed order and throws naming
 * the first one absent, so a holder is returned only when all four are present.
 */
package com.youth.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.welfare.R;

public final class WelfareShareRankViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Every field here is a TextView; this class sets no text, so values and formatting come from
     * callers.
     */
    @NonNull
    public final TextView dayRankNo;

    @NonNull
    public final TextView dayRankTitle;

    @NonNull
    public final TextView timeHour;

    @NonNull
    public final TextView timeTitle;

    public WelfareShareRankViewBinding(@NonNull LinearLayout rootLayout, @NonNull TextView dayRankNo,
            @NonNull TextView dayRankTitle, @NonNull TextView timeHour,
            @NonNull TextView timeTitle) {
        this.rootLayout = rootLayout;
        this.dayRankNo = dayRankNo;
        this.dayRankTitle = dayRankTitle;
        this.timeHour = timeHour;
        this.timeTitle = timeTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WelfareShareRankViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelfareShareRankViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against the parent without attaching, so the root gets layout parameters for
        // that parent; with attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.view_welfare_share_rank_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelfareShareRankViewBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned just before its lookup; for example, if tvDayRankNo and
        // tvDayRankTitle exist but tvTimeHour does not, the block ends with id at tvTimeHour and
        // tvTimeTitle is never checked.
        missingId: {
            id = R.id.tvDayRankNo;
            TextView dayRankNo = ViewBindings.findChildViewById(rootView, id);
            if (dayRankNo != null) {
                id = R.id.tvDayRankTitle;
                TextView dayRankTitle = ViewBindings.findChildViewById(rootView, id);
                if (dayRankTitle != null) {
                    id = R.id.tvTimeHour;
                    TextView timeHour = ViewBindings.findChildViewById(rootView, id);
                    if (timeHour != null) {
                        id = R.id.tvTimeTitle;
                        TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
                        if (timeTitle != null) {
                            return new WelfareShareRankViewBinding((LinearLayout) rootView, dayRankNo, dayRankTitle,
                                    timeHour, timeTitle);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
