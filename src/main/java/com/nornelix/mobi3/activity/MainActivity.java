package com.nornelix.mobi3.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nornelix.mobi3.Coffe;
import com.nornelix.mobi3.R;
import com.nornelix.mobi3.adapters.HomeListAdapter;
import com.nornelix.mobi3.adapters.ViewPagerAdapter;
import com.nornelix.mobi3.helper.MyDatabase;
import com.nornelix.mobi3.helper.Pref;
import com.nornelix.mobi3.helper.Utils;

import java.io.IOException;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MyDatabase db = new MyDatabase(this);
        try {
            db.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        db.openDataBase();

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ViewPagerAdapter(this));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new HomeListAdapter(this, db.getCategories()));

        EditText searchEt = findViewById(R.id.searchEt);
        searchEt.addTextChangedListener(new SearchWatcher(recyclerView));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.favourites)
            startActivity(new Intent(this, StoriesActivity.class));
        else if (id == R.id.share)
            Utils.shareApp(this);
        else if (id == R.id.coins)
            startActivity(new Intent(this, Coffe.class));
        else
            return super.onOptionsItemSelected(item);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (Pref.getRating(this)) {
            super.onBackPressed();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_msg)
                .setPositiveButton(R.string.rate, (dialog, which) -> {
                    Pref.setRating(this, true);
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                })
                .setNegativeButton(R.string.later, (dialog, which) -> finish())
                .show();
    }
}
