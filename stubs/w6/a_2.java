// Stand-in for Flutter's DartExecutor.DartEntrypoint as the shrinker left it (w6.a_2): the bundle path and
// the Dart function to run.
package w6;

public final class a_2 {
    public final String a;
    public final String b;

    public a_2(String pathToBundle, String dartEntrypointFunctionName) {
        this.a = pathToBundle;
        this.b = dartEntrypointFunctionName;
    }
}
