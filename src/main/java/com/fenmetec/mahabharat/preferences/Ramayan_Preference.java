/*
 * Stores and reads single string values for several content sections in one private
 * SharedPreferences file named after the class. The constructor opens the file into a static field
 * shared by all instances and keeps its own editor. Each save method puts one string under its key
 * and commits it, and each static getter reads it back from the shared field, so a getter works
 * only after some instance has been constructed.
 */
package com.fenmetec.mahabharat.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class Ramayan_Preference {
/*
* Preferences for all class
* */
    public static String mahabharat_Text="mahabharat_text";
    public static String mahabharat_Video="mahabharat_video";
    public static String krishna_Video="ramayan_video";
    public static String Ramayan_Bhajan="ramayan_bhajan";
    public static String Ramayan_DharmGyaan="ramayan_dharmgyaan";
    public static String Ramayan_Wallpaper="ramayan_wallpaper";
    /**
     * getSimpleName gives the bare class name, so every instance opens the same file.
     */
    private static final String APP_SHARED_PREFS = Ramayan_Preference.class.getSimpleName(); //  Name of the file
    private static SharedPreferences _sharedPrefs;
    private SharedPreferences.Editor _prefsEditor;
    private Context context;

    public Ramayan_Preference(Context ctx){
        this.context=ctx;
        // MODE_PRIVATE limits the file to this app; this assignment replaces the static field that
        // all the static getters read.
        _sharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS,Context.MODE_PRIVATE);
        this._prefsEditor = _sharedPrefs.edit();
    }//constructor

    public void saveMahabharatText(String ramayan_Text){
        _prefsEditor.putString(mahabharat_Text, ramayan_Text);
        // commit writes synchronously before returning, so a getter called right afterwards sees
        // the new value.
        _prefsEditor.commit();
    }//save

    public static String getMahabharat_Text(){
        // Returns an empty string when nothing has been saved under this key.
        return _sharedPrefs.getString(mahabharat_Text, "");
    }
    //save the Video
    public void saveMahabharat_Video(String ramayan_Text){
        _prefsEditor.putString(mahabharat_Video, ramayan_Text);
        _prefsEditor.commit();
    }//save
    //GET MAHABHARAT video
    public static String getMahabharat_Video(){
        return _sharedPrefs.getString(mahabharat_Video, "");
    }

    public void saveKrishna_Video(String ramayan_Text){
        _prefsEditor.putString(krishna_Video, ramayan_Text);
        _prefsEditor.commit();
    }//save

    public void saveRamayanWalllpaper(String ramayan_Wallpaper){
        _prefsEditor.putString(Ramayan_Wallpaper, ramayan_Wallpaper);
        _prefsEditor.commit();
    }//save

    public static String getRamayan_Wallpaper(){
        return _sharedPrefs.getString(Ramayan_Wallpaper, "");
    }

//    SAVE RAMAYAN BHAJAN PREFERENCES

    public void saveRamayanBhajan(String ramayan_Wallpaper){
        _prefsEditor.putString(Ramayan_Bhajan, ramayan_Wallpaper);
        _prefsEditor.commit();
    }//save

    //GET RAMAYAN BHAJAN
    public static String getRamayan_Bhajan(){
        return _sharedPrefs.getString(Ramayan_Bhajan, "");
    }

//    DHARM GYAAN
    public void saveRamayanDharmGyaan(String ramayan_Wallpaper){
        _prefsEditor.putString(Ramayan_DharmGyaan, ramayan_Wallpaper);
        _prefsEditor.commit();
    }//save

    //GET RAMAYAN DHARM GYAAN
    public static String getRamayan_DharmGyaan(){
        return _sharedPrefs.getString(Ramayan_DharmGyaan, "");
    }



    public static String getKrishna_Video(){
        return _sharedPrefs.getString(krishna_Video, "");
    }

}//class
