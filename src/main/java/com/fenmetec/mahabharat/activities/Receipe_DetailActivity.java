/*
 * Plays one episode in a WebView that is built in code and used as the whole screen.
 */
package com.fenmetec.mahabharat.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Plays one episode: extras "item_name" (the title) and "item_video" (a YouTube video id).
 */
public class Receipe_DetailActivity extends AppCompatActivity {
    WebView video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("item_name"));
        video = new WebView(this);
        // The embedded player page runs on JavaScript, so without this setting the video would not
        // play.
        video.getSettings().setJavaScriptEnabled(true);
        video.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("item_video"));
        setContentView(video);
    }
}
