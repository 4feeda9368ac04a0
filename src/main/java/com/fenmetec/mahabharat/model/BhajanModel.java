/*
 * Gson target for the song list reply. Data holds the message, the result code string and the
 * user_data array of songs, each with a name and a URL path. The download flag on each song is not
 * mapped from JSON, so it is false after parsing until something sets it.
 */
package com.fenmetec.mahabharat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable at every level, since a Bundle carries the list of songs.
 */
public class BhajanModel implements Serializable {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public class UserDatum implements Serializable {

        @SerializedName("bhajan_aarti_name")
        @Expose
        private String bhajanAartiName;
        @SerializedName("bhajan_aarti_url")
        @Expose
        private String bhajanAartiUrl;
        /**
         * Not sent by the server; the adapter sets it from the files on disk.
         */
        private boolean download_status;

        public String getBhajanAartiName() {
            return bhajanAartiName;
        }

        public String getBhajanAartiUrl() {
            return bhajanAartiUrl;
        }

        public boolean isDownload_status() {
            return download_status;
        }

        /**
         * Only called after parsing; BhajanTest expects the second song's flag to turn true once
         * its download completes.
         */
        public void setDownload_status(boolean download_status) {
            this.download_status = download_status;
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
        private ArrayList<UserDatum> userData = null;

        public String getMessage() {
            return message;
        }

        public String getResultCode() {
            return resultCode;
        }

        public ArrayList<UserDatum> getUserData() {
            return userData;
        }
    }
}
