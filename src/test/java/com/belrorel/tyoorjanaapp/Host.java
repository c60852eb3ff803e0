package com.belrorel.tyoorjanaapp;

import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * What Robolectric, the app's host here, needs besides the app: the duration that a device's
 * decoder would report for each raw file, and a start of the manifest's launcher activity as
 * Android would start it.
 */
class Host {
    /**
     * 185000 ms is 3:05, shown as "03:05". A quarter of it, 46250 ms, is shown as "00:46".
     */
    static final int DURATION = 185000;

    static Activity_MainMusic launch() throws ClassNotFoundException {
        // Every data source gets this duration and a prepare delay of 0 ms. Without this,
        // ShadowMediaPlayer has no media info for the raw files.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Follows whatever class the manifest marks as launcher. asSubclass throws
        // ClassCastException if that class is not an Activity_MainMusic.
        Class<? extends Activity_MainMusic> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity_MainMusic.class);
        // setup runs the whole start to resumed, so each call counts one launch for both prompts.
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }
}
