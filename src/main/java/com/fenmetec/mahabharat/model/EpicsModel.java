/*
 * Gson target for the book reply: data carries the message, the result code string and user_data,
 * which lists the chapters in order, each with a name and its text. Unlike the song and season
 * models, these classes are not Serializable, so the parsed objects cannot go into a Bundle as
 * they are.
 */
package com.fenmetec.mahabharat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EpicsModel {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * One chapter of the book.
     */
    public class UserDatum {

        @SerializedName("chapter_name")
        @Expose
        private String chapterName;
        @SerializedName("chapter_text")
        @Expose
        private String chapterText;

        public String getChapterName() {
            return chapterName;
        }

        public String getChapterText() {
            return chapterText;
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
