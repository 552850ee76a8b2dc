/*
 * Robolectric tests of StoriesActivity, which gets its database through Screens.database() before
 * each test and is opened through Screens helpers. A category title passed in the intent lists
 * only that category's stories, and typing in the search field narrows the list. Tapping a row
 * starts ReaderActivity with the tapped Story as an extra and adds one to Utils.story_read_count.
 * Started with no title extra, the screen is titled Favourites, lists the marked stories and
 * reloads on resume.
 */
package com.nornelix.mobi3.activity;

import static com.nornelix.mobi3.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.mobi3.R;
import com.nornelix.mobi3.Screens;
import com.nornelix.mobi3.helper.MyDatabase;
import com.nornelix.mobi3.helper.Utils;
import com.nornelix.mobi3.model.Story;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StoriesActivityTest {

    private MyDatabase db;

    @Before
    public void installDatabase() throws Exception {
        // Runs before each test, so every test reads stories and marks favourites through this
        // handle; the asserted titles depend on the stories it holds.
        db = Screens.database();
    }

    private StoriesActivity openCategory(String category) {
        // The toolbar-title extra both sets the action-bar title and picks which category's
        // stories are listed.
        return Screens.open(StoriesActivity.class, new Intent().putExtra(Utils.TOOLBAR_TITLE, category));
    }

    @Test
    public void categoryListsOnlyItsStoriesAndSearchNarrowsThem() throws Exception {
        StoriesActivity stories = openCategory("Bedtime");
        RecyclerView list = stories.findViewById(R.id.recyclerView);
        assertEquals("Bedtime", stories.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("The Sleepy Moon", "The Owl Who Sang", "The Star Boat"), Screens.titles(list));
        // Checks that the first row's background image was actually loaded, not just that the view
        // exists.
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.bgImage)).getDrawable());

        ((EditText) stories.findViewById(R.id.searchEt)).setText("owl");
        // Filtering does not finish at once, so wait until one row is left before reading titles;
        // lowercase "owl" matching "The Owl Who Sang" shows the search ignores case here.
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("The Owl Who Sang"), Screens.titles(list));
    }

    @Test
    public void tappingStoryOpensReaderAndCountsIt() {
        StoriesActivity stories = openCategory("Fables");
        // The counter is static and lives on across tests in the process, so the test compares
        // against its value before the tap rather than a fixed number.
        int count = Utils.story_read_count;
        ((RecyclerView) stories.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        Story story = (Story) started(stories, ReaderActivity.class).getSerializableExtra(Utils.STORY);
        assertEquals("The Slow and Steady Walker", story.getTitle());
        assertEquals(count + 1, Utils.story_read_count);
    }

    @Test
    public void favouritesShowMarkedStoriesAndDropUnmarkedOnReturn() {
        // Third Adventure story, marked as the only favourite so the expected list is that one
        // title.
        Story story = db.getCategoryStories("Adventure").get(2);
        db.markFavorite(story.getId(), 1);
        // Built without an intent extra, which is what makes the activity show favourites.
        ActivityController<StoriesActivity> favourites = Robolectric.buildActivity(StoriesActivity.class).setup();
        // Lets the posted loading work run before the list is read.
        Screens.idle();
        RecyclerView list = favourites.get().findViewById(R.id.recyclerView);
        assertEquals("Favourites", favourites.get().getSupportActionBar().getTitle());
        assertEquals(Collections.singletonList(story.getTitle()), Screens.titles(list));

        db.markFavorite(story.getId(), 0);
        // The same activity and list are kept; the assertion shows the list is reloaded on resume,
        // so the unmarked story is gone.
        favourites.pause().resume();
        Screens.idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
