// Stand-in for CameraX's CameraSelector (CameraX is not served), under the shrunk name the code
// uses: c() is getLensFacing() (0 front, 1 back, null when the selector does not fix it).
package v;

public final class t_2 {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    private final Integer lensFacing;

    public t_2(Integer lensFacing) {
        this.lensFacing = lensFacing;
    }

    public Integer c() {
        return lensFacing;
    }
}
