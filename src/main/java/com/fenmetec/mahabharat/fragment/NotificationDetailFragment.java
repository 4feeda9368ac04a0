/*
 * Shows one item in full from a list passed in the arguments. It inflates the detail layout, reads
 * the serialized list under "array_list" and picks the entry at index "post". It then fills the
 * title, renders the text as HTML and loads the picture with Glide. The arguments must be set
 * before the view is created: with no bundle, a wrong key or an index outside the list, this
 * method throws.
 */
package com.fenmetec.mahabharat.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenmetec.mahabharat.R;
import com.fenmetec.mahabharat.model.NotificationModel;

import java.util.List;

/**
 * One Dharm Gyaan item in full: args "array_list" (the list) and "post" (its index).
 */
public class NotificationDetailFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        List<NotificationModel.UserDatum> list = (List<NotificationModel.UserDatum>) getArguments().getSerializable("array_list");
        // The unchecked cast above relies on the sender having stored a list of this type. The
        // picked item's text goes through Html.fromHtml, so "<b>Truth</b> wins." shows as "Truth
        // wins.".
        NotificationModel.UserDatum item = list.get(getArguments().getInt("post"));
        ((TextView) view.findViewById(R.id.detail_title)).setText(item.getDharamGyanTitle());
        ((TextView) view.findViewById(R.id.detail_text)).setText(Html.fromHtml(item.getDharamGyanText()));
        ImageView image = (ImageView) view.findViewById(R.id.detail_image);
        // The same choice as the list: the text image when there is one, else the host-relative image.
        if (item.getDharamGyanTextImageUrl().equals(""))
            Glide.with(getActivity()).load("http://" + item.getDharamGyanImageUrl()).placeholder(R.drawable.logo_trans).into(image);
        else
            Glide.with(getActivity()).load(item.getDharamGyanTextImageUrl()).placeholder(R.drawable.logo_trans).into(image);
        return view;
    }
}
