package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;

import app.bridge.SpinnerSelectionListener;

/**
 * Written from its caller (SpinnerSelectionListener's last mode): the app lock's forgotten-password
 * screen, the counterpart of PasswordRecoverSetActivity. The spinner keeps the chosen question's
 * position in selectedQuestionIndex; when it and the typed answer match what PasswordRecoverSetActivity
 * stored, a new pattern is set (PatternResetActivity).
 */
public class PasswordRecoveryActivity extends BaseActivity {
    public PreferenceStore settings;
    public EditText answerInput;
    public int selectedQuestionIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_recover_set);
        settings = new PreferenceStore(this);
        answerInput = (EditText) findViewById(R.id.recoverAnswer);
        Spinner spinner = (Spinner) findViewById(R.id.recoverQuestion);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.security_questions)));
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));
        findViewById(R.id.recoverSave).setOnClickListener(v -> {
            String answer = settings.prefs.getString("APPLOCKAnswer", null);
            if (selectedQuestionIndex != 0 && selectedQuestionIndex == settings.prefs.getInt("APPLOCKQuestionNumber", 0)
                    && answerInput.getText().toString().equals(answer)) {
                startActivity(new Intent(this, PatternResetActivity.class));
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "Answer not matched", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
