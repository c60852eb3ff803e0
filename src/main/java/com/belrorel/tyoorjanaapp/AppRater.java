package com.belrorel.tyoorjanaapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts the launches of the list screen and, once LAUNCHES_UNTIL_PROMPT of them have passed,
 * asks the user to rate the app in the store. "Later" starts the count again; "yes" and "never"
 * end the prompts for good.
 */
public class AppRater {
    /**
     * The prompt comes on the fifth counted launch, two after Face's.
     */
    static final int LAUNCHES_UNTIL_PROMPT = 5;

    public static void app_launched(Context context) {
        launched(context, "apprater", LAUNCHES_UNTIL_PROMPT, R.string.rate_title, R.string.rate_message,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
    }

    /**
     * The count and the prompt, shared with Face. Each caller keeps its own preferences file.
     */
    static void launched(final Context context, String prefsName, int launchesUntilPrompt, int title, int message, final Uri link) {
        // Each prefsName is its own file, so the counts and "never" flags of AppRater and Face
        // never touch each other.
        final SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        // The count is raised before the check. With 5, launches 1 to 4 return early and the fifth
        // shows the dialog. A dialog closed without a button leaves the count at or above the
        // limit, so every later launch shows it again.
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        // commit writes at once, so a launch right after already reads the new count.
        prefs.edit().putLong("launch_count", launchCount).commit();
        if (launchCount < launchesUntilPrompt) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.prompt_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean("dontshowagain", true).commit();
                        context.startActivity(new Intent(Intent.ACTION_VIEW, link));
                    }
                })
                .setNeutralButton(R.string.prompt_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Later only resets the count, so another launchesUntilPrompt launches
                        // pass before the next prompt.
                        prefs.edit().putLong("launch_count", 0).commit();
                    }
                })
                .setNegativeButton(R.string.prompt_never, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean("dontshowagain", true).commit();
                    }
                })
                .show();
    }
}
