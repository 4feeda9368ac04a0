/*
 * Lists bhajan songs in a list view, each row with a title and an icon that plays or downloads the
 * song. On every getView the row's download state is recomputed by scanning the public Downloads
 * folder for a hidden file named "." + name + ".mp3". That is the same name downloadFile gives the
 * DownloadManager destination, so a finished download shows the play icon the next time the row is
 * drawn. Clicking a downloaded row opens MusicPlayerFragment with the index and the shared song
 * list. Otherwise, if write permission is granted, the icon becomes a loading animation and a
 * download is queued. The list, the last clicked position, the manager and the last queue
 * reference are static, so every instance shares them.
 */
package com.fenmetec.mahabharat.adapter;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.fenmetec.mahabharat.R;
import com.fenmetec.mahabharat.activities.MainActivity;
import com.fenmetec.mahabharat.fragment.MusicPlayerFragment;
import com.fenmetec.mahabharat.model.BhajanModel;
import com.fenmetec.mahabharat.utilities.CustomActionbar;
import com.fenmetec.mahabharat.utilities.NetworkCheck;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BhajanAdapter extends BaseAdapter {

    /**
     * Replaced by each constructor call, so all instances read the list passed to the most
     * recently built adapter.
     */
    public static ArrayList<BhajanModel.UserDatum> songs;
    private LayoutInflater songInf;
    Context context;
    /**
     * Index of the last clicked row, or -1 before any click; playAudio and DownloadFile read it.
     */
    public static int position = -1;

    public static DownloadManager manager;
    /**
     * Id returned by the latest enqueue call, or -1 until a download has been queued.
     */
    public static long reference = -1L;

    public BhajanAdapter(Context c, ArrayList<BhajanModel.UserDatum> theSongs) {
        songs = theSongs;
        context = c;
        songInf = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    /**
     * Rows are not looked up through getItem or getItemId; getView reads the static songs list by
     * index.
     */
    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        //map to song layout
        CardView songLay = (CardView) songInf.inflate
                (R.layout.bhajan_row, parent, false);
        //get title view
        TextView songView = (TextView) songLay.findViewById(R.id.song_title);
        //get song using position
        final BhajanModel.UserDatum currSong = songs.get(index);
        //set title
        songView.setText(currSong.getBhajanAartiName());
        final ImageView imag = (ImageView) songLay.findViewById(R.id.img_download);
        int PLAY = R.drawable.play_;
        int DOWNLOAD = R.drawable.download_icon;
        // The status is read from the file system on each bind rather than kept, so it stays in
        // step with downloads that finished after the last draw.
        currSong.setDownload_status(CheckFileExists(currSong.getBhajanAartiName()));
        imag.setImageResource(currSong.isDownload_status() ? PLAY : DOWNLOAD);
        imag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                position = index;
                if (currSong.isDownload_status()) {
                    playAudio(position, currSong.getBhajanAartiName());
                } else {
                    // Without write permission the click does nothing, and the icon keeps showing
                    // the download image.
                    if (context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // The animated loading image replaces the download icon until the row is
                        // bound again and the status check decides the icon.
                        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(imag);
                        Glide.with(context).load(R.raw.loading).into(imageViewTarget);
                        // The song name serves both as the notification title and as the base of
                        // the saved file name.
                        DownloadFile(currSong.getBhajanAartiUrl(), currSong.getBhajanAartiName(), currSong.getBhajanAartiName());
                    }
                }
            }
        });
        //set position as tag
        songLay.setTag(index);
        return songLay;
    }


    /**
     * Matches names case-insensitively against "." + name + ".mp3", so the name "Aarti" matches
     * ".aarti.MP3". The method returns false when listFiles yields null or an empty array.
     */
    boolean CheckFileExists(String file_name) {
        boolean result = false;
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File[] list = folder.listFiles();
        if (list != null && list.length > 0) {
            for (int k = 0; k < list.length; k++) {
                if (list[k].getName().equalsIgnoreCase("." + file_name + ".mp3")) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * An interstitial is shown only for indices divisible by five, such as 0, 5 and 10, and only
     * while a network is connected. The context must be a MainActivity, or the cast in the last
     * step throws ClassCastException.
     */
    private void playAudio(int audioIndex, String file_name) {
        if (audioIndex % 5 == 0 && NetworkCheck.IsConnected(context))
            CustomActionbar.showInterestialAds(context);

        Fragment newFragment = new MusicPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("songIndex", audioIndex);
        // The player receives the whole static list together with songIndex, so it reads the song
        // from that list.
        bundle.putSerializable("array_list", songs);
        newFragment.setArguments(bundle);
        ((MainActivity) context).replaceFragment(newFragment);
    }

    /**
     * When the Downloads folder has entries and the file is already there, the song is played
     * instead of being fetched again. Otherwise, including when the folder is empty or unreadable,
     * the download is queued. Any exception ends in a toast rather than propagating to the click
     * handler.
     */
    void DownloadFile(String url, String file, String file_name) {
        try {
            File mfile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File[] list = mfile.listFiles();
            if (list != null && list.length > 0) {
                if (CheckFileExists(file)) {
                    playAudio(position, "." + file_name + ".mp3");
                } else {
                    downloadFile(context, getSongUrl(url), file, file_name);
                }
            } else {
                downloadFile(context, getSongUrl(url), file, file_name);
            }

        } catch (Exception e) {
            Toast.makeText(context, "Exception: Folder not created yet " + e.getLocalizedMessage(), 2000).show();
        }
    }

    /**
     * Spaces in the full URL become %20 before parsing, so "a b" turns into "a%20b". The file is
     * saved in the public Downloads folder under "." + file_name + ".mp3", the name
     * CheckFileExists looks for. A notification stays visible after the download completes.
     */
    public void downloadFile(Context context, String url, String title, String file_name) {
        url = url.replaceAll(" ", "%20");
        Uri link = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(link);
        request.setDescription("Downloading ...");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.allowScanningByMediaScanner();
        request.setTitle(title);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "." + file_name + ".mp3");
        manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The manager and id are kept in static fields so that code outside this method can refer
        // to the queued download.
        reference = manager.enqueue(request);
    }

    /**
     * Returns false below API level 9 (Gingerbread). Otherwise it returns true only if some
     * activity resolves for the download list intent, and any exception gives false.
     */
    public static boolean isDownloadManagerAvailable(Context context) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setClassName("com.android.providers.downloads.ui", "com.android.providers.downloads.ui.DownloadList");
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            return list.size() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds a Firebase Storage media URL by placing the given path between a fixed prefix and
     * query. The path is not encoded here; spaces are handled later in downloadFile.
     */
    public static String getSongUrl(String url) {
        String sUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/" + url + "?alt=media&token=YOUR_DOWNLOAD_TOKEN";
        return sUrl;
    }

}
