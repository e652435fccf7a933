package app.gallery2

import I1.n_2
import Y1.c_2
import android.widget.ImageView
import androidx.recyclerview.widget.Y_2
import com.bumptech.glide.Glide
import com.bramerel.gallery.secret.album.video.status.maker.R

abstract class ImageLoader : Y_2() {

    companion object { // Use companion object for static method
        @JvmField
        val requestOptions = c_2()
            .d(n_2.b) as c_2

        /**
         * Applies the shared requestOptions to the context's Glide request manager, holding a lock
         * on it, before loading imagePath into view.
         */
        @JvmStatic
        fun loadImage(view: ImageView, imagePath: String?) {
            val glideRequestManager = Glide.with(view.context)
                synchronized(glideRequestManager) {
                    glideRequestManager.n(requestOptions)
                }

            glideRequestManager.load(imagePath).k(R.drawable.ic_ths_video_background).into(view)
        }
    }
}
