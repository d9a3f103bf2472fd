// Stand-in for a Flutter engine start-up holder as the shrinker left it (b0.b_2): c = the engine's native
// side (y6.c_2).
package b0;

public class b_2 {
    public Object c;
}
