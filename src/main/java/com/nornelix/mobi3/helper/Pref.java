/*
 * Wraps the default SharedPreferences in static getters and setters for the TTS speech rate, the
 * pitch, the chosen voice label and whether the app was rated. Rate and pitch come in as
 * whole-number percentages and are stored as multipliers.
 */
package com.nornelix.mobi3.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Pref {

    public static SharedPreferences getPref(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void setSpeechRate(Context context, int value){
        SharedPreferences.Editor editor = getPref(context).edit();
        // Percent becomes a multiplier: 150 is stored as 1.5 and 100 as 1.0, which matches the
        // getter's default.
        editor.putFloat("speech_rate", (float)value/100);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public static float getSpeechRate(Context context){
        return getPref(context).getFloat("speech_rate", 1.0f);
    }

    public static void setPichRate(Context context, int value){
        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putFloat("pich_rate", (float)value/100);
        editor.commit();
    }

    public static float getPichRate(Context context){
        return getPref(context).getFloat("pich_rate", 1.0f);
    }
    public static void setLanguage(Context context, String language){
        // The value is a label in the format built by Utils.getLanguage, which Speaker compares
        // against.
        getPref(context).edit().putString("lang", language).commit();
    }
    public static String getLanguage(Context context){
        // Returns null until a language is saved, so Speaker's equals check then matches no
        // locale.
        return getPref(context).getString("lang", null);
    }

    public static boolean getRating(Context context) {
        return getPref(context).getBoolean("rate", false);
    }

    public static void setRating(Context context, boolean value){
        // apply writes asynchronously, unlike the other setters, which use commit.
        getPref(context).edit().putBoolean("rate", value).apply();
    }
}
