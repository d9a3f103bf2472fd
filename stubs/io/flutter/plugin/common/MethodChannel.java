// Stand-in for Flutter's io.flutter.plugin.common.MethodChannel (the Flutter embedding is not served). A native invokeMethod is recorded by the messenger (see
// BinaryMessenger.invocations); a call from the Dart side (BinaryMessenger.sendFromDart) reaches the handler
// set with setMethodCallHandler.
package io.flutter.plugin.common;

public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /**
     * callback is ignored here; Flutter's channel calls it with Dart's reply.
     */
    public void invokeMethod(String method, Object arguments, c7.k_2 callback) {
        messenger.send(name, method, arguments);
    }

    public void setMethodCallHandler(d7.k_2 handler) {
        messenger.setMessageHandler(name, handler);
    }

    @Override
    public String toString() {
        return "MethodChannel(" + name + ")";
    }
}
