/*
 * Mirrors a JSON reply whose "data" object holds a message, a result code and a flat "user_data"
 * array of entries, each with an id, name, image URL, link URL, description and creation time.
 * Parsing by annotation key fills Data and then one UserDatum per array element, in array order.
 * All three classes implement Serializable, so a parsed reply can be written whole through Java
 * serialization.
 */
package com.fenmetec.mahabharat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewReleaseModel implements Serializable {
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
     * As a non-static inner class, a UserDatum written through Java serialization also writes any
     * enclosing NewReleaseModel it refers to, which that class's own Serializable declaration
     * allows.
     */
    public class UserDatum implements Serializable {

        @SerializedName("nr_id")
        @Expose
        private String nrId;
        @SerializedName("nr_name")
        @Expose
        private String nrName;
        /**
         * nr_image_url and nr_url are independent keys, so either can be null while the other is
         * set.
         */
        @SerializedName("nr_image_url")
        @Expose
        private String nrImageUrl;
        @SerializedName("nr_url")
        @Expose
        private String nrUrl;
        @SerializedName("nr_description")
        @Expose
        private String nrDescription;
        @SerializedName("created_on")
        @Expose
        private String createdOn;

        public String getNrId() {
            return nrId;
        }

        public void setNrId(String nrId) {
            this.nrId = nrId;
        }

        public String getNrName() {
            return nrName;
        }

        public void setNrName(String nrName) {
            this.nrName = nrName;
        }

        public String getNrImageUrl() {
            return nrImageUrl;
        }

        public void setNrImageUrl(String nrImageUrl) {
            this.nrImageUrl = nrImageUrl;
        }

        public String getNrUrl() {
            return nrUrl;
        }

        public void setNrUrl(String nrUrl) {
            this.nrUrl = nrUrl;
        }

        public String getNrDescription() {
            return nrDescription;
        }

        public void setNrDescription(String nrDescription) {
            this.nrDescription = nrDescription;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public void setCreatedOn(String createdOn) {
            this.createdOn = createdOn;
        }

    }

    public class Data implements Serializable {

        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("resultCode")
        @Expose
        private String resultCode;
        /**
         * Flat list, unlike the list of lists in AdvertiseModel and PostModel, so "user_data" must
         * be a single array of objects here; null if the key is missing.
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

        public List<UserDatum> getUserData() {
            return userData;
        }

        public void setUserData(List<UserDatum> userData) {
            this.userData = userData;
        }

    }
}
