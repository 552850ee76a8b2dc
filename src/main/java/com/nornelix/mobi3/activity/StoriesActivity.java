package com.nornelix.mobi3.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelix.mobi3.R;
import com.nornelix.mobi3.adapters.StoriesListAdapter;
import com.nornelix.mobi3.helper.MyDatabase;
import com.nornelix.mobi3.helper.Utils;

/**
 * A category's stories, or the favourite stories when no category title is given.
 */
public class StoriesActivity extends AppCompatActivity {

    private MyDatabase db;
    private String category;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stories);

        category = getIntent().getStringExtra(Utils.TOOLBAR_TITLE);
        setTitle(category == null ? getString(R.string.favourites) : category);
        db = new MyDatabase(this);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        EditText searchEt = findViewById(R.id.searchEt);
        searchEt.addTextChangedListener(new SearchWatcher(recyclerView));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded each time, so a story unmarked in the reader leaves the favourites on return.
        recyclerView.setAdapter(new StoriesListAdapter(this,
                category == null ? db.getFavouriteStories() : db.getCategoryStories(category)));
    }
}
