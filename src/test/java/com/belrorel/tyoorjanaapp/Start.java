package com.belrorel.tyoorjanaapp;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric and prints what the list screen shows. A launcher, not a test:
 * mvn test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Host.launch() is expected to return the list screen already set up, since nothing here
     * drives its lifecycle.
     */
    @Test
    public void start() throws Exception {
        Activity_MainMusic activity = Host.launch();
        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.title)).getText());
        ListView list = activity.findViewById(R.id.listview_music1);
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built straight from the adapter with no view to reuse, so names print
            // even for rows the list has not laid out.
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.name);
            System.out.println((i + 1) + ". " + name.getText());
        }
    }
}
