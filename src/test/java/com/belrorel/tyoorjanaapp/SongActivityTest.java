/*
 * Robolectric tests of the player screen, opened as a user would: by tapping a row of a launched
 * list and building SongActivity from the intent the list started. The player's state lives in
 * SongActivity statics (the MediaPlayer, views, flags and list), which the tests read directly;
 * setUp resets the flags, and a newly opened screen sets the rest anew. Playback timing comes from
 * Host's fixed duration, moved forward on the main looper's clock, and a released player is
 * recognised by its shadow reaching END.
 */
package com.belrorel.tyoorjanaapp;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Environment;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jesusm.holocircleseekbar.lib.HoloCircleSeekBar;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SongActivityTest {
    private Context context;
    private Activity_MainMusic list;

    @Before
    public void setUp() throws Exception {
        // The player keeps its flags in statics; each test starts as a fresh process would.
        SongActivity.random = false;
        SongActivity.restsong = false;
        SongActivity.work = 0;
        context = RuntimeEnvironment.getApplication();
        list = Host.launch();
    }

    private ActivityController<SongActivity> open(int row) {
        ListView rows = list.findViewById(R.id.listview_music1);
        // Position and id name the same row; the list must start the player directly, and setup
        // runs it through create, start and resume.
        rows.performItemClick(null, row, row);
        Intent started = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(SongActivity.class, started).setup();
    }

    private static String title() {
        return SongActivity.titleBig.getText().toString();
    }

    private static int drawn(ImageView view) {
        // Images are compared by the drawable resource id Robolectric records when it loads them.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void click(SongActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void assertReleased(MediaPlayer player) {
        // Robolectric's player reaches END only after release, so this proves the old player was
        // let go.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void tappedRowPlaysWithTitleTimeAndImage() {
        ActivityController<SongActivity> first = open(2);
        SongActivity song = first.get();
        assertTrue(SongActivity.mp.isPlaying());
        assertEquals("آل عمران", title());
        assertEquals("آل عمران", ((TextView) song.findViewById(R.id.titlemusic)).getText().toString());
        assertEquals("00", SongActivity.timeBig.getText().toString());
        assertEquals(R.drawable.a1, drawn(SongActivity.ImageBig));
        // The entry starts unliked, since nothing has been saved in this test.
        assertEquals(R.drawable.unlike, drawn(SongActivity.LikeButoon));

        // Opening another entry after leaving this one releases this one's player.
        MediaPlayer earlier = SongActivity.mp;
        // Pausing first leaves the screen as a user does before the list opens the next entry.
        first.pause();
        open(3);
        assertReleased(earlier);
        assertTrue(SongActivity.mp.isPlaying());
    }

    @Test
    public void playPauseTogglesPlayerAndIcon() {
        SongActivity song = open(0).get();
        // One button both pauses and plays, and its icon shows the action the next tap will take.
        click(song, R.id.playmain);
        assertFalse(SongActivity.mp.isPlaying());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, drawn(SongActivity.PlayButtonBig));
        click(song, R.id.playmain);
        assertTrue(SongActivity.mp.isPlaying());
        assertEquals(R.drawable.ic_pause_black_24dp, drawn(SongActivity.PlayButtonBig));
    }

    @Test
    public void nextAndPrevWrapAroundAtBothEnds() {
        SongActivity song = open(0).get();
        MediaPlayer first = SongActivity.mp;
        // Prev from index 0 wraps to the last of the 112 entries, index 111; next from there wraps
        // to index 0, and the next one after goes to index 1.
        click(song, R.id.prev);
        assertReleased(first);
        assertEquals("الناس", title());
        assertTrue(SongActivity.mp.isPlaying());
        MediaPlayer last = SongActivity.mp;
        click(song, R.id.next);
        assertReleased(last);
        assertEquals("الفاتحة", title());
        click(song, R.id.next);
        assertEquals("البقرة", title());
    }

    @Test
    public void nextWithOneEntryOnlyShowsToast() {
        // With one liked entry the liked list has a single row, so next has nowhere to go and the
        // title stays as it was.
        new Activity_DataBase(context).like(5, "الأعراف", R.raw.a5, "00", R.drawable.a1);
        openLikedList();
        SongActivity song = open(0).get();
        click(song, R.id.next);
        assertEquals("لا يوجد اناشيد اضافيه", ShadowToast.getTextOfLatestToast());
        assertEquals("الأعراف", title());
    }

    @Test
    public void shuffleTogglesAndNextPicksAtRandom() {
        SongActivity song = open(0).get();
        // defu toggles shuffle; the flag and its icon are read after each toggle.
        click(song, R.id.defu);
        assertTrue(SongActivity.random);
        assertEquals(R.drawable.ic_shuffle_black_24dp1, drawn(SongActivity.randomPict));
        // Three random picks that each land on the next row are about one chance in 1.4 million.
        boolean sequential = true;
        for (int i = 0; i < 3; i++) {
            String before = title();
            // Each pass finds where the current title sits, so it can tell whether next picked the
            // following row, wrapping at 112.
            int index = SongActivity.mProductList.indexOf(find(before));
            MediaPlayer playing = SongActivity.mp;
            click(song, R.id.next);
            assertReleased(playing);
            sequential &= title().equals(SongActivity.mProductList.get((index + 1) % 112).getName());
        }
        assertFalse(sequential);
        click(song, R.id.defu);
        assertFalse(SongActivity.random);
        assertEquals(R.drawable.ic_shuffle_black_24dp, drawn(SongActivity.randomPict));
    }

    private static Activity_musicListModal find(String name) {
        // Names are matched by equality; null comes back when no entry has the name.
        for (Activity_musicListModal entry : SongActivity.mProductList) {
            if (entry.getName().equals(name)) {
                return entry;
            }
        }
        return null;
    }

    @Test
    public void completionAdvancesAndRepeatComesBeforeShuffle() {
        SongActivity song = open(3).get();
        // Next moves from index 3 to 4; once the fixed 185000 ms duration passes on the main
        // looper's clock, completion releases that player and starts index 5.
        click(song, R.id.next);
        MediaPlayer finished = SongActivity.mp;
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Host.DURATION));
        assertReleased(finished);
        assertEquals("الأنفال", title());
        assertTrue(SongActivity.mp.isPlaying());

        // With both repeat and shuffle on, completion replays the same entry and shows a toast, so
        // repeat wins over shuffle.
        click(song, R.id.res);
        click(song, R.id.defu);
        assertTrue(SongActivity.restsong);
        assertEquals(R.drawable.ic_replay_black_24dp, drawn(SongActivity.resume));
        finished = SongActivity.mp;
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Host.DURATION));
        assertReleased(finished);
        assertEquals("الأنفال", title());
        assertEquals(" إعادة الأغنية من البداية", ShadowToast.getTextOfLatestToast());
        assertTrue(SongActivity.mp.isPlaying());

        // A second tap on res turns repeat off and shows its other icon.
        click(song, R.id.res);
        assertFalse(SongActivity.restsong);
        assertEquals(R.drawable.ic_replay_black_24dp2, drawn(SongActivity.resume));
    }

    @Test
    public void likeSavesTheEntryAndASecondTapDeletesIt() {
        SongActivity song = open(1).get();
        Activity_DataBase db = new Activity_DataBase(context);
        // The like button saves the entry in the database, found again by name, and swaps its
        // icon; the liked list then shows exactly that entry.
        click(song, R.id.likebutton);
        assertTrue(db.check("البقرة"));
        assertEquals(R.drawable.like, drawn(SongActivity.LikeButoon));

        ListView liked = openLikedList();
        assertEquals(1, liked.getCount());
        assertEquals("البقرة", ((Activity_musicListModal) liked.getItemAtPosition(0)).getName());

        // The song screen still works after the list restarted, and the second tap deletes the row
        // by its name.
        click(song, R.id.likebutton);
        assertFalse(db.check("البقرة"));
        assertEquals(R.drawable.unlike, drawn(SongActivity.LikeButoon));
    }

    /** The list restarts itself on the liked entries; that new screen is used from there on. */
    private ListView openLikedList() {
        list.findViewById(R.id.menuButton).performClick();
        ViewGroup drawer = list.findViewById(R.id.nav_view);
        drawer.getChildAt(1).performClick();
        list = Robolectric.buildActivity(Activity_MainMusic.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        return list.findViewById(R.id.listview_music1);
    }

    @Test
    public void likeStateIsReadFromTheDatabaseOnOpen() {
        new Activity_DataBase(context).like(1, "الفاتحة", R.raw.a1, "00", R.drawable.a1);
        // The icon comes from the database when the screen opens, not from any earlier tap.
        open(0);
        assertEquals(R.drawable.like, drawn(SongActivity.LikeButoon));
    }

    @Test
    public void releasingEitherSeekBarSeeksAndTheThreadShowsTimes() throws Exception {
        // The count taken before opening is the baseline, so only a thread this screen starts is
        // checked.
        long others = timeThreads();
        ActivityController<SongActivity> controller = open(0);
        SongActivity song = controller.get();
        // Paused, so that the position stays where the seek puts it.
        click(song, R.id.playmain);
        SeekBar bar = song.findViewById(R.id.seekBar);
        // setProgress alone fires no touch callbacks, so the release is called by hand; idling
        // then runs any seek the release posts.
        bar.setProgress(60000);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(getMainLooper()).idle();
        assertEquals(60000, SongActivity.mp.getCurrentPosition());

        HoloCircleSeekBar circle = song.findViewById(R.id.picker);
        // A touch at the right edge, halfway down, is expected to set a quarter of the duration:
        // 185000 / 4 = 46250 ms.
        float x = circle.getWidth();
        float y = circle.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        circle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        circle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
        assertEquals(Host.DURATION / 4, SongActivity.mp.getCurrentPosition());

        // The sleep gives the update thread time to post its texts, which the idle then runs:
        // 46250 ms shows as 00:46 and 185000 ms as 03:05.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals("00:46", SongActivity.curentTextSeekBar.getText().toString());
        assertEquals("03:05", SongActivity.durationTextSeekBar.getText().toString());

        // The thread ends with its screen.
        controller.pause().stop().destroy();
        // Waits up to 50 tries of 100 ms, five seconds in all, for the thread to see the destroyed
        // screen and end.
        for (int i = 0; i < 50 && timeThreads() > others; i++) {
            Thread.sleep(100);
        }
        assertEquals(others, timeThreads());
    }

    private static long timeThreads() {
        // Counts live threads whose class is declared inside SongActivity, which is how the update
        // thread is recognised.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getClass().getEnclosingClass() == SongActivity.class).count();
    }

    @Test
    public void shareSendsTheCurrentName() {
        SongActivity song = open(4).get();
        // The entry at row 4 is shared by its name, inside a chooser's EXTRA_INTENT.
        click(song, R.id.share);
        Intent chooser = shadowOf(song).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("الأعراف"));
    }

    @Test
    public void setSongsCopiesTheRawFileAndSetsTheRingtoneOnlyWithPermission() {
        // Registers MediaProvider under the media authority, so the ringtone step can insert its
        // row and read back its MIME type.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        SongActivity song = open(0).get();
        File copy = new File(Environment.getExternalStorageDirectory(), "PriyankaChopra/song.mp3");

        // Without the permission the tap asks for it, yet the file is still copied; the default
        // ringtone stays unset.
        click(song, R.id.ringtone);
        assertTrue(Arrays.asList(shadowOf(song).getLastRequestedPermission().requestedPermissions)
                .contains(android.Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertTrue(copy.length() > 0);
        assertEquals(null, RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Deleting the copy makes the next check prove it is made again once the permission is
        // granted.
        copy.delete();
        click(song, R.id.ringtone);
        assertTrue(copy.length() > 0);
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE));
        assertEquals("تم تعيين النغمة بنجاح", ShadowToast.getTextOfLatestToast());
    }

    /** Robolectric draws no frames: these are the frames in which the panel settles. */
    private static void frames() {
        for (int i = 0; i < 100; i++) {
            // Each pass moves the clock one 16 ms frame and lets the panel scroll, 1.6 s in all.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            SongActivity.sliding_layout.computeScroll();
        }
    }

    @Test
    public void slidingPanelClosesAndOpens() {
        SongActivity song = open(0).get();
        // up must expand the panel and closesliding collapse it, each once its animation settles.
        click(song, R.id.up);
        frames();
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, SongActivity.sliding_layout.getPanelState());
        click(song, R.id.closesliding);
        frames();
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, SongActivity.sliding_layout.getPanelState());
    }

    private NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void leavingPostsTheNotificationAndComingBackRemovesIt() {
        ActivityController<SongActivity> song = open(6);
        // Leaving the screen posts notification 1; its RemoteViews are inflated to read the name
        // it shows.
        song.pause();
        Notification posted = shadowOf(notifications()).getNotification(1);
        View shown = posted.contentView.apply(context, null);
        assertEquals("التوبة", ((TextView) shown.findViewById(R.id.textSongName)).getText().toString());
        // Resuming must leave no notification at all, not just remove that one.
        song.resume();
        assertEquals(0, shadowOf(notifications()).size());
    }

    private void broadcast(String action) {
        context.sendBroadcast(new Intent(action));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void receiverPausesResumesAndMovesToTheNextEntry() {
        ActivityController<SongActivity> song = open(6);
        song.pause();
        // NOTIFY_PAUSE toggles: the first pauses and leaves the notification up, the second plays
        // again.
        broadcast(Activity_NotificationBroadcast.NOTIFY_PAUSE);
        assertFalse(SongActivity.mp.isPlaying());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, drawn(SongActivity.PlayButtonBig));
        assertEquals(1, shadowOf(notifications()).size());
        broadcast(Activity_NotificationBroadcast.NOTIFY_PAUSE);
        assertTrue(SongActivity.mp.isPlaying());

        MediaPlayer playing = SongActivity.mp;
        // NOTIFY_NEXT releases the player and moves from index 6 to 7, updating the big and small
        // views that the statics hold.
        broadcast(Activity_NotificationBroadcast.NOTIFY_NEXT);
        assertReleased(playing);
        assertEquals("يونس", title());
        assertEquals("يونس", SongActivity.titleSmall.getText().toString());
        assertEquals(R.drawable.a1, drawn(SongActivity.ImageSmall));
        assertTrue(SongActivity.mp.isPlaying());
        // Back on the screen, next goes on from the entry that the notification moved to.
        song.resume();
        click(song.get(), R.id.next);
        assertEquals("هود", title());

        // With shuffle on the next entry is random, so only the release and the new playback are
        // checked.
        SongActivity.random = true;
        playing = SongActivity.mp;
        broadcast(Activity_NotificationBroadcast.NOTIFY_NEXT);
        assertReleased(playing);
        assertTrue(SongActivity.mp.isPlaying());
    }

    @Test
    public void receiverDeleteAndPlayStopPlaybackAndRemoveTheNotification() {
        ActivityController<SongActivity> song = open(0);
        song.pause();
        // The notification comes from the pause above; NOTIFY_DELETE both stops playback and takes
        // it down.
        broadcast(Activity_NotificationBroadcast.NOTIFY_DELETE);
        assertFalse(SongActivity.mp.isPlaying());
        assertEquals(0, shadowOf(notifications()).size());

        // Playback restarts and the notification is posted again directly, so NOTIFY_PLAY meets a
        // playing player with a notification up; it must pause and remove it.
        SongActivity.mp.start();
        song.get().customSimpleNotification(context);
        broadcast(Activity_NotificationBroadcast.NOTIFY_PLAY);
        assertFalse(SongActivity.mp.isPlaying());
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void ringingCallPausesAndIdleResumes() {
        SongActivity song = open(0).get();
        // Two taps pause and play again, so the player is running when the call state changes.
        click(song, R.id.playmain);
        click(song, R.id.playmain);
        TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Setting the state reaches the screen's call listener at once, so the pause is seen
        // without idling the looper.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(SongActivity.mp.isPlaying());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(SongActivity.mp.isPlaying());
    }
}
