/*
 * Shows every chapter of the book as a two-line row of name and text. The chapters come from the
 * cached JSON in Ramayan_Preference. When that string is empty and the device is online, they come
 * instead from ApiGetChapters, which caches the reply. Both paths end in setChapters, which builds
 * the rows.
 */
package com.fenmetec.mahabharat.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmetec.mahabharat.R;
import com.fenmetec.mahabharat.activities.MainActivity;
import com.fenmetec.mahabharat.model.EpicsModel;
import com.fenmetec.mahabharat.preferences.Ramayan_Preference;
import com.fenmetec.mahabharat.retrofit.ApiClient;
import com.fenmetec.mahabharat.retrofit.ApiInterface;
import com.fenmetec.mahabharat.utilities.NetworkCheck;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Mahabharat book: every chapter's name and text, from the preference cache or, while it is
 * empty, from the server.
 */
public class EpicsFragment extends Fragment {
    ListView list;
    Ramayan_Preference preference;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listview, container, false);
        ((MainActivity) getActivity()).setCustomActionBarText("Mahabharat Book");
        list = (ListView) view.findViewById(R.id.list);

        preference = new Ramayan_Preference(getActivity());
        // An empty string means nothing is cached yet; offline, only a message shows and the list
        // stays empty.
        if (preference.getMahabharat_Text().equals("")) {
            if (NetworkCheck.IsConnected(getActivity())) {
                ApiGetChapters();
            } else {
                Toast.makeText(getActivity(), getString(R.string.connection), Toast.LENGTH_SHORT).show();
            }
        } else {
            // TypeToken keeps the element type, so Gson builds UserDatum objects instead of maps.
            Type collectionType = new TypeToken<ArrayList<EpicsModel.UserDatum>>(){}.getType();
            setChapters((ArrayList<EpicsModel.UserDatum>) WallpaperFragment.fromJson(preference.getMahabharat_Text(), collectionType));
        }
        return view;
    }

    /**
     * Turns each chapter into a map whose "name" and "text" keys SimpleAdapter binds, by matching
     * index, to text1 and text2 of the built-in two-line layout. For example, three chapters give
     * three rows, each with the chapter name on top and its text below. An empty list gives an
     * empty view.
     */
    void setChapters(List<EpicsModel.UserDatum> chapters) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (EpicsModel.UserDatum chapter : chapters) {
            // A new map is made per chapter because SimpleAdapter keeps the maps it is given; one
            // shared map would make every row show the last chapter.
            Map<String, String> row = new HashMap<>();
            row.put("name", chapter.getChapterName());
            row.put("text", chapter.getChapterText());
            rows.add(row);
        }
        list.setAdapter(new SimpleAdapter(getActivity(), rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "text"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    void ApiGetChapters() {
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        // An indeterminate dialog, closed in every branch of both callbacks.
        final ProgressDialog pDialog = ProgressDialog.show(getActivity(), "", "Please wait...", true);
        Call<EpicsModel> call = apiService.getEpicsData(getString(R.string.app_id), "1");
        call.enqueue(new Callback<EpicsModel>() {
            @Override
            public void onResponse(Call<EpicsModel> call, Response<EpicsModel> response) {
                EpicsModel clientModel = response.body();
                if (getActivity() == null) {
                    // The screen was left before the reply came: only the dialog is closed.
                } else if (clientModel == null) {
                    // An error status has no body.
                    Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                } else if (clientModel.getData().getResultCode().equalsIgnoreCase("1")) {
                    // The chapters are cached before they are shown, so the next opening reads the
                    // cache instead of calling the server.
                    preference.saveMahabharatText(new Gson().toJson(clientModel.getData().getUserData()));
                    setChapters(clientModel.getData().getUserData());
                } else {
                    Toast.makeText(getActivity(), "" + clientModel.getData().getMessage(), Toast.LENGTH_SHORT).show();
                }
                pDialog.dismiss();
            }

            @Override
            public void onFailure(Call<EpicsModel> call, Throwable t) {
                // Failures are only logged; the cache stays empty, so the server is asked again
                // next time.
                Log.e("", t.toString());
                pDialog.dismiss();
            }
        });
    }
}
