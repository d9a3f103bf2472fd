// Stand-in for Flutter's io.flutter.plugin.common.MethodChannel (the Flutter embedding is not served), under
// the name MyFlutterActivity uses. A native invokeMethod is recorded by the messenger (see
// BinaryMessenger.invocations); a call from the Dart side (BinaryMessenger.sendFromDart) reaches the handler
// set with setMethodCallHandler.
package channel;

import io.flutter.plugin.common.BinaryMessenger;

public class FlutterChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public FlutterChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments, c7.k_2 callback) {
        messenger.send(name, method, arguments);
    }

    public void setMethodCallHandler(d7.k_2 handler) {
        messenger.setMessageHandler(name, handler);
    }

    @Override
    public String toString() {
        return "FlutterChannel(" + name + ")";
    }
}
