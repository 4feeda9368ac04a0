/*
 * Binds notification items to cards showing a title, a shortened HTML text and a thumbnail.
 * Tapping a card shows a large ad and then opens NotificationDetailFragment in MainActivity with
 * the whole list and the position. The context is static and is replaced by each constructor, so
 * all instances use the one given to the most recent adapter.
 */
package com.fenmetec.mahabharat.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenmetec.mahabharat.R;
import com.fenmetec.mahabharat.activities.MainActivity;
import com.fenmetec.mahabharat.fragment.NotificationDetailFragment;
import com.fenmetec.mahabharat.model.NotificationModel;
import com.fenmetec.mahabharat.utilities.Utilities;

import java.io.Serializable;
import java.util.List;

public class NotificationsListAdapter extends RecyclerView.Adapter<NotificationsListAdapter.EventsViewHolder> {
    List<NotificationModel.UserDatum> eventsList;
    /**
     * Assigned through this.context, which writes the single static field shared by all instances.
     */
    public static Context context;

    public NotificationsListAdapter(List<NotificationModel.UserDatum> arrayList, Context context) {
        this.eventsList = arrayList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return eventsList.size();
    }

    @Override
    public void onBindViewHolder(final EventsViewHolder mViewHolder, final int position) {
        final NotificationModel.UserDatum currentListData = eventsList.get(position);
        mViewHolder.title.setText(currentListData.getDharamGyanTitle());
        // The raw HTML string is cut before parsing, so the 100-character count includes markup.
        // For example, a 150-character text keeps its first 100 characters plus "..." and is then
        // parsed.
        if (currentListData.getDharamGyanText().length() >= 100)
            mViewHolder.description.setText(Html.fromHtml(currentListData.getDharamGyanText().substring(0, 100) + "..."));
        else
            mViewHolder.description.setText(Html.fromHtml(currentListData.getDharamGyanText()));
        if (currentListData.getDharamGyanTextImageUrl().equals(""))
            Glide.with(context).load("http://" + currentListData.getDharamGyanImageUrl()).placeholder(R.drawable.logo_trans).skipMemoryCache(true).into(mViewHolder.thumbnail);
        else
            Glide.with(context).load(currentListData.getDharamGyanTextImageUrl()).placeholder(R.drawable.logo_trans).skipMemoryCache(true).into(mViewHolder.thumbnail);

        mViewHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment newFragment = new NotificationDetailFragment();
                Bundle bundle = new Bundle();
                // The list's runtime class must be Serializable, or the cast throws
                // ClassCastException on tap.
                bundle.putSerializable("array_list", (Serializable) eventsList);
                bundle.putInt("post", position);
                newFragment.setArguments(bundle);
                // The ad is requested on every tap, before the fragment replacement.
                Utilities.ShowLargeAds(context);
                ((MainActivity) context).replaceFragment(newFragment);


            }
        });
    }

    @Override
    public EventsViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                               int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.notification_list_row, viewGroup, false);

        return new EventsViewHolder(itemView);
    }

    class EventsViewHolder extends RecyclerView.ViewHolder {
        /**
         * These initializers run after super(item), so itemView is available here.
         */
        TextView title = (TextView) itemView.findViewById(R.id.tv_title);
        TextView description = (TextView) itemView.findViewById(R.id.tv_desc);
        ImageView thumbnail;
        CardView card;

        public EventsViewHolder(View item) {
            super(item);
            card = (CardView) item.findViewById(R.id.card_view);
            thumbnail = (ImageView) item.findViewById(R.id.imgThumb);
        }

    }
}
