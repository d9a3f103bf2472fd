// Stand-in for a Flutter renderer class as the shrinker left it (io.flutter.embedding.engine.renderer.e_2);
// it is only cast to.
package io.flutter.embedding.engine.renderer;

public class e_2 {
}
