package com.fenmetec.mahabharat.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenmetec.mahabharat.R;

/**
 * One classified in full: extras "url" (the image's file name under the posts path) and "detail".
 */
public class MapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_detail);
        ((TextView) findViewById(R.id.detail_text)).setText(getIntent().getStringExtra("detail"));
        Glide.with(this).load("http://posts.example/assets/uploads/posts/" + getIntent().getStringExtra("url")).placeholder(R.drawable.logo_trans).into((ImageView) findViewById(R.id.detail_image));
    }
}
