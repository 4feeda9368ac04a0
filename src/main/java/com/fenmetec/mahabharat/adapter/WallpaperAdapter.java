/*
 * Feeds an AdapterView one wallpaper thumbnail per WallpaperModel.UserDatum, loading each image
 * with Glide.
 */
package com.fenmetec.mahabharat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenmetec.mahabharat.R;
import com.fenmetec.mahabharat.model.WallpaperModel;

import java.util.List;

public class WallpaperAdapter extends BaseAdapter {
    List<WallpaperModel.UserDatum> wallpapers;
    Context context;

    public WallpaperAdapter(Context context, List<WallpaperModel.UserDatum> wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
    }

    @Override
    public int getCount() {
        return wallpapers.size();
    }

    @Override
    public Object getItem(int position) {
        return wallpapers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no recycled one to reuse.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.wallpaper_row, parent, false);
        ImageView image = (ImageView) convertView.findViewById(R.id.imgThumb);
        Glide.with(context).load("http://" + wallpapers.get(position).getWallpaperUrl()).placeholder(R.drawable.logo_trans).into(image);
        return convertView;
    }
}
