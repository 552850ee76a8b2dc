/*
 * Application entry point that turns on vector drawables from resources, starts OneSignal with a
 * handler for opened notifications, and fills the static extras bundle for ad requests.
 */
package com.nornelix.mobi3;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.onesignal.OneSignal;
import com.nornelix.mobi3.helper.MyNotificationOpenedHandler;

public class App extends MultiDexApplication {
    public static Bundle extras;

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new MyNotificationOpenedHandler(this))
                .init();
        extras = new Bundle();
        // Only a non-personalized consent status adds npa=1; any other status leaves extras empty.
        if (ConsentInformation.getInstance(getApplicationContext()).getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED))
            extras.putString("npa", "1");
    }
}
