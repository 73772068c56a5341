/*
 * Reports which permissions a request granted or denied, or that it was cancelled.
 */
package app.ads.nativead;

import java.util.List;

public interface PermissionCallback {
    void onPermissionsGranted(int requestCode, List<String> perms);
    void onPermissionsDenied(int requestCode, List<String> perms);
    void onCancel();
}
