/*
 * Describes a JSON reply whose "data" object holds a message, a result code and a "user_data"
 * array in which each element joins application fields (id, name, change text, creation time) with
 * fields under the dharam_gyan keys (id, title, text, video, visiting and image URLs, creation
 * time). Gson fills Data and one UserDatum per array element by the @SerializedName keys. Only
 * UserDatum implements Serializable; NotificationModel and Data do not.
 */
package com.fenmetec.mahabharat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the reply; getData returns null when the JSON has no "data" key.
 */
public class NotificationModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * One element of "user_data"; every value is held as a String and stays null when its key is
     * absent from that element.
     */
    public class UserDatum implements Serializable{

        @SerializedName("application_id")
        @Expose
        private String applicationId;
        @SerializedName("application_name")
        @Expose
        private String applicationName;
        @SerializedName("dharam_gyan_id")
        @Expose
        private String dharamGyanId;
        @SerializedName("dharam_gyan_title")
        @Expose
        private String dharamGyanTitle;
        @SerializedName("dharam_gyan_text")
        @Expose
        private String dharamGyanText;
        /**
         * The video, visiting, text-image and image URLs are separate keys, so one entry can carry
         * any mix of them, each independently null.
         */
        @SerializedName("dharam_gyan_video_url")
        @Expose
        private String dharamGyanVideoUrl;
        @SerializedName("dharam_gyan_visiting_url")
        @Expose
        private String dharamGyanVisitingUrl;
        /**
         * Kept as plain text exactly as sent; no structure is parsed out of it here.
         */
        @SerializedName("application_changes")
        @Expose
        private String applicationChanges;
        @SerializedName("dharam_gyan_text_image_url")
        @Expose
        private String dharamGyanTextImageUrl;
        @SerializedName("dharam_gyan_image_url")
        @Expose
        private String dharamGyanImageUrl;
        /**
         * The two creation times come from separate keys, one for the application and one for the
         * entry, and neither is turned into a date here.
         */
        @SerializedName("app_created_on")
        @Expose
        private String appCreatedOn;
        /**
         * Gson matches this key exactly, including its trailing space, so only a JSON member whose
         * name ends in that space fills dharamGyanCreatedOn; a member named without it leaves the
         * field null.
         */
        @SerializedName("dharam_gyan_created_on ")
        @Expose
        private String dharamGyanCreatedOn;

        public String getApplicationId() {
            return applicationId;
        }

        public void setApplicationId(String applicationId) {
            this.applicationId = applicationId;
        }

        public String getApplicationName() {
            return applicationName;
        }

        public void setApplicationName(String applicationName) {
            this.applicationName = applicationName;
        }

        public String getDharamGyanId() {
            return dharamGyanId;
        }

        public void setDharamGyanId(String dharamGyanId) {
            this.dharamGyanId = dharamGyanId;
        }

        public String getDharamGyanTitle() {
            return dharamGyanTitle;
        }

        public void setDharamGyanTitle(String dharamGyanTitle) {
            this.dharamGyanTitle = dharamGyanTitle;
        }

        public String getDharamGyanText() {
            return dharamGyanText;
        }

        public void setDharamGyanText(String dharamGyanText) {
            this.dharamGyanText = dharamGyanText;
        }

        public String getDharamGyanVideoUrl() {
            return dharamGyanVideoUrl;
        }

        public void setDharamGyanVideoUrl(String dharamGyanVideoUrl) {
            this.dharamGyanVideoUrl = dharamGyanVideoUrl;
        }

        public String getDharamGyanVisitingUrl() {
            return dharamGyanVisitingUrl;
        }

        public void setDharamGyanVisitingUrl(String dharamGyanVisitingUrl) {
            this.dharamGyanVisitingUrl = dharamGyanVisitingUrl;
        }

        public String getDharamGyanTextImageUrl() {
            return dharamGyanTextImageUrl;
        }

        public void setDharamGyanTextImageUrl(String dharamGyanTextImageUrl) {
            this.dharamGyanTextImageUrl = dharamGyanTextImageUrl;
        }

        public String getDharamGyanImageUrl() {
            return dharamGyanImageUrl;
        }

        public void setDharamGyanImageUrl(String dharamGyanImageUrl) {
            this.dharamGyanImageUrl = dharamGyanImageUrl;
        }

        public String getApplicationChanges() {
            return applicationChanges;
        }

        public void setApplicationChanges(String applicationChanges) {
            this.applicationChanges = applicationChanges;
        }

        public String getAppCreatedOn() {
            return appCreatedOn;
        }

        public void setAppCreatedOn(String appCreatedOn) {
            this.appCreatedOn = appCreatedOn;
        }

        public String getDharamGyanCreatedOn() {
            return dharamGyanCreatedOn;
        }

        public void setDharamGyanCreatedOn(String dharamGyanCreatedOn) {
            this.dharamGyanCreatedOn = dharamGyanCreatedOn;
        }

    }

    public class Data {

        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("resultCode")
        @Expose
        private String resultCode;
        /**
         * Elements keep their array order; null when "user_data" is missing, so callers check
         * before iterating.
         */
        @SerializedName("user_data")
        @Expose
        private List<UserDatum> userData = null;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getResultCode() {
            return resultCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<UserDatum> getUserData() {
            return userData;
        }

        public void setUserData(List<UserDatum> userData) {
            this.userData = userData;
        }

    }
}
