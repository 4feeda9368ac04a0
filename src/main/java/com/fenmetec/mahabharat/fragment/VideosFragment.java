/*
 * Shows the episodes of one season in a two-column grid. It reads the serialized season from the
 * "season" argument, titles the action bar with the season's name, and hands the episode list plus
 * the season itself to VideosListAdapter. Nothing is fetched here. The host must be a MainActivity
 * and must have passed the season; in the drawer test, tapping "Sabha Parva" gives that title.
 */
package com.fenmetec.mahabharat.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenmetec.mahabharat.R;
import com.fenmetec.mahabharat.activities.MainActivity;
import com.fenmetec.mahabharat.adapter.VideosListAdapter;
import com.fenmetec.mahabharat.model.EpisodeModel;

/**
 * The episodes of one season, the "season" argument, in a grid.
 */
public class VideosFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        EpisodeModel.UserDatum season = (EpisodeModel.UserDatum) getArguments().getSerializable("season");
        ((MainActivity) getActivity()).setCustomActionBarText(season.getSeasonName());
        RecyclerView grid = (RecyclerView) view.findViewById(R.id.recycler);
        grid.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        grid.setAdapter(new VideosListAdapter(season.getEpisodes(), getActivity(), season));
        return view;
    }
}
