// Stand-in for com.gun0912.tedpermission.PermissionListener of TedPermission (not served): the
// result callback PermissionActivity implements.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
