// Stand-in for the Flutter engine's BinaryMessenger (io.flutter.plugin.common.BinaryMessenger; the Flutter
// embedding is not served). There is no Dart VM here, so the messenger is where both sides meet: a channel
// registers its handler under the channel name, sendFromDart(...) plays a call made by the Dart side, and
// every call the native side sends (invokeMethod) is recorded in `invocations`, in order.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BinaryMessenger {

    /** One native-to-Dart call as it was sent. */
    public static final class Invocation {
        public final String channel;
        public final String method;
        public final Object arguments;

        Invocation(String channel, String method, Object arguments) {
            this.channel = channel;
            this.method = method;
            this.arguments = arguments;
        }

        @Override
        public String toString() {
            return channel + "#" + method + "(" + arguments + ")";
        }
    }

    public final List<Invocation> invocations = new CopyOnWriteArrayList<>();
    private final Map<String, d7.k_2> handlers = new HashMap<>();

    /** Registers (or with null removes) the handler of calls coming from Dart on this channel. */
    public synchronized void setMessageHandler(String channel, d7.k_2 handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** A native call to Dart: recorded; no Dart code runs, so there is no reply. */
    public void send(String channel, String method, Object arguments) {
        invocations.add(new Invocation(channel, method, arguments));
    }

    /**
     * A call from the Dart side: it reaches the handler registered on the channel, as the engine would
     * deliver it. Returns false when no handler is registered for that channel.
     */
    public boolean sendFromDart(String channel, String method, Object arguments) {
        d7.k_2 handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            return false;
        }
        // The handler runs on the calling thread here, while the engine delivers Dart calls on the
        // platform main thread.
        handler.b(new r5.b_2(method, arguments), new c7.k_2() {
            @Override
            public String toString() {
                return "Result(" + channel + "#" + method + ")";
            }
        });
        return true;
    }

    /** The last recorded native call of that method, or null. */
    public Invocation lastInvocation(String method) {
        for (int i = invocations.size() - 1; i >= 0; i--) {
            if (invocations.get(i).method.equals(method)) {
                return invocations.get(i);
            }
        }
        return null;
    }
}
