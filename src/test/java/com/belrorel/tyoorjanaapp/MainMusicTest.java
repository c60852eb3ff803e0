/*
 * Robolectric tests of the list screen and the screens it opens. Each test starts from
 * Host.launch, drives views by id, and reads what a screen started from its shadow's queue of
 * started intents, building the next activity from that intent when it needs to follow it. The
 * liked list is reached by restarting the list with an extra, so tests that use it replace the
 * list field with the new screen. Prompts are read from the latest dialog Robolectric recorded,
 * and every launch in a test adds to both prompt counters, with the setUp launch counted as the
 * first.
 */
package com.belrorel.tyoorjanaapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMusicTest {
    /**
     * Publisher page that both the store button and the single more-apps cell are expected to
     * open.
     */
    private static final String STORE = "https://play.google.com/store/apps/developer?id=Sample_Publisher";
    private Context context;
    private Activity_MainMusic list;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // This launch is the first one the prompt counters see, so the prompt tests count on from
        // it.
        list = Host.launch();
    }

    private static ListView rows(Activity_MainMusic activity) {
        return activity.findViewById(R.id.listview_music1);
    }

    private static String name(ListView rows, int position) {
        // The adapter hands back its model entry, so the name is read from the entry rather than
        // from the row view.
        return ((Activity_musicListModal) rows.getItemAtPosition(position)).getName();
    }

    private DrawerLayout drawer() {
        return list.findViewById(R.id.drawer_layout);
    }

    /** Opens the drawer with menuButton and taps one of its entries. */
    private Intent drawerEntry(int index) {
        list.findViewById(R.id.menuButton).performClick();
        assertTrue(drawer().isDrawerOpen(GravityCompat.START));
        ((ViewGroup) list.findViewById(R.id.nav_view)).getChildAt(index).performClick();
        // The tap must also close the drawer; the returned intent is null if the entry started
        // nothing.
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
        return shadowOf(list).getNextStartedActivity();
    }

    /** The list restarts itself; its statics then point at the new screen, which is used from there on. */
    private ListView likedList() {
        Intent restart = drawerEntry(1);
        // Extra i picks which list the restarted screen shows: 1 for the liked entries here, 0 for
        // the full catalogue.
        assertEquals(1, restart.getIntExtra("i", 0));
        list = Robolectric.buildActivity(Activity_MainMusic.class, restart).setup().get();
        return rows(list);
    }

    @Test
    public void launcherShowsTheWholeCatalogue() {
        assertEquals(112, rows(list).getCount());
        assertEquals("الفاتحة", name(rows(list), 0));
    }

    @Test
    public void tappingARowOpensThePlayerAtOnce() {
        // Position and id are both 5 and no view is passed; the player must be started at once,
        // with no ad or other step first, and pos carries the tapped position.
        rows(list).performItemClick(null, 5, 5);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(SongActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5, started.getIntExtra("pos", -1));
    }

    @Test
    public void drawerEntriesOpenTheirScreensAndCloseTheDrawer() {
        // Entry 0 restarts the list on the full catalogue and finishes the current screen, so the
        // new screen is built from that intent and then used for entries 2 and 3.
        Intent full = drawerEntry(0);
        assertEquals(0, full.getIntExtra("i", -1));
        assertTrue(list.isFinishing());
        list = Robolectric.buildActivity(Activity_MainMusic.class, full).setup().get();
        assertEquals(112, rows(list).getCount());
        assertEquals(Activity_MoreApp.class.getName(), drawerEntry(2).getComponent().getClassName());
        assertEquals(Activity_AboutUs.class.getName(), drawerEntry(3).getComponent().getClassName());
    }

    @Test
    public void likedListHoldsEveryLikedRowOrNone() {
        // With no liked rows the liked list is empty; it does not fall back to the catalogue.
        assertEquals(0, likedList().getCount());
        Activity_DataBase db = new Activity_DataBase(context);
        // Rows are liked as id, name, raw song id, time text and image id; the list keeps the
        // order they were liked in, so index 1 is the second one and index 2 carries the third
        // one's raw id.
        db.like(1, "الفاتحة", R.raw.a1, "00", R.drawable.a1);
        db.like(2, "البقرة", R.raw.a2, "00", R.drawable.a1);
        db.like(3, "آل عمران", R.raw.a3, "00", R.drawable.a1);
        ListView liked = likedList();
        assertEquals(3, liked.getCount());
        assertEquals("البقرة", name(liked, 1));
        assertEquals(R.raw.a3, ((Activity_musicListModal) liked.getItemAtPosition(2)).getsong());
    }

    @Test
    public void storeButtonOpensThePublishersPage() {
        list.findViewById(R.id.menuButton11).performClick();
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE, view.getDataString());
    }

    @Test
    public void shareSendsTheEntrysName() {
        // A null view is passed, so share must not depend on its argument; the started intent is a
        // chooser that wraps the send intent in EXTRA_INTENT.
        list.share(null);
        Intent send = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("الفاتحة"));

        // With nothing liked, the liked list has no entry to share.
        likedList();
        // Clearing first keeps the earlier restart intent from being read as a share.
        shadowOf(list).clearNextStartedActivities();
        list.share(null);
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void backClosesTheDrawerThenOpensTheSecondPageWhichOpensTheListAgain() {
        // With the drawer open, the first back press only closes it and keeps the screen; the
        // second finishes the list and starts the second page.
        list.findViewById(R.id.menuButton).performClick();
        list.onBackPressed();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
        assertFalse(list.isFinishing());

        list.onBackPressed();
        assertTrue(list.isFinishing());
        Intent second = shadowOf(list).getNextStartedActivity();
        Activity_secandPage page = Robolectric.buildActivity(Activity_secandPage.class, second).setup().get();
        page.findViewById(R.id.start).performClick();
        assertEquals(Activity_MainMusic.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    private static AlertDialog prompt() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String promptTitle() {
        return shadowOf(prompt()).getTitle().toString();
    }

    private static void choose(int button) {
        prompt().getButton(button).performClick();
        // Dialog button clicks reach their listeners through the main looper, so idling it runs
        // them before the test checks what they did.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void promptsComeWhenDueAndYesOrNeverEndsThem() throws Exception {
        // Launches two and three: the face prompt is due at three, and yes marks it done and opens
        // the facebook_page link.
        Host.launch();
        assertNull(prompt());
        Activity_MainMusic third = Host.launch();
        assertEquals(context.getString(R.string.face_title), promptTitle());
        choose(AlertDialog.BUTTON_POSITIVE);
        assertEquals(context.getString(R.string.facebook_page), shadowOf(third).getNextStartedActivity().getDataString());

        // Launch four shows nothing new, since face is done and the rate count is only 4 of 5;
        // launch five brings the rate prompt.
        AlertDialog faceDialog = prompt();
        Host.launch();
        assertSame(faceDialog, prompt());
        Activity_MainMusic fifth = Host.launch();
        assertEquals(context.getString(R.string.rate_title), promptTitle());
        shadowOf(fifth).clearNextStartedActivities();
        // Never ends the rate prompts without opening the store, so ten more launches leave the
        // same dialog as the latest one.
        choose(AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(fifth).getNextStartedActivity());

        AlertDialog rateDialog = prompt();
        for (int i = 0; i < 10; i++) {
            Host.launch();
        }
        assertSame(rateDialog, prompt());
    }

    @Test
    public void laterStartsTheCountAgain() throws Exception {
        // Launches two and three bring the face prompt; later resets only the face count to 0.
        Host.launch();
        Host.launch();
        AlertDialog first = prompt();
        choose(AlertDialog.BUTTON_NEUTRAL);
        // Launches four and five take the rate count to 5, which prompts, while face counts 1 and
        // 2; launch six prompts both again, rate at 6 and face at 3, and the face dialog is the
        // latest and a new one.
        Host.launch();
        Host.launch();
        assertEquals(context.getString(R.string.rate_title), promptTitle());
        Host.launch();
        assertEquals(context.getString(R.string.face_title), promptTitle());
        assertNotSame(first, prompt());
    }

    @Test
    public void moreAppsShowsThePublishersPageAndOpensIt() {
        // The single cell is inflated straight from the adapter, with no layout pass, to read its
        // text and image.
        Activity_MoreApp more = Robolectric.buildActivity(Activity_MoreApp.class, drawerEntry(2)).setup().get();
        GridView grid = more.findViewById(R.id.gridview);
        assertEquals(1, grid.getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("تطبيقاتنا", ((TextView) cell.findViewById(R.id.line1)).getText().toString());
        assertEquals(R.drawable.logo, shadowOf(((ImageView) cell.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        cell.performClick();
        assertEquals(STORE, shadowOf(more).getNextStartedActivity().getDataString());
        // With no app for the link, the tap tells so instead of failing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        cell.performClick();
        assertEquals("لا يوجد تطبيق لفتح الرابط", ShadowToast.getTextOfLatestToast());
        more.findViewById(R.id.back).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void aboutUsShowsItsTextsInTheirFonts() {
        Activity_AboutUs about = Robolectric.buildActivity(Activity_AboutUs.class, drawerEntry(3)).setup().get();
        TextView title = about.findViewById(R.id.title);
        TextView text = about.findViewById(R.id.textView);
        TextView text4 = about.findViewById(R.id.textView4);
        // The title and textView share one Typeface object while textView4 has another, so the
        // fonts are checked by identity.
        assertSame(title.getTypeface(), text.getTypeface());
        assertFalse(title.getTypeface() == text4.getTypeface());
        assertEquals("من نحن", title.getText().toString());
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());
    }
}
