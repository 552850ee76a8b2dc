package com.nornelix.mobi3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.nornelix.mobi3.activity.MainActivity;
import com.nornelix.mobi3.activity.SplashActivity;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void extrasAskForNonPersonalizedAdsOnlyWithThatConsent() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertTrue(App.extras.isEmpty());
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        app.onCreate();
        assertTrue(App.extras.isEmpty());
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        app.onCreate();
        assertEquals("1", App.extras.getString("npa"));
    }

    @Test
    public void splashOpensHomeScreenAfterItsDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Screens.started(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void openedNotificationBringsUpHomeScreenInNewTask() {
        OneSignal.handleNotificationOpen(new OSNotificationOpenResult());
        Intent started = Screens.started(RuntimeEnvironment.getApplication(), MainActivity.class);
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
