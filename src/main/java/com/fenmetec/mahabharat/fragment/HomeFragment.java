/*
 * Shows the Dharm Gyaan entries in a vertical RecyclerView through NotificationsListAdapter. The
 * entries come from the cached JSON in Ramayan_Preference. When that string is empty and the
 * device is online, they come instead from ApiGetDharmGyaan, which stores the reply and then shows
 * it. Offline with an empty cache, only a connection message appears.
 */
package com.fenmetec.mahabharat.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmetec.mahabharat.R;
import com.fenmetec.mahabharat.activities.MainActivity;
import com.fenmetec.mahabharat.adapter.NotificationsListAdapter;
import com.fenmetec.mahabharat.model.NotificationModel;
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
 * The Dharm Gyaan list, from the preference cache or, while it is empty, from the server.
 */
public class HomeFragment extends Fragment {
    RecyclerView list;
    /**
     * Built in onCreateView and used again by the reply callback to store the list.
     */
    Ramayan_Preference preference;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ((MainActivity) getActivity()).setCustomActionBarText("Dharm Gyaan");
        list = (RecyclerView) view.findViewById(R.id.recycler);
        // A RecyclerView draws nothing without a layout manager; this one lays the rows out
        // vertically.
        list.setLayoutManager(new LinearLayoutManager(getActivity()));

        preference = new Ramayan_Preference(getActivity());
        // An empty string means no list has been cached yet.
        if (preference.getRamayan_DharmGyaan().equals("")) {
            if (NetworkCheck.IsConnected(getActivity())) {
                ApiGetDharmGyaan();
            } else {
                Toast.makeText(getActivity(), getString(R.string.connection), Toast.LENGTH_SHORT).show();
            }
        } else {
            // TypeToken keeps the element type, so Gson builds UserDatum objects rather than maps.
            Type collectionType = new TypeToken<ArrayList<NotificationModel.UserDatum>>(){}.getType();
            ArrayList<NotificationModel.UserDatum> data = (ArrayList<NotificationModel.UserDatum>) WallpaperFragment.fromJson(preference.getRamayan_DharmGyaan(), collectionType);
            list.setAdapter(new NotificationsListAdapter(data, getActivity()));
        }
        return view;
    }

    void ApiGetDharmGyaan() {
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        // An indeterminate dialog that each branch of both callbacks closes.
        final ProgressDialog pDialog = ProgressDialog.show(getActivity(), "", "Please wait...", true);
        Call<NotificationModel> call = apiService.getDharmGyaan(getString(R.string.app_id), "1");
        call.enqueue(new Callback<NotificationModel>() {
            @Override
            public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
                NotificationModel clientModel = response.body();
                if (getActivity() == null) {
                    // The screen was left before the reply came: only the dialog is closed.
                } else if (clientModel == null) {
                    // An error status has no body.
                    Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                } else if (clientModel.getData().getResultCode().equalsIgnoreCase("1")) {
                    // The reply is cached first, so later openings skip the request; that includes
                    // the default screen MainActivity shows on each fresh launch.
                    preference.saveRamayanDharmGyaan(new Gson().toJson(clientModel.getData().getUserData()));
                    // The adapter is set here, after the reply, because the list had none while
                    // the request ran.
                    list.setAdapter(new NotificationsListAdapter(clientModel.getData().getUserData(), getActivity()));
                } else {
                    Toast.makeText(getActivity(), "" + clientModel.getData().getMessage(), Toast.LENGTH_SHORT).show();
                }
                pDialog.dismiss();
            }

            @Override
            public void onFailure(Call<NotificationModel> call, Throwable t) {
                Log.e("", t.toString());
                // Failures are only logged; the cache stays empty, so the next opening calls the
                // server again.
                pDialog.dismiss();
            }
        });
    }
}
