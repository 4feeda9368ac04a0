/*
 * Shows a grid of wallpapers, fetching the list from the server once and later rebuilding it from
 * a JSON copy kept in Ramayan_Preference. onCreateView sets the action bar title, requests a
 * banner ad when online, and then either parses the stored list into a WallpaperAdapter or, when
 * nothing is stored, calls ApiGetWallpaper if online, or shows a connection toast if not.
 * ApiGetWallpaper makes an asynchronous Retrofit call and, when the result code is "1", saves the
 * list as JSON and fills the grid. This code never clears the stored copy, so once it is saved,
 * later visits do not contact the server.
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
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmetec.mahabharat.R;
import com.fenmetec.mahabharat.activities.MainActivity;
import com.fenmetec.mahabharat.adapter.WallpaperAdapter;
import com.fenmetec.mahabharat.model.WallpaperModel;
import com.fenmetec.mahabharat.preferences.Ramayan_Preference;
import com.fenmetec.mahabharat.retrofit.ApiClient;
import com.fenmetec.mahabharat.retrofit.ApiInterface;
import com.fenmetec.mahabharat.utilities.NetworkCheck;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WallpaperFragment extends Fragment {
    GridView grid;
    /**
     * Created in onCreateView before ApiGetWallpaper runs; the response callback uses it to store
     * the list.
     */
    Ramayan_Preference preference;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpaper,container,false);
        ((MainActivity)getActivity()).setCustomActionBarText("Bhakti Wallpaper");
        grid = (GridView) view.findViewById(R.id.grid);

        // The ad is requested only when a connection is reported; otherwise the AdView stays
        // empty.
        if (NetworkCheck.IsConnected(getActivity())) {
            AdView mAdView = (AdView) view.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        preference = new Ramayan_Preference(getActivity());
        // The list is fetched only when the stored text is empty. Any other stored text is parsed
        // as the cached list.
        if (preference.getRamayan_Wallpaper().equals("")) {
            if (NetworkCheck.IsConnected(getActivity())) {
                ApiGetWallpaper();
            } else {
                Toast.makeText(getActivity(), getString(R.string.connection), Toast.LENGTH_SHORT).show();
            }
        } else {
            // The anonymous TypeToken subclass keeps the generic element type for Gson; it must
            // match the list type saved in ApiGetWallpaper.
            Type collectionType = new TypeToken<ArrayList<WallpaperModel.UserDatum>>(){}.getType();
            // fromJson returns Object, so the list is cast back to the type described by
            // collectionType.
            ArrayList<WallpaperModel.UserDatum> data =(ArrayList<WallpaperModel.UserDatum>)fromJson(preference.getRamayan_Wallpaper(), collectionType);
            WallpaperAdapter adapter = new WallpaperAdapter(getActivity(), data);
            grid.setAdapter(adapter);
        }

        return view;
    }



    void ApiGetWallpaper() {

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        // Indeterminate and shown before the call is queued; each callback path dismisses it.
        final ProgressDialog pDialog = ProgressDialog.show(getActivity(), "", "Please wait...", true);
        Call<WallpaperModel> call = apiService.getWallpaper(getString(R.string.app_id),"1");
        // enqueue runs the request off the main thread, and on Android, Retrofit delivers both
        // callbacks on the main thread.
        call.enqueue(new Callback<WallpaperModel>() {
            @Override
            public void onResponse(Call<WallpaperModel> call, Response<WallpaperModel> response) {
                // body() is null for a non-success HTTP status, which the null branch below
                // handles.
                WallpaperModel clientModel = response.body();
                if (getActivity() == null) {
                    // The screen was left before the reply came: only the dialog is closed.
                } else if (clientModel == null) {
                    // An error status has no body.
                    Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                } else if (clientModel.getData().getResultCode().equalsIgnoreCase("1")) {
                    // Only the list is stored, not the whole response, so it matches the ArrayList
                    // type that onCreateView parses.
                    preference.saveRamayanWalllpaper(new Gson().toJson(clientModel.getData().getUserData()));
                    WallpaperAdapter adapter = new WallpaperAdapter(getActivity(), clientModel.getData().getUserData());
                    grid.setAdapter(adapter);
                } else {
                    Toast.makeText(getActivity(), "" + clientModel.getData().getMessage(), Toast.LENGTH_SHORT).show();
                }

                // Runs on every branch, including when the activity is already gone.
                pDialog.dismiss();
            }

            @Override
            public void onFailure(Call<WallpaperModel> call, Throwable t) {
                // A network or conversion failure only logs and closes the dialog; the grid stays
                // empty and nothing is cached.
                Log.e("", t.toString());
                pDialog.dismiss();
            }
        });

    }

    /**
     * Creates a new Gson for each call and returns the untyped result for the caller to cast.
     */
    public static Object fromJson(String jsonString, Type type) {
        return new Gson().fromJson(jsonString, type);
    }
}
