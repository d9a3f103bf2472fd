// Stand-in for a flutter_boost pending-task queue as the shrinker left it (l6.e_2): f = the pending tasks
// (m6.f_2), l = non-null while the queue must wait.
package l6;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final List<Object> f = new ArrayList<>();
    public Object l;
}
