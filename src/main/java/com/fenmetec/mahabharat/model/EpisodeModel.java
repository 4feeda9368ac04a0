/*
 * Gson target for the seasons reply, Serializable throughout so that one season can be passed to
 * VideosFragment in a Bundle. user_data is an array of arrays: each inner array holds one drawer
 * section's seasons, and each season has a name and a list of episodes. In MainActivityTest, the
 * first inner array ("Adi Parva", "Sabha Parva") fills the first section and the second ("Bal
 * Leela") fills the second.
 */
package com.fenmetec.mahabharat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * user_data holds two arrays of seasons: [0] Mahabharat, [1] Krishna.
 */
public class EpisodeModel implements Serializable {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * One season and its episodes.
     */
    public class UserDatum implements Serializable {

        @SerializedName("season_name")
        @Expose
        private String seasonName;
        @SerializedName("episodes")
        @Expose
        private List<Episode> episodes = null;

        public String getSeasonName() {
            return seasonName;
        }

        /**
         * Handed whole to VideosListAdapter together with this season.
         */
        public List<Episode> getEpisodes() {
            return episodes;
        }
    }

    public class Episode implements Serializable {

        @SerializedName("episode_name")
        @Expose
        private String episodeName;
        /**
         * A YouTube video id.
         */
        @SerializedName("episode_video_link")
        @Expose
        private String episodeVideoLink;

        public String getEpisodeName() {
            return episodeName;
        }

        public String getEpisodeVideoLink() {
            return episodeVideoLink;
        }
    }

    public class Data implements Serializable {

        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("resultCode")
        @Expose
        private String resultCode;
        @SerializedName("user_data")
        @Expose
        private List<List<UserDatum>> userData = null;

        public String getMessage() {
            return message;
        }

        public String getResultCode() {
            return resultCode;
        }

        public List<List<UserDatum>> getUserData() {
            return userData;
        }
    }
}
