/*
 * Maps a JSON reply whose "data" object holds a message, a result code and a "user_data" array of
 * arrays of records keyed with an "advertise_" prefix. UserDatum here uses the same field and
 * getter names as AdvertiseModel.UserDatum, so the same calls read either one, yet the two are
 * unrelated types and one cannot be passed where the other is expected. Callers go through
 * getData, getUserData, an outer index and an inner index, checking each step for null since
 * missing keys leave fields null.
 */
package com.fenmetec.mahabharat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class UserDatum {

        @SerializedName("advertise_city_id")
        @Expose
        private String pCityId;
        @SerializedName("advertise_city")
        @Expose
        private String pCity;
        @SerializedName("advertise_state_id")
        @Expose
        private String pStateId;
        @SerializedName("advertise_state")
        @Expose
        private String pState;
        @SerializedName("advertise_country_id")
        @Expose
        private String pCountryId;
        @SerializedName("advertise_country")
        @Expose
        private String pCountry;
        @SerializedName("advertise_pincode")
        @Expose
        private String pPincode;
        @SerializedName("advertise_landmark")
        @Expose
        private String pLandmark;
        /**
         * These two id values arrive as plain strings with no format checked here.
         */
        @SerializedName("advertise_gcm_id")
        @Expose
        private String pGcmId;
        @SerializedName("advertise_device_id")
        @Expose
        private String pDeviceId;
        /**
         * Filled from advertise_id; getPostId returns it, and no post_id key is read anywhere in
         * this class.
         */
        @SerializedName("advertise_id")
        @Expose
        private String postId;
        @SerializedName("advertise_description")
        @Expose
        private String pDescription;
        @SerializedName("advertise_mobile")
        @Expose
        private String pMobile;
        @SerializedName("advertise_email")
        @Expose
        private String pEmail;
        @SerializedName("advertise_name")
        @Expose
        private String pName;
        @SerializedName("advertise_address")
        @Expose
        private String pAddress;
        /**
         * Kept exactly as sent; nothing here resolves or loads it.
         */
        @SerializedName("advertise_image")
        @Expose
        private String pImage;
        @SerializedName("advertise_latitude")
        @Expose
        private String pLatitude;
        @SerializedName("advertise_longitude")
        @Expose
        private String pLongitude;
        /**
         * All three timestamps use advertise_-prefixed keys here, whereas in AdvertiseModel only
         * the approval time carries a prefix.
         */
        @SerializedName("advertise_created_on")
        @Expose
        private String createdOn;
        @SerializedName("advertise_last_updated_on")
        @Expose
        private String lastUpdatedOn;
        @SerializedName("advertise_approved_on")
        @Expose
        private String pApprovedOn;


        public String getPostId() {
            return postId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public String getPName() {
            return pName;
        }

        public void setPName(String pName) {
            this.pName = pName;
        }

        public String getPEmail() {
            return pEmail;
        }

        public void setPEmail(String pEmail) {
            this.pEmail = pEmail;
        }

        public String getPMobile() {
            return pMobile;
        }

        public void setPMobile(String pMobile) {
            this.pMobile = pMobile;
        }

        public String getPDescription() {
            return pDescription;
        }

        public void setPDescription(String pDescription) {
            this.pDescription = pDescription;
        }

        public String getPAddress() {
            return pAddress;
        }

        public void setPAddress(String pAddress) {
            this.pAddress = pAddress;
        }

        public String getPImage() {
            return pImage;
        }

        public void setPImage(String pImage) {
            this.pImage = pImage;
        }

        public String getPLatitude() {
            return pLatitude;
        }

        public void setPLatitude(String pLatitude) {
            this.pLatitude = pLatitude;
        }

        public String getPLongitude() {
            return pLongitude;
        }

        public void setPLongitude(String pLongitude) {
            this.pLongitude = pLongitude;
        }

        public String getPCityId() {
            return pCityId;
        }

        public void setPCityId(String pCityId) {
            this.pCityId = pCityId;
        }

        public String getPCity() {
            return pCity;
        }

        public void setPCity(String pCity) {
            this.pCity = pCity;
        }

        public String getPStateId() {
            return pStateId;
        }

        public void setPStateId(String pStateId) {
            this.pStateId = pStateId;
        }

        public String getPState() {
            return pState;
        }

        public void setPState(String pState) {
            this.pState = pState;
        }

        public String getPCountryId() {
            return pCountryId;
        }

        public void setPCountryId(String pCountryId) {
            this.pCountryId = pCountryId;
        }

        public String getPCountry() {
            return pCountry;
        }

        public void setPCountry(String pCountry) {
            this.pCountry = pCountry;
        }

        public String getPPincode() {
            return pPincode;
        }

        public void setPPincode(String pPincode) {
            this.pPincode = pPincode;
        }

        public String getPLandmark() {
            return pLandmark;
        }

        public void setPLandmark(String pLandmark) {
            this.pLandmark = pLandmark;
        }

        public String getPGcmId() {
            return pGcmId;
        }

        public void setPGcmId(String pGcmId) {
            this.pGcmId = pGcmId;
        }

        public String getPDeviceId() {
            return pDeviceId;
        }

        public void setPDeviceId(String pDeviceId) {
            this.pDeviceId = pDeviceId;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public void setCreatedOn(String createdOn) {
            this.createdOn = createdOn;
        }

        public String getLastUpdatedOn() {
            return lastUpdatedOn;
        }

        public void setLastUpdatedOn(String lastUpdatedOn) {
            this.lastUpdatedOn = lastUpdatedOn;
        }

        public String getPApprovedOn() {
            return pApprovedOn;
        }

        public void setPApprovedOn(String pApprovedOn) {
            this.pApprovedOn = pApprovedOn;
        }

    }

    /**
     * Same shape as AdvertiseModel.Data, but its list holds PostModel.UserDatum, so the two stay
     * separate types despite identical getter names.
     */
    public class Data {

        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("resultCode")
        @Expose
        private String resultCode;
        /**
         * Array of arrays: a reply of [[x], [y, z]] gives getUserData().size() of 2 and
         * get(1).size() of 2, while a flat array of objects fails to parse into this type.
         */
        @SerializedName("user_data")
        @Expose
        private List<List<UserDatum>> userData = null;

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
         * Returns the stored list itself, so edits by a caller affect this Data; null when
         * "user_data" was absent.
         */
        public List<List<UserDatum>> getUserData() {
            return userData;
        }

        /**
         * Replaces the list reference; the inner lists passed in are kept as given, not copied.
         */
        public void setUserData(List<List<UserDatum>> userData) {
            this.userData = userData;
        }


    }

}
