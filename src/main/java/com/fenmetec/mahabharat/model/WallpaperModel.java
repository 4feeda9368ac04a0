/*
 * Gson target for the wallpaper reply: data carries the message, the result code string and
 * user_data, a list of images each given by one URL field. None of these classes is Serializable.
 */
package com.fenmetec.mahabharat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WallpaperModel {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * One wallpaper image, a host and path without the scheme.
     */
    public class UserDatum {

        @SerializedName("wallpaper_url")
        @Expose
        private String wallpaperUrl;

        public String getWallpaperUrl() {
            return wallpaperUrl;
        }
    }

    public class Data {

        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("resultCode")
        @Expose
        private String resultCode;
        @SerializedName("user_data")
        @Expose
        private List<UserDatum> userData = null;

        public String getMessage() {
            return message;
        }

        public String getResultCode() {
            return resultCode;
        }

        public List<UserDatum> getUserData() {
            return userData;
        }
    }
}
