package com.belrorel.tyoorjanaapp;

import android.content.Context;
import android.net.Uri;

/**
 * Counts the launches of the list screen like AppRater and, when due, invites the user to the
 * publisher's Facebook page.
 */
public class Face {
    /**
     * Three is fewer than AppRater's five, so this prompt is the first to come.
     */
    static final int LAUNCHES_UNTIL_PROMPT = 3;

    public static void app_launched(Context context) {
        AppRater.launched(context, "face", LAUNCHES_UNTIL_PROMPT, R.string.face_title, R.string.face_message,
                Uri.parse(context.getString(R.string.facebook_page)));
    }
}
