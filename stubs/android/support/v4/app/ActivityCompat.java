// Stand-in for support-v4's ActivityCompat (not served by Maven Central): called members only,
// handed on to the platform's runtime permission request.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Needs the API 23 platform call; the real helper also answers on older platforms.
        activity.requestPermissions(permissions, requestCode);
    }
}
