// Stand-in for the shrunk helper com.bumptech.glide.c_2 (no such class in the served glide):
// k() is CameraX's CameraXExecutors.directExecutor(), an executor that runs each task at once on
// the calling thread.
package com.bumptech.glide;

import java.util.concurrent.Executor;

public final class c_2 {
    private static final Executor DIRECT = Runnable::run;

    private c_2() {
    }

    public static Executor k() {
        return DIRECT;
    }
}
