// Stand-in for XXPermissions' OnPermissionCallback (the permission library is not served), under
// the shrunk name the code uses: b(granted, all) is onGranted, a(denied) is onDenied.
package i6;

import java.util.ArrayList;

public interface e_2 {
    void a(ArrayList denied);

    void b(ArrayList granted, boolean allGranted);
}
