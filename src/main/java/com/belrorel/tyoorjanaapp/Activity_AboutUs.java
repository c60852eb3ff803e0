/*
 * Shows the about screen. onCreate loads two bold font assets. It applies one to the title and
 * main text and the other to textView4. backe1 closes the screen.
 */
package com.belrorel.tyoorjanaapp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class Activity_AboutUs extends AppCompatActivity {
    TextView title, textView, textView4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Typeface helveticaFont = Typeface.createFromAsset(this.getAssets(), "fonts/HelveticaWorld-Bold.ttf");
        Typeface kufiFont = Typeface.createFromAsset(this.getAssets(), "fonts/NotoKufiArabic-Bold.ttf");

        title = findViewById(R.id.title);
        title.setTypeface(kufiFont);
        textView = findViewById(R.id.textView);
        textView.setTypeface(kufiFont);
        textView4 = findViewById(R.id.textView4);
        textView4.setTypeface(helveticaFont);
    }
    /**
     * Takes a View so it can serve as a layout click handler; finishing returns to whichever
     * screen opened this one.
     */
    public void backe1(View view) {
        this.finish();
    }
}
