/*
 * Binds the habit_fragment_team_people layout: a ConstraintLayout root with a header LinearLayout,
 * a RecyclerView and two value/description text pairs, one for ranking and one for rate. Both
 * inflate overloads delegate to bind. bind finds each of the six children by id in a fixed order
 * and throws at the first one absent, so a returned binding has every field set.
 */
package com.youth.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.ui.widget.YzCustomTextView;
import com.youth.habit.R;

public final class HabitFragmentTeamPeopleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llTeamPeopleHeadView;
    @NonNull
    public final RecyclerView rvTeamPeople;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Paired with tvTeamAdapterHeadRankingDescribe. The value views are YzCustomTextView, while
     * their description partners are plain TextViews.
     */
    @NonNull
    public final YzCustomTextView tvTeamAdapterHeadRanking;
    @NonNull
    public final TextView tvTeamAdapterHeadRankingDescribe;
    @NonNull
    public final YzCustomTextView tvTeamAdapterHeadRate;
    @NonNull
    public final TextView tvTeamAdapterHeadRateDescribe;

    /**
     * Stores the given views without any check; bind is the path that verifies each one was found.
     */
    public HabitFragmentTeamPeopleBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llTeamPeopleHeadView, @NonNull RecyclerView rvTeamPeople, @NonNull YzCustomTextView tvTeamAdapterHeadRanking, @NonNull TextView tvTeamAdapterHeadRankingDescribe, @NonNull YzCustomTextView tvTeamAdapterHeadRate, @NonNull TextView tvTeamAdapterHeadRateDescribe) {
        this.rootView = rootView;
        this.llTeamPeopleHeadView = llTeamPeopleHeadView;
        this.rvTeamPeople = rvTeamPeople;
        this.tvTeamAdapterHeadRanking = tvTeamAdapterHeadRanking;
        this.tvTeamAdapterHeadRankingDescribe = tvTeamAdapterHeadRankingDescribe;
        this.tvTeamAdapterHeadRate = tvTeamAdapterHeadRate;
        this.tvTeamAdapterHeadRateDescribe = tvTeamAdapterHeadRateDescribe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HabitFragmentTeamPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root is created detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HabitFragmentTeamPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is forced to false here and applied afterwards by hand, so a caller passing true
        // must also pass a parent.
        View root = inflater.inflate(R.layout.habit_fragment_team_people, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HabitFragmentTeamPeopleBinding bind(@NonNull View rootView) {
        int id;
        // On any null lookup, break leaves this block while id still holds the failing id, which
        // the code after the block turns into a readable name.
        missingId: {
        id = R.id.ll_team_people_head_view;
        LinearLayout llTeamPeopleHeadView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llTeamPeopleHeadView == null) {
            break missingId;
        }
        id = R.id.rv_team_people;
        RecyclerView rvTeamPeople = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvTeamPeople == null) {
            break missingId;
        }
        // This id has a capital R in Ranking. Resource ids are case-sensitive, so the layout must
        // declare it with exactly this spelling.
        id = R.id.tv_team_adapter_head_Ranking;
        YzCustomTextView tvTeamAdapterHeadRanking = (YzCustomTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTeamAdapterHeadRanking == null) {
            break missingId;
        }
        id = R.id.tv_team_adapter_head_Ranking_describe;
        TextView tvTeamAdapterHeadRankingDescribe = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTeamAdapterHeadRankingDescribe == null) {
            break missingId;
        }
        id = R.id.tv_team_adapter_head_rate;
        YzCustomTextView tvTeamAdapterHeadRate = (YzCustomTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTeamAdapterHeadRate == null) {
            break missingId;
        }
        id = R.id.tv_team_adapter_head_rate_describe;
        TextView tvTeamAdapterHeadRateDescribe = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTeamAdapterHeadRateDescribe == null) {
            break missingId;
        }
        // The root must itself be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        return new HabitFragmentTeamPeopleBinding((ConstraintLayout) rootView, llTeamPeopleHeadView, rvTeamPeople, tvTeamAdapterHeadRanking, tvTeamAdapterHeadRankingDescribe, tvTeamAdapterHeadRate, tvTeamAdapterHeadRateDescribe);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if rv_team_people is absent, the search stops there and the message names that
        // id; the four text views after it are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
