/*
 * Robolectric test of VideoListDemoActivity: the first row shows its title, and clicking each of
 * the first two rows starts an ACTION_VIEW intent whose data is the video_links entry at the same
 * index.
 */
package com.java.malik.javaprogramming;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoListDemoActivityTest {

    /** The list shows the titles, and each row opens its own link. */
    @Test
    public void rowsOpenTheirOwnLinks() {
        VideoListDemoActivity videos = Robolectric.buildActivity(VideoListDemoActivity.class).setup().get();
        ListView list = videos.findViewById(R.id.video_list);
        assertEquals("Java tutorial for beginners", list.getAdapter().getItem(0));
        String[] links = videos.getResources().getStringArray(R.array.video_links);
        for (int row = 0; row < 2; row++) {
            // No row view is passed; the position also serves as the id and picks the expected
            // link.
            list.performItemClick(null, row, row);
            // Each click queues one intent, consumed here in turn.
            Intent view = shadowOf(videos).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(links[row], view.getDataString());
        }
    }
}
