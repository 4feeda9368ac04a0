/*
 * Shows posts in cards where each item is itself a list of ad entries, and only the first entry of
 * each is read. A card shows the approval value, the poster's name, a mobile number and an image
 * from a fixed uploads host. Tapping a card starts MapActivity with the image file name and a
 * detail text.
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
import com.fenmetec.mahabharat.activities.MapActivity;
import com.fenmetec.mahabharat.model.AdvertiseModel;

import java.util.List;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.EventsViewHolder> {
    List<List<AdvertiseModel.UserDatum>> eventsList;
    /**
     * Static, so the context from the most recently built adapter is the one every instance uses.
     */
    public static Context context;

    public PostAdapter(List<List<AdvertiseModel.UserDatum>> arrayList, Context context) {
        this.eventsList = arrayList;
        this.context = context;


    }

    @Override
    public int getItemCount() {
        return eventsList.size();
    }

    @Override
    public void onBindViewHolder(final EventsViewHolder mViewHolder, final int position) {

        // Each inner list must hold at least one entry, since get(0) throws
        // IndexOutOfBoundsException on an empty one.
        final List<AdvertiseModel.UserDatum> currentListData = eventsList.get(position);

        // The view held in address shows the approval value, not the address; the address appears
        // only in the detail text on tap.
        mViewHolder.address.setText(currentListData.get(0).getPApprovedOn());
        mViewHolder.postedby.setText(currentListData.get(0).getPName());
        mViewHolder.mobile.setText(currentListData.get(0).getPMobile());
        // The stored image value is a file name appended to the uploads path, and the image is
        // resized to 240 by 320.
        Glide.with(context).load("http://posts.example/assets/uploads/posts/" + currentListData.get(0).getPImage()).override(240, 320).placeholder(R.drawable.logo_trans).into(mViewHolder.category_image);
        mViewHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra named "url" carries the bare file name, not the full image URL built
                // above.
                Intent s = new Intent(context, MapActivity.class);
                s.putExtra("url", currentListData.get(0).getPImage());
                // The detail text has three lines: created value, address and description, joined
                // by newlines.
                s.putExtra("detail", currentListData.get(0).getCreatedOn() + "\n" + currentListData.get(0).getPAddress() + "\n" + currentListData.get(0).getPDescription());
                context.startActivity(s);
            }
        });
    }

    @Override
    public EventsViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                               int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_list_view, viewGroup, false);

        return new EventsViewHolder(itemView);
    }

    class EventsViewHolder extends RecyclerView.ViewHolder {
        ImageView category_image;
        TextView address;
        TextView mobile;
        TextView postedby;
        CardView card;


        public EventsViewHolder(View item) {
            super(item);
            category_image = (ImageView) item.findViewById(R.id.image_scrap);
            address = (TextView) item.findViewById(R.id.address);
            mobile = (TextView) item.findViewById(R.id.tvcontactno);
            postedby = (TextView) item.findViewById(R.id.postedby);
            card = (CardView) item.findViewById(R.id.card_view);
        }

    }
}
