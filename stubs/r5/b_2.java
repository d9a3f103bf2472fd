// Stand-in for Flutter's MethodCall as the shrinker left it (r5.b_2): O = method, P = arguments.
package r5;

public final class b_2 {
    public final String O;
    public final Object P;

    public b_2(String method, Object arguments) {
        this.O = method;
        this.P = arguments;
    }
}
