// Stand-in for CameraX's UseCase (CameraX is not served), under the shrunk name the code uses.
package v;

public abstract class v1_2 {
    /** Whether the use case is bound to the camera device. */
    public boolean bound;
}
