package com.fenmetec.mahabharat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.fenmetec.mahabharat.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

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

    @Test
    public void anErrorStatusOrAScreenLeftBeforeTheReplyClosesTheDialogWithoutACrash() {
        served.put("get_dharam_gyan", "[]");
        MainActivity activity = start();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500).setHeadersDelay(300, TimeUnit.MILLISECONDS);
            }
        });
        assertNull(openWallpapers(activity).getAdapter());
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ((ExpandableListView) activity.findViewById(R.id.menu_list)).performItemClick(null, 5, 0);
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
