/*
 * Plays downloaded bhajan files from the public Downloads folder with one MediaPlayer, driven by
 * play, next and previous buttons. playSong is the single entry point. It records the index and
 * resets the player, then either plays the local file or, when the file is missing, enqueues its
 * download and records the download id and BhajanAdapter.position in static fields. Those statics
 * outlive the fragment, so they describe only the latest player and download.
 */
package com.fenmetec.mahabharat.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenmetec.mahabharat.R;
import com.fenmetec.mahabharat.activities.MainActivity;
import com.fenmetec.mahabharat.adapter.BhajanAdapter;
import com.fenmetec.mahabharat.model.BhajanModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Plays the downloaded bhajans of the "array_list" argument, starting at "songIndex". Moving to a
 * song that is not downloaded yet starts its download; Download_Receiver reopens the player when
 * it completes.
 */
public class MusicPlayerFragment extends Fragment implements View.OnClickListener {
    /**
     * Id of the player's latest download, -1 before any.
     */
    public static long reference = -1L;
    public static DownloadManager manager;
    /**
     * The latest host activity, set again on every view creation.
     */
    public static Context fragment;
    /**
     * Static, so it keeps the last song index after this fragment is gone.
     */
    public static int currentSongIndex;
    ArrayList<BhajanModel.UserDatum> songs;
    /**
     * One player per fragment, released in onDestroy; playSong resets it before each song.
     */
    MediaPlayer player = new MediaPlayer();
    TextView songName;
    ImageButton btnPlay, btnNext, btnPrevious;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player, container, false);
        fragment = getActivity();
        ((MainActivity) getActivity()).setCustomActionBarText("Bhajan");
        songName = (TextView) view.findViewById(R.id.song_name);
        btnPlay = (ImageButton) view.findViewById(R.id.btn_play);
        btnNext = (ImageButton) view.findViewById(R.id.btn_next);
        btnPrevious = (ImageButton) view.findViewById(R.id.btn_previous);
        btnPlay.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnPrevious.setOnClickListener(this);

        songs = (ArrayList<BhajanModel.UserDatum>) getArguments().getSerializable("array_list");
        playSong(getArguments().getInt("songIndex"));
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view == btnPlay) {
            if (player.isPlaying()) {
                player.pause();
                btnPlay.setImageResource(android.R.drawable.ic_media_play);
            } else {
                player.start();
                btnPlay.setImageResource(android.R.drawable.ic_media_pause);
            }
        } else if (view == btnNext) {
            // Next wraps back to the start: with 5 songs, index 4 gives (4 + 1) % 5 = 0.
            playSong((currentSongIndex + 1) % songs.size());
        } else if (view == btnPrevious) {
            // Adding the size first keeps the value from going negative: with 5 songs, index 0
            // gives (0 + 5 - 1) % 5 = 4.
            playSong((currentSongIndex + songs.size() - 1) % songs.size());
        }
    }

    void playSong(int index) {
        // The index is stored first, so next and previous step from this song even while it is
        // still downloading.
        currentSongIndex = index;
        BhajanModel.UserDatum song = songs.get(index);
        songName.setText(song.getBhajanAartiName());
        // Returns the player to its idle state, which setDataSource needs when a song was loaded
        // before.
        player.reset();
        btnPlay.setImageResource(android.R.drawable.ic_media_play);
        // The same file name BhajanAdapter downloads to.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "." + song.getBhajanAartiName() + ".mp3");
        if (file.exists()) {
            try {
                player.setDataSource(file.getPath());
                player.prepare();
                player.start();
                btnPlay.setImageResource(android.R.drawable.ic_media_pause);
            } catch (Exception e) {
                // If loading fails, the button keeps its play icon.
                Log.e("", e.toString());
            }
        } else {
            // Download_Receiver marks the song at BhajanAdapter.position once this completes.
            BhajanAdapter.position = index;
            // Spaces become %20 so the URL parses as a valid URI.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(BhajanAdapter.getSongUrl(song.getBhajanAartiUrl()).replaceAll(" ", "%20")));
            request.setDescription("Downloading ...");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle(song.getBhajanAartiName());
            // This is the same dot-prefixed name the existence check above looks for, so once the
            // download finishes the next call plays the file.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "." + song.getBhajanAartiName() + ".mp3");
            manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            // The id returned by enqueue replaces any earlier one, so only the newest download is
            // tracked.
            reference = manager.enqueue(request);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player's native resources; the player cannot be used after this.
        player.release();
    }
}
