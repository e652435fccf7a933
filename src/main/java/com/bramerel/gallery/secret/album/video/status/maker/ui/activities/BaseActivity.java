package com.bramerel.gallery.secret.album.video.status.maker.ui.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Base of the app's screens. It shows each screen in the language chosen on the language screen
 * (GOGO_GALLERY_PREF / SELECTED_LANGUAGE) and gives subclasses the app preferences and the
 * activity as a context.
 */
public class BaseActivity extends AppCompatActivity {
    public SharedPreferences sharedPreferences;
    public Context context;

    @Override
    protected void attachBaseContext(Context newBase) {
        String code = newBase.getSharedPreferences("GOGO_GALLERY_PREF", Context.MODE_PRIVATE)
                .getString("SELECTED_LANGUAGE", null);
        if (code == null || code.isEmpty()) {
            super.attachBaseContext(newBase);
            return;
        }
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(locale);
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        sharedPreferences = getSharedPreferences("GOGO_GALLERY_PREF", Context.MODE_PRIVATE);
    }
}
