/*
 * Gates the QR code reader behind the camera permission. If the permission is already held,
 * startQRCodeActivityWithPermissionCheck opens the reader at once; otherwise it asks the system
 * using request code 3. StartActivity forwards the answer to onRequestPermissionsResult, which
 * opens the reader when the permission is granted and calls onPermissionDenied when it is not.
 * Results with other request codes are ignored.
 */
package de.lanvivex.job4u.views.start;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class StartActivityPermissionsDispatcher {

  //region StartQRCodeActivity

  private static final int REQUEST_STARTQRCODEACTIVITY = 3;

  private static final String[] PERMISSION_STARTQRCODEACTIVITY = new String[] {"android.permission.CAMERA"};

  private StartActivityPermissionsDispatcher() {
  }

  static void startQRCodeActivityWithPermissionCheck(StartActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTQRCODEACTIVITY)) {
      target.startQRCodeActivity();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTQRCODEACTIVITY, REQUEST_STARTQRCODEACTIVITY);
    }
  }

  static void onRequestPermissionsResult(StartActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTQRCODEACTIVITY:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startQRCodeActivity();
        } else {
          target.onPermissionDenied();
        }
        break;
      default:
        break;
    }
  }
}
