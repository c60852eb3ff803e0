/*
 * Handles broadcasts from the media notification's buttons by acting directly on SongActivity's
 * static player, song list and views. onReceive compares the intent action against the NOTIFY_
 * constants. Play stops and releases a playing player and may cancel the notification. Pause
 * toggles playback and rebuilds the notification. Next moves to a random or to the following song
 * and refreshes both the small and big player views. Delete pauses and cancels the notification.
 * Any Throwable, such as the one from a null action, ends with all of the app's notifications
 * being cancelled.
 */
package com.belrorel.tyoorjanaapp;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.widget.RemoteViews;

import java.util.Random;

public class Activity_NotificationBroadcast extends BroadcastReceiver {
    /**
     * These are the action strings the notification's buttons send; onReceive compares them with
     * equals, so they must match exactly.
     */
    public static final String NOTIFY_PREVIOUS = "com.tutorialsface.notificationdemo.previous";
    public static final String NOTIFY_DELETE = "com.tutorialsface.notificationdemo.delete";
    public static final String NOTIFY_PAUSE = "com.tutorialsface.notificationdemo.pause";
    public static final String NOTIFY_PLAY = "com.tutorialsface.notificationdemo.play";
    public static final String NOTIFY_NEXT = "com.tutorialsface.notificationdemo.next";
    RemoteViews remoteViews;
    Activity_DataBase activityDataBase;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A helper is built on each broadcast from the receiver's context; only the next
            // branch uses it, to look up likes.
            activityDataBase = new Activity_DataBase(context);
            if (intent.getAction().equals(NOTIFY_PLAY)) {
                // A playing player is paused, stopped and released; a paused one is left as it is.
                if (SongActivity.mp.isPlaying()) {
                    SongActivity.mp.pause();
                    SongActivity.mp.stop();
                    SongActivity.mp.release();
                }
                // The notification is removed here only when SongActivity.work is 1; otherwise it
                // stays visible.
                if (SongActivity.work == 1)
                    SongActivity.cancelNotification();
            } else if (intent.getAction().equals(NOTIFY_PAUSE)) {
                if (SongActivity.mp.isPlaying()) {
                    // runNextThred follows the toggle: it is false after pausing here and true
                    // after resuming or skipping.
                    SongActivity.runNextThred = false;
                    SongActivity.mp.pause();
                    // The big button shows a play icon while paused and a pause icon while
                    // playing.
                    SongActivity.PlayButtonBig.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play_arrow_black_24dp));
                    // A new SongActivity instance is created only to call customSimpleNotification
                    // with the receiver's context.
                    SongActivity customNotification = new SongActivity();
                    customNotification.customSimpleNotification(context);
                } else {
                    SongActivity.runNextThred = true;
                    SongActivity.mp.start();
                    SongActivity.PlayButtonBig.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause_black_24dp));
                    SongActivity customNotification = new SongActivity();
                    customNotification.customSimpleNotification(context);
                }
            } else if (intent.getAction().equals(NOTIFY_NEXT)) {
                // With one song in the list there is nothing else to move to, so the broadcast
                // leaves playback unchanged.
                if (SongActivity.mProductList.size() == 1) {
                } else {
                    SongActivity.runNextThred = true;
                if (SongActivity.random) {
                    // The old player is stopped and released before MediaPlayer.create makes a new
                    // one from the chosen song's resource.
                    SongActivity.mp.stop();
                    SongActivity.mp.release();
                    Random rn = new Random();
                    // nextInt(size) returns 0 to size-1, so a list of 5 gives an index from 0 to
                    // 4; the current song can be picked again.
                    int answer = rn.nextInt(SongActivity.mProductList.size());
                    SongActivity.mp = MediaPlayer.create(context, SongActivity.mProductList.get(answer).getsong());
                    SongActivity.mp.start();
                    // PostionFinal records the playing index, so a later sequential next continues
                    // from here.
                    SongActivity.PostionFinal = answer;
                    SongActivity.titleSmall.setText(SongActivity.mProductList.get(answer).getName());
                    SongActivity.titleBig.setText(SongActivity.mProductList.get(answer).getName());
                    SongActivity.timeSmall.setText(SongActivity.mProductList.get(answer).gettime());
                    SongActivity.timeBig.setText(SongActivity.mProductList.get(answer).gettime());
                    // Both seek bars take the new song's duration as their maximum, so their
                    // progress spans the whole track.
                    SongActivity.circleSeekBar.setMax(SongActivity.mp.getDuration());
                    SongActivity.seekBar.setMax(SongActivity.mp.getDuration());
                    SongActivity.PlayButtonBig.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause_black_24dp));
                    // The heart icon reflects whether this Name has a saved like.
                    Cursor rs_news = activityDataBase.checksong(SongActivity.mProductList.get(answer).getName());
                    if (rs_news.moveToFirst() && rs_news.getCount() != 0)
                        SongActivity.LikeButoon.setImageDrawable(context.getResources().getDrawable(R.drawable.like));
                    else
                        SongActivity.LikeButoon.setImageDrawable(context.getResources().getDrawable(R.drawable.unlike));
                    rs_news.close();
                    // If a song's image id cannot be resolved, both image views fall back to the
                    // generic music icon.
                    try {
                        SongActivity.ImageSmall.setImageDrawable(context.getResources().getDrawable(SongActivity.mProductList.get(answer).getImage()));
                        SongActivity.ImageBig.setImageDrawable(context.getResources().getDrawable(SongActivity.mProductList.get(answer).getImage()));
                         }
                    catch (Exception e) {
                        SongActivity.ImageSmall.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_musicsvg));
                        SongActivity.ImageBig.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_musicsvg));
                       }

                }
                else {
                    SongActivity.mp.stop();
                    SongActivity.mp.release();
                    // Sequential next wraps around. With 3 songs and PostionFinal 2, newPost
                    // becomes 3, which exceeds the last index 2, so it is reset to 0.
                    int newPost = SongActivity.PostionFinal + 1;
                    if (newPost > (SongActivity.mProductList.size() - 1)) {
                        newPost = 0;
                        // Past the end, playback restarts from the first song, with the same view
                        // updates as in the in-range case below.
                        SongActivity.mp = MediaPlayer.create(context, SongActivity.mProductList.get(newPost).getsong());
                        SongActivity.mp.start();
                        SongActivity.PostionFinal = newPost;
                        SongActivity.titleSmall.setText(SongActivity.mProductList.get(newPost).getName());
                        SongActivity.titleBig.setText(SongActivity.mProductList.get(newPost).getName());
                        SongActivity.timeSmall.setText(SongActivity.mProductList.get(newPost).gettime());
                        SongActivity.timeBig.setText(SongActivity.mProductList.get(newPost).gettime());
                        SongActivity.circleSeekBar.setMax(SongActivity.mp.getDuration());
                        SongActivity.seekBar.setMax(SongActivity.mp.getDuration());
                        SongActivity.PlayButtonBig.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause_black_24dp));
                        // checksong's cursor decides the like icon and is closed right after.
                        Cursor rs_news = activityDataBase.checksong(SongActivity.mProductList.get(newPost).getName());
                        if (rs_news.moveToFirst() && rs_news.getCount() != 0)
                            SongActivity.LikeButoon.setImageDrawable(context.getResources().getDrawable(R.drawable.like));
                        else
                            SongActivity.LikeButoon.setImageDrawable(context.getResources().getDrawable(R.drawable.unlike));
                        rs_news.close();
                        try {
                            SongActivity.ImageSmall.setImageDrawable(context.getResources().getDrawable(SongActivity.mProductList.get(newPost).getImage()));
                            SongActivity.ImageBig.setImageDrawable(context.getResources().getDrawable(SongActivity.mProductList.get(newPost).getImage()));
                        } catch (Exception e) {
                            SongActivity.ImageSmall.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_musicsvg));
                            SongActivity.ImageBig.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_musicsvg));
                        }
                    } else {
                        // Within range, the song at newPost is loaded and the same title, time,
                        // seek bar, button, like and image updates are applied.
                        SongActivity.mp = MediaPlayer.create(context, SongActivity.mProductList.get(newPost).getsong());
                        SongActivity.mp.start();
                        SongActivity.PostionFinal = newPost;
                        SongActivity.titleSmall.setText(SongActivity.mProductList.get(newPost).getName());
                        SongActivity.titleBig.setText(SongActivity.mProductList.get(newPost).getName());
                        SongActivity.timeSmall.setText(SongActivity.mProductList.get(newPost).gettime());
                        SongActivity.timeBig.setText(SongActivity.mProductList.get(newPost).gettime());
                        SongActivity.circleSeekBar.setMax(SongActivity.mp.getDuration());
                        SongActivity.seekBar.setMax(SongActivity.mp.getDuration());
                        SongActivity.PlayButtonBig.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause_black_24dp));
                        Cursor rs_news = activityDataBase.checksong(SongActivity.mProductList.get(newPost).getName());
                        if (rs_news.moveToFirst() && rs_news.getCount() != 0)
                            SongActivity.LikeButoon.setImageDrawable(context.getResources().getDrawable(R.drawable.like));
                        else
                            SongActivity.LikeButoon.setImageDrawable(context.getResources().getDrawable(R.drawable.unlike));
                        rs_news.close();
                        try {
                            SongActivity.ImageSmall.setImageDrawable(context.getResources().getDrawable(SongActivity.mProductList.get(newPost).getImage()));
                            SongActivity.ImageBig.setImageDrawable(context.getResources().getDrawable(SongActivity.mProductList.get(newPost).getImage()));
                        } catch (Exception e) {
                            SongActivity.ImageSmall.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_musicsvg));
                            SongActivity.ImageBig.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_musicsvg));
                        }
                    }
                }
                SongActivity.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                    }
                });
            }
            } else if (intent.getAction().equals(NOTIFY_DELETE)) {
                // Dismissing pauses the player rather than releasing it, so it keeps its position,
                // and the big button switches to the play icon.
                SongActivity.mp.pause();
                SongActivity.PlayButtonBig.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play_arrow_black_24dp));
                SongActivity.cancelNotification();
            } else if (intent.getAction().equals(NOTIFY_PREVIOUS)) {

            }
        } catch (Throwable e) {
            // Any failure in the branches above, including a null action, clears all of the app's
            // notifications and keeps the exception from leaving onReceive.
            NotificationManager notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notifManager.cancelAll();
        }
    }
}
