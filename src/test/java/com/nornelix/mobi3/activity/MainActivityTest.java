package com.nornelix.mobi3.activity;

import static com.nornelix.mobi3.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.mobi3.Coffe;
import com.nornelix.mobi3.R;
import com.nornelix.mobi3.Screens;
import com.nornelix.mobi3.helper.Pref;
import com.nornelix.mobi3.helper.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity home;
    private RecyclerView list;

    @Before
    public void openHome() {
        home = Screens.open(MainActivity.class, null);
        list = home.findViewById(R.id.recyclerView);
    }

    @Test
    public void listsCategoriesWithImagesAndSearchNarrowsThem() throws Exception {
        assertEquals(Arrays.asList("Fables", "Adventure", "Bedtime"), Screens.titles(list));
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.cat_img)).getDrawable());

        EditText search = home.findViewById(R.id.searchEt);
        search.setText("ADV");
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("Adventure"), Screens.titles(list));
        search.setText("");
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, Screens.titles(list).size());
    }

    @Test
    public void tappingCategoryOpensItsStories() {
        list.getChildAt(1).performClick();
        assertEquals("Adventure", started(home, StoriesActivity.class).getStringExtra(Utils.TOOLBAR_TITLE));
    }

    @Test
    public void menuOpensFavouritesShareAndCoins() {
        shadowOf(home).clickMenuItem(R.id.favourites);
        assertNull(started(home, StoriesActivity.class).getStringExtra(Utils.TOOLBAR_TITLE));

        shadowOf(home).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(home.getString(R.string.share_msg)
                + " https://play.google.com/store/apps/details?id=com.nornelix.mobi3", text);

        shadowOf(home).clickMenuItem(R.id.coins);
        started(home, Coffe.class);
    }

    @Test
    public void backAsksToRateUntilRated() {
        home.onBackPressed();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(Pref.getRating(home));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.nornelix.mobi3"));
        assertFalse(home.isFinishing());

        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterClosesWithoutRating() {
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertTrue(home.isFinishing());
        assertFalse(Pref.getRating(home));
    }
}
