// Stand-in for Flutter's MethodChannel.Result as the shrinker left it (c7.k_2). No caller answers a call,
// so it carries no members here.
package c7;

public interface k_2 {
}
