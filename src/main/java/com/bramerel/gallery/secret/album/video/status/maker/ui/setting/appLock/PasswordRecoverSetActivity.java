package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;

import app.applock.handlers.PasswordRecoverSaveListener;
import app.bridge.SpinnerSelectionListener;

/**
 * Written from its callers: the app lock's recovery question. The spinner picks the question
 * (SpinnerSelectionListener mode 1 keeps its position in questionNumber; 0 is none), the answer is
 * typed, and save (PasswordRecoverSaveListener) stores both and opens the app lock.
 */
public class PasswordRecoverSetActivity extends BaseActivity {
    public PreferenceStore settings;
    public EditText answerInput;
    public int questionNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_recover_set);
        settings = new PreferenceStore(this);
        answerInput = (EditText) findViewById(R.id.recoverAnswer);
        Spinner spinner = (Spinner) findViewById(R.id.recoverQuestion);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.security_questions)));
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
        findViewById(R.id.recoverSave).setOnClickListener(new PasswordRecoverSaveListener(this));
    }
}
