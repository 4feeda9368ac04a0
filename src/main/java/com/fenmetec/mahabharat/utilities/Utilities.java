/*
 * Forwards to CustomActionbar, which requests a full-screen ad and shows it once it has loaded.
 */
package com.fenmetec.mahabharat.utilities;

import android.content.Context;

public class Utilities {

    public static void ShowLargeAds(Context context) {
        CustomActionbar.showInterestialAds(context);
    }
}
