// Stand-in for appcompat-v7's AppCompatActivity (not served by Maven Central): called members
// only. The toolbar becomes the platform action bar, so the theme has none of its own.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
