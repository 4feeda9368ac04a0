/*
 * Checks the start screen against two served items. The list shows each title and its text, cut to
 * its first 100 characters plus "..." when longer, with HTML turned into styled text. Tapping a
 * card opens the detail screen with the full text.
 */
package com.fenmetec.mahabharat;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.fenmetec.mahabharat.activities.MainActivity;
import com.fenmetec.mahabharat.fragment.NotificationDetailFragment;

import org.junit.Test;

import java.util.Arrays;

public class HomeFragmentTest extends AppTest {

    /**
     * Builds one item's JSON with an empty text image URL, so both screens take the host-relative
     * image.
     */
    static String item(String title, String text) {
        return "{\"dharam_gyan_title\":\"" + title + "\",\"dharam_gyan_text\":\"" + text
                + "\",\"dharam_gyan_text_image_url\":\"\",\"dharam_gyan_image_url\":\"img.example/gyan.jpg\"}";
    }

    @Test
    public void homeListsServedItemsCutsLongTextsAndOpensTheWholeText() {
        // About 107 characters, so the list shows substring(0, 100) followed by "...".
        String longText = "Dharma protects those who protect it, and the wise walk its path in joy and in sorrow alike, day after day.";
        served.put("get_dharam_gyan", "[" + item("Karma", longText) + "," + item("Satya", "<b>Truth</b> wins.") + "]");
        MainActivity activity = start();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler);
        assertEquals(Arrays.asList("Karma", longText.substring(0, 100) + "...", "Satya", "Truth wins."), texts(list));

        // start() waited only for the request; this click's fragment transaction runs during the
        // settle that follows.
        list.getChildAt(0).findViewById(R.id.card_view).performClick();
        settle();
        assertEquals(NotificationDetailFragment.class, MainActivityTest.shown(activity).getClass());
        assertEquals(Arrays.asList("Karma", longText), texts(activity.findViewById(R.id.container)));
    }
}
