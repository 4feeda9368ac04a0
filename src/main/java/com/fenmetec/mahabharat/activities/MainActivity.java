/*
 * Hosts the app's screens and the drawer menu. onCreate wires up the drawer, loads the two season
 * lists, builds the menu and, on a fresh start, shows HomeFragment. The season lists come from the
 * Mahabharat and Krishna JSON strings in Ramayan_Preference. When the Mahabharat string is empty
 * and the device is online, they come instead from ApiGetEpisodes, which stores both strings and
 * rebuilds the menu. Group clicks open section screens, child clicks open VideosFragment for one
 * season, and every switch goes through replaceFragment onto the back stack.
 */
package com.fenmetec.mahabharat.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmetec.mahabharat.R;
import com.fenmetec.mahabharat.adapter.MenuExpandableAdapter;
import com.fenmetec.mahabharat.fragment.BhajanFragment;
import com.fenmetec.mahabharat.fragment.EpicsFragment;
import com.fenmetec.mahabharat.fragment.HomeFragment;
import com.fenmetec.mahabharat.fragment.NewReleaseFragment;
import com.fenmetec.mahabharat.fragment.PostFragment;
import com.fenmetec.mahabharat.fragment.UploadFragment;
import com.fenmetec.mahabharat.fragment.VideosFragment;
import com.fenmetec.mahabharat.fragment.WallpaperFragment;
import com.fenmetec.mahabharat.model.EpisodeModel;
import com.fenmetec.mahabharat.preferences.Ramayan_Preference;
import com.fenmetec.mahabharat.retrofit.ApiClient;
import com.fenmetec.mahabharat.retrofit.ApiInterface;
import com.fenmetec.mahabharat.utilities.NetworkCheck;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts every screen in one container, with the drawer menu of sections; the seasons under the
 * first two sections come from the preference cache, or from the server while the cache is empty.
 */
public class MainActivity extends AppCompatActivity {
    DrawerLayout drawer;
    ExpandableListView menu;
    ActionBarDrawerToggle toggle;
    Ramayan_Preference preference;
    /**
     * These start as empty lists so setMenu can build the menu before any data exists; the cache
     * and the server reply replace the lists outright rather than filling them.
     */
    List<EpisodeModel.UserDatum> mahabharatSeasons = new ArrayList<>();
    List<EpisodeModel.UserDatum> krishnaSeasons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        menu = (ExpandableListView) findViewById(R.id.menu_list);
        toggle = new ActionBarDrawerToggle(this, drawer, R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(toggle);
        // Shows the home button that the toggle turns into the drawer icon; syncState then draws
        // that icon to match whether the drawer is open.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toggle.syncState();

        preference = new Ramayan_Preference(this);
        // Only the Mahabharat string decides whether the cache is used; the Krishna string is read
        // along with it, because ApiGetEpisodes saves both in the same step.
        if (preference.getMahabharat_Video().equals("")) {
            if (NetworkCheck.IsConnected(this)) {
                ApiGetEpisodes();
            } else {
                Toast.makeText(this, getString(R.string.connection), Toast.LENGTH_SHORT).show();
            }
        } else {
            // The anonymous TypeToken subclass keeps the element type, so Gson can build UserDatum
            // objects rather than generic maps.
            Type collectionType = new TypeToken<ArrayList<EpisodeModel.UserDatum>>(){}.getType();
            mahabharatSeasons = (ArrayList<EpisodeModel.UserDatum>) WallpaperFragment.fromJson(preference.getMahabharat_Video(), collectionType);
            krishnaSeasons = (ArrayList<EpisodeModel.UserDatum>) WallpaperFragment.fromJson(preference.getKrishna_Video(), collectionType);
        }
        // This also runs while the request is pending, which gives groups with no seasons. The
        // reply assigns new lists to the fields, which this adapter never sees, so the reply calls
        // setMenu again.
        setMenu();

        menu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Fragment fragment = null;
                // Positions 2 to 7 each open one section screen; any other position leaves
                // fragment null.
                if (groupPosition == 2)
                    fragment = new EpicsFragment();
                else if (groupPosition == 3)
                    fragment = new UploadFragment();
                else if (groupPosition == 4)
                    fragment = new BhajanFragment();
                else if (groupPosition == 5)
                    fragment = new WallpaperFragment();
                else if (groupPosition == 6)
                    fragment = new PostFragment();
                else if (groupPosition == 7)
                    fragment = new NewReleaseFragment();
                // Groups 0 and 1 fall through to the list's own expand and collapse.
                if (fragment == null)
                    return false;
                // Returning true marks the click as handled, so the list does not also try to
                // expand the group.
                replaceFragment(fragment);
                return true;
            }
        });
        menu.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Fragment fragment = new VideosFragment();
                Bundle bundle = new Bundle();
                // Group 0 reads the Mahabharat seasons and any other group reads the Krishna ones;
                // for example group 1, child 2 sends krishnaSeasons.get(2). putSerializable
                // requires UserDatum to be Serializable.
                bundle.putSerializable("season", (groupPosition == 0 ? mahabharatSeasons : krishnaSeasons).get(childPosition));
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                return true;
            }
        });

        // On recreation, such as rotation, the fragment manager restores the shown fragment
        // itself; adding HomeFragment again would replace it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
        }
    }

    void setMenu() {
        menu.setAdapter(new MenuExpandableAdapter(this, getResources().getStringArray(R.array.menu_titles), mahabharatSeasons, krishnaSeasons));
    }

    void ApiGetEpisodes() {
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        // An indeterminate dialog; both callbacks dismiss it, including the branches that only
        // show a message.
        final ProgressDialog pDialog = ProgressDialog.show(this, "", "Please wait...", true);
        Call<EpisodeModel> call = apiService.getEpisodes(getString(R.string.app_id), "1");
        call.enqueue(new Callback<EpisodeModel>() {
            @Override
            public void onResponse(Call<EpisodeModel> call, Response<EpisodeModel> response) {
                EpisodeModel clientModel = response.body();
                if (clientModel == null) {
                    // An error status has no body.
                    Toast.makeText(MainActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                } else if (clientModel.getData().getResultCode().equalsIgnoreCase("1")) {
                    // user_data[0] holds the Mahabharat seasons, user_data[1] the Krishna ones.
                    mahabharatSeasons = clientModel.getData().getUserData().get(0);
                    krishnaSeasons = clientModel.getData().getUserData().get(1);
                    // Saving both lists as JSON makes the Mahabharat string non-empty, so later
                    // launches read the cache and skip this request.
                    preference.saveMahabharat_Video(new Gson().toJson(mahabharatSeasons));
                    preference.saveKrishna_Video(new Gson().toJson(krishnaSeasons));
                    setMenu();
                } else {
                    Toast.makeText(MainActivity.this, "" + clientModel.getData().getMessage(), Toast.LENGTH_SHORT).show();
                }
                pDialog.dismiss();
            }

            @Override
            public void onFailure(Call<EpisodeModel> call, Throwable t) {
                // A failure is only logged. The cache stays empty, so the next launch asks again,
                // and the menu keeps its empty season groups.
                Log.e("", t.toString());
                pDialog.dismiss();
            }
        });
    }

    /**
     * Shows the fragment in the container, keeps the one before it on the back stack, and closes
     * the drawer.
     */
    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
        drawer.closeDrawer(GravityCompat.START);
    }

    public void setCustomActionBarText(String text) {
        getSupportActionBar().setTitle(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes taps on the home icon to open or close the drawer; other items get
        // the default handling.
        return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
