/*
 * Binds new-release items to cards showing a name, a shortened HTML description and a thumbnail.
 * Tapping a card opens NewReleaseDetailFragment in MainActivity with the whole list and the tapped
 * position as arguments. The context given to the constructor must be a MainActivity for the click
 * handler's cast to work.
 */
package com.fenmetec.mahabharat.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenmetec.mahabharat.R;
import com.fenmetec.mahabharat.activities.MainActivity;
import com.fenmetec.mahabharat.fragment.NewReleaseDetailFragment;
import com.fenmetec.mahabharat.model.NewReleaseModel;

import java.io.Serializable;
import java.util.List;

public class NewReleaseAdapter extends RecyclerView.Adapter<NewReleaseAdapter.EventsViewHolder> {
    List<NewReleaseModel.UserDatum> eventsList;
    Context context;

    public NewReleaseAdapter(List<NewReleaseModel.UserDatum> arrayList, Context context) {
        this.eventsList = arrayList;
        this.context = context;


    }

    @Override
    public int getItemCount() {
        return eventsList.size();
    }

    @Override
    public void onBindViewHolder(final EventsViewHolder mViewHolder, final int position) {

        final NewReleaseModel.UserDatum currentListData = eventsList.get(position);

        mViewHolder.title.setText(currentListData.getNrName());
        // Descriptions whose parsed text has 100 or more characters are cut to 100 and get "...".
        // A 150-character text shows 103 characters, and one of exactly 100 still gets "...".
        CharSequence description = Html.fromHtml(currentListData.getNrDescription());
        if (description.length() >= 100)
            description = TextUtils.concat(description.subSequence(0, 100), "...");
        mViewHolder.description.setText(description);
        Glide.with(context).load("http://" + currentListData.getNrImageUrl()).override(60, 60).error(R.drawable.logo).skipMemoryCache(true).into(mViewHolder.thumbnail);
        mViewHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment newFragment = new NewReleaseDetailFragment();
                Bundle bundle = new Bundle();
                // The cast needs the list's runtime class to be Serializable; otherwise the tap
                // throws ClassCastException.
                bundle.putSerializable("array_list", (Serializable) eventsList);
                // The detail fragment receives the tapped index under the key "post" and the list
                // under "array_list".
                bundle.putInt("post", position);
                newFragment.setArguments(bundle);
                ((MainActivity) context).replaceFragment(newFragment);

            }
        });

    }

    @Override
    public EventsViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                               int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.new_release_list_row, viewGroup, false);
        return new NewReleaseAdapter.EventsViewHolder(itemView);
    }

    class EventsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after the super(item) call, so itemView is already set when these
         * lookups happen.
         */
        TextView title = (TextView) itemView.findViewById(R.id.tv_title);
        TextView description = (TextView) itemView.findViewById(R.id.tv_desc);
        ImageView thumbnail;
        CardView card;

        public EventsViewHolder(View item) {
            super(item);
            card = (CardView) item.findViewById(R.id.card_view);
            thumbnail = (ImageView) item.findViewById(R.id.imgThumb1);

        }

    }
}
