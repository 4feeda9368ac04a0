/*
 * Drives the Bhajan screen through the drawer against a served list of two songs. Only the first
 * song has a file in the public Downloads folder when the screen opens. Setup resets the static
 * download ids, records every ShadowMediaPlayer created, grants storage write permission and gives
 * ActivityManager a task whose base is the activity. The tests click row icons and complete
 * downloads by hand through the shadow DownloadManager. They then check the requested URL and
 * destination, and which screen and player follow.
 */
package com.fenmetec.mahabharat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenmetec.mahabharat.activities.MainActivity;
import com.fenmetec.mahabharat.adapter.BhajanAdapter;
import com.fenmetec.mahabharat.fragment.BhajanFragment;
import com.fenmetec.mahabharat.fragment.MusicPlayerFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BhajanTest extends AppTest {
    final File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    final List<ShadowMediaPlayer> players = new ArrayList<>();
    MainActivity activity;

    @Before
    public void openBhajans() throws Exception {
        // These ids are static and outlive a test, so each test starts from -1; the third test
        // checks that the value is still -1 when no download starts.
        BhajanAdapter.reference = -1L;
        MusicPlayerFragment.reference = -1L;
        // Keeps each new player's shadow so a test can read the latest one's data source and
        // state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        served.put("get_bhajan_aarti", "[{\"bhajan_aarti_name\":\"Om Jai\",\"bhajan_aarti_url\":\"bhajans/om jai.mp3\"},"
                + "{\"bhajan_aarti_name\":\"Chalisa\",\"bhajan_aarti_url\":\"bhajans/hanuman chalisa.mp3\"}]");
        downloaded("Om Jai");
        activity = start();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = activity.getComponentName();
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        ((ExpandableListView) activity.findViewById(R.id.menu_list)).performItemClick(null, 4, 0);
        // Waits for the song list request started by the click on group 4, which is Bhajan in the
        // drawer order that MainActivityTest checks.
        settle();
    }

    /**
     * Creates an empty hidden file named "." + name + ".mp3" in Downloads, e.g. ".Om Jai.mp3", and
     * registers it with ShadowMediaPlayer as 60000 ms long with no preparation delay, so a player
     * can prepare it.
     */
    File downloaded(String name) throws Exception {
        downloads.mkdirs();
        File file = new File(downloads, "." + name + ".mp3");
        file.createNewFile();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return file;
    }

    /**
     * The download-or-play icon of a visible row in the song list.
     */
    ImageView icon(int row) {
        return (ImageView) ((ListView) activity.findViewById(R.id.list)).getChildAt(row).findViewById(R.id.img_download);
    }

    /** The download's URL and destination, after the download manager reports it finished. */
    String finish(DownloadManager manager, long id) {
        DownloadManager.Request request = shadowOf(manager).getRequest(id);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Sends the completion broadcast with that id, as the system would; settle then lets the
        // screen change and player start that follow it finish.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        settle();
        return shadowOf(request).getUri() + " -> " + shadowOf(request).getDestination();
    }

    /**
     * The storage URL expected for the song's path, with the space kept as %20, joined by " -> "
     * to the hidden file the download should land in.
     */
    String expected(String url, String name) {
        return "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/" + url
                + "?alt=media&token=YOUR_DOWNLOAD_TOKEN -> " + Uri.fromFile(new File(downloads, "." + name + ".mp3"));
    }

    @Test
    public void presentSongPlaysItsFileAndNextDownloadsAnAbsentOne() throws Exception {
        // The first song has its file, so its row shows the play icon and a click plays that file
        // at once.
        assertEquals(R.drawable.play_, shadowOf(icon(0).getDrawable()).getCreatedFromResId());
        icon(0).performClick();
        settle();
        View player = activity.findViewById(R.id.container);
        assertEquals("Om Jai", texts(player).get(0));
        ShadowMediaPlayer playing = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(new File(downloads, ".Om Jai.mp3").getPath()), playing.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, playing.getState());

        // Next moves BhajanAdapter.position to 1. The second song has no file, so a download
        // starts, and the file is created before the download is finished so that the player can
        // open it.
        player.findViewById(R.id.btn_next).performClick();
        assertEquals(1, BhajanAdapter.position);
        downloaded("Chalisa");
        assertEquals(expected("bhajans/hanuman%20chalisa.mp3", "Chalisa"), finish(MusicPlayerFragment.manager, MusicPlayerFragment.reference));
        // Once the download finishes, the player screen shows the next song and plays it from the
        // new file.
        assertTrue(MainActivityTest.shown(activity) instanceof MusicPlayerFragment);
        assertEquals("Chalisa", texts(activity.findViewById(R.id.container)).get(0));
        assertEquals(DataSource.toDataSource(new File(downloads, ".Chalisa.mp3").getPath()), players.get(players.size() - 1).getDataSource());
    }

    @Test
    public void absentSongIsDownloadedAndTheFinishedDownloadRefreshesTheList() throws Exception {
        // The second song has no file, so its row offers the download icon, and clicking it queues
        // a download through BhajanAdapter's manager.
        assertEquals(R.drawable.download_icon, shadowOf(icon(1).getDrawable()).getCreatedFromResId());
        icon(1).performClick();
        downloaded("Chalisa");
        assertEquals(expected("bhajans/hanuman%20chalisa.mp3", "Chalisa"), finish(BhajanAdapter.manager, BhajanAdapter.reference));
        // The finished download marks the song as downloaded, and the Bhajan screen comes back
        // with its list argument and the play icon on that row.
        assertTrue(BhajanAdapter.songs.get(1).isDownload_status());
        assertTrue(MainActivityTest.shown(activity).getArguments().containsKey("array_bhajan"));
        assertTrue(MainActivityTest.shown(activity) instanceof BhajanFragment);
        assertEquals(R.drawable.play_, shadowOf(icon(1).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSongDownloadedSinceTheListWasDrawnPlaysInsteadOfDownloadingAgain() throws Exception {
        // These files appear after the list was drawn; the last two names belong to no served
        // song.
        downloaded("Chalisa");
        downloaded("Ganesh Aarti");
        downloaded("Shiv Tandav");
        icon(1).performClick();
        settle();
        // No download was queued, so the reference is still the -1 set in setup.
        assertEquals(-1L, BhajanAdapter.reference);
        assertTrue(MainActivityTest.shown(activity) instanceof MusicPlayerFragment);
        assertEquals("Chalisa", texts(activity.findViewById(R.id.container)).get(0));
    }
}
