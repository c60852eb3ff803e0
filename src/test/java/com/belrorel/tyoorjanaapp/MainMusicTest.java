package com.belrorel.tyoorjanaapp;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainMusicTest {
    @Test
    public void launcherShowsTheWholeCatalogue() throws Exception {
        ListView list = Host.launch().findViewById(R.id.listview_music1);
        assertEquals(112, list.getCount());
        assertEquals("الفاتحة", ((Activity_musicListModal) list.getItemAtPosition(0)).getName());
    }
}
