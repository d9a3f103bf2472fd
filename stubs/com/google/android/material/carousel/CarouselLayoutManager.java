// Stand-in for Material Components' CarouselLayoutManager (Material is not served). o0() = refreshKeylineState,
// which lays the carousel out again.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public int keylineRefreshes;

    public void o0() {
        keylineRefreshes++;
    }
}
