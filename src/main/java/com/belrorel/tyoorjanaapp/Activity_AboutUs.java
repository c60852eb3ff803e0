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
        // The field names and the fonts they hold are crossed: normalFont holds the Helvetica bold
        // file and boldFont the Kufi Arabic file. Swapping either one changes which views render
        // the Arabic text.
        Typeface normalFont = Typeface.createFromAsset(this.getAssets(), "fonts/HelveticaWorld-Bold.ttf");
        Typeface boldFont = Typeface.createFromAsset(this.getAssets(), "fonts/NotoKufiArabic-Bold.ttf");

        title = findViewById(R.id.title);
        title.setTypeface(boldFont);
        textView = findViewById(R.id.textView);
        textView.setTypeface(boldFont);
        textView4 = findViewById(R.id.textView4);
        textView4.setTypeface(normalFont);
    }
    public void backe1(View view) {
        this.finish();
    }
}
