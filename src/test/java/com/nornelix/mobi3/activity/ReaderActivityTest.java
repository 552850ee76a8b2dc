package com.nornelix.mobi3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nornelix.mobi3.App;
import com.nornelix.mobi3.R;
import com.nornelix.mobi3.Screens;
import com.nornelix.mobi3.helper.MyDatabase;
import com.nornelix.mobi3.helper.Pref;
import com.nornelix.mobi3.helper.Speaker;
import com.nornelix.mobi3.helper.Utils;
import com.nornelix.mobi3.model.Story;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReaderActivityTest {

    private MyDatabase db;
    private Story story;

    @Before
    public void installDatabase() throws Exception {
        db = Screens.database();
        story = db.getCategoryStories("Fables").get(0);
        Utils.story_read_count = 1;
        InterstitialAd.shown.clear();
    }

    private ReaderActivity read() {
        return Screens.open(ReaderActivity.class, new Intent().putExtra(Utils.STORY, story));
    }

    @Test
    public void showsStoryAndBanner() {
        ReaderActivity reader = read();
        assertEquals(story.getTitle(), reader.getSupportActionBar().getTitle());
        assertEquals(story.getStory(), ((TextView) reader.findViewById(R.id.storyTv)).getText().toString());
        assertEquals("Ad", ((AdView) reader.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void favouriteItemFlipsStoredFlag() {
        ReaderActivity reader = read();
        shadowOf(reader).clickMenuItem(R.id.favourite);
        assertTrue(db.isFavorite(story.getId()));
        shadowOf(reader).clickMenuItem(R.id.favourite);
        assertFalse(db.isFavorite(story.getId()));
    }

    @Test
    public void playSpeaksTheStoryInSentencePieces() {
        ReaderActivity reader = read();
        TextToSpeech tts = Speaker.getInstance(reader).getTts();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        int before = shadowOf(tts).getSpokenTextList().size();
        reader.findViewById(R.id.playBtn).performClick();
        List<String> spoken = shadowOf(tts).getSpokenTextList();
        assertEquals(Arrays.asList(story.getStory().split("\\.")), spoken.subList(before, spoken.size()));
    }

    @Test
    public void speechDialogSavesRateAndPitch() {
        ReaderActivity reader = read();
        shadowOf(reader).clickMenuItem(R.id.speechSettings);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        SeekBar rate = dialog.findViewById(R.id.rateBar);
        assertEquals(100, rate.getProgress());
        rate.setProgress(150);
        ((SeekBar) dialog.findViewById(R.id.pitchBar)).setProgress(50);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(1.5f, Pref.getSpeechRate(reader), 0f);
        assertEquals(0.5f, Pref.getPichRate(reader), 0f);
    }

    @Test
    public void interstitialShowsOnEverySecondStoryOpened() {
        Utils.story_read_count = 0;
        StoriesActivity stories = Screens.open(StoriesActivity.class, new Intent().putExtra(Utils.TOOLBAR_TITLE, "Fables"));
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ((RecyclerView) stories.findViewById(R.id.recyclerView)).getChildAt(i).performClick();
            Screens.open(ReaderActivity.class, Screens.started(stories, ReaderActivity.class));
            shown.add(InterstitialAd.shown.size());
        }
        assertEquals(Arrays.asList(0, 1, 1), shown);
    }

    @Test
    public void adRequestsCarryNonPersonalizedConsent() {
        App app = (App) RuntimeEnvironment.getApplication();
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        app.onCreate();
        Utils.story_read_count = 2;
        ReaderActivity reader = read();
        AdView banner = reader.findViewById(R.id.adView);
        assertEquals("1", banner.getRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        assertEquals("1", InterstitialAd.shown.get(0).getRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }
}
