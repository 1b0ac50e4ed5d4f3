/*
 * Checks a set of runtime permissions and runs a callback once all of them are held, asking the
 * user first when any are missing.
 */
package com.zenreria.zdzq.season;

import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * Calls onGranted at once when every permission is held; otherwise shows the reason, asks Android for the
     * permissions and calls onGranted once all of them are granted.
     */
    public static void requestPermission(ComponentActivity activity, String reason, PermissionCallback callback, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            // &= keeps granted true only if every check passes, and an empty permission list
            // leaves it true.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
        // Registering straight on the registry, without a lifecycle owner, works even after the
        // activity has started.
        activity.getActivityResultRegistry().register("PermissionUtil", new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            // A single denial means no callback at all.
            if (!result.containsValue(false)) {
                callback.onGranted();
            }
        }).launch(permissions);
    }
}
