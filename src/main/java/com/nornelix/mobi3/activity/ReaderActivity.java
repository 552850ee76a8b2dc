package com.nornelix.mobi3.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nornelix.mobi3.App;
import com.nornelix.mobi3.R;
import com.nornelix.mobi3.helper.MyDatabase;
import com.nornelix.mobi3.helper.Pref;
import com.nornelix.mobi3.helper.Speaker;
import com.nornelix.mobi3.helper.Utils;
import com.nornelix.mobi3.model.Story;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ReaderActivity extends AppCompatActivity {

    private Story story;
    private MyDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader);

        story = (Story) getIntent().getSerializableExtra(Utils.STORY);
        db = new MyDatabase(this);
        setTitle(story.getTitle());
        ((TextView) findViewById(R.id.storyTv)).setText(story.getStory());

        if (Utils.HIDE_STORY_PLAYER)
            findViewById(R.id.player).setVisibility(View.GONE);
        // Started now, since the engine is ready only some time after it is created.
        Speaker.getInstance(this);
        findViewById(R.id.playBtn).setOnClickListener(v -> Speaker.getInstance(this).speak(story.getStory()));
        findViewById(R.id.stopBtn).setOnClickListener(v -> Speaker.getInstance(this).pause());

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, App.extras)
                .build();
        AdView adView = findViewById(R.id.adView);
        if (Utils.BANNER_ADS)
            adView.loadAd(adRequest);
        else
            adView.setVisibility(View.GONE);

        if (Utils.INTERSTITIAL_ADS && Utils.story_read_count % Utils.interstitial_count_after_story == 0) {
            InterstitialAd interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }
            });
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.reader, menu);
        menu.findItem(R.id.favourite).setChecked(db.isFavorite(story.getId()));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.favourite) {
            boolean favourite = !db.isFavorite(story.getId());
            db.markFavorite(story.getId(), favourite ? 1 : 0);
            item.setChecked(favourite);
        } else if (id == R.id.speechSettings) {
            showSpeechSettings();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void showSpeechSettings() {
        View view = getLayoutInflater().inflate(R.layout.dialog_speech, null);
        SeekBar rateBar = view.findViewById(R.id.rateBar);
        SeekBar pitchBar = view.findViewById(R.id.pitchBar);
        Spinner voiceSpinner = view.findViewById(R.id.voiceSpinner);
        rateBar.setProgress(Math.round(Pref.getSpeechRate(this) * 100));
        pitchBar.setProgress(Math.round(Pref.getPichRate(this) * 100));

        List<String> voices = new ArrayList<>();
        Set<Locale> locales = Speaker.getInstance(this).getAvailableLanguages();
        if (locales != null)
            for (Locale locale : locales)
                voices.add(Utils.getLanguage(locale));
        voiceSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, voices));
        int saved = voices.indexOf(Pref.getLanguage(this));
        if (saved >= 0)
            voiceSpinner.setSelection(saved);

        new AlertDialog.Builder(this)
                .setTitle(R.string.speech_settings)
                .setView(view)
                .setPositiveButton(R.string.save, (dialog, which) -> {
                    Pref.setSpeechRate(this, rateBar.getProgress());
                    Pref.setPichRate(this, pitchBar.getProgress());
                    if (voiceSpinner.getSelectedItem() != null)
                        Pref.setLanguage(this, (String) voiceSpinner.getSelectedItem());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    protected void onDestroy() {
        Speaker.getInstance(this).destroy();
        super.onDestroy();
    }
}
