/*
 * Lists classifieds from the server in a vertical RecyclerView, fetching them again each time the
 * view is created. If the device is offline it shows a toast and the list stays empty. Otherwise
 * it queues one request while an indeterminate progress dialog covers the screen. The callback
 * then fills the list with a PostAdapter, shows the server's or the HTTP message, or only closes
 * the dialog. The list field is shared between onCreateView and the callback, so its layout
 * manager is set before the request is queued.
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

import com.fenmetec.mahabharat.R;
import com.fenmetec.mahabharat.activities.MainActivity;
import com.fenmetec.mahabharat.adapter.PostAdapter;
import com.fenmetec.mahabharat.model.AdvertiseModel;
import com.fenmetec.mahabharat.retrofit.ApiClient;
import com.fenmetec.mahabharat.retrofit.ApiInterface;
import com.fenmetec.mahabharat.utilities.NetworkCheck;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The classifieds, fetched from the server on every opening.
 */
public class PostFragment extends Fragment {
    /**
     * Set in onCreateView and read later by the response callback to attach the adapter.
     */
    RecyclerView list;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ((MainActivity) getActivity()).setCustomActionBarText("Classifieds");
        list = (RecyclerView) view.findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (NetworkCheck.IsConnected(getActivity())) {
            ApiGetPosts();
        } else {
            Toast.makeText(getActivity(), getString(R.string.connection), Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    void ApiGetPosts() {
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        // The success and failure callbacks both dismiss this dialog, so it closes after a good
        // reply, an error reply or a network failure.
        final ProgressDialog pDialog = ProgressDialog.show(getActivity(), "", "Please wait...", true);
        Call<AdvertiseModel> call = apiService.getCleanCityPost();
        call.enqueue(new Callback<AdvertiseModel>() {
            @Override
            public void onResponse(Call<AdvertiseModel> call, Response<AdvertiseModel> response) {
                AdvertiseModel clientModel = response.body();
                if (getActivity() == null) {
                    // The screen was left before the reply came: only the dialog is closed.
                } else if (clientModel == null) {
                    // An error status has no body.
                    Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                } else if (clientModel.getData().getResultCode().equalsIgnoreCase("1")) {
                    // A result code of "1" means success, and the user data goes to the adapter.
                    // Any other code shows the message the server sent with it.
                    list.setAdapter(new PostAdapter(clientModel.getData().getUserData(), getActivity()));
                } else {
                    Toast.makeText(getActivity(), "" + clientModel.getData().getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Reached from all three branches above, including when the activity is already
                // gone.
                pDialog.dismiss();
            }

            @Override
            public void onFailure(Call<AdvertiseModel> call, Throwable t) {
                // A transport failure is only logged, with an empty tag; the user sees no toast
                // and the list stays empty.
                Log.e("", t.toString());
                pDialog.dismiss();
            }
        });
    }
}
