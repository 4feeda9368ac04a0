package com.fenmetec.mahabharat.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkCheck {
    public static Context appContext;
    /*CHECK THE INTERNET CONNECTION*/
   public static boolean IsConnected(Context context){
        // treated as connected if the check itself fails
        boolean connected = true;

        try {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
           // A network that is still connecting counts as not connected.
           connected = nInfo != null && nInfo.getState() == NetworkInfo.State.CONNECTED;
        } catch (Exception e) {
        }

        // A null context or service throws inside the try, so the result stays true.
        return connected;
    }//Network Connectivity Checking

}//class
