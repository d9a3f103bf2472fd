// Stand-in for a Flutter platform-plugin type as the shrinker left it (c7.f_2); it is only named as the
// parameter type of a method looked up by reflection.
package c7;

public class f_2 {
}
