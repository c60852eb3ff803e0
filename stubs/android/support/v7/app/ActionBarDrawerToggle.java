// Stand-in for appcompat-v7's ActionBarDrawerToggle (not served by Maven Central): called members
// only. It draws no indicator: the list screen's own menuButton opens the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                 int openDrawerContentDescRes, int closeDrawerContentDescRes) {
    }

    public void syncState() {
    }
}
