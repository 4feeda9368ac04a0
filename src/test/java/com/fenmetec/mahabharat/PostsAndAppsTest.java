package com.fenmetec.mahabharat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;

import com.fenmetec.mahabharat.activities.MainActivity;
import com.fenmetec.mahabharat.activities.MapActivity;
import com.fenmetec.mahabharat.fragment.NewReleaseDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class PostsAndAppsTest extends AppTest {

    RecyclerView open(MainActivity activity, int section) {
        ((ExpandableListView) activity.findViewById(R.id.menu_list)).performItemClick(null, section, 0);
        settle();
        return (RecyclerView) activity.findViewById(R.id.recycler);
    }

    @Test
    public void postsListAndAClickShowsTheirDetail() {
        served.put("get_posts_advertise", "[[{\"p_name\":\"Suresh\",\"p_mobile\":\"9812345670\",\"p_approved_on\":\"2016-04-01\","
                + "\"created_on\":\"2016-03-30\",\"p_address\":\"Jaipur\",\"p_description\":\"Room for rent\",\"p_image\":\"p1.jpg\"}]]");
        MainActivity activity = start();
        RecyclerView list = open(activity, 6);
        assertEquals(Arrays.asList("Suresh", "9812345670", "2016-04-01"), texts(list));

        list.getChildAt(0).findViewById(R.id.card_view).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), detail.getComponent().getClassName());
        MapActivity map = Robolectric.buildActivity(MapActivity.class, detail).setup().get();
        assertEquals(Arrays.asList("2016-03-30\nJaipur\nRoom for rent"), texts(map.findViewById(android.R.id.content)));
    }

    @Test
    public void newAppsCutLongDescriptionsAndAClickShowsTheWholeText() {
        String description = "Daily darshan, aarti timings and the stories of every temple in Vrindavan, with maps and festival dates.";
        served.put("get_new_release", "[{\"nr_name\":\"Vrindavan\",\"nr_image_url\":\"img.example/v.png\",\"nr_description\":\"" + description + "\"}]");
        MainActivity activity = start();
        RecyclerView list = open(activity, 7);
        assertEquals(Arrays.asList("Vrindavan", description.substring(0, 100) + "..."), texts(list));

        list.getChildAt(0).findViewById(R.id.card_view).performClick();
        settle();
        assertEquals(NewReleaseDetailFragment.class, MainActivityTest.shown(activity).getClass());
        assertEquals(Arrays.asList("Vrindavan", description), texts(activity.findViewById(R.id.container)));
    }
}
