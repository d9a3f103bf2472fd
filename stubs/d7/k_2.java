// Stand-in for Flutter's MethodChannel.MethodCallHandler as the shrinker left it (d7.k_2): b(call, result)
// is onMethodCall.
package d7;

public interface k_2 {
    void b(r5.b_2 call, c7.k_2 result);
}
