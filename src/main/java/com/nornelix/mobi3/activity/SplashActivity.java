package com.nornelix.mobi3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nornelix.mobi3.R;
import com.nornelix.mobi3.helper.Utils;

public class SplashActivity extends AppCompatActivity {

    static final long SPLASH_DELAY_MS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Utils.hideControlls(this);

        if (Utils.HIDE_DEVELOPER_STRIP_ON_SPLASH)
            findViewById(R.id.developerStrip).setVisibility(View.GONE);

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, SPLASH_DELAY_MS);
    }
}
