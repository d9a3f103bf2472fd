/*
 * Builds a navigation request for the page "IntelligentDetectionPage" with the given map and a
 * fresh random UUID, and passes it to b2.h_2.v.
 */
package app.door;

import h.x2_2;

import java.util.HashMap;
import java.util.UUID;

public abstract class IntelligentDetectionNavigator {
    public static void openIntelligentDetection(int imageType, HashMap backMap) {
        x2_2 mainEngine = j6.b_2.a;
        String req = UUID.randomUUID().toString();
        j6.g_2 request = new j6.g_2();
        request.a = "IntelligentDetectionPage";
        request.b = backMap;
        request.c = req;
        mainEngine.c().P.getClass();
        b2.h_2.v(request);
    }
}
