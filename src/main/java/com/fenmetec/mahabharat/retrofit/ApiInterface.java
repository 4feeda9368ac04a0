package com.fenmetec.mahabharat.retrofit;

import com.fenmetec.mahabharat.model.AdvertiseModel;
import com.fenmetec.mahabharat.model.BhajanModel;
import com.fenmetec.mahabharat.model.EpicsModel;
import com.fenmetec.mahabharat.model.EpisodeModel;
import com.fenmetec.mahabharat.model.NewReleaseModel;
import com.fenmetec.mahabharat.model.NotificationModel;
import com.fenmetec.mahabharat.model.WallpaperModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Paths are relative to the base URL Retrofit is built with. Paged calls send app_id and
 * current_page as query strings. For example, getBhajan("5", "2") requests
 * get_bhajan_aarti?app_id=5&current_page=2. The two calls without parameters request their
 * endpoints with no query.
 */
public interface ApiInterface {
    // Retrofit Interface

/*
* Advertise posts*/
    @GET("get_posts_advertise")
    Call<AdvertiseModel> getCleanCityPost();

    /*
* New Release Products*/
    @GET("get_new_release")
    Call<NewReleaseModel> getNewRelease();


    /*
* Show Bhajan*/
    @GET("get_bhajan_aarti")
    Call<BhajanModel> getBhajan(@Query("app_id") String app_id, @Query("current_page") String current_page);


/*
* Dharm Gyaan*/
    @GET("get_dharam_gyan")
    Call<NotificationModel> getDharmGyaan(@Query("app_id") String app_id, @Query("current_page") String current_page);


/*
* Wallpaper*/
    @GET("get_wallpapers")
    Call<WallpaperModel> getWallpaper(@Query("app_id") String app_id, @Query("current_page") String current_page);


    /*
* get all season data */
    @GET("get_seasons_episodes")
    Call<EpisodeModel> getEpisodes(@Query("app_id") String app_id, @Query("current_page") String current_page);


    /*
* Get all epics chapters */
    @GET("get_epis_chapters")
    Call<EpicsModel> getEpicsData(@Query("app_id") String app_id, @Query("current_page") String current_page);





}//class
