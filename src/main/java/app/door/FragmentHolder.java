package app.door;

/**
 * Holds a single CameraFragment reference that cannot be reassigned.
 */
public final class FragmentHolder {
    public final CameraFragment fragment;

    public FragmentHolder(CameraFragment fragment) {
        this.fragment = fragment;
    }
}
