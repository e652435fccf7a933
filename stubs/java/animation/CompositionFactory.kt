package animation

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import java.io.InputStream
import java.util.zip.ZipInputStream

/**
 * Stands in for Lottie's LottieCompositionFactory under the name the shrunk code gives it: parses
 * a composition from a zip or a JSON stream, synchronously, through the real factory.
 */
object CompositionFactory {
    @JvmStatic
    fun fromZipStream(context: Context?, stream: ZipInputStream, cacheKey: String?): CompositionResult =
        LottieCompositionFactory.fromZipStreamSync(context, stream, cacheKey)

    @JvmStatic
    fun fromJsonStream(stream: InputStream?, cacheKey: String?): CompositionResult =
        LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey)
}
