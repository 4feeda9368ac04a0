/*
 * Reacts to finished downloads started from the bhajan list or the music player, which keep their
 * download id and DownloadManager in static fields; the song list and selected position also live
 * in static fields of the adapter. For a matching completion broadcast the receiver reads the
 * download status. On success it marks the selected song downloaded and, while a task of this app
 * is running, pops the current fragment and shows a fresh one built from the updated list; on
 * failure it shows a toast.
 */
package com.fenmetec.mahabharat.receiver;

import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.fenmetec.mahabharat.activities.MainActivity;
import com.fenmetec.mahabharat.adapter.BhajanAdapter;
import com.fenmetec.mahabharat.fragment.BhajanFragment;
import com.fenmetec.mahabharat.fragment.MusicPlayerFragment;
import com.fenmetec.mahabharat.model.BhajanModel;

import java.util.List;

public class Download_Receiver extends BroadcastReceiver {

      Context context_;
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            // Broadcasts for downloads that neither screen started are ignored by this check.
            if(downloadId==BhajanAdapter.reference||downloadId==MusicPlayerFragment.reference) {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor c=null;
                // If both references hold the same id, the adapter's manager is queried; since the
                // outer check passed, one branch always assigns the cursor.
                if (downloadId == BhajanAdapter.reference) {
                    c = BhajanAdapter.manager.query(query);
                }else if (downloadId==MusicPlayerFragment.reference){
                    c= MusicPlayerFragment.manager.query(query);
                }
                // The query is filtered to a single id, so only the first row is read; an empty
                // cursor skips status handling but is still closed below.
                if (c.moveToFirst()) {
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {

                        // Same song update as the adapter branch, but the rebuilt player fragment
                        // also receives currentSongIndex so it opens at that song.
                        if (downloadId==MusicPlayerFragment.reference){
                            context_= MusicPlayerFragment.fragment;
                            // The entry at BhajanAdapter.position is the one marked; the whole
                            // list is then passed to the new fragment so its rows show the changed
                            // status.
                            BhajanModel.UserDatum data= BhajanAdapter.songs.get(BhajanAdapter.position);
                            data.setDownload_status(true);
                            BhajanAdapter.songs.set(BhajanAdapter.position,data);
                            // context_ is cast to MainActivity here, so the static fragment field
                            // has to hold that activity; the current screen is popped before the
                            // new one is shown.
                            if(isRunning(context_)) {
                                ((MainActivity) context_).getSupportFragmentManager().popBackStack();
                            }

                            Fragment f = new MusicPlayerFragment();
                            Bundle b = new Bundle();
                            b.putInt("songIndex", MusicPlayerFragment.currentSongIndex);
                            b.putSerializable("array_list", BhajanAdapter.songs);
                            f.setArguments(b);
                            if(isRunning(context_)) {
                                ((MainActivity) context_).replaceFragment(f);
                            }

                        }else if (downloadId == BhajanAdapter.reference){
                            context_=BhajanFragment.fragment;

                            BhajanModel.UserDatum model= BhajanAdapter.songs.get(BhajanAdapter.position);
                            model.setDownload_status(true);
                            BhajanAdapter.songs.set(BhajanAdapter.position,model);
                            if(isRunning(context_)) {
                                //removing current fragment
                                ((MainActivity) context_).getSupportFragmentManager().popBackStack();
                            }
                            Fragment f = new BhajanFragment();
                            Bundle b = new Bundle();
                            // Only the song list is passed, under array_bhajan; the bhajan screen
                            // gets no index.
                            b.putSerializable("array_bhajan", BhajanAdapter.songs);
                            f.setArguments(b);
                            if(isRunning(context_)) {
                                ((MainActivity) context_).replaceFragment(f);
                            }
                        }
                    } else if (status == DownloadManager.STATUS_FAILED) {
                        String error = "Download failed";
                        Toast.makeText(context, error, 20).show();
                    }
                }
                c.close();
            }
        }
    }

    /**
     * Checks whether any task of this app is running
     **/
    public boolean isRunning(Context ctx) {
        // Asks for up to Integer.MAX_VALUE running tasks and returns true at the first whose base
        // activity belongs to this package, false when none does.
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);

        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (ctx.getPackageName().equalsIgnoreCase(task.baseActivity.getPackageName()))
                return true;
        }

        return false;
    }


}
