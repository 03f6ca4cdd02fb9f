// Stand-in for FlutterBoost, the host of Flutter pages (a Flutter engine can't run here). setup
// makes the engine (io.flutter stand-in) and hands it to the app's callback, keeps the current
// activity, opens Flutter pages through the app's delegate and carries events both ways: events
// to Flutter go over the engine's messenger on "sendEventToFlutter"; what the Dart side sends on
// "sendEventToNative", "pushNativeRoute" or "pushFlutterRoute" reaches the listeners or the
// delegate.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

public class FlutterBoost {

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private FlutterBoostDelegate delegate;
    private FlutterEngine engine;
    private WeakReference<Activity> topActivity;
    private final Map<String, List<EventListener>> listeners = new LinkedHashMap<>();

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity != null && topActivity.get() == activity) topActivity = null;
            }
        });
        // Only the engine is made and handed on here. FlutterBoost's own setup also runs the Dart
        // entrypoint on it and puts it in FlutterEngineCache for its container activities, so here
        // no Dart code starts and nothing is cached.
        engine = new FlutterEngine(application);
        BinaryMessenger messenger = engine.getDartExecutor().getBinaryMessenger();
        messenger.setMessageHandler("sendEventToNative", message -> {
            Map<?, ?> params = (Map<?, ?>) message;
            sendEventToNative((String) params.get("key"), arguments(params));
            return null;
        });
        messenger.setMessageHandler("pushNativeRoute", message -> {
            Map<?, ?> params = (Map<?, ?>) message;
            delegate.pushNativeRoute(new FlutterBoostRouteOptions.Builder()
                    .pageName((String) params.get("pageName")).arguments(arguments(params)).build());
            return null;
        });
        messenger.setMessageHandler("pushFlutterRoute", message -> {
            Map<?, ?> params = (Map<?, ?>) message;
            open(new FlutterBoostRouteOptions.Builder()
                    .pageName((String) params.get("pageName")).arguments(arguments(params)).build());
            return null;
        });
        if (callback != null) callback.onStart(engine);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> arguments(Map<?, ?> params) {
        Object args = params.get("arguments");
        return args == null ? new HashMap<>() : (Map<String, Object>) args;
    }

    public Activity currentActivity() {
        return topActivity == null ? null : topActivity.get();
    }

    public void open(FlutterBoostRouteOptions options) {
        if (delegate != null) delegate.pushFlutterRoute(options);
    }

    public ListenerRemover addEventListener(String key, EventListener listener) {
        synchronized (listeners) {
            List<EventListener> list = listeners.get(key);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(key, list);
            }
            list.add(listener);
        }
        return () -> {
            synchronized (listeners) {
                List<EventListener> list = listeners.get(key);
                if (list != null) list.remove(listener);
            }
        };
    }

    public void sendEventToFlutter(String key, Map<String, Object> args) {
        if (engine == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("arguments", args);
        engine.getDartExecutor().getBinaryMessenger().send("sendEventToFlutter", params);
    }

    private void sendEventToNative(String key, Map<String, Object> args) {
        List<EventListener> list;
        synchronized (listeners) {
            List<EventListener> found = listeners.get(key);
            list = found == null ? new ArrayList<>() : new ArrayList<>(found);
        }
        for (EventListener listener : list) listener.onEvent(key, args);
    }
}
