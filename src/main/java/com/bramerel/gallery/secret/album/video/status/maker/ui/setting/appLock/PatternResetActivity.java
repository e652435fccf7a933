/*
 * Collects a new pattern over more than one step. Both buttons start disabled. Pattern input goes
 * to PatternSubmitHandler with 1, the reset button to PatternResetSaveListener and the confirm
 * button to PatternRedrawListener. Each of these receives this activity and can read or change its
 * public firstStep, confirmed and pendingPattern fields. firstStep starts true, confirmed false
 * and pendingPattern null.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock;

import app.applock.handlers.PatternSubmitHandler;
import app.applock.handlers.PatternResetSaveListener;
import app.applock.handlers.PatternRedrawListener;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.selverex.PatternLockView;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;

public class PatternResetActivity extends BaseActivity {

    public boolean firstStep = true;
    public boolean confirmed = false;
    public String pendingPattern;
    public Button confirmButton;
    public Button resetButton;
    public Context context;
    public PreferenceStore lockSettings;
    public PatternLockView patternView;
    public TextView statusText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getApplicationContext();
        setContentView(2131558463);
        this.patternView = findViewById(2131362920);
        this.resetButton = findViewById(2131362209);
        this.confirmButton = findViewById(2131363026);
        this.statusText = findViewById(2131363271);
        // Nothing in onCreate enables these buttons; they stay disabled until one of the handlers
        // turns them on.
        this.resetButton.setEnabled(false);
        this.confirmButton.setEnabled(false);
        this.lockSettings = new PreferenceStore(context);
        // The handlers get this activity rather than the application context held in context, so
        // they can reach the views and step fields above.
        this.resetButton.setOnClickListener(new PatternResetSaveListener(this));
        this.confirmButton.setOnClickListener(new PatternRedrawListener(this));
        this.patternView.I.add(new PatternSubmitHandler(this, 1));
    }

    @Override
    public final void onStop() {
        super.onStop();
        super.onStop();
    }
}
