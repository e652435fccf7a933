package com.bramerel.gallery.secret.album.video.status.maker.ui.activities

import android.os.Bundle
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bramerel.gallery.secret.album.video.status.maker.R

class ActivityAllFilePermission: AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content draws behind the system bars from here on, so the insets listener below has to
        // pad it back in.
        enableEdgeToEdge()

        setContentView(R.layout.activity_all_file_permission)

        val topLayout = findViewById<View>(R.id.topLayout)!!

        // Pads the layout so its content clears the system bars and any display cutout.
        ViewCompat.setOnApplyWindowInsetsListener(topLayout) { view, windowInsets ->
            val bounds = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
            val displayCutout = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout())

            // Bar and cutout insets overlap, so the larger of the two is used on each side. For example,
            // a 24px status bar with a 24px top cutout gives 24px of top padding.
            view.setPadding(
                maxOf(bounds.left, displayCutout.left),
                maxOf(bounds.top, displayCutout.top),
                maxOf(bounds.right, displayCutout.right),
                maxOf(bounds.bottom, displayCutout.bottom)
            )
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }


    }
}
