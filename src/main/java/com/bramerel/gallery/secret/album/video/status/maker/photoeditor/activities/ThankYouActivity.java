/*
 * Shows a full-screen thank-you screen: it slides the title up and bounces the image. Two seconds
 * after onCreate it runs a TaskRunnable built with this activity and code 25.
 */
package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities;

import app.storage.TaskRunnable;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerel.gallery.secret.album.video.status.maker.R;

public class ThankYouActivity extends AppCompatActivity {
    

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_thankyou);
        Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);


        findViewById(R.id.title_text).startAnimation(startAnimation);
        findViewById(R.id.thank_you_image).startAnimation(bounceAnimation);
        // The no-argument Handler binds to the looper of the current thread, which is the main
        // thread in onCreate, so the runnable fires on the UI thread 2000 ms later.
        new Handler().postDelayed(new TaskRunnable(this, 25), 2000L);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This only asks the runtime for a collection; it does not force one.
        Runtime.getRuntime().gc();
    }

}
