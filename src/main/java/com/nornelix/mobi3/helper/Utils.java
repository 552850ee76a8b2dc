/*
 * Holds app-wide settings: ad and UI feature flags, the asset folder and extension pairs the
 * adapters use to build image paths, and intent extra keys. It also keeps a mutable static count
 * of opened stories. The helpers build the voice label shared by Speaker and Pref, keep an
 * activity in sticky immersive mode, and share the app's store link.
 */
package com.nornelix.mobi3.helper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nornelix.mobi3.R;
import com.nornelix.mobi3.activity.MainActivity;

import java.util.Locale;

public class Utils {

    public static final boolean BANNER_ADS = true;
    public static final boolean INTERSTITIAL_ADS = true;
    public static final boolean HIDE_DEVELOPER_STRIP_ON_SPLASH = false;
    public static final boolean HIDE_STORY_PLAYER = false;

    public static final String CATEGORY_IMAGES_FOLDER = "category_images/";
    public static final String CATEGORY_IMAGES_FORMAT = ".png";
    public static final String STORY_IMAGES_FOLDER = "story_images/";
    public static final String STORY_IMAGES_FORMAT = ".jpg";
    public static final String TOOLBAR_TITLE = "toolbar_title";

    public static final int interstitial_count_after_story = 2;
    public static final String STORY = "story";
    /**
     * This is global mutable state, increased by StoriesListAdapter each time a story is opened.
     */
    public static int story_read_count = 0;

    public static String getLanguage(Locale locale){
        // A display variant starting with "m" counts as Male and anything else, even an empty
        // variant, as Female. For example English, United States with no variant gives
        // "English(Female-United States)".
        String sex = locale.getDisplayVariant().startsWith("m")? "Male" : "Female";
        return locale.getDisplayLanguage() + "(" + sex + "-" + locale.getDisplayCountry() + ")";
    }

    public static void hideControlls(Activity activity){
        // Repeated flags in the OR change nothing; the set hides the status and navigation bars
        // and lays content out behind them.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;

        activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);

        View decorView = activity.getWindow().getDecorView();

        decorView
                .setOnSystemUiVisibilityChangeListener(visibility -> {
                    // When the fullscreen bit clears, meaning the bars came back, the same flags
                    // are applied again to hide them.
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(uiOptions);
                    }
                });
    }

    public static void shareApp(MainActivity context){

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);

        sendIntent.setType("text/plain");
        // The shared text is the share_msg string, a space, and the store listing address built
        // from this package name.
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                context.getResources().getString(R.string.share_msg) + " " +
                        "https://play.google.com/store/apps/details?id=" + context.getPackageName());

        context.startActivity(Intent.createChooser(sendIntent, "Share"));
    }
}
