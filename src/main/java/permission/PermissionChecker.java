/*
 * Static helpers that answer permission questions with all-of or any-of rules over varargs lists,
 * passing each single check to the support library's ContextCompat and ActivityCompat.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public final class PermissionChecker {

    /**
     * True when every one of the permissions is held.
     */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        // Stops at the first permission that is missing; with no permissions given, the answer is
        // true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the system asks to explain any one of the permissions before it is requested.
     */
    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        // With no permissions given, the answer is false.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when a request's results granted everything that was asked.
     */
    public static boolean verifyPermissions(int... grantResults) {
        // An empty result array, which a request interrupted before the user answers can deliver,
        // counts as not granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static int getTargetSdkVersion(Context context) {
        // This is the target SDK from the installed application's info, not the API level of the
        // device.
        return context.getApplicationInfo().targetSdkVersion;
    }
}
