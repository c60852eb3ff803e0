/*
 * Plays songs from the list shared with Activity_MainMusic and shows the current song's title,
 * length, artwork, like state and progress. onCreate creates a MediaPlayer for the index passed as
 * the "pos" extra and starts a background loop that copies the player's position into two seek
 * bars and two time labels every 200 ms. next_song, prev_song and PlayNextSong (fired by
 * completion listeners) release the current player and choose a new index: sequential with
 * wraparound, random when shuffle is on, or the same song when repeat is on. Each then builds a
 * new player, saves the song id to preferences and refreshes the views and the like state from
 * Activity_DataBase. The player, views, flags and context live in static fields so the static
 * helpers can reach them; onPause posts a custom notification and onResume removes it. Set_Songs
 * copies the current song to external storage and registers it as the default ringtone.
 */
package com.belrorel.tyoorjanaapp;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jesusm.holocircleseekbar.lib.HoloCircleSeekBar;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class SongActivity extends AppCompatActivity {
    private static final int REQUEST_WRITE_STORAGE = 112;
    /**
     * Views are held in static fields, so each new SongActivity overwrites them in onCreate; the
     * updater loop, the completion listeners and PlayNextSong all touch whichever screen assigned
     * them last.
     */
    public static SeekBar seekBar;
    public static TextView timeSmall, titleSmall, titleSmall1, titleBig, timeBig, curentTextSeekBar, durationTextSeekBar;
    public static ImageView PlayButtonBig, randomPict, LikeButoon, resume, ImageBig, ImageSmall;
    public static HoloCircleSeekBar circleSeekBar;
    /**
     * Assigned in onCreate; CopyRAWtoSDCard opens raw resources through it, so a copy only works
     * after some SongActivity has been created.
     */
    public static Resources mResousrces;
    /**
     * random is flipped by randomPostion and makes next, prev and auto-advance pick a random
     * index; restsong is flipped by restssong and makes auto-advance replay the current song.
     * Because they are static, the flags outlive the screen, and onCreate restores the repeat icon
     * from restsong.
     */
    public static boolean runNextThred = false, random = false, restsong = false;
    /**
     * Mirror of pos that outlives the screen: onCreate and onPause write it, and onResume copies
     * it back into pos.
     */
    public static int PostionFinal = 0;
    /**
     * likeButton1 toggles the like, likeButton2 shuffle and likeButton3 repeat. Each button's
     * liked and unLiked callbacks run the same toggle method, which then sets the button's liked
     * state to match the flag it changed.
     */
    static LikeButton likeButton1, likeButton2, likeButton3;
    /**
     * Actions for the broadcasts sent by the notification buttons; setListeners wraps the delete,
     * pause and next actions in PendingIntents.
     */
    public static final String NOTIFY_PREVIOUS = "com.tutorialsface.notificationdemo.previous";
    public static final String NOTIFY_DELETE = "com.tutorialsface.notificationdemo.delete";
    public static final String NOTIFY_PAUSE = "com.tutorialsface.notificationdemo.pause";
    public static final String NOTIFY_PLAY = "com.tutorialsface.notificationdemo.play";
    public static final String NOTIFY_NEXT = "com.tutorialsface.notificationdemo.next";
    /**
     * Custom notification layout built in customSimpleNotification; after setListeners, the public
     * field not refers to the same RemoteViews object.
     */
    static RemoteViews simpleView;
    static  SlidingUpPanelLayout sliding_layout;
    /**
     * The one player shared by the whole class. next_song, prev_song and PlayNextSong stop or
     * release it before assigning a new one, and the listeners read this field at call time rather
     * than keeping their own reference.
     */
    static  MediaPlayer mp;
    static DrawerLayout drawer;
    TextView title;
    TextView titlesongsmain;
    /**
     * Last SongActivity created; the static helpers cancelNotification, openWriteSettings and
     * onCallStop, and PlayNextSong, use it for system services, resources and preferences.
     */
    static Context context;
    static Activity_DataBase activityDataBase;
    /**
     * Same list object as Activity_MainMusic.mProductList, so pos, answer and newPost are all
     * indexes into that list.
     */
    static List<Activity_musicListModal> mProductList;
    /**
     * work becomes 1 once a notification is posted; callStop is 1 only while playback is paused by
     * a ringing call; work1 picks the pause button drawable in the next notification and is
     * flipped each time one is built.
     */
    static int work = 0, callStop = 0,work1 = 0, ooooo = 0;
    /**
     * Filled in onPause and written into the notification's title view.
     */
    static String notificationSongName, songName = "", albumName = "";
    static  NotificationManager nm;
    static Notification notification;
    public static RemoteViews not;
    View con;
    public static Activity_musicListAdabter adapter;
    private AdView mAdView;
    private AdView mAdView1;
    private List<Activity_musicListModal> AllSong;
    private List<Activity_musicListModal> LikeSong;
    private Activity_musicListAdabter adapter1;
    ImageButton close,closesliding,menuButton,menuButton1,up;
    Intent intent;
    /**
     * pos is the index of the song now loaded into mp; name is 0 until the song title has been
     * written into the current notification.
     */
    int min, sec, pos ,name = 0;
    ContentValues values;
    AVLoadingIndicatorView avLoadingIndicatorView;
    LinearLayout  titlesliderPage,titlesliderPage1;
    File k;
     static Thread UpdateSeekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song);
        // Must run before anything indexes the list; the pos extra has to be a valid index here,
        // or get(pos) below throws.
        mProductList =  Activity_MainMusic.mProductList;

        // Starting at 0 makes a notification posted before any play or pause tap use the play
        // drawable, after which customSimpleNotification flips work1 to 1.
        work1 = 0;
        name = 0;
        // One asset font is shared by all title and time labels set below.
        final Typeface type = Typeface.createFromAsset(getAssets(),"fonts/GESSTwoBold-Bold.ttf");


        // A missing extra falls back to the first song.
        pos = getIntent().getIntExtra("pos",0);
        PostionFinal = pos;


        // work is set to 1 only by customSimpleNotification, which runs in onPause. If it is 1, a
        // player from an earlier screen may still be playing, so it is paused, released and its
        // notification removed before a new player is created below.
        if (work == 1) {
            mp.pause();
            mp.release();
            cancelNotification();
            work = 0;
        }



        Log.e("rmn","" + pos);

        // Needed by the static CopyRAWtoSDCard, which has no context of its own.
        mResousrces = getResources();


        likeButton1 = findViewById(R.id.likebutton);
        likeButton2 = findViewById(R.id.defu);
        likeButton3 = findViewById(R.id.res);
        menuButton = findViewById(R.id.menuButton);
        closesliding = findViewById(R.id.closesliding);
        up = findViewById(R.id.up);
        sliding_layout = findViewById(R.id.sliding_layout);

        // The work == 1 branch above calls cancelNotification before this assignment, so there it
        // uses the context left behind by the earlier screen.
        context = this;
        con =  getLayoutInflater().inflate(R.layout.content_main_music,null );
        // Database helper used for the like lookups in onCreate, like_Unlike and every song
        // switch.
        activityDataBase = new Activity_DataBase(this);







        titleSmall = findViewById(R.id.titlemusic);
        titleSmall1 = findViewById(R.id.titlemusic1);

        titleSmall.setTypeface(type);
        titleSmall1.setTypeface(type);

        timeSmall = findViewById(R.id.timemusic);

        titleBig = findViewById(R.id.titlesongsmain);

        timeBig = findViewById(R.id.timesongsmain);
        ImageBig = findViewById(R.id.pppp);
        ImageSmall = findViewById(R.id.imageSmall);


        timeSmall.setTypeface(type);

        titleBig.setTypeface(type);

        timeBig.setTypeface(type);

        PlayButtonBig = findViewById(R.id.playmain);

        randomPict = findViewById(R.id.defult);
        LikeButoon = findViewById(R.id.like);
        resume = findViewById(R.id.resume);
        circleSeekBar = findViewById(R.id.picker);
        seekBar = findViewById(R.id.seekBar);
        curentTextSeekBar = findViewById(R.id.curentDuraaationtext);
        durationTextSeekBar = findViewById(R.id.allduration);

        // Both callbacks run like_Unlike, which decides between like and unlike by querying the
        // database for the shown title, not by reading the button's new state.
        likeButton1.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                like_Unlike();
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                like_Unlike();
            }
        });
        // Shuffle toggle: either callback flips the static random flag through randomPostion.
        likeButton2.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                randomPostion();
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                randomPostion();
            }
        });
        // Repeat toggle: either callback flips the static restsong flag through restssong.
        likeButton3.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                restssong();
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                restssong();
            }
        });



        title = findViewById(R.id.title);


        titlesongsmain = findViewById(R.id.titlesongsmain);

        // MediaPlayer.create returns an already prepared player, so start can follow at once
        // without prepare.
        mp = MediaPlayer.create(getApplicationContext(), mProductList.get(pos).getsong());
        mp.start();


        titleSmall.setText(mProductList.get(pos).getName());
        titleSmall1.setText(mProductList.get(pos).getName());
        titleBig.setText(mProductList.get(pos).getName());
        timeSmall.setText(mProductList.get(pos).gettime());
        timeBig.setText(mProductList.get(pos).gettime());

        // Both bars use milliseconds as their range, so their progress values can be passed
        // straight to seekTo.
        circleSeekBar.setMax(mp.getDuration());
        seekBar.setMax(mp.getDuration());

        // If the song's image id is not a valid drawable, getDrawable throws and the generic music
        // icon is shown instead.
        try {
            ImageBig.setImageDrawable(getApplicationContext().getResources().getDrawable(mProductList.get(pos).getImage()));
        } catch (Exception e) {
            ImageBig.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_musicsvg));
        }


        mp.setLooping(false);


        // A song counts as liked when checksong returns at least one row for its name; the cursor
        // is closed once the state has been read.
        Cursor rs_news = activityDataBase.checksong(mProductList.get(pos).getName());

        if (rs_news.moveToFirst() && rs_news.getCount() != 0) {

            LikeButoon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.like));
likeButton1.setLiked(true);

        } else {
            LikeButoon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.unlike));
            likeButton1.setLiked(false);
        }
        rs_news.close();


 // restsong is static, so the repeat icon and button reflect the choice made on an earlier screen.
 if (restsong)
{
    resume.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_replay_black_24dp));
    likeButton3.setLiked(true);

} else {
    resume.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_replay_black_24dp2));
    likeButton3.setLiked(false);
}



        // Background updater: it sleeps 200 ms between ticks and hands every view update to the
        // main thread through timeBig.post.
        new Thread() {
            @Override
            public void run() {


                                circleSeekBar.setMax(mp.getDuration());
                                seekBar.setMax(mp.getDuration());
                                circleSeekBar.setValue(0);
                                seekBar.setProgress(0);
                             // This loop ends once the screen is destroyed and reads the static mp
                             // on every tick. After next, prev or auto-advance replace mp, it
                             // follows the new player without being restarted.
                             while (!SongActivity.this.isDestroyed()) {


                                try {

                                sleep(200);

                                } catch (InterruptedException e) {
                                e.printStackTrace();
                                }
                                // View changes are only allowed on the main thread, so each tick
                                // posts a Runnable instead of setting the views from this thread.
                                timeBig.post(new Runnable() {
                                @Override
                                public void run() {
                                    System.out.println("all time" + mp.getCurrentPosition());
                                    System.out.println("now time" + mp.getDuration());
                                    System.out.println("getval" + circleSeekBar.getValue());
                                    circleSeekBar.setValue(mp.getCurrentPosition());
                                    seekBar.setProgress(mp.getCurrentPosition());
                                    System.out.println("getvalx" + circleSeekBar.getValue());
                                    int milisecand1 = mp.getDuration();
                                    int milisecand = mp.getCurrentPosition();
                                    System.out.println("قيمة السيك بار" + circleSeekBar.getValue() + "    gghghghh" + mp.getCurrentPosition());
                                    // A millisecond count read as a Date and formatted "mm:ss"
                                    // gives minutes and seconds, for example 185000 ms becomes
                                    // 03:05. The minute field only runs from 0 to 59, so 3725000
                                    // ms shows as 02:05.
                                    Date date1 = new Date(milisecand1);
                                    DateFormat formatter1 = new SimpleDateFormat("mm:ss");
                                    String dateFormatted1 = formatter1.format(date1);


                                    Date date = new Date(milisecand);
                                    DateFormat formatter = new SimpleDateFormat("mm:ss");
                                    String dateFormatted = formatter.format(date);
                                    curentTextSeekBar.setText(dateFormatted);
                                    durationTextSeekBar.setText(dateFormatted1);

                                }
                                });


                }

            }

        }.start();

        circleSeekBar.setOnSeekBarChangeListener(new HoloCircleSeekBar.OnCircleSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(HoloCircleSeekBar holoCircleSeekBar) {

            }

            @Override
            public void onProgressChanged(HoloCircleSeekBar holoCircleSeekBar, int i, boolean b) {

            }

            // Seeking happens only when the finger lifts, so dragging does not send a seek on
            // every step; the value is in milliseconds because the max was set to the duration.
            @Override
            public void onStopTrackingTouch(HoloCircleSeekBar holoCircleSeekBar) {

                mp.seekTo(holoCircleSeekBar.getValue());
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Same rule as the circular bar: one seekTo when the drag ends, using the progress in
            // milliseconds.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mp.seekTo(seekBar.getProgress());
            }
        });


      titlesliderPage =  findViewById(R.id.titlesliderPage);
          titlesliderPage1 =   findViewById(R.id.titlesliderPage1);

        // Collapses the sliding panel to its small bar view.
        closesliding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

        // Expands the sliding panel to the full player view.
        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });




        // This listener does nothing, so the first song does not advance on its own until
        // play_puse, next_song or prev_song installs a listener that calls PlayNextSong.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {


            }
        });

        // قسم الاعلانات
        mAdView = findViewById(R.id.adView2);

        // A default ad request with no targeting, loaded into the banner found above.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);


        // The answer to request code 101 arrives in onRequestPermissionsResult.
        if (!Activity_MainMusic.checkIfAlreadyhavePermission11()) {


                 ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE}, 101);
        }

    }




    @Override
    public void onBackPressed() {


        super.onBackPressed();
    }



    @Override
    protected void onPause() {
        // The name is captured before the notification is built, because the notification reads it
        // through notificationSongName. The receiver's next reads the position through PostionFinal.
        notificationSongName = mProductList.get(pos).getName();
        PostionFinal = pos;
        // Clearing first leaves at most one notification; cancelAll removes every notification
        // this app has posted, not only id 1.
        cancelNotification();
        customSimpleNotification(getApplicationContext());
       super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();


        name = 0;
        // The receiver's next moves PostionFinal while the screen is away; the screen goes on
        // from there.
        pos = PostionFinal;
        // The notification only stands while the screen is hidden, so it is removed whenever the
        // screen returns.
        cancelNotification();
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_music, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Toggles play and pause on the shared player. work1 records the state before the toggle (1 if
     * it was playing), so pausing a playing song sets work1 to 1 and the next notification shows
     * the pause drawable and resets work1 to 0.
     */
    public void play_puse(View view) {



        if (mp.isPlaying()){
            work1 = 1;
        }else{
            work1 = 0;
        }
        // Both branches read isPlaying again after work1 was set, so the two checks agree.
        if (mp.isPlaying()) {
            runNextThred = false;
            mp.pause();
            PlayButtonBig.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_play_arrow_black_24dp));



        } else {
            runNextThred = true;
            mp.start();
            // Each resume registers another call-state listener through onCallStop.
            onCallStop();
            PlayButtonBig.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_pause_black_24dp));
            // The auto-advance listener is attached only on resume; pausing leaves whatever
            // listener the player already has.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    PlayNextSong();


                }
            });
        }
    }

    public void share(View view) {
        // Plain-text ACTION_SEND with the current song's name, offered through the system chooser.
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "اهديك اغنية " + mProductList.get(pos).getName() + "للاستماع يمكنك تنزيل التطبيق من المتجر رابط التطبيقرابط التطبيق");
        startActivity(Intent.createChooser(share, "Share via"));
    }

    /**
     * Sets the current song as the default ringtone. It copies the raw resource to a fixed file
     * under external storage, deletes any MediaStore row for that path, and inserts a new row
     * flagged as ringtone, notification and alarm. It then sets that row as the default ringtone.
     * The copy and insert run on both permission paths; the else path also asks for permissions
     * and sets the ringtone only if the permission check passes at that moment.
     */
    public void Set_Songs(View view) {
        if (Activity_MainMusic.checkIfAlreadyhavePermission()) {
            try {
                String path = Environment.getExternalStorageDirectory() + "/PriyankaChopra";
                File folder = new File(path);
                // have the object build the directory structure, if needed.
                if (folder.mkdirs() || folder.isDirectory()) {

                    String str_song_name = "song.mp3";
                    // FileOutputStream truncates, so each call replaces the previous copy with the
                    // current song.
                    CopyRAWtoSDCard(mProductList.get(pos).getsong(), path + File.separator + str_song_name);
                }
            } catch (IOException e)
            {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "لم يتم تعيين النغمة"+e, Toast.LENGTH_SHORT).show();
                return;
            }



            // Parsing a plain path string gives a Uri whose string form is that same path, so the
            // File below names the copied file.
            Uri uri1 = Uri.parse(Environment.getExternalStorageDirectory() + "/PriyankaChopra/song.mp3");
            File k = new File(String.valueOf(uri1));
            if (k != null) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
                values.put(MediaStore.MediaColumns.TITLE, "ring");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
                // The size is read after the copy has finished, so it is the size of the new file.
                values.put(MediaStore.MediaColumns.SIZE, k.length());

                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, false);
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());
                // Deleting the row for this path first keeps repeated calls from leaving several
                // MediaStore rows for the same file.
                getApplicationContext().getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\"" + k.getAbsolutePath() + "\"", null);
                Uri newUri = getContentResolver().insert(uri, values);
                // openWriteSettings only opens the system screen and does not wait for the user,
                // so the ringtone call below can still throw if write access is missing, and the
                // Throwable catch turns that into a toast.
                openWriteSettings();
                try{

                // Sets the default ringtone system setting to the newly inserted row; newUri is
                // null if the insert failed.
                RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, newUri);
                Toast.makeText(getApplicationContext(), "تم تعيين النغمة بنجاح", Toast.LENGTH_SHORT).show();
                }catch(Throwable t){
                Toast.makeText(getApplicationContext(), "لم يتم تعيين النغمة"+t, Toast.LENGTH_SHORT).show();
                }
            }


        }
        else{
                // The permission request is asynchronous, so the copy and the ringtone steps below
                // run before the user answers. The ringtone is set only if the permission check
                // below passes.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_SETTINGS, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE}, 101);

            try {
                String path = Environment.getExternalStorageDirectory() + "/PriyankaChopra";
                File folder = new File(path);
                // have the object build the directory structure, if needed.
                if (folder.mkdirs() || folder.isDirectory()) {

                    String str_song_name = "song.mp3";
                    CopyRAWtoSDCard(mProductList.get(pos).getsong(), path + File.separator + str_song_name);
                }
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        // Opens the write-settings screen when the app cannot yet write system settings, before
        // the ringtone step is tried.
        openWriteSettings();


            Uri uri1 = Uri.parse(Environment.getExternalStorageDirectory() + "/PriyankaChopra/song.mp3");
            k = new File(String.valueOf(uri1));
            if (k != null) {
                values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
                values.put(MediaStore.MediaColumns.TITLE, "ring");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
                values.put(MediaStore.MediaColumns.SIZE, k.length());

                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, false);

            try{
                // Checked again because the permission request above may not have been answered
                // yet.
                if(Activity_MainMusic.checkIfAlreadyhavePermission()) {

                    Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());
                    getApplicationContext().getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\"" + k.getAbsolutePath() + "\"", null);
                    Uri newUri = getContentResolver().insert(uri, values);
                    RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, newUri);
                    Toast.makeText(getApplicationContext(), "تم تعيين النغمة", Toast.LENGTH_SHORT).show();
                }
            }catch (Throwable e){
                Toast.makeText(getApplicationContext(), "لم يتم تعيين النغمة"+e, Toast.LENGTH_SHORT).show();
            }
            }

        }
    }

    // RandomItem
    public void randomPostion() {
        // Flips the shuffle flag and sets the icon and button state to match; next_song, prev_song
        // and PlayNextSong read the flag on their next switch.
        if (random == false) {
            random = true;
            randomPict.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_shuffle_black_24dp1));
likeButton2.setLiked(true);
        } else {
            random = false;
            randomPict.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_shuffle_black_24dp));
likeButton2.setLiked(false);
        }


    }

    /**
     * Switches to the next song on a tap. With shuffle it picks any index; otherwise it goes to
     * pos + 1, wrapping to 0. Each path releases the old player, creates and starts the new one,
     * saves its id, updates pos, the labels, the bar ranges, the pause icon, the like state and
     * the artwork, and then attaches the auto-advance listener.
     */
    public void next_song(View view) {
        // With a single song there is nowhere to go, so only a toast is shown and the player is
        // left as it is.
        if (mProductList.size() == 1) {
            Toast.makeText(getApplicationContext(), "لا يوجد اناشيد اضافيه", Toast.LENGTH_LONG).show();
        } else {
            runNextThred = true;
            // Registers another call-state listener for the new playback.
            onCallStop();

            if (random == true) {
                mp.stop();
                mp.release();
                Random rn = new Random();
                // The manual shuffle may pick the current index, unlike auto-advance, which
                // excludes it.
                int answer = rn.nextInt(mProductList.size());


                mp = MediaPlayer.create(getApplicationContext(), mProductList.get(answer).getsong());
                mp.start();

                // The id of the song now playing is kept under "musicid" in the private "music"
                // preferences; commit writes it before returning.
                SharedPreferences pref = getSharedPreferences("music", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("musicid", String.valueOf(mProductList.get(answer).getId()));
                editor.commit();

                pos = answer;


                titleSmall.setText(mProductList.get(answer).getName());
                titleSmall1.setText(mProductList.get(answer).getName());
                titleBig.setText(mProductList.get(answer).getName());
                timeSmall.setText(mProductList.get(answer).gettime());
                timeBig.setText(mProductList.get(answer).gettime());

                circleSeekBar.setMax(mp.getDuration());
                seekBar.setMax(mp.getDuration());

                PlayButtonBig.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_pause_black_24dp));
                Cursor rs_news = activityDataBase.checksong(mProductList.get(answer).getName());


                if (rs_news.moveToFirst() && rs_news.getCount() != 0) {

                    LikeButoon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.like));
likeButton1.setLiked(true);

                } else {
                    LikeButoon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.unlike));
                    likeButton1.setLiked(false);

                }
                rs_news.close();



                try {
                    ImageBig.setImageDrawable(getApplicationContext().getResources().getDrawable(mProductList.get(answer).getImage()));
                } catch (Exception e) {
                    ImageBig.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_musicsvg));
                }
            } else {
                mp.stop();
                mp.release();
                // Sequential step with wraparound: with 5 songs and pos 4, newPost becomes 5,
                // which is past the last index 4, so it resets to 0.
                int newPost = pos + 1;

                if (newPost > mProductList.size() - 1) {
                    newPost = 0;
                    mp = MediaPlayer.create(getApplicationContext(), mProductList.get(newPost).getsong());
                    mp.start();

                    SharedPreferences pref = getSharedPreferences("music", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("musicid", String.valueOf(mProductList.get(newPost).getId()));
                    editor.commit();

                    pos = newPost;



                    titleSmall.setText(mProductList.get(newPost).getName());
                    titleSmall1.setText(mProductList.get(newPost).getName());
                    titleBig.setText(mProductList.get(newPost).getName());
                    timeSmall.setText(mProductList.get(newPost).gettime());
                    timeBig.setText(mProductList.get(newPost).gettime());

                    circleSeekBar.setMax(mp.getDuration());
                    seekBar.setMax(mp.getDuration());


                    PlayButtonBig.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_pause_black_24dp));
                    Cursor rs_news = activityDataBase.checksong(mProductList.get(newPost).getName());
                    if (rs_news.moveToFirst() && rs_news.getCount() != 0) {

                        LikeButoon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.like));
likeButton1.setLiked(true);

                    } else {
                        LikeButoon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.unlike));
                        likeButton1.setLiked(false);

                    }
                    rs_news.close();


                    try {
                        ImageBig.setImageDrawable(getApplicationContext().getResources().getDrawable(mProductList.get(newPost).getImage()));
                    } catch (Exception e) {
                        ImageBig.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_musicsvg));
                    }

                } else {


                    mp = MediaPlayer.create(getApplicationContext(), mProductList.get(newPost).getsong());
                    mp.start();

                    SharedPreferences pref = getSharedPreferences("music", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("musicid", String.valueOf(mProductList.get(newPost).getId()));
                    editor.commit();

                    pos = newPost;


                    titleSmall.setText(mProductList.get(newPost).getName());
                    // The same view refresh as the wrap branch, for an index inside the list.
                    titleSmall1.setText(mProductList.get(newPost).getName());
                    titleBig.setText(mProductList.get(newPost).getName());
                    timeSmall.setText(mProductList.get(newPost).gettime());
                    timeBig.setText(mProductList.get(newPost).gettime());

                    circleSeekBar.setMax(mp.getDuration());
                    seekBar.setMax(mp.getDuration());


                    PlayButtonBig.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_pause_black_24dp));
                    Cursor rs_news = activityDataBase.checksong(mProductList.get(newPost).getName());
                    if (rs_news.moveToFirst() && rs_news.getCount() != 0) {

                        LikeButoon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.like));
                        likeButton1.setLiked(true);
                    } else {
                        LikeButoon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.unlike));
                        likeButton1.setLiked(false);
                    }
                    rs_news.close();

                    try {
                        ImageBig.setImageDrawable(getApplicationContext().getResources().getDrawable(mProductList.get(newPost).getImage()));
                    } catch (Exception e) {
                        ImageBig.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_musicsvg));
                    }
                }
            }
            // Listeners belong to a MediaPlayer instance, so the freshly created player needs its
            // own completion listener or auto-advance would stop after this song.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {


                    PlayNextSong();



                }
            });
        }
    }

    /**
     * Mirror of next_song going backwards: shuffle picks any index, otherwise pos - 1 wraps to the
     * last index. With one song nothing happens and no toast is shown.
     */
    public void prev_song(View view) {
        if (mProductList.size() != 1) {
            runNextThred = true;
            onCallStop();

            if (random == true) {
                mp.stop();
                mp.release();
                Random rn = new Random();
                int answer = rn.nextInt(mProductList.size());


                mp = MediaPlayer.create(getApplicationContext(), mProductList.get(answer).getsong());
                mp.start();

                SharedPreferences pref = getSharedPreferences("music", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("musicid", String.valueOf(mProductList.get(answer).getId()));
                editor.commit();

                pos = answer;



                titleSmall.setText(mProductList.get(answer).getName());
                titleSmall1.setText(mProductList.get(answer).getName());
                titleBig.setText(mProductList.get(answer).getName());
                timeSmall.setText(mProductList.get(answer).gettime());
                timeBig.setText(mProductList.get(answer).gettime());

                circleSeekBar.setMax(mp.getDuration());
                seekBar.setMax(mp.getDuration());

                PlayButtonBig.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_pause_black_24dp));
                Cursor rs_news = activityDataBase.checksong(mProductList.get(answer).getName());
                if (rs_news.moveToFirst() && rs_news.getCount() != 0) {

                    LikeButoon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.like));
                    likeButton1.setLiked(true);

                } else {
                    LikeButoon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.unlike));
                    likeButton1.setLiked(false);

                }
                rs_news.close();


                try {
                    ImageBig.setImageDrawable(getApplicationContext().getResources().getDrawable(mProductList.get(answer).getImage()));
                } catch (Exception e) {
                    ImageBig.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_musicsvg));
                }
            } else {
                mp.stop();
                mp.release();
                // Example: with 5 songs and pos 0, newPost is -1, so it becomes 4.
                int newPost = pos - 1;

                if (newPost < 0) {
                    // wrap around to the last song
                    newPost = mProductList.size() - 1;
                    mp = MediaPlayer.create(getApplicationContext(), mProductList.get(newPost).getsong());
                    mp.start();

                    SharedPreferences pref = getSharedPreferences("music", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("musicid", String.valueOf(mProductList.get(newPost).getId()));
                    editor.commit();

                    pos = newPost;



                    titleSmall.setText(mProductList.get(newPost).getName());
                    titleSmall1.setText(mProductList.get(newPost).getName());
                    titleBig.setText(mProductList.get(newPost).getName());
                    timeSmall.setText(mProductList.get(newPost).gettime());
                    timeBig.setText(mProductList.get(newPost).gettime());

                    circleSeekBar.setMax(mp.getDuration());
                    seekBar.setMax(mp.getDuration());


                    PlayButtonBig.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_pause_black_24dp));
                    Cursor rs_news = activityDataBase.checksong(mProductList.get(newPost).getName());
                    if (rs_news.moveToFirst() && rs_news.getCount() != 0) {

                        LikeButoon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.like));
                        likeButton1.setLiked(true);

                    } else {
                        LikeButoon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.unlike));
                        likeButton1.setLiked(false);

                    }
                    rs_news.close();

                    try {
                        ImageBig.setImageDrawable(getApplicationContext().getResources().getDrawable(mProductList.get(newPost).getImage()));
                    } catch (Exception e) {
                        ImageBig.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_musicsvg));
                    }

                } else {


                    mp = MediaPlayer.create(getApplicationContext(), mProductList.get(newPost).getsong());
                    mp.start();

                    SharedPreferences pref = getSharedPreferences("music", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("musicid", String.valueOf(mProductList.get(newPost).getId()));
                    editor.commit();

                    pos = newPost;



                    titleSmall.setText(mProductList.get(newPost).getName());
                    titleSmall1.setText(mProductList.get(newPost).getName());
                    titleBig.setText(mProductList.get(newPost).getName());
                    timeSmall.setText(mProductList.get(newPost).gettime());
                    timeBig.setText(mProductList.get(newPost).gettime());

                    circleSeekBar.setMax(mp.getDuration());
                    seekBar.setMax(mp.getDuration());


                    PlayButtonBig.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_pause_black_24dp));
                    Cursor rs_news = activityDataBase.checksong(mProductList.get(newPost).getName());
                    if (rs_news.moveToFirst() && rs_news.getCount() != 0) {

                        LikeButoon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.like));
                        likeButton1.setLiked(true);
                    } else {
                        LikeButoon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.unlike));
                        likeButton1.setLiked(false);

                    }
                    rs_news.close();


                    try {
                        ImageBig.setImageDrawable(getApplicationContext().getResources().getDrawable(mProductList.get(newPost).getImage()));
                    } catch (Exception e) {
                        ImageBig.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_musicsvg));
                    }
                }
            }
            // Re-attaches auto-advance to the new player, as next_song does.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    PlayNextSong();


                }
            });
        }
    }





    /**
     * Toggles the like for the song whose title is shown in titleBig. If the database already has
     * a row for that name it is removed; otherwise every list entry with an equal name is saved
     * through like, with its id, song resource, time and image. Both buttons are then set to
     * match.
     */
    public  void  like_Unlike(){
        String nameSong = titleBig.getText().toString();
        Cursor rs_news = activityDataBase.checksong(nameSong);
        if (rs_news.moveToFirst() && rs_news.getCount() != 0) {


            activityDataBase.unlike(nameSong);
            LikeButoon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.unlike));
            likeButton1.setLiked(false);


        } else {
            // Matching is by name, so two list entries with the same name are both saved.
            for (int i = 0; i < mProductList.size(); i++) {
                String k = mProductList.get(i).getName();
                if (k.equals(nameSong)) {
                    activityDataBase.like(mProductList.get(i).getId(), mProductList.get(i).getName(), mProductList.get(i).getsong(), mProductList.get(i).gettime(), mProductList.get(i).getImage());

                }
            }
            LikeButoon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.like));
likeButton1.setLiked(true);

        }
        rs_news.close();


    }

    /**
     * Flips the repeat flag and sets the icon and button state to match; PlayNextSong reads the
     * flag when a song completes.
     */
    public void restssong() {


        if (restsong) {
            restsong = false;
            resume.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_replay_black_24dp2));
           likeButton3.setLiked(false);




        } else {
            restsong = true;
            resume.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_replay_black_24dp));
            likeButton3.setLiked(true);




        }
    }

    /**
     * Builds and posts notification id 1 with the custom layout. Setting work to 1 tells the next
     * onCreate to pause and release the old player. The notification body opens
     * Activity_MainMusic, and the layout's delete and pause buttons get broadcast intents from
     * setListeners.
     */
    public void customSimpleNotification(Context context) {

        simpleView = new RemoteViews(context.getPackageName(), R.layout.custom_notification);


        work = 1;
        Intent notificationIntent = new Intent(context, Activity_MainMusic.class);
        // SINGLE_TOP with CLEAR_TOP brings back an existing Activity_MainMusic and clears the
        // screens above it instead of stacking a new copy.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent intent = PendingIntent.getActivity(context, 0,
                notificationIntent, 0);
        notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle("Custom Big View")
                .setContentIntent(intent)
                .build();
        // Auto-cancel dismisses the notification when its body is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.contentView = simpleView;
        // name is reset to 0 in onCreate and onResume, so the song title is written into the
        // notification each time the screen leaves the foreground.
        if (name == 0) {
            notification.contentView.setTextViewText(R.id.textSongName, notificationSongName);
            name = 1;
        }
        // The play drawable is set first, and the work1 check below either keeps it or replaces
        // it.
        notification.contentView.setImageViewResource(R.id.btnPause, R.drawable.play);
        // Example: after a pause of a playing song, work1 is 1, so the pause drawable is shown and
        // work1 returns to 0; with work1 at 0 the play drawable stays and work1 becomes 1.
        if (work1 == 0) {
            notification.contentView.setImageViewResource(R.id.btnPause, R.drawable.play);
            work1 = 1;
        } else {
            notification.contentView.setImageViewResource(R.id.btnPause, R.drawable.puse);
            work1 = 0;
        }
        setListeners(simpleView, context);
        nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with the same id 1 replaces any earlier notification from this code instead of
        // adding one.
        nm.notify(1, notification);

    }

    /**
     * Only the delete and pause buttons get click intents. The next broadcast is built but never
     * attached to a view. All broadcasts use request code 0, and they stay
     * distinct PendingIntents only because their actions differ.
     */
    private static void setListeners(RemoteViews view, Context context) {
        Intent delete = new Intent(NOTIFY_DELETE);
        Intent pause = new Intent(NOTIFY_PAUSE);
        Intent next = new Intent(NOTIFY_NEXT);
        PendingIntent pDelete = PendingIntent.getBroadcast(context, 0, delete, PendingIntent.FLAG_UPDATE_CURRENT);
        view.setOnClickPendingIntent(R.id.btnDelete, pDelete);
        PendingIntent pPause = PendingIntent.getBroadcast(context, 0, pause, PendingIntent.FLAG_UPDATE_CURRENT);
        view.setOnClickPendingIntent(R.id.btnPause, pPause);
        // The public field not keeps the RemoteViews that now carries the click intents.
        not = view;
        PendingIntent.getBroadcast(context, 0, next, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Copies a raw resource to a file path in 1024-byte chunks. Example: a 2500-byte resource is
     * written as 1024, 1024 and 452 bytes, and the next read returns -1, which ends the loop. The
     * finally block closes the input even if opening or writing the output fails, and closes the
     * output only if it was opened. IOException passes to the caller.
     */
    static void CopyRAWtoSDCard(int id, String path) throws IOException {
        // Uses the static resources set in onCreate, so this can be called from static code.
        InputStream in = mResousrces.openRawResource(id);
        FileOutputStream out = null;
        byte[] buff = new byte[1024];
        int read = 0;

        try {
            out = new FileOutputStream(path);
            while ((read = in.read(buff)) > 0) {
                out.write(buff, 0, read);
            }
        } finally {
            in.close();
            if (out != null) out.close();
        }
    }

    /**
     * Runs when a song completes, through the listeners attached in play_puse, next_song,
     * prev_song and here. Repeat mode rebuilds the player for the same index; a one-song list just
     * shows the play icon; otherwise the next index is chosen as in next_song, but shuffle never
     * repeats the current song. Every new player gets this same listener, so auto-advance goes on
     * from song to song.
     */
    public void PlayNextSong() {
        if (restsong) {
            Toast.makeText(context, " إعادة الأغنية من البداية", Toast.LENGTH_LONG).show();
            // In repeat mode only the player is replaced; pos and the views stay as they are
            // because the song does not change.
            mp.release();
            mp = MediaPlayer.create(context, mProductList.get(pos).getsong());
            mp.start();
            SharedPreferences pref = context.getSharedPreferences("music", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("musicid", String.valueOf(mProductList.get(pos).getId()));
            editor.commit();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    PlayNextSong();


                }
            });
        } else if (mProductList.size() == 1) {

           // With one song and repeat off, playback stays finished and only the icon changes to
           // play.
           PlayButtonBig.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play_arrow_black_24dp));
        } else {


            if (random == true) {
                mp.stop();
                mp.release();
                // Shuffle on auto-advance keeps redrawing until the index is not the current pos,
                // so the same song does not play twice in a row. The loop always ends because this
                // branch only runs when the list has at least two songs.
                int answer;
                Random rn = new Random();
             // With two songs, each draw succeeds half the time.
             do{

              answer = rn.nextInt(mProductList.size());
             }while(answer == pos);



                mp = MediaPlayer.create(context, mProductList.get(answer).getsong());
                mp.start();

                SharedPreferences pref = context.getSharedPreferences("music", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("musicid", String.valueOf(mProductList.get(answer).getId()));
                editor.commit();
                pos = answer;

                titleSmall.setText(mProductList.get(answer).getName());
                titleSmall1.setText(mProductList.get(answer).getName());
                titleBig.setText(mProductList.get(answer).getName());
                timeSmall.setText(mProductList.get(answer).gettime());
                timeBig.setText(mProductList.get(answer).gettime());
                circleSeekBar.setMax(mp.getDuration());
                seekBar.setMax(mp.getDuration());

                PlayButtonBig.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause_black_24dp));
                Cursor rs_news = activityDataBase.checksong(mProductList.get(answer).getName());


                if (rs_news.moveToFirst() && rs_news.getCount() != 0) {

                    LikeButoon.setImageDrawable(context.getResources().getDrawable(R.drawable.like));
                    likeButton1.setLiked(true);

                } else {
                    LikeButoon.setImageDrawable(context.getResources().getDrawable(R.drawable.unlike));
                    likeButton1.setLiked(false);

                }
                rs_news.close();

                try {
                    ImageBig.setImageDrawable(context.getResources().getDrawable(mProductList.get(answer).getImage()));
                } catch (Exception e) {
                    ImageBig.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_musicsvg));
                }
            } else {
                mp.stop();
                mp.release();
                // Example: with 3 songs and pos 2, newPost is 3, past the last index 2, so
                // playback goes back to 0.
                int newPost = pos + 1;

                if (newPost > mProductList.size() - 1) {
                    newPost = 0;
                    mp = MediaPlayer.create(context, mProductList.get(newPost).getsong());
                    mp.start();

                    SharedPreferences pref = context.getSharedPreferences("music", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("musicid", String.valueOf(mProductList.get(newPost).getId()));
                    editor.commit();
                    pos = newPost;
                    titleSmall.setText(mProductList.get(newPost).getName());
                    titleSmall1.setText(mProductList.get(newPost).getName());
                    titleBig.setText(mProductList.get(newPost).getName());
                    timeSmall.setText(mProductList.get(newPost).gettime());
                    timeBig.setText(mProductList.get(newPost).gettime());
                    circleSeekBar.setMax(mp.getDuration());
                    seekBar.setMax(mp.getDuration());

                    PlayButtonBig.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause_black_24dp));
                    Cursor rs_news = activityDataBase.checksong(mProductList.get(newPost).getName());
                    if (rs_news.moveToFirst() && rs_news.getCount() != 0) {

                        LikeButoon.setImageDrawable(context.getResources().getDrawable(R.drawable.like));
                        likeButton1.setLiked(true);
                    } else {
                        LikeButoon.setImageDrawable(context.getResources().getDrawable(R.drawable.unlike));
                        likeButton1.setLiked(false);
                    }
                    rs_news.close();

                    try {
                        ImageBig.setImageDrawable(context.getResources().getDrawable(mProductList.get(newPost).getImage()));
                    } catch (Exception e) {
                        ImageBig.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_musicsvg));
                    }

                } else {


                    mp = MediaPlayer.create(context, mProductList.get(newPost).getsong());
                    mp.start();

                    SharedPreferences pref = context.getSharedPreferences("music", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("musicid", String.valueOf(mProductList.get(newPost).getId()));
                    editor.commit();
                    pos = newPost;
                    titleSmall.setText(mProductList.get(newPost).getName());
                    titleSmall1.setText(mProductList.get(newPost).getName());
                    titleBig.setText(mProductList.get(newPost).getName());
                    timeSmall.setText(mProductList.get(newPost).gettime());
                    timeBig.setText(mProductList.get(newPost).gettime());
                    circleSeekBar.setMax(mp.getDuration());
                    seekBar.setMax(mp.getDuration());


                    PlayButtonBig.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause_black_24dp));
                    Cursor rs_news = activityDataBase.checksong(mProductList.get(newPost).getName());
                    if (rs_news.moveToFirst() && rs_news.getCount() != 0) {

                        LikeButoon.setImageDrawable(context.getResources().getDrawable(R.drawable.like));
                        likeButton1.setLiked(true);
                    } else {
                        LikeButoon.setImageDrawable(context.getResources().getDrawable(R.drawable.unlike));
                        likeButton1.setLiked(false);
                    }
                    rs_news.close();

                    try {
                        ImageBig.setImageDrawable(context.getResources().getDrawable(mProductList.get(newPost).getImage()));
                    } catch (Exception e) {
                        ImageBig.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_musicsvg));
                    }
                }
            }
            // Attaches auto-advance to the new player, so the next completion calls this method
            // again.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    PlayNextSong();


                }
            });
        }
    }


    /**
     * Handles only request code 101 and reads only the first result. When that result is denied
     * but Activity_MainMusic's check reports the permission as held, it opens the write-settings
     * screen for this package with request code 200 on Android M and later, if the app cannot yet
     * write system settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("TAG", "@@@ PERMISSIONS grant");
                } else {
                    Log.d("TAG", "@@@ PERMISSIONS Denied");
                    if (Activity_MainMusic.checkIfAlreadyhavePermission()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Settings.System.canWrite(getApplicationContext())) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, 200);
                            }
                        }
                    }
                }
                return;
        }
    }

    /**
     * Uses the static context, so it works from static code, but only after some SongActivity has
     * set that field; cancelAll clears every notification from this app.
     */
    public static void cancelNotification() {
        NotificationManager notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifManager.cancelAll();

    }

    /**
     * Write-settings access is a per-app system screen from Android M on, so older versions skip
     * this; the screen is only opened while canWrite is false.
     */
    public static void openWriteSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(context)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
            }
        }
    }

 /**
  * Registers a new call-state listener on every call. On ringing it pauses the shared player if it
  * is playing and sets callStop; on return to idle it resumes only when callStop shows that this
  * listener paused it. The off-hook state is ignored, so an answered call keeps the music paused
  * until the call ends. mp is read when each event arrives, so the listener follows whichever
  * player is current.
  */
 static public void  onCallStop() {
        PhoneStateListener phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    //Incoming call: Pause music
                    if (mp.isPlaying()) {
                        mp.pause();
                        callStop = 1;
                    }
                } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                    //Not in call: Play music
                    if (callStop == 1) {
                        mp.start();
                        callStop = 0;
                    }
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        // getSystemService can return null on devices without telephony, so listening is skipped
        // then.
        TelephonyManager mgr = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
        if(mgr != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
}
