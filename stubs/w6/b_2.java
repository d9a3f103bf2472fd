// Stand-in for Flutter's DartExecutor as the shrinker left it (w6.b_2): Q = its binary messenger, R = whether
// Dart code is running, a(entrypoint, args) = executeDartEntrypoint. No Dart VM exists here; running an
// entrypoint only records it and marks the executor as running.
package w6;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.List;

public class b_2 {
    public final BinaryMessenger Q = new BinaryMessenger();
    public boolean R;
    public a_2 entrypoint;

    public void a(a_2 dartEntrypoint, List<String> dartEntrypointArgs) {
        if (R) {
            return;
        }
        this.entrypoint = dartEntrypoint;
        this.R = true;
    }
}
