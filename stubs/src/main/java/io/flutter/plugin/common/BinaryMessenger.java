// Stand-in for the Flutter embedding's BinaryMessenger, the link between the native side and the
// Dart side of an engine. There is no Dart program here: what the native side sends is kept in
// order (sent()), and fromDart(...) plays a message of the Dart side to the handler set on its
// channel, the way the engine would deliver it.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BinaryMessenger {

    /** What a channel's handler does with a message from the Dart side; returns the reply. */
    public interface MessageHandler {
        Object onMessage(Object message);
    }

    /** A message the native side sent on a channel. */
    public static final class Message {
        public final String channel;
        public final Object message;

        Message(String channel, Object message) {
            this.channel = channel;
            this.message = message;
        }
    }

    private final List<Message> sent = new ArrayList<>();
    private final Map<String, MessageHandler> handlers = new HashMap<>();

    public synchronized void send(String channel, Object message) {
        sent.add(new Message(channel, message));
    }

    public synchronized void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    /** The messages sent to the Dart side so far, oldest first. */
    public synchronized List<Message> sent() {
        return new ArrayList<>(sent);
    }

    /** A message from the Dart side on a channel; null when nothing handles that channel. */
    public Object fromDart(String channel, Object message) {
        MessageHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        return handler == null ? null : handler.onMessage(message);
    }
}
