// Stand-in for io.flutter.FlutterInjector as the shrinker left it (t6.a_2): a() = instance(), field a = the
// FlutterLoader, whose d = FlutterApplicationInfo and d.e = the app bundle path ("flutter_assets").
package t6;

public final class a_2 {
    private static a_2 instance;

    public final Loader a = new Loader();

    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public static final class Loader {
        public final ApplicationInfo d = new ApplicationInfo();
    }

    public static final class ApplicationInfo {
        /**
         * This value is fixed here, where Flutter reads it from the manifest meta-data.
         */
        public final Object e = "flutter_assets";
    }
}
