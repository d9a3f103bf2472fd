// Stand-in for Flutter's FlutterLoader start-up pieces as the shrinker left it (y6.c_2): e = the FlutterJNI,
// whose prefetchDefaultFontManager() warms the font manager.
package y6;

public class c_2 {
    public final FlutterJNI e = new FlutterJNI();

    public static class FlutterJNI {
        public boolean fontManagerPrefetched;

        public void prefetchDefaultFontManager() {
            // This only sets a flag and makes no native call.
            fontManagerPrefetched = true;
        }
    }
}
