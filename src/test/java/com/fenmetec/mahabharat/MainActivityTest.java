/*
 * Checks MainActivity's navigation drawer against the local server. It covers the section titles
 * and served seasons, the screen each section opens, and the season screen with its title. It also
 * checks that seasons are fetched once across two launches, that the server's message shows when
 * seasons are refused, and that an offline start makes no request.
 */
package com.fenmetec.mahabharat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fenmetec.mahabharat.activities.MainActivity;
import com.fenmetec.mahabharat.fragment.BhajanFragment;
import com.fenmetec.mahabharat.fragment.EpicsFragment;
import com.fenmetec.mahabharat.fragment.HomeFragment;
import com.fenmetec.mahabharat.fragment.NewReleaseFragment;
import com.fenmetec.mahabharat.fragment.PostFragment;
import com.fenmetec.mahabharat.fragment.UploadFragment;
import com.fenmetec.mahabharat.fragment.VideosFragment;
import com.fenmetec.mahabharat.fragment.WallpaperFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends AppTest {
    /**
     * Seasons for two sections: the first array feeds the Mahabharat group and the second Krishna.
     * Episode lists are empty, so only the names matter.
     */
    static final String SEASONS = "[[{\"season_name\":\"Adi Parva\",\"episodes\":[]},{\"season_name\":\"Sabha Parva\",\"episodes\":[]}],"
            + "[{\"season_name\":\"Bal Leela\",\"episodes\":[]}]]";

    @Test
    public void drawerListsSectionsWithServedSeasonsAndOpensEachSection() {
        served.put("get_seasons_episodes", SEASONS);
        MainActivity activity = start();
        ExpandableListView menu = (ExpandableListView) activity.findViewById(R.id.menu_list);
        assertEquals(HomeFragment.class, shown(activity).getClass());
        assertEquals(Arrays.asList("Mahabharat", "Krishna", "Mahabharat Book", "Ask Pandit", "Bhajan", "Wallpaper", "Classifieds", "New Apps"), rows(menu, -1));
        assertEquals(Arrays.asList("Adi Parva", "Sabha Parva"), rows(menu, 0));
        assertEquals(Arrays.asList("Bal Leela"), rows(menu, 1));

        List<Class<?>> screens = Arrays.<Class<?>>asList(EpicsFragment.class, UploadFragment.class, BhajanFragment.class,
                WallpaperFragment.class, PostFragment.class, NewReleaseFragment.class);
        // Groups 2 to 7 have no children, so one click opens a screen; screens maps each group,
        // minus 2, to the fragment expected.
        for (int group = 2; group < 8; group++) {
            menu.performItemClick(null, group, 0);
            settle();
            assertEquals(screens.get(group - 2), shown(activity).getClass());
        }

        // Group 0 has seasons, so a click expands it rather than opening a screen. The child is
        // then clicked by flat position: (0, 1) is position 2, after group 0 at 0 and Adi Parva at
        // 1.
        menu.performItemClick(null, 0, 0);
        assertTrue(menu.isGroupExpanded(0));
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 0);
        settle();
        assertEquals(VideosFragment.class, shown(activity).getClass());
        assertEquals("Sabha Parva", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void seasonsAreFetchedOnceThenReadFromTheCache() {
        served.put("get_seasons_episodes", SEASONS);
        start();
        // The second launch gets its seasons without asking the server again, so only one request
        // for that path is recorded, yet its drawer still lists the second section's season.
        MainActivity again = start();
        assertEquals(1, requests.stream().filter(r -> r.getPath().startsWith("/get_seasons_episodes")).count());
        assertEquals(Arrays.asList("Bal Leela"), rows((ExpandableListView) again.findViewById(R.id.menu_list), 1));
    }

    @Test
    public void refusedSeasonsShowTheServersMessage() {
        // Only the home items are served, so the seasons endpoint answers code "0" with "Nothing
        // here", which appears as a toast while the first section stays empty.
        served.put("get_dharam_gyan", "[]");
        MainActivity activity = start();
        assertEquals("Nothing here", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows((ExpandableListView) activity.findViewById(R.id.menu_list), 0).size());
    }

    @Test
    public void offlineStartAsksForAConnectionAndMakesNoRequest() {
        // With no active network the connectivity check fails, so the app shows the connection
        // message and the server records no request.
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.setActiveNetworkInfo(null);
        start();
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests.size());
    }

    /**
     * The fragment currently in the activity's container.
     */
    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The section titles (group -1) or the season names under a section, as the drawer shows them. */
    static List<String> rows(ExpandableListView menu, int group) {
        // Builds each row's view through the adapter, as the list itself does, and reads its
        // row_menu text; a group of -1 means the top-level titles.
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        List<String> rows = new ArrayList<>();
        int count = group < 0 ? adapter.getGroupCount() : adapter.getChildrenCount(group);
        for (int i = 0; i < count; i++)
            rows.add(((TextView) (group < 0 ? adapter.getGroupView(i, false, null, menu)
                    : adapter.getChildView(group, i, false, null, menu)).findViewById(R.id.row_menu)).getText().toString());
        return rows;
    }
}
