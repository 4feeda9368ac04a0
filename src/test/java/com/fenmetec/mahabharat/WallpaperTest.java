package com.fenmetec.mahabharat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ExpandableListView;
import android.widget.GridView;

import com.fenmetec.mahabharat.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WallpaperTest extends AppTest {

    GridView openWallpapers(MainActivity activity) {
        ((ExpandableListView) activity.findViewById(R.id.menu_list)).performItemClick(null, 5, 0);
        settle();
        return (GridView) activity.findViewById(R.id.grid);
    }

    @Test
    public void firstOpeningFetchesAndSavesTheWallpapersTheNextReadsTheCache() {
        served.put("get_wallpapers", "[{\"wallpaper_url\":\"img.example/1.jpg\"},{\"wallpaper_url\":\"img.example/2.jpg\"},"
                + "{\"wallpaper_url\":\"img.example/3.jpg\"}]");
        MainActivity activity = start();
        assertEquals(3, openWallpapers(activity).getChildCount());
        served.clear();
        assertEquals(3, openWallpapers(activity).getChildCount());
        assertEquals(1, requests.stream().filter(r -> r.getPath().startsWith("/get_wallpapers")).count());
    }

    @Test
    public void refusedWallpapersShowTheServersMessage() {
        served.put("get_dharam_gyan", "[]");
        assertNull(openWallpapers(start()).getAdapter());
        assertEquals("Nothing here", ShadowToast.getTextOfLatestToast());
    }
}
