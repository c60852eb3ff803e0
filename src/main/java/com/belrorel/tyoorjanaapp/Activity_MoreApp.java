/*
 * Shows a grid of other apps. onCreate sets the bold title font and adds one entry with a name,
 * logo and store link. listview_cont then binds the list to the grid through
 * Activity_CustomAdapter_newapp, whose cells open the link when tapped.
 */
package com.belrorel.tyoorjanaapp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

public class Activity_MoreApp extends AppCompatActivity {
    ArrayList<Activity_newapp> newapp = new ArrayList<>();
    GridView gridView;
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        setTitle("تطبيقات اخرى");
        Typeface boldFont = Typeface.createFromAsset(this.getAssets(), "fonts/NotoKufiArabic-Bold.ttf");

        title = findViewById(R.id.title);
        title.setTypeface(boldFont);

        gridView = findViewById(R.id.gridview);

        newapp.add(new Activity_newapp("تطبيقاتنا", R.drawable.logo, "https://play.google.com/store/apps/developer?id=Sample_Publisher"));
        listview_cont();
    }

    public void listview_cont() {
        gridView.setAdapter(null);
        gridView.setAdapter(new Activity_CustomAdapter_newapp(this,newapp ));
    }

    /**
     * Takes a View so it can serve as a layout click handler; finishing returns to the previous
     * screen.
     */
    public void backe(View view) {
        this.finish();
    }
}
