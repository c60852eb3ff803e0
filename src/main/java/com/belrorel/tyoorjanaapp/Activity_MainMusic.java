/*
 * Shows a list of 112 bundled audio entries, or only the entries stored as liked in a local
 * database, and opens a player screen for the tapped row. onCreate picks the source from the int
 * extra "i" (1 means liked, any other value the full list), fills the static mProductList and
 * binds it to a static adapter. A tap goes through ads(), which shows a loaded interstitial first
 * and starts SongActivity with the row index once it closes, or starts it at once. Drawer items
 * relaunch this activity with a different "i" and finish the current one. Many fields are static,
 * so the list, context and resources outlive one instance and are valid only after onCreate has
 * run.
 */
package com.belrorel.tyoorjanaapp;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Acts as its own drawer listener; onNavigationItemSelected handles every drawer item.
 */
public class Activity_MainMusic extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{
    Intent intent;
     View  first,secand;
    View con;
    ImageView   menuButton,menuButton11;

    public  static SeekBar seekBar;
    public static boolean runNextThred=false;
    public  static boolean random=false;

    public static ImageView PlayButtonsmall,PlayButtonBig,LikeButoon;
    /**
     * Index into mProductList of the entry that share() names; it starts at 0 and this class only
     * reads it.
     */
    public static  int PostionFinal = 0;


    /**
     * Backing list of the adapter. onCreate replaces it with a new ArrayList on each launch, then
     * resetsongs() or getLikeSongs() clears and refills that list in place.
     */
    static List<Activity_musicListModal> mProductList,mProductListLike;
    public static Activity_musicListAdabter adapter;
    static    Notification notification;
    static NotificationManager nm;
    public static  RemoteViews   not;
    static RemoteViews   simpleView;


    private AdView mAdView1;
    static ListView lvProduct;
    TextView title;
    private  AdmobApplication admobApp;
    /**
     * Created in onCreate and read by getLikeSongs(), so the liked list can't be built before
     * then.
     */
    static  Activity_DataBase activityDataBase;
    private  List<Activity_musicListModal> LikeSong;
    private  List<Activity_musicListModal> AllSong;

/**
 * Captured in onCreate so the static CopyRAWtoSDCard can open raw files without an instance;
 * calling it before any onCreate throws NullPointerException.
 */
public static   Resources mResousrces ;
    static  MediaPlayer mp;
   static   DrawerLayout drawer;
    /**
     * Set to this activity in onCreate; the static permission checks and openWriteSettings depend
     * on it.
     */
    static Context context;
    List<Integer> song;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_music);


        AppRater.app_launched(this);
        Face.app_launched(this);



            // A new list on each launch, so an adapter from an earlier instance keeps pointing at
            // its old list.
            mProductList=new ArrayList<>();

        // createFromAsset throws a RuntimeException if the font file is absent from assets.
        Typeface mTypeface = Typeface.createFromAsset(getAssets(), "fonts/NotoKufiArabic-Bold.ttf");

        // The Application must be an AdmobApplication or this cast throws ClassCastException;
        // preparing the interstitial here gives it time to load before ads() checks it.
        admobApp = ((AdmobApplication)getApplication());
        admobApp.createWallAd();
        admobApp.requestNewInterstitial();
        title=findViewById(R.id.title);
        title.setTypeface(mTypeface);
        // Only a default; ads() builds a fresh intent carrying "pos" for each tap.
        intent=new Intent(this,SongActivity.class);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mResousrces = getResources();
         menuButton = findViewById(R.id.menuButton);
        menuButton11 = findViewById(R.id.menuButton11);

        context=this;

        LayoutInflater inflater = getLayoutInflater();
        first = inflater.inflate(R.layout.first_page, null);
        secand = inflater.inflate(R.layout.secand_page, null);
        con = inflater.inflate(R.layout.content_main_music, null);
        activityDataBase = new Activity_DataBase(this);

        LikeButoon =findViewById(R.id.like);
        seekBar = findViewById(R.id.seekBar);

        lvProduct=  findViewById(R.id.listview_music1);

          drawer =  findViewById(R.id.drawer_layout);
         // Links the drawer to the toolbar; syncState() makes the toolbar icon match the drawer's
         // current open or closed state.
         ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // The custom button opens the same drawer from the start edge, as the toolbar toggle does.
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                drawer.openDrawer(GravityCompat.START);
            }
        });

        // Sends an ACTION_VIEW intent for a store page; startActivity throws
        // ActivityNotFoundException if no installed app handles it.
        menuButton11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Sample_Publisher")));
            }
        });


        // Defaults to 0 when the extra is absent, so a plain launch shows the full list.
        int i = getIntent().getIntExtra("i", 0);


        // Only 1 selects the liked list; nav_gallery relaunches with 1, nav_camera with 0.
        if (i==1){
            getLikeSongs();

            // The adapter is built after the list is filled; both branches bind the same
            // mProductList object.
            adapter=new Activity_musicListAdabter(this,mProductList);
            lvProduct.setAdapter(adapter);

        }
        else {
            resetsongs();
            adapter=new Activity_musicListAdabter(this,mProductList);
            lvProduct.setAdapter(adapter);
        }

        // pos is the row index in mProductList; ads() forwards it unchanged as the "pos" extra.
        lvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {



            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                ads(pos);
                Log.e("rmn","yaaaap");
            }

        });


        // The banner request is independent of the interstitial that ads() uses.
        mAdView1 =findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest);

        // Request code 101 is matched in onRequestPermissionsResult; both permissions go in one
        // request and the results come back in this array order.
        if(!checkIfAlreadyhavePermission11()){
            ActivityCompat.requestPermissions(this,new String[]{INTERNET,ACCESS_NETWORK_STATE},101);
        }


    }


    /**
     * Rebuilds the full list: 112 entries with ids 1 to 112, each pointing at raw resource a<id>,
     * with the same drawable a1 and time "00". Arguments run (id, name, image, time, audio), the
     * order getLikeSongs also uses. The row position is id minus 1, for example row 0 holds id 1
     * and audio R.raw.a1.
     */
    private  void resetsongs(){
        // Clearing first keeps a second call from doubling the list to 224 entries.
        if ( mProductList.size()>0   ) mProductList.clear();
        mProductList.add(new Activity_musicListModal(1, "الفاتحة", R.drawable.a1, "00", R.raw.a1));
        mProductList.add(new Activity_musicListModal(2, "البقرة", R.drawable.a1, "00", R.raw.a2));
        mProductList.add(new Activity_musicListModal(3, "آل عمران", R.drawable.a1, "00", R.raw.a3));
        mProductList.add(new Activity_musicListModal(4, "النساء", R.drawable.a1, "00", R.raw.a4));
        mProductList.add(new Activity_musicListModal(5, "الأعراف", R.drawable.a1, "00", R.raw.a5));
        mProductList.add(new Activity_musicListModal(6, "الأنفال", R.drawable.a1, "00", R.raw.a6));
        mProductList.add(new Activity_musicListModal(7, "التوبة", R.drawable.a1, "00", R.raw.a7));
        mProductList.add(new Activity_musicListModal(8, "يونس", R.drawable.a1, "00", R.raw.a8));
        mProductList.add(new Activity_musicListModal(9, "هود", R.drawable.a1, "00", R.raw.a9));
        mProductList.add(new Activity_musicListModal(10, "يوسف", R.drawable.a1, "00", R.raw.a10));
        mProductList.add(new Activity_musicListModal(11, "الرعد", R.drawable.a1, "00", R.raw.a11));
        mProductList.add(new Activity_musicListModal(12, "إبراهيم", R.drawable.a1, "00", R.raw.a12));
        mProductList.add(new Activity_musicListModal(13, "الحجر", R.drawable.a1, "00", R.raw.a13));
        mProductList.add(new Activity_musicListModal(14, "النحل", R.drawable.a1, "00", R.raw.a14));
        mProductList.add(new Activity_musicListModal(15, "الإسراء", R.drawable.a1, "00", R.raw.a15));
        mProductList.add(new Activity_musicListModal(16, "الكهف", R.drawable.a1, "00", R.raw.a16));
        mProductList.add(new Activity_musicListModal(17, "مريم", R.drawable.a1, "00", R.raw.a17));
        mProductList.add(new Activity_musicListModal(18, "طـه", R.drawable.a1, "00", R.raw.a18));
        mProductList.add(new Activity_musicListModal(19, "الأنبياء", R.drawable.a1, "00", R.raw.a19));
        mProductList.add(new Activity_musicListModal(20, "الحج", R.drawable.a1, "00", R.raw.a20));
        mProductList.add(new Activity_musicListModal(21, "المؤمنون", R.drawable.a1, "00", R.raw.a21));
        mProductList.add(new Activity_musicListModal(22, "النور", R.drawable.a1, "00", R.raw.a22));
        mProductList.add(new Activity_musicListModal(23, "الفرقان", R.drawable.a1, "00", R.raw.a23));
        mProductList.add(new Activity_musicListModal(24, "الشعراء", R.drawable.a1, "00", R.raw.a24));
        mProductList.add(new Activity_musicListModal(25, "النمل", R.drawable.a1, "00", R.raw.a25));
        mProductList.add(new Activity_musicListModal(26, "القصص", R.drawable.a1, "00", R.raw.a26));
        mProductList.add(new Activity_musicListModal(27, "العنكبوت", R.drawable.a1, "00", R.raw.a27));
        mProductList.add(new Activity_musicListModal(28, "الروم", R.drawable.a1, "00", R.raw.a28));
        mProductList.add(new Activity_musicListModal(29, "لقمان", R.drawable.a1, "00", R.raw.a29));
        mProductList.add(new Activity_musicListModal(30, "السجدة", R.drawable.a1, "00", R.raw.a30));
        mProductList.add(new Activity_musicListModal(31, "الأحزاب", R.drawable.a1, "00", R.raw.a31));
        mProductList.add(new Activity_musicListModal(32, "سبأ", R.drawable.a1, "00", R.raw.a32));
        mProductList.add(new Activity_musicListModal(33, "فاطر", R.drawable.a1, "00", R.raw.a33));
        mProductList.add(new Activity_musicListModal(34, "يس", R.drawable.a1, "00", R.raw.a34));
        mProductList.add(new Activity_musicListModal(35, "الصافات", R.drawable.a1, "00", R.raw.a35));
        mProductList.add(new Activity_musicListModal(36, "ص", R.drawable.a1, "00", R.raw.a36));
        mProductList.add(new Activity_musicListModal(37, "الزمر", R.drawable.a1, "00", R.raw.a37));
        mProductList.add(new Activity_musicListModal(38, "غافر", R.drawable.a1, "00", R.raw.a38));
        mProductList.add(new Activity_musicListModal(39, "فصلت", R.drawable.a1, "00", R.raw.a39));
        mProductList.add(new Activity_musicListModal(40, "الشورى", R.drawable.a1, "00", R.raw.a40));
        mProductList.add(new Activity_musicListModal(41, "الزخرف", R.drawable.a1, "00", R.raw.a41));
        mProductList.add(new Activity_musicListModal(42, "الدخان", R.drawable.a1, "00", R.raw.a42));
        mProductList.add(new Activity_musicListModal(43, "الجاثية", R.drawable.a1, "00", R.raw.a43));
        mProductList.add(new Activity_musicListModal(44, "الأحقاف", R.drawable.a1, "00", R.raw.a44));
        mProductList.add(new Activity_musicListModal(45, "محمد", R.drawable.a1, "00", R.raw.a45));
        mProductList.add(new Activity_musicListModal(46, "الفتح", R.drawable.a1, "00", R.raw.a46));
        mProductList.add(new Activity_musicListModal(47, "الحجرات", R.drawable.a1, "00", R.raw.a47));
        mProductList.add(new Activity_musicListModal(48, "ق", R.drawable.a1, "00", R.raw.a48));
        mProductList.add(new Activity_musicListModal(49, "الذاريات", R.drawable.a1, "00", R.raw.a49));
        mProductList.add(new Activity_musicListModal(50, "الطور", R.drawable.a1, "00", R.raw.a50));
        mProductList.add(new Activity_musicListModal(51, "النجم", R.drawable.a1, "00", R.raw.a51));
        mProductList.add(new Activity_musicListModal(52, "القمر", R.drawable.a1, "00", R.raw.a52));
        mProductList.add(new Activity_musicListModal(53, "الرحمن", R.drawable.a1, "00", R.raw.a53));
        mProductList.add(new Activity_musicListModal(54, "الواقعة", R.drawable.a1, "00", R.raw.a54));
        mProductList.add(new Activity_musicListModal(55, "الحديد", R.drawable.a1, "00", R.raw.a55));
        mProductList.add(new Activity_musicListModal(56, "المجادلة", R.drawable.a1, "00", R.raw.a56));
        mProductList.add(new Activity_musicListModal(57, "الحشر", R.drawable.a1, "00", R.raw.a57));
        mProductList.add(new Activity_musicListModal(58, "الممتحنة", R.drawable.a1, "00", R.raw.a58));
        mProductList.add(new Activity_musicListModal(59, "الصف", R.drawable.a1, "00", R.raw.a59));
        mProductList.add(new Activity_musicListModal(60, "الجمعة", R.drawable.a1, "00", R.raw.a60));
        mProductList.add(new Activity_musicListModal(61, "المنافقون", R.drawable.a1, "00", R.raw.a61));
        mProductList.add(new Activity_musicListModal(62, "التغابن", R.drawable.a1, "00", R.raw.a62));
        mProductList.add(new Activity_musicListModal(63, "الطلاق", R.drawable.a1, "00", R.raw.a63));
        mProductList.add(new Activity_musicListModal(64, "التحريم", R.drawable.a1, "00", R.raw.a64));
        mProductList.add(new Activity_musicListModal(65, "الملك", R.drawable.a1, "00", R.raw.a65));
        mProductList.add(new Activity_musicListModal(66, "القلم", R.drawable.a1, "00", R.raw.a66));
        mProductList.add(new Activity_musicListModal(67, "الحاقة", R.drawable.a1, "00", R.raw.a67));
        mProductList.add(new Activity_musicListModal(68, "المعارج", R.drawable.a1, "00", R.raw.a68));
        mProductList.add(new Activity_musicListModal(69, "نوح", R.drawable.a1, "00", R.raw.a69));
        mProductList.add(new Activity_musicListModal(70, "الجن", R.drawable.a1, "00", R.raw.a70));
        mProductList.add(new Activity_musicListModal(71, "المزمل", R.drawable.a1, "00", R.raw.a71));
        mProductList.add(new Activity_musicListModal(72, "المدثر", R.drawable.a1, "00", R.raw.a72));
        mProductList.add(new Activity_musicListModal(73, "القيامة", R.drawable.a1, "00", R.raw.a73));
        mProductList.add(new Activity_musicListModal(74, "الإنسان", R.drawable.a1, "00", R.raw.a74));
        mProductList.add(new Activity_musicListModal(75, "المرسلات", R.drawable.a1, "00", R.raw.a75));
        mProductList.add(new Activity_musicListModal(76, "النبأ", R.drawable.a1, "00", R.raw.a76));
        mProductList.add(new Activity_musicListModal(77, "النازعات", R.drawable.a1, "00", R.raw.a77));
        mProductList.add(new Activity_musicListModal(78, "عبس", R.drawable.a1, "00", R.raw.a78));
        mProductList.add(new Activity_musicListModal(79, "التكوير", R.drawable.a1, "00", R.raw.a79));
        mProductList.add(new Activity_musicListModal(80, "الإنفطار", R.drawable.a1, "00", R.raw.a80));
        mProductList.add(new Activity_musicListModal(81, "المطففين", R.drawable.a1, "00", R.raw.a81));
        mProductList.add(new Activity_musicListModal(82, "الإنشقاق", R.drawable.a1, "00", R.raw.a82));
        mProductList.add(new Activity_musicListModal(83, "البرج", R.drawable.a1, "00", R.raw.a83));
        mProductList.add(new Activity_musicListModal(84, "الطارق", R.drawable.a1, "00", R.raw.a84));
        mProductList.add(new Activity_musicListModal(85, "الأعلى", R.drawable.a1, "00", R.raw.a85));
        mProductList.add(new Activity_musicListModal(86, "الغاشية", R.drawable.a1, "00", R.raw.a86));
        mProductList.add(new Activity_musicListModal(87, "الفجر", R.drawable.a1, "00", R.raw.a87));
        mProductList.add(new Activity_musicListModal(88, "البلد", R.drawable.a1, "00", R.raw.a88));
        mProductList.add(new Activity_musicListModal(89, "الشمس", R.drawable.a1, "00", R.raw.a89));
        mProductList.add(new Activity_musicListModal(90, "الليل", R.drawable.a1, "00", R.raw.a90));
        mProductList.add(new Activity_musicListModal(91, "الضحى", R.drawable.a1, "00", R.raw.a91));
        mProductList.add(new Activity_musicListModal(92, "الشرح", R.drawable.a1, "00", R.raw.a92));
        mProductList.add(new Activity_musicListModal(93, "التين", R.drawable.a1, "00", R.raw.a93));
        mProductList.add(new Activity_musicListModal(94, "العلق", R.drawable.a1, "00", R.raw.a94));
        mProductList.add(new Activity_musicListModal(95, "القدر", R.drawable.a1, "00", R.raw.a95));
        mProductList.add(new Activity_musicListModal(96, "البيِّنة", R.drawable.a1, "00", R.raw.a96));
        mProductList.add(new Activity_musicListModal(97, "الزلزلة", R.drawable.a1, "00", R.raw.a97));
        mProductList.add(new Activity_musicListModal(98, "العاديات", R.drawable.a1, "00", R.raw.a98));
        mProductList.add(new Activity_musicListModal(99, "القارعة", R.drawable.a1, "00", R.raw.a99));
        mProductList.add(new Activity_musicListModal(100, "التكاثر", R.drawable.a1, "00", R.raw.a100));
        mProductList.add(new Activity_musicListModal(101, "العصر", R.drawable.a1, "00", R.raw.a101));
        mProductList.add(new Activity_musicListModal(102, "الهمزة", R.drawable.a1, "00", R.raw.a102));
        mProductList.add(new Activity_musicListModal(103, "الفيل", R.drawable.a1, "00", R.raw.a103));
        mProductList.add(new Activity_musicListModal(104, "قريش", R.drawable.a1, "00", R.raw.a104));
        mProductList.add(new Activity_musicListModal(105, "الماعون", R.drawable.a1, "00", R.raw.a105));
        mProductList.add(new Activity_musicListModal(106, "الكوثر", R.drawable.a1, "00", R.raw.a106));
        mProductList.add(new Activity_musicListModal(107, "الكافرون", R.drawable.a1, "00", R.raw.a107));
        mProductList.add(new Activity_musicListModal(108, "النصر", R.drawable.a1, "00", R.raw.a108));
        mProductList.add(new Activity_musicListModal(109, "المسد", R.drawable.a1, "00", R.raw.a109));
        mProductList.add(new Activity_musicListModal(110, "الإخلاص", R.drawable.a1, "00", R.raw.a110));
        mProductList.add(new Activity_musicListModal(111, "الفلق", R.drawable.a1, "00", R.raw.a111));
        mProductList.add(new Activity_musicListModal(112, "الناس", R.drawable.a1, "00", R.raw.a112));
        }



    @Override
    public void onBackPressed() {
        // Looks the drawer up again instead of using the static field; both refer to
        // R.id.drawer_layout.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer absorbs the back press, so the screen stays.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Otherwise back goes to Activity_secandPage explicitly and ends this activity,
            // instead of relying on the back stack.
            Intent intent = new Intent(this, Activity_secandPage.class);
            startActivity(intent);
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_music, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The settings item is consumed and does nothing.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();


        // Refills the current list, then relaunches with "i" 0; the new instance's onCreate builds
        // its own full list.
        if (id == R.id.nav_camera) {
            resetsongs();
            Intent intent = new Intent(this, Activity_MainMusic.class);
            intent.putExtra("i", 0);
            startActivity(intent);
            finish();
        }
        else if (id == R.id.nav_gallery) {
            // Same relaunch pattern with "i" 1, so the new instance loads the liked entries from
            // the database.
            getLikeSongs();

            Intent intent = new Intent(this, Activity_MainMusic.class);
            intent.putExtra("i", 1);
            startActivity(intent);
            finish();


        } else if (id == R.id.nav_slideshow) {

            // These screens open on top without finishing, so back returns to this list.
            Intent i = new Intent(getBaseContext(), Activity_MoreApp.class);
            startActivity(i);
        } else if (id == R.id.nav_manage) {
            Intent i = new Intent(getBaseContext(),Activity_AboutUs.class);
            startActivity(i);
        }

        // Runs for every item, including those that already called finish().
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Reads every row from allDataLike() by fixed column position: 0 id, 1 name, 2 audio resource
     * id, 3 time, 4 drawable id. Numeric columns come back as text and are parsed, so a
     * non-numeric value throws NumberFormatException after the list is cleared and before any
     * entry is added. With no rows the list stays empty, a case share() guards against.
     */
    private void getLikeSongs(){

        if ( mProductList.size()>0   ) mProductList.clear();


        // Rows are collected here first, so mProductList gains entries only after every row has
        // parsed.
        ArrayList<Activity_musicListModal> arr = new ArrayList<>();

        Cursor rs_news = activityDataBase.allDataLike();

        while (rs_news.moveToNext()) {
            int id = Integer.parseInt(rs_news.getString(0));
            String Name = rs_news.getString(1);

            int song = Integer.parseInt(rs_news.getString(2));
            String time = rs_news.getString(3);
            int image = Integer.parseInt(rs_news.getString(4));


            arr.add(new Activity_musicListModal(id,Name,image,time,song ));

        }
        // The cursor is closed only after a full read; an exception in the loop leaves it open.
        rs_news.close();

        // Appends in cursor order, so row position follows the database query order, not the id.
        for (int i= 0;arr.size()>i;i++){
            mProductList.add(arr.get(i));
        }

    }



    /**
     * Copies a raw resource byte for byte to the file at path, replacing any existing content, and
     * passes IOException to the caller. For example, a 2500-byte resource is copied as reads of
     * 1024, 1024 and 452 bytes, then read returns -1 and the loop ends.
     */
    static void CopyRAWtoSDCard(int id,String path) throws IOException {
        InputStream in = mResousrces.openRawResource(id);
        FileOutputStream out = null;
        byte[] buff = new byte[1024];
        int read = 0;
        try {
            out = new FileOutputStream(path);
            // read returns -1 at end of stream; the > 0 test stops the loop there.
            while ((read = in.read(buff)) > 0) {
                out.write(buff, 0, read);
            }
        } finally {
            // Both streams are closed even when the file cannot be opened or a read or write
            // fails. If in.close() throws, out.close() is skipped.
            in.close();
            if (out != null) out.close();
        }
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE through the static context, so it needs onCreate to have run.
     */
    static boolean checkIfAlreadyhavePermission()
    {
        int result = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks INTERNET; onCreate sends the permission request only when this returns false.
     */
    static boolean checkIfAlreadyhavePermission11()
    {
        int result = ContextCompat.checkSelfPermission(context, INTERNET);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 101 is handled; any other code is ignored.
        switch (requestCode) {
            case 101:
                // grantResults[0] is INTERNET, the first permission requested; an empty array (a
                // cancelled dialog) counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("TAG", "@@@ PERMISSIONS grant");
                }
                else {
                    Log.d("TAG", "@@@ PERMISSIONS Denied");

                    // On denial, the system write-settings screen opens only when storage access
                    // is already granted, the device runs API 23 or later, and the app can't yet
                    // modify system settings.
                    if(checkIfAlreadyhavePermission()){
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Settings.System.canWrite(getApplicationContext())) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                                // Request code 200 is passed with the intent, but no result
                                // handler appears in this class.
                                startActivityForResult(intent, 200);
                            }
                        }



                    }


                }
                break;
        }
    }

    /**
     * Static form of the write-settings step above, using the stored context and a plain
     * startActivity, so no result comes back.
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
     * Shares the name of the entry at PostionFinal. An empty liked list has nothing to share.
     */
    public void share(View view) {
        if (mProductList.isEmpty()) return;

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // PostionFinal must be below the list size or get() throws IndexOutOfBoundsException; the
        // message is the entry name set between two fixed texts.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "اهديك اغنية "+mProductList.get(PostionFinal).getName()+ "للاستماع يمكنك تنزيل التطبيق من المتجر رابط التطبيق"+"رابط التطبيق");
        // A chooser appears each time, so the user picks the sharing app with no default.
        startActivity(Intent.createChooser(sharingIntent, "مشاركة التطبيق مع اصدقائي"));

    }


    /**
     * Starts SongActivity for row pos, after the interstitial when one is ready. pos is final
     * because the anonymous listener below captures it.
     */
    public void ads(final int pos){
        if (admobApp.isAdLoaded()) {
            admobApp.displayLoadedAd();

            // Each call replaces the listener, so a close event opens the row from the latest tap.
            admobApp.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    intent = new Intent(Activity_MainMusic.this, SongActivity.class);
                    intent.putExtra("pos", pos);
                    // NEW_TASK comes from a flag set on the intent, not from the calling context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });

        }
        else {
            // With no ad loaded the player starts at once, so the tap never waits on an ad.
            intent = new Intent(Activity_MainMusic.this, SongActivity.class);
            intent.putExtra("pos", pos);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }





}
