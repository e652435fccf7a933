/*
 * Loads images into views through Glide from one static entry point. Each call sets the request
 * manager's default options so that disk caching is off, then loads the path with a
 * video-background placeholder shown until the image arrives.
 */
package app.gallery2

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bramerel.gallery.secret.album.video.status.maker.R

abstract class ImageLoader : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object { // Use companion object for static method
        @JvmField
        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE) as RequestOptions

        @JvmStatic
        fun loadImage(view: ImageView, imagePath: String?) {
            val glideRequestManager = Glide.with(view.context)
                // Setting defaults changes the shared request manager for later requests too, so
                // the update is synchronized on that manager.
                synchronized(glideRequestManager) {
                    glideRequestManager.applyDefaultRequestOptions(requestOptions)
                }

            glideRequestManager.load(imagePath).placeholder(R.drawable.ic_ths_video_background).into(view)
        }
    }
}
