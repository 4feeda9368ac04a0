/*
 * Shows one new app's name, HTML description and image, taking the entry at index "post" from the
 * "array_list" argument.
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
import com.fenmetec.mahabharat.model.NewReleaseModel;

import java.util.List;

/**
 * One new app in full: args "array_list" (the list) and "post" (its index).
 */
public class NewReleaseDetailFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        // Both arguments are required; a missing bundle or list fails here.
        List<NewReleaseModel.UserDatum> list = (List<NewReleaseModel.UserDatum>) getArguments().getSerializable("array_list");
        // The index must lie inside the list, or get throws IndexOutOfBoundsException.
        NewReleaseModel.UserDatum item = list.get(getArguments().getInt("post"));
        ((TextView) view.findViewById(R.id.detail_title)).setText(item.getNrName());
        ((TextView) view.findViewById(R.id.detail_text)).setText(Html.fromHtml(item.getNrDescription()));
        Glide.with(getActivity()).load("http://" + item.getNrImageUrl()).error(R.drawable.logo).into((ImageView) view.findViewById(R.id.detail_image));
        return view;
    }
}
