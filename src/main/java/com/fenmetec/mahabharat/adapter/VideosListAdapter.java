/*
 * Shows episodes as cards with a name and a YouTube thumbnail. Tapping a card starts
 * Receipe_DetailActivity with the episode's name and video link. The context is static and set by
 * each constructor, so all instances start activities from the context given most recently.
 */
package com.fenmetec.mahabharat.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenmetec.mahabharat.R;
import com.fenmetec.mahabharat.activities.Receipe_DetailActivity;
import com.fenmetec.mahabharat.model.EpisodeModel;

import java.util.List;

public class VideosListAdapter extends RecyclerView.Adapter<VideosListAdapter.EventsViewHolder> {
    List<EpisodeModel.Episode> eventsList;
    /**
     * Shared by every instance; the constructor writes it through this.context.
     */
    public static Context context;
    EpisodeModel.UserDatum category;
    public VideosListAdapter(List<EpisodeModel.Episode> arrayList, Context context, EpisodeModel.UserDatum category) {
        this.eventsList = arrayList;
        this.context = context;
        this.category = category;
    }

    @Override
    public int getItemCount() {
        return eventsList.size();
    }

    @Override
    public void onBindViewHolder(final EventsViewHolder mViewHolder, final int position) {
        final EpisodeModel.Episode currentListData = eventsList.get(position);
        mViewHolder.img.setText(currentListData.getEpisodeName());
        Glide.with(context).load("http://img.youtube.com/vi/" + currentListData.getEpisodeVideoLink() + "/0.jpg").skipMemoryCache(true).override(60,60).placeholder(R.drawable.logo).into(mViewHolder.thumbnail);
        mViewHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iIntent = new Intent(context, Receipe_DetailActivity.class);
                // The episode is read from the list again at click time by the bound position, so
                // it reflects the list contents when tapped.
                iIntent.putExtra("item_name", eventsList.get(position).getEpisodeName());
                iIntent.putExtra("item_video", eventsList.get(position).getEpisodeVideoLink());
                context.startActivity(iIntent);
            }
        });
    }

    @Override
    public EventsViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                               int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.custom_grid_view, viewGroup, false);

        return new EventsViewHolder(itemView);
    }

    class EventsViewHolder extends RecyclerView.ViewHolder {
        /**
         * This initializer runs after super(item), so itemView is already assigned.
         */
        TextView img = (TextView) itemView.findViewById(R.id.imgText);
        ImageView thumbnail;
        CardView card;

        public EventsViewHolder(View item) {
            super(item);
            card = (CardView) item.findViewById(R.id.card_view);
            thumbnail = (ImageView) item.findViewById(R.id.imgThumb);
        }

    }
}
