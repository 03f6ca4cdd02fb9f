// Stand-in for Toaster (com.github.getActivity:Toaster, not served), under the shortened class
// and member names its callers use: m = Toaster; k = init, w = setStyle, x = setView,
// A = show(text), y = show(string id), a = cancel. Shows plain android.widget.Toasts.
package com.hjq.toast;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.a;

public final class m {
    private static Application application;
    private static a style;
    private static int layoutId;
    private static Toast current;

    private m() {
    }

    public static void k(Application app) {
        application = app;
    }

    public static void w(a toastStyle) {
        style = toastStyle;
        layoutId = 0;
    }

    public static void x(int layout) {
        layoutId = layout;
    }

    public static void y(int stringId) {
        if (application == null) {
            return;
        }
        A(application.getString(stringId));
    }

    public static void A(CharSequence text) {
        if (application == null || text == null || text.length() == 0) {
            return;
        }
        a();
        Toast toast = new Toast(application);
        View view;
        if (layoutId != 0) {
            view = LayoutInflater.from(application).inflate(layoutId, null);
        } else {
            view = (style != null ? style : new a()).createView(application);
        }
        TextView message = view.findViewById(android.R.id.message);
        if (message != null) {
            message.setText(text);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        toast.setView(view);
        toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        current = toast;
    }

    public static void a() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }
}
