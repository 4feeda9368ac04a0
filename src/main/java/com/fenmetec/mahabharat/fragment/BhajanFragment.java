/*
 * Shows the bhajan list through BhajanAdapter and picks its source in a fixed order. The
 * "array_bhajan" argument comes first, then the cached JSON in Ramayan_Preference, then the server
 * when online; otherwise only a connection message appears. ApiGetBhajan caches the reply before
 * showing it, so later openings skip the request.
 */
package com.fenmetec.mahabharat.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmetec.mahabharat.R;
import com.fenmetec.mahabharat.activities.MainActivity;
import com.fenmetec.mahabharat.adapter.BhajanAdapter;
import com.fenmetec.mahabharat.model.BhajanModel;
import com.fenmetec.mahabharat.preferences.Ramayan_Preference;
import com.fenmetec.mahabharat.retrofit.ApiClient;
import com.fenmetec.mahabharat.retrofit.ApiInterface;
import com.fenmetec.mahabharat.utilities.NetworkCheck;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The bhajan list: the "array_bhajan" argument when Download_Receiver rebuilds the screen, else
 * the preference cache or, while it is empty, the server.
 */
public class BhajanFragment extends Fragment {
    /**
     * The activity of the latest list; Download_Receiver rebuilds the screen through it.
     */
    public static Context fragment;
    ListView list;
    /**
     * Created in onCreateView and used again by the reply callback to save the list.
     */
    Ramayan_Preference preference;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listview, container, false);
        // This is set on every view creation, so it points at the activity of the newest list.
        fragment = getActivity();
        ((MainActivity) getActivity()).setCustomActionBarText("Bhajan");
        list = (ListView) view.findViewById(R.id.list);

        preference = new Ramayan_Preference(getActivity());
        // The argument takes priority over the cache, so a rebuilt screen shows exactly the list
        // it was handed.
        if (getArguments() != null && getArguments().containsKey("array_bhajan")) {
            // The cast needs the argument to have been stored as an ArrayList of UserDatum.
            list.setAdapter(new BhajanAdapter(getActivity(), (ArrayList<BhajanModel.UserDatum>) getArguments().getSerializable("array_bhajan")));
        } else if (!preference.getRamayan_Bhajan().equals("")) {
            // TypeToken keeps the element type for Gson; any non-empty cached string is taken as
            // the list.
            Type collectionType = new TypeToken<ArrayList<BhajanModel.UserDatum>>(){}.getType();
            list.setAdapter(new BhajanAdapter(getActivity(), (ArrayList<BhajanModel.UserDatum>) WallpaperFragment.fromJson(preference.getRamayan_Bhajan(), collectionType)));
        } else if (NetworkCheck.IsConnected(getActivity())) {
            ApiGetBhajan();
        } else {
            Toast.makeText(getActivity(), getString(R.string.connection), Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    void ApiGetBhajan() {
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        // An indeterminate dialog, closed in every branch of both callbacks.
        final ProgressDialog pDialog = ProgressDialog.show(getActivity(), "", "Please wait...", true);
        Call<BhajanModel> call = apiService.getBhajan(getString(R.string.app_id), "1");
        call.enqueue(new Callback<BhajanModel>() {
            @Override
            public void onResponse(Call<BhajanModel> call, Response<BhajanModel> response) {
                BhajanModel clientModel = response.body();
                if (getActivity() == null) {
                    // The screen was left before the reply came: only the dialog is closed.
                } else if (clientModel == null) {
                    // An error status has no body.
                    Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                } else if (clientModel.getData().getResultCode().equalsIgnoreCase("1")) {
                    // The list is cached before it is shown, so the next opening takes the cache
                    // branch.
                    preference.saveRamayanBhajan(new Gson().toJson(clientModel.getData().getUserData()));
                    list.setAdapter(new BhajanAdapter(getActivity(), clientModel.getData().getUserData()));
                } else {
                    Toast.makeText(getActivity(), "" + clientModel.getData().getMessage(), Toast.LENGTH_SHORT).show();
                }
                // This runs even when the screen was left, so the dialog does not stay open after
                // the reply.
                pDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BhajanModel> call, Throwable t) {
                // Failures are only logged; with the cache still empty, the next opening tries the
                // server again.
                Log.e("", t.toString());
                pDialog.dismiss();
            }
        });
    }
}
