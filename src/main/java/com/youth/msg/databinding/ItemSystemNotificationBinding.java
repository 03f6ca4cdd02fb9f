/*
 * Binds a system-notification card: a CardView root holding a divider view and four text views
 * found by the system content, more, time and title ids. inflate loads it unattached, optionally
 * adds it to a parent, and calls bind. bind looks up the five children in order and returns a
 * binding holding them with the root, or throws a NullPointerException naming the first missing
 * id.
 */
package com.youth.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.msg.R;

public final class ItemSystemNotificationBinding implements ViewBinding {
    @NonNull
    public final View dividerLine;
    @NonNull
    public final TextView systemContent;
    @NonNull
    public final TextView systemMore;
    @NonNull
    public final TextView systemTime;
    @NonNull
    public final TextView systemTitle;
    /**
     * Unlike the other item bindings in this package, the root here is a CardView, so bind
     * requires the inflated view itself to be one.
     */
    @NonNull
    public final CardView root;

    public ItemSystemNotificationBinding(@NonNull CardView cardView, @NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.root = cardView;
        this.dividerLine = view;
        this.systemContent = textView;
        this.systemMore = textView2;
        this.systemTime = textView3;
        this.systemTitle = textView4;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent false here lets viewGroup supply layout params only. When attachToParent
        // is true the view is added below, and viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_system_notification, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemSystemNotificationBinding bind(@NonNull View view) {
        // dv_line is also the divider id in ItemNewsViewBinding, but lookups search only under the
        // given view, so the shared id does not mix the two layouts.
        int id = R.id.dv_line;
        View dividerView = ViewBindings.findChildViewById(view, id);
        if (dividerView != null) {
            // id is updated before each lookup. If the divider and content are found but
            // tv_notifications_system_more is not, the thrown message names that id.
            id = R.id.tv_notifications_system_content;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tv_notifications_system_more;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.tv_notifications_system_time;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = R.id.tv_notifications_system_title;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView4 != null) {
                            return new ItemSystemNotificationBinding((CardView) view, dividerView, textView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
