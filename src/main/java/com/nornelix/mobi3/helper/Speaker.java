/*
 * Wraps a single TextToSpeech engine in a process-wide singleton. getInstance creates the Speaker
 * once, and on every call it stores the latest context. The engine is created only on the first
 * init. onInit sets ready when the engine starts, and until then speak does nothing. Unless the
 * caller says settings are already applied, speak loads the rate, pitch and voice label from Pref
 * before each call. It then splits the text at periods and queues each piece.
 */
package com.nornelix.mobi3.helper;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public class Speaker implements TextToSpeech.OnInitListener {


    private TextToSpeech tts;
    private Context context;
    private boolean ready = false;

    private static Speaker speaker = null;

    /**
     * Each call replaces the stored context, so Pref reads, toasts and intents use the most recent
     * caller's context.
     */
    public static Speaker getInstance(Context context){
        if(speaker == null){
            speaker = new Speaker();
        }
        speaker.init(context);

        return speaker;
    }

    private void init(Context context){

        try {

            if (tts == null) {

                // The engine is created only once and stays bound to the first context it was
                // given; onInit is called back later.
                tts = new TextToSpeech(context, this);
            }
            this.context = context;
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            // After a successful start the voice is US English until speak applies a saved
            // language.
            tts.setLanguage(Locale.US);
            ready = true;
        } else {
            ready = false;
        }
    }

    public void speak(String text){
        speak(text, false);
    }
    @SuppressWarnings("deprecation")
    public void speak(String text, boolean is_speach_setting_applied) {

        try {
            if (ready) {


                if (!is_speach_setting_applied) {

                    try {


                        // These go through the static instance, which is this same object, and
                        // each setter catches its own errors.
                        speaker.setSpeechRate(Pref.getSpeechRate(context));
                        speaker.setPitch(Pref.getPichRate(context));

                        // getAvailableLanguages needs API 21, so older devices skip the
                        // saved-language lookup.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

                            String lang = Pref.getLanguage(context);
                            Iterator<Locale> localeIterator = tts.getAvailableLanguages().iterator();
                            // searching stays true until the first locale whose label equals the
                            // saved one sets it false, which ends the loop.
                            boolean searching = true;


                            while (localeIterator.hasNext() && searching) {
                                Locale locale = localeIterator.next();
                                String language = Utils.getLanguage(locale);

                                if (language.equals(lang)) {
                                    searching = false;
                                    tts.setLanguage(locale);
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "stringId");
                hashMap.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));

                // The text is split at every period; for example "Hi. Bye." queues "Hi" and "
                // Bye", and QUEUE_ADD plays them in order without cutting off earlier speech.
                String[] str_arr = text.split("\\.");
                for (String str : str_arr) {
                    tts.speak(str, TextToSpeech.QUEUE_ADD, hashMap);
                }
            }
        }catch (Exception e){
            Intent installIntent = new Intent();
            installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
            context.startActivity(installIntent);
            Toast.makeText(context, "TTS Engine not found please download first from playstore", Toast.LENGTH_SHORT).show();
        }
    }

    public TextToSpeech getTts(){return tts;}

    @SuppressWarnings("deprecation")
    public void setSpeechRate(float value){
        try{
            tts.setSpeechRate(value);
        }catch (Exception ignored){}
    }
    @SuppressWarnings("deprecation")
    public void setPitch(float value){
        try {
            tts.setPitch(value);
        }catch (Exception ignored){}
    }

    /**
     * This only stops the current speech; the engine stays in the singleton for later use.
     */
    public void pause() {

        try {
            tts.stop();
        }catch(Exception ignored){}
    }

    /**
     * Like pause, this only calls stop, so the singleton keeps the same engine.
     */
    public void destroy() {

        try {
            tts.stop();
        }catch(Exception ignored){}
    }

    public void setLanguage(Locale locale){

        try {
            tts.setLanguage(locale);
        }catch(Exception ignored){}
    }

    public Set<Locale> getAvailableLanguages(){

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            return tts.getAvailableLanguages();
        }else{
            // Below API 21 this returns null, so callers must check before iterating.
            return null;
        }
    }
}
