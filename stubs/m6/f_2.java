// Stand-in for a flutter_boost queued task as the shrinker left it (m6.f_2): a = the work to run.
package m6;

public class f_2 {
    public final Runnable a;

    public f_2(Runnable a) {
        this.a = a;
    }
}
