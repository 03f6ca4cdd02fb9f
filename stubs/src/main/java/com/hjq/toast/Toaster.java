// Stand-in for Toaster (com.github.getActivity:Toaster, not served): init, setStyle, setView,
// show (a text or a string id) and cancel. Shows plain android.widget.Toasts.
package com.hjq.toast;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.BlackToastStyle;

public final class Toaster {
    private static Application application;
    private static BlackToastStyle style;
    private static int layoutId;
    private static Toast current;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void setStyle(BlackToastStyle toastStyle) {
        style = toastStyle;
        layoutId = 0;
    }

    public static void setView(int layout) {
        layoutId = layout;
    }

    public static void show(int stringId) {
        // Before init, both show methods return without a toast in this stub, while Toaster throws
        // IllegalStateException.
        if (application == null) {
            return;
        }
        show(application.getString(stringId));
    }

    public static void show(CharSequence text) {
        if (application == null || text == null || text.length() == 0) {
            return;
        }
        cancel();
        // The toast is built and shown on the calling thread here, while Toaster posts it to the
        // main thread, so a call from a thread without a Looper throws in this stub.
        Toast toast = new Toast(application);
        View view;
        if (layoutId != 0) {
            view = LayoutInflater.from(application).inflate(layoutId, null);
        } else {
            view = (style != null ? style : new BlackToastStyle()).createView(application);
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

    public static void cancel() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }
}
