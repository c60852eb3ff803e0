// Stand-in for support-v4's FragmentActivity (the support library of this code's era is not served
// by Maven Central): the base that AppCompatActivity and the more-apps adapter name. No fragments.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
