package com.belrorel.tyoorjanaapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The screen that back on the list opens. Its button opens the list again.
 */
public class Activity_secandPage extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secand_page);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Activity_secandPage.this, Activity_MainMusic.class));
                // Finishing keeps this page off the back stack below the new list. Back on that
                // list then opens a fresh second page.
                finish();
            }
        });
    }
}
