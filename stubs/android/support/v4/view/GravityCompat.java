// Stand-in for support-v4's GravityCompat (not served by Maven Central): called members only.
package android.support.v4.view;

import android.view.Gravity;

public class GravityCompat {
    public static final int START = Gravity.START;
}
