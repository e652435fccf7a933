/*
 * Collects standalone Android helpers that share no state: MediaStore code that turns rows into
 * PhotoDetails, bitmap routines for 720x480 framing, EXIF rotation and a stack blur with an
 * overlaid image, and an MP4 trimmer built on mp4parser. The rest are small converters and
 * wrappers for Bundles, nullable lists, Play services tasks, TLS sessions, WebView provider
 * loading, a preferences DataStore and integer code tables. Some helpers chain: trimVideo calls
 * correctSyncTime to snap its cut points, and copyRawResourceToFile goes through copyStreamToFile,
 * which closes its stream through closeQuietly. The media queries, file copies and the MP4 rewrite
 * run synchronously on the calling thread.
 */
package com.bramerel.gallery.secret.album.video.status.maker.utils

import com.coremedia.iso.IsoFile
import com.coremedia.iso.PropertyBoxParserImpl
import com.coremedia.iso.boxes.Box
import androidx.exifinterface.media.ExifInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.os.StrictMode
import android.provider.BaseColumns
import android.provider.MediaStore
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.WebView
import android.widget.TextView
import androidx.datastore.preferences.protobuf.o_2
import com.google.android.gms.tasks.Task
import com.coremedia.iso.boxes.Container
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoTrimActivity
import com.coremedia.iso.boxes.MovieBox
import com.coremedia.iso.boxes.MovieHeaderBox
import com.coremedia.iso.boxes.TrackBox
import com.googlecode.mp4parser.FileDataSourceImpl
import com.googlecode.mp4parser.authoring.Movie
import com.googlecode.mp4parser.authoring.Mp4TrackImpl
import com.googlecode.mp4parser.authoring.Track
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.tracks.AppendTrack
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack
import com.googlecode.mp4parser.util.Path
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.Serializable
import java.lang.ref.SoftReference
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.nio.MappedByteBuffer
import java.nio.channels.Channels
import java.nio.channels.FileChannel
import java.security.cert.Certificate
import java.text.SimpleDateFormat
import java.util.AbstractList
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Locale
import java.util.Properties
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.logging.Logger
import java.util.regex.Pattern
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.TlsVersion
import com.googlecode.mp4parser.util.AndroidLogger
import com.googlecode.mp4parser.util.JuliLogger
import kotlinx.coroutines.tasks.await
import androidx.work.Constraints
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty

abstract class MediaHelper()  {

    abstract fun logError(message: String?)

    abstract fun logWarning(message: String?)

    abstract fun logMessage(message: String?)

    companion object {
        // Fills a PhotoDetails from the row the cursor is already positioned on. Name, path and
        // bucket come from the columns named in strings[0], strings[1] and strings[2], and the
        // MIME type from strings[5]. Entries 3 and 4 are never read, but the array still needs at
        // least six entries. Size and type start at 0 and selection at false.
        @JvmStatic
        fun photoFromCursor(cursor: Cursor, strings: Array<String?>): PhotoDetails {
            val photo = PhotoDetails()
            val name = cursor.getString(cursor.getColumnIndex(strings[0]))
            val path = cursor.getString(cursor.getColumnIndex(strings[1]))
            val bucket = cursor.getString(cursor.getColumnIndex(strings[2]))
            photo.name = name
            photo.path = path
            photo.bucketId = bucket
            photo.totalSize = 0
            photo.type = 0
            photo.isSelected = false

            // extract media type
            val mieIndex = cursor.getColumnIndex(strings[5])
            // A missing MIME column makes getColumnIndex return -1, which leaves mieType null and
            // skips building the uri further down.
            if (mieIndex != -1) {
                photo.mieType = cursor.getString(mieIndex)
            } else {
                photo.mieType = null
            }

            // extract media id
            val idMedia = cursor.getColumnIndex(BaseColumns._ID)
            // Without an _ID column the id falls back to -1, and that value is still appended as
            // the uri's last path segment when a MIME type is present.
            val mediaId = if (idMedia != -1) {
                cursor.getInt(idMedia)
            } else {
                -1
            }

            // create full uri based on type
            if (photo.mieType != null) {
                // Any MIME type containing "image" goes to the Images table, and every other type,
                // audio included, goes to the Video table. For example, "image/jpeg" with id 42
                // gives the Images external content uri ending in /42, while "video/mp4" gives the
                // Video one.
                photo.uri = if (photo.mieType.contains("image")) {
                    Uri.withAppendedPath(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId.toString()
                    )
                } else {
                    Uri.withAppendedPath(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaId.toString()
                    )
                }
            }
            return photo
        }

        // Maps the whole content behind the uri into memory read-only, taking the length from the
        // channel's size. A mapping stays valid after its channel is closed, so closing the
        // descriptor and stream on the way out leaves the returned buffer usable. Returns null
        // when the resolver gives no descriptor or when any IOException occurs,
        // FileNotFoundException included.
        @JvmStatic
        fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
            val resolver = context.contentResolver
            try {
                val pfd = resolver.openFileDescriptor(uri, "r", null) ?: return null
                pfd.use {
                    FileInputStream(pfd.fileDescriptor).use { fis ->
                        val fc = fis.channel
                        val size = fc.size()
                        return fc.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (e: IOException) {
                return null
            }
        }

        // Climbs the parent chain only when an InputConnection exists and no hint text is set, and
        // stops at the first parent that is not a View. It changes neither outAttrs nor the
        // connection.
        @JvmStatic
        fun walkViewParents(outAttrs: EditorInfo, ic: InputConnection?, v: TextView) {
            if (ic != null && outAttrs.hintText == null) {
                var parent: ViewParent? = v.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        // Returns a property delegate that creates the preferences DataStore called name the first
        // time it is read from a Context. No migrations run, and state is the corruption handler
        // (null for none). The store works on Dispatchers.IO under a SupervisorJob, so one failed
        // child coroutine does not cancel the scope.
        @JvmStatic
        fun createScope(name: String, state: ReplaceFileCorruptionHandler<Preferences>?): ReadOnlyProperty<Context, DataStore<Preferences>> {
            val produceMigrations: (Context) -> List<DataMigration<Preferences>> = { listOf() }
            Dispatchers.Default
            val dispatcher = Dispatchers.IO
            val job = SupervisorJob(null)
            val scope = CoroutineScope(dispatcher.plus(job))
            return preferencesDataStore(name, state, produceMigrations, scope)
        }

        // Removes the first element equal to o, changing the passed list in place. An empty result
        // is reported as null, so callers treat null and empty alike. For example, [a] minus a
        // gives null, while [a, b] minus a gives the same list instance now holding [b].
        @JvmStatic
        fun removeFromList(o: Any?, listOb: ArrayList<Any?>?): ArrayList<Any?>? {
            var list = listOb
            val result: ArrayList<Any?>?
            if (list == null) {
                result = null
            } else {
                list.remove(o)
                list = if (list.isEmpty()) {
                    null
                } else {
                    list
                }
                result = list
            }
            return result
        }

        // Counterpart of removeFromList. A null list is replaced by a new one, and o is added only
        // when absent, so this path never adds duplicates. When a list is passed in, that same
        // instance is returned.
        @JvmStatic
        fun addToList(o: Any?, listOb: ArrayList<Any?>?): ArrayList<Any?> {
            var list = listOb
            if (list == null) {
                list = ArrayList()
            }
            if (!list.contains(o)) {
                list.add(o)
            }
            return list
        }

        // Scales the input by the larger of the two ratios so it covers the whole 720x480 frame.
        // Overflow on one axis is cut evenly from both sides instead of being padded.
        @JvmStatic
        fun letterboxBitmap(input: Bitmap): Bitmap {
            // ✅ If the size is already 720x480, just return it without scaling
            if (input.width == 720 && input.height == 480) return input

            val targetWidth = 720f
            val targetHeight = 480f

            // Worked case: a 1920x1080 input gives ratios 0.375 and 0.444. max picks 0.444, the
            // scaled size is about 853x480 and left is about -66.7, so roughly 67 px are cut from
            // each side.
            val scale = Math.max(
                targetWidth / input.width,
                targetHeight / input.height
            )

            val scaledWidth = input.width * scale
            val scaledHeight = input.height * scale
            val left = (targetWidth - scaledWidth) / 2
            val top = (targetHeight - scaledHeight) / 2
            val dstRect = RectF(left, top, left + scaledWidth, top + scaledHeight)

            // The result keeps the input's pixel config, and `!!` throws when the input reports no
            // config.
            val result = Bitmap.createBitmap(720, 480, input.config!!)
            val canvas = Canvas(result)
            canvas.drawBitmap(input, null, dstRect, null)
            return result
        }

        // Exposes a Play services Task to coroutines. A finished task is resolved at once: a
        // stored exception is rethrown first, then a cancelled task raises CancellationException,
        // which coroutines treat as cancellation rather than failure. An unfinished task suspends
        // in await until it settles. The type parameter T is not used by the body.
        @JvmStatic
        suspend fun <T> awaitTask(task: Task<Any?>): Any? {
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.result
            } else {
                return task.await()
            }
        }

        // An empty builder is swapped for the shared empty set. Otherwise the very same mutable
        // set is returned, so later changes made through setBuilder show up in the result.
        @JvmStatic
        fun buildSetOrEmpty(setBuilder: MutableSet<Any?>): Set<Any?> {
            val backing = setBuilder
            return if (backing.size <= 0) emptySet() else setBuilder
        }

        // Puts each pair into a Bundle, choosing the typed put method from the value's runtime
        // type. Keys must be String or null, or the cast throws ClassCastException. Branch order
        // matters: Bundle is tested before Parcelable, and every array branch before Serializable,
        // because those values would also match the later, more general checks.
        @JvmStatic
        fun bundleOf(vararg pairs: Pair<*, *>): Bundle {
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                val key = pair.first as String?
                val value = pair.second
                when (value) {
                    // A null value goes through putString, which records the key with a null
                    // value.
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> {
                        // Object arrays are sorted by their declared element type, not by their
                        // contents. An Array<Int> has Integer elements, which are Serializable, so
                        // the whole array goes through putSerializable. An Array<Any> throws even
                        // when every element it holds is serializable.
                        val componentType = value.javaClass.componentType!!
                        if (Parcelable::class.java.isAssignableFrom(componentType)) {
                            @Suppress("UNCHECKED_CAST")
                            bundle.putParcelableArray(key, value as Array<Parcelable>)
                        } else if (String::class.java.isAssignableFrom(componentType)) {
                            @Suppress("UNCHECKED_CAST")
                            bundle.putStringArray(key, value as Array<String>)
                        } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                            @Suppress("UNCHECKED_CAST")
                            bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(componentType)) {
                                val canonicalName = componentType.canonicalName
                                throw IllegalArgumentException("Illegal value array type $canonicalName for key \"$key\"")
                            }
                            bundle.putSerializable(key, value as Serializable)
                        }
                    }
                    is Serializable -> bundle.putSerializable(key, value)
                    is IBinder -> bundle.putBinder(key, value)
                    is Size -> bundle.putSize(key, value)
                    is SizeF -> bundle.putSizeF(key, value)
                    else -> {
                        // A value matching no branch is rejected, and the message names both the
                        // class and the key.
                        val canonicalName = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                    }
                }
            }
            return bundle
        }

        // Decodes a blob laid out as an int count followed, for each entry, by a UTF uri string
        // and a boolean descendants flag, read in that order. Empty input returns an empty set,
        // and the LinkedHashSet keeps the stored order. On an IOException, such as a truncated
        // blob, the trace is printed and the entries read so far are returned, so the result can
        // be partial.
        @JvmStatic
        fun readContentUriTriggers(bytes: ByteArray): LinkedHashSet<Constraints.ContentUriTrigger> {
            val set = LinkedHashSet<Constraints.ContentUriTrigger>()
            if (bytes.isEmpty()) {
                return set
            }
            ByteArrayInputStream(bytes).use { byteStream ->
                try {
                    ObjectInputStream(byteStream).use { objectStream ->
                        val count = objectStream.readInt()
                        for (i in 0 until count) {
                            val uri = Uri.parse(objectStream.readUTF())
                            val triggeredForDescendants = objectStream.readBoolean()
                            set.add(Constraints.ContentUriTrigger(uri, triggeredForDescendants))
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return set
        }

        // Decodes the image and turns it upright using its EXIF orientation tag. The first decode
        // reads bounds only, filling outWidth and outHeight; the second decodes the pixels, and
        // those bounds serve as the crop size. EXIF values 3, 6 and 8 give 180, 90 and 270
        // degrees, and every other value, mirrored ones included, gives 0. Returns null only when
        // reading EXIF throws IOException. An undecodable file makes bitmap!! throw, and a
        // non-numeric tag throws NumberFormatException.
        @JvmStatic
        fun loadRotatedBitmap(path: String): Bitmap? {
            val options = BitmapFactory.Options()
            var orientation = 1
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options())
            try {
                val orientationValue = ExifInterface(path).getAttribute("Orientation")
                if (orientationValue != null) {
                    orientation = Integer.parseInt(orientationValue)
                }
                val degrees = if (orientation == 8) 270 else if (orientation == 3) 180 else if (orientation == 6) 90 else 0
                val matrix = Matrix()
                // Rotation is about the bitmap's centre, and createBitmap with a matrix sizes the
                // output to the rotated bounds. So a 4000x3000 photo with orientation 6 comes back
                // as 3000x4000.
                matrix.setRotate(degrees.toFloat(), bitmap!!.width / 2.0f, bitmap.height / 2.0f)
                return Bitmap.createBitmap(bitmap, 0, 0, options.outWidth, options.outHeight, matrix, true)
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }

        // Throws NullPointerException carrying message when value is null; any non-null value
        // passes.
        @JvmStatic
        fun checkNotNullArgument(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        // Null is ignored and only IOException from close is swallowed; runtime exceptions still
        // propagate.
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    // ignored
                }
            }
        }

        // Copies the raw resource into file, replacing its contents. The stream is closed in
        // finally whatever copyStreamToFile returns or throws. If openRawResource itself throws,
        // input is still null and closeQuietly skips it.
        @JvmStatic
        fun copyRawResourceToFile(file: File, resources: Resources, id: Int): Boolean {
            var input: InputStream? = null
            try {
                input = resources.openRawResource(id)
                return copyStreamToFile(input, file)
            } finally {
                closeQuietly(input)
            }
        }

        // Copies input to file in 1 KB chunks until read returns -1, truncating any existing file
        // first. Returns true on success and false on any IOException, in which case a partly
        // written file may remain. The input stream is left open for the caller to close.
        @JvmStatic
        fun copyStreamToFile(input: InputStream, file: File): Boolean {
            // Disk writes are allowed on this thread only for the copy. The previous policy
            // returned here is restored in finally, so the caller's StrictMode policy is unchanged
            // afterwards.
            val policy = StrictMode.allowThreadDiskWrites()
            var output: FileOutputStream? = null
            try {
                output = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                return true
            } catch (e: IOException) {
                e.message
                return false
            } finally {
                closeQuietly(output)
                StrictMode.setThreadPolicy(policy)
            }
        }

        @JvmStatic
        @Throws(
            InvocationTargetException::class,
            ClassNotFoundException::class,
            NoSuchMethodException::class,
            IllegalAccessException::class
        )
        // Gets the class loader of the WebView provider and asks its support-library glue class
        // for a provider factory, returned as an InvocationHandler. From API 28 the public
        // getWebViewClassLoader is used. Below that, the hidden static WebView.getFactory is
        // called by reflection and the class loader of the object it returns is taken.
        fun loadWebViewFactory(): InvocationHandler {
            var invocationHandler: ClassLoader? = null
            if (Build.VERSION.SDK_INT >= 28) {
                invocationHandler = WebView.getWebViewClassLoader()
            } else {
                try {
                    val getProviderMethod = WebView::class.java.getDeclaredMethod("getFactory")
                    getProviderMethod.setAccessible(true)
                    val webViewFactory = getProviderMethod.invoke(null as Any?)
                    invocationHandler = webViewFactory.javaClass.classLoader as ClassLoader?
                } catch (e: NoSuchMethodException) {
                    // Reflection failures on the older path are wrapped in RuntimeException.
                    // Failures while loading or invoking the glue class below surface as the
                    // declared checked exceptions instead.
                    throw RuntimeException(e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                }
            }

            // initialize is false, so loading the class does not run its static initializer.
            // createWebViewProviderFactory is then invoked as a static method, hence the null
            // receiver.
            val glueClass =
                Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, invocationHandler)
            val getFactoryMethod = glueClass.getDeclaredMethod("createWebViewProviderFactory")
            return getFactoryMethod.invoke(null as Any?) as InvocationHandler
        }

        // Builds an OkHttp Handshake from an established SSL session. A missing cipher suite or
        // protocol raises IllegalStateException, while the two null cipher suites and the protocol
        // "NONE" raise IOException. Peer certificates fall back to an empty list when the peer is
        // unverified, and local certificates do the same when the session reports none.
        @JvmStatic
        @Throws(IOException::class)
        fun toHandshake(sslSocketSession: SSLSession): Handshake {
            val emptyCertificates = emptyList<Any?>()
            val cipherSuiteString =
                sslSocketSession.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            if ("TLS_NULL_WITH_NULL_NULL" == cipherSuiteString
                || "SSL_NULL_WITH_NULL_NULL" == cipherSuiteString
            ) {
                throw IOException("cipherSuite == $cipherSuiteString")
            }
            // forJavaName maps the JSSE cipher-suite name to OkHttp's CipherSuite, and
            // TlsVersion.forJavaName below does the same for protocol names such as "TLSv1.2".
            val cipherSuite: CipherSuite = CipherSuite.forJavaName(cipherSuiteString)
            val tlsVersionString =
                sslSocketSession.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == tlsVersionString) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion: TlsVersion = TlsVersion.forJavaName(tlsVersionString)

            val peerCertificates: List<Any?>
            var peerCertificates2: Array<Certificate?>?
            try {
                peerCertificates2 = sslSocketSession.peerCertificates
            } catch (ignored: SSLPeerUnverifiedException) {
                peerCertificates2 = null
            }
            if (peerCertificates2 != null) {
                peerCertificates = listOf(*peerCertificates2)
            } else {
                peerCertificates = emptyCertificates
            }

            val localCertificates2 = sslSocketSession.localCertificates
            val localCertificates: List<Any?>
            if (localCertificates2 != null) {
                localCertificates = listOf(*localCertificates2)
            } else {
                localCertificates = emptyCertificates
            }

            // The unchecked casts hold because both lists come either from certificate arrays or
            // from the shared empty list.
            return Handshake.get(tlsVersion, cipherSuite, peerCertificates as List<Certificate>, localCertificates as List<Certificate>)
        }

        // Lists every audio entry in external MediaStore as PhotoDetails, newest modified first.
        // The size field receives a play-time string read through MediaMetadataRetriever, not a
        // byte count. A null cursor or a cursor without rows gives an empty list.
        @JvmStatic
        fun loadAudioFiles(context: Context): ArrayList<Any?> {
            val contentResolver: ContentResolver = context.getContentResolver()
            val audioFiles: ArrayList<Any?> = ArrayList<Any?>()


            val audioPhotoUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            val neededColumn = arrayOf<String?>(
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.SIZE,
                MediaStore.MediaColumns.DATE_ADDED,
                BaseColumns._ID,
                MediaStore.MediaColumns.DATE_MODIFIED
            )
            val sortType = "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"


            contentResolver.query(
                audioPhotoUri, neededColumn, null, null, sortType
            )?.apply {
                if (this.count > 0) {
                    try {
                        moveToFirst()
                        do {

                            val photoDetails = PhotoDetails()
                            photoDetails.name =
                                getString(getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                            photoDetails.path =
                                getString(getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))


                            //calculating duration of each audio file
                            val path = getString(getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                            // The retriever gets a Uri parsed from the plain file path, so it has
                            // no scheme. If setting the source or reading the duration throws,
                            // including a missing duration reaching parseInt, the trace is
                            // printed, size keeps its default and the row is still added.
                            val uri: Uri = Uri.parse(File(path).absolutePath)
                            val retriever = MediaMetadataRetriever()
                            try {
                                retriever.setDataSource(context, uri)
                                val time = Integer.parseInt(
                                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                )
                                val timeInMillisec = time.toLong()
                                // Minutes and seconds are each taken modulo 60, so whole hours are
                                // dropped. For example, 3,725,000 ms is 62 min 5 s and formats as
                                // "02:05".
                                val duration = String.format(
                                    "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(timeInMillisec) % TimeUnit.HOURS.toMinutes(
                                        1
                                    ), TimeUnit.MILLISECONDS.toSeconds(timeInMillisec) % TimeUnit.MINUTES.toSeconds(1)
                                )
                                photoDetails.size = duration
                            } catch (e: Exception) {
                                e.printStackTrace()
                            } finally {
                                // release runs in finally, so each row's retriever is freed
                                // whether or not reading succeeded.
                                retriever.release()
                            }



                            // DATE_ADDED is stored as raw text; MediaStore keeps it in seconds
                            // since the epoch.
                            photoDetails.dateCreated =
                                getString(getColumnIndex(MediaStore.MediaColumns.DATE_ADDED))

                            val mediaId =
                                getInt(getColumnIndex(BaseColumns._ID))
                            val mediaUri = Uri.withAppendedPath(
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaId.toString()
                            )
                            photoDetails.uri = mediaUri



                            photoDetails.isSelected = false
                            audioFiles.add(photoDetails)
                        } while (this.moveToNext())
                        this.close()
                    } catch (e: Exception) {
                        // Any exception in the row loop ends the scan. Rows already added stay in
                        // the list, and the close call after this block still runs.
                        e.printStackTrace()
                    }
                }
                close()
            }
            return audioFiles
        }

        // Chooses the mp4parser logger by VM name. A VM whose java.vm.name equals Dalvik, ignoring
        // case, gets AndroidLogger; any other VM, or a missing property, gets JuliLogger. Both
        // loggers are tagged with the class's simple name.
        @JvmStatic
        fun getLogger(c: Class<*>): com.googlecode.mp4parser.util.Logger {
            val vendor = System.getProperty("java.vm.name")
            if (vendor.equals("Dalvik", ignoreCase = true)) {
                return AndroidLogger(c.getSimpleName())
            }
            val name = c.getSimpleName()
            val juLogger = JuliLogger(name)
            return juLogger
        }

        // Builds one list from two tables keyed by type, and the first table adds B3.a(i, k) for i
        // counting up from 0. Type 1 adds 4 entries with k 1, type 2 adds 2 with k 5, type 3 adds
        // 6 with k 4, type 4 adds 7 with k 0, type 6 adds 2 with k 3 and type 7 adds 1 with k 2.
        // Types 5, 8 and 9 add nothing from this table.
        @JvmStatic
        fun buildSampleEntries(type: Int): ArrayList<Any?> {
            val descriptions = ArrayList<Any?>()
            val entries = ArrayList<Any?>()
            when (type) {
                1 -> {
                    var i = 0
                    while (i < 4) {
                        entries.add(B3.a(i, 1))
                        i++
                    }
                }

                2 -> {
                    var i = 0
                    while (i < 2) {
                        entries.add(B3.a(i, 5))
                        i++
                    }
                }

                3 -> {
                    var i = 0
                    while (i < 6) {
                        entries.add(B3.a(i, 4))
                        i++
                    }
                }

                4 -> {
                    var i = 0
                    while (i < 7) {
                        entries.add(B3.a(i, 0))
                        i++
                    }
                }

                6 -> {
                    var i = 0
                    while (i < 2) {
                        entries.add(B3.a(i, 3))
                        i++
                    }
                }

                7 -> entries.add(B3.a(0, 2))
            }
            descriptions.addAll(entries)
            // The second table then appends C3.a(i, k) entries, with counts 6, 6, 6, 8, 17, 12, 9,
            // 11 and 8 for types 1 to 9. For example, type 4 yields 7 entries from the first table
            // followed by 8 from the second, 15 in all. A type outside 1 to 9 yields an empty
            // list.
            val wavSampleEntries = ArrayList<Any?>()
            when (type) {
                1 -> {
                    var i = 0
                    while (i < 6) {
                        wavSampleEntries.add(C3.a(i, 4))
                        i++
                    }
                }

                2 -> {
                    var i = 0
                    while (i < 6) {
                        wavSampleEntries.add(C3.a(i, 8))
                        i++
                    }
                }

                3 -> {
                    var i = 0
                    while (i < 6) {
                        wavSampleEntries.add(C3.a(i, 7))
                        i++
                    }
                }

                4 -> {
                    var i = 0
                    while (i < 8) {
                        wavSampleEntries.add(C3.a(i, 2))
                        i++
                    }
                }

                5 -> {
                    var i = 0
                    while (i < 17) {
                        wavSampleEntries.add(C3.a(i, 1))
                        i++
                    }
                }

                6 -> {
                    var i = 0
                    while (i < 12) {
                        wavSampleEntries.add(C3.a(i, 6))
                        i++
                    }
                }

                7 -> {
                    var i = 0
                    while (i < 9) {
                        wavSampleEntries.add(C3.a(i, 5))
                        i++
                    }
                }

                8 -> {
                    var i = 0
                    while (i < 11) {
                        wavSampleEntries.add(C3.a(i, 0))
                        i++
                    }
                }

                9 -> {
                    var i = 0
                    while (i < 8) {
                        wavSampleEntries.add(C3.a(i, 3))
                        i++
                    }
                }
            }
            descriptions.addAll(wavSampleEntries)
            return descriptions
        }

        // getBundle returns null both when the key is absent and when it holds something other
        // than a Bundle, so both cases end in the IllegalArgumentException. The is Any check acts
        // purely as a null test.
        @JvmStatic
        fun requireBundle(bundle: Bundle,key :String): Bundle {
            val value = bundle.getBundle(key)
            if (value is Any) {
                return value
            } else {
                throw IllegalArgumentException(
                    "No valid saved state was found for the key '$key'. " +
                            "It may be missing, null, or not of the expected type. " +
                            "This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
                )
            }
        }

        // Creates an empty hidden file in the cache directory and returns it; nothing here deletes
        // it. Names combine the process id, the thread id and an attempt index, for example
        // ".font1234-1240-0", then "-1" and so on. createNewFile returns false for a name already
        // taken, so up to 100 names are tried. Returns null when there is no cache directory or
        // when all 100 attempts fail.
        @JvmStatic
        fun createTempFontFile(context: Context): File? {
            val cacheDir = context.getCacheDir() ?: return null
            val prefix = ".font${android.os.Process.myPid()}-${android.os.Process.myTid()}-"
            // Try up to 100 times to create a temporary file
            for (i in 0 until 100) {
                val file = File(cacheDir, prefix + i)
                try {
                    if (file.createNewFile()) {
                        return file // Successfully created the temporary file
                    }
                } catch (e: IOException) {
                    // File could not be created, try the next one
                    continue
                }
            }
            return null // Failed to create a temporary file after 100 attempts
        }

        // Lists the videos whose bucket id equals bucketId, newest modified first. The selection
        // column name comes from the Images constant, but the query runs against the Video table
        // with bucketId bound to the ? placeholder. size receives the SIZE column, the byte count,
        // as text. The cursor is closed on both the empty and the filled path, and a null cursor
        // gives an empty list.
        @JvmStatic
        fun loadVideosInBucket(context: Context, bucketId: String?): ArrayList<Any?> {

            val files: ArrayList<Any?> = ArrayList<Any?>()
            val contentResolver = context.contentResolver
            val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val neededColumn = arrayOf<String?>(
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.MediaColumns.DATE_ADDED,
                BaseColumns._ID,
                MediaStore.MediaColumns.DATE_MODIFIED
            )
            val sortType = "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"

            val selection = MediaStore.Images.Media.BUCKET_ID.toString() + " =?"


            contentResolver.query(
                uri, neededColumn, selection, arrayOf(bucketId), sortType
            )?.apply {
                if (this.count <= 0) {
                    close()
                } else {
                    try {

                        moveToFirst()
                        do {
                            val photoDetails = PhotoDetails()
                            photoDetails.name =
                                getString(getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                            photoDetails.path =
                                getString(getColumnIndexOrThrow(MediaStore.Video.Media.DATA))

                            photoDetails.size =
                                getString(getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                            photoDetails.dateCreated =
                                getString(getColumnIndex(MediaStore.MediaColumns.DATE_ADDED))

                            val mediaId =
                                getInt(getColumnIndex(BaseColumns._ID))
                            val mediaUri = Uri.withAppendedPath(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaId.toString()
                            )
                            photoDetails.uri = mediaUri



                            photoDetails.isSelected = false
                            files.add(photoDetails)
                        } while (moveToNext())
                    } catch (e: Exception) {
                        // An exception part-way through keeps the rows read so far, and finally
                        // still closes the cursor.
                        e.printStackTrace()
                    } finally {
                        this.close()
                    }

                }
            }


            return files
        }

        // Maps stored code 0 to 1 and code 1 to 2. Any other code throws IllegalArgumentException
        // naming the value.
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun toBackoffPolicy(state: Int): Int {
            return when (state) {
                0 -> 1
                1 -> 2
                else -> throw IllegalArgumentException("Could not convert $state to BackoffPolicy")
            }
        }
        // Codes 0 to 4 map to 1 to 5. Code 5 maps to 6 only on API 30 (R) and later; older
        // releases throw as for an unknown code, so the same stored value reads on one device and
        // throws on another.
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun toNetworkType(state: Int): Int {
            return when (state) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    6
                } else {
                    throw IllegalArgumentException("Could not convert $state to NetworkType")
                }
                else -> throw IllegalArgumentException("Could not convert $state to NetworkType")
            }
        }
        // Same shape as toBackoffPolicy: 0 becomes 1, 1 becomes 2, and anything else throws.
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun toOutOfQuotaPolicy(state: Int): Int {
            return when (state) {
                0 -> 1
                1 -> 2
                else -> throw IllegalArgumentException("Could not convert $state to OutOfQuotaPolicy")
            }
        }
        // Codes 0 to 5 become 1 to 6, and toStateEnum below performs the reverse mapping.
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun toWorkInfoState(state: Int): Int {
            return when (state) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                else -> throw IllegalArgumentException("Could not convert $state to State")
            }
        }
        // Returns a lazy value using the same thread-safety mode as policyAccess, matched by
        // ordinal in declaration order. SYNCHRONIZED locks so the initializer runs once.
        // PUBLICATION lets concurrent callers run it but keeps the first value. NONE does no
        // locking and suits a single thread only.
        @JvmStatic
        fun createPolicy(policyAccess: LazyThreadSafetyMode, selectorProvider: () -> Any?): Lazy<Any?> {
            return when (policyAccess.ordinal) {
                0 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, selectorProvider)
                1 -> {
                    lazy(LazyThreadSafetyMode.PUBLICATION, selectorProvider)
                }
                2 -> {
                    lazy(LazyThreadSafetyMode.NONE, selectorProvider)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Inverse of toWorkInfoState: 1 to 6 become 0 to 5, so toStateEnum(toWorkInfoState(3)) is
        // 3. Zero is rejected with NullPointerException("state"), and other values with
        // NoWhenBranchMatchedException.
        @JvmStatic
        fun toStateEnum(state: Int): Int {
            if (state == 0) throw NullPointerException("state")
            return when (state - 1) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Makes a mutable copy of original1 and applies a stack blur of radius 25 to it. It then
        // draws original over it, scaled to fit inside a 720x480 area anchored at the top-left and
        // centred in that area, and returns the blurred copy. Neither input bitmap is changed. The
        // blur is a horizontal pass into the r, g and b arrays followed by a vertical pass back
        // into pix.
        @JvmStatic
        fun blurBitmap(original: Bitmap, original1: Bitmap): Bitmap {
            var bitmap = original1.copy(original1.config!!, true)
            val w = bitmap.width
            val h = bitmap.height
            // pix holds packed ARGB ints row after row, so pixel (x, y) sits at index y * w + x.
            val pix = IntArray(w * h)
            bitmap.getPixels(pix, 0, w, 0, 0, w, h)
            val wm = w - 1
            val hm = h - 1
            val wh = w * h
            val radius = 25
            // div is the window width: 51 pixels for radius 25.
            val div = radius + radius + 1
            val r = IntArray(wh)
            val g = IntArray(wh)
            val b = IntArray(wh)
            var rSum: Int
            var gSum: Int
            var bSum: Int
            var x: Int
            var y: Int
            var i: Int
            var p: Int
            var yp: Int
            var yi: Int
            var yw: Int

            val vMin = IntArray(max(w, h))
            // 676 is (radius + 1)^2, the sum of the window weights 1, 2, ..., 26, ..., 2, 1, so
            // dv[sum] divides a weighted channel sum back into 0..255. The largest possible sum is
            // 255 * 676, which stays inside the 256 * 676 table.
            val divSum = 676
            val dv = IntArray(256 * divSum)
            for (j in 0..256 * divSum - 1) {
                dv[j] = (j / divSum)
            }

            yi = 0
            yw = 0

            // stack is a ring buffer holding the 51 pixels currently in the window, one RGB triple
            // each, and stackPointer marks the centre slot.
            val stack = Array(div) { IntArray(3) }
            var stackPointer: Int
            var stackStart : Int
            var sir: IntArray
            var rbs: Int
            val r1 = radius + 1
            var routSum: Int
            var goutSum: Int
            var boutSum: Int
            var rinSum: Int
            var ginSum: Int
            var binSum: Int
            y = 0
            while (y < h) {
                bSum = 0
                gSum = bSum
                rSum = gSum
                boutSum = rSum
                goutSum = boutSum
                routSum = goutSum
                binSum = routSum
                ginSum = binSum
                rinSum = ginSum
                // Seeds the window for this row. Offsets -25..25 are clamped to columns 0..wm, so
                // the left edge repeats the first pixel. Each sample is weighted r1 - |i|: 26 at
                // the centre, 1 at the ends. Samples with i <= 0 go into the out-sums and samples
                // with i > 0 into the in-sums.
                i = -radius
                while (i <= radius) {
                    p = pix[yi + min(wm, max(i, 0))]
                    sir = stack[i + radius]
                    sir[0] = (p and 0xff0000) shr 16
                    sir[1] = (p and 0x00ff00) shr 8
                    sir[2] = (p and 0x0000ff)
                    rbs = r1 - abs(i)
                    rSum += sir[0] * rbs
                    gSum += sir[1] * rbs
                    bSum += sir[2] * rbs
                    if (i > 0) {
                        rinSum += sir[0]
                        ginSum += sir[1]
                        binSum += sir[2]
                    } else {
                        routSum += sir[0]
                        goutSum += sir[1]
                        boutSum += sir[2]
                    }
                    i++
                }
                stackPointer = radius

                x = 0
                while (x < w) {
                    // Each step writes the averaged centre, then slides the window one pixel
                    // right. Subtracting the out-sum lowers every left-side weight by one. The
                    // oldest slot is refilled with the pixel radius + 1 to the right, and adding
                    // the in-sum raises the right-side weights.
                    r[yi] = dv[rSum]
                    g[yi] = dv[gSum]
                    b[yi] = dv[bSum]
                    rSum -= routSum
                    gSum -= goutSum
                    bSum -= boutSum
                    stackStart = stackPointer - radius + div
                    sir = stack[stackStart % div]
                    routSum -= sir[0]
                    goutSum -= sir[1]
                    boutSum -= sir[2]
                    // vMin caches the clamped column of the incoming pixel. It depends only on x,
                    // so it is filled on the first row and reused for every later row.
                    if (y == 0){
                        vMin[x] = min(x + radius + 1, wm);
                    }
                    p = pix[yw + vMin[x]]
                    sir[0] = (p and 0xff0000) shr 16
                    sir[1] = (p and 0x00ff00) shr 8
                    sir[2] = (p and 0x0000ff)
                    rinSum += sir[0]
                    ginSum += sir[1]
                    binSum += sir[2]
                    rSum += rinSum
                    gSum += ginSum
                    bSum += binSum
                    // After the pointer advances, the new centre pixel moves from the in-sums to
                    // the out-sums.
                    stackPointer = (stackPointer + 1) % div
                    sir = stack[(stackPointer) % div]
                    routSum += sir[0]
                    goutSum += sir[1]
                    boutSum += sir[2]
                    rinSum -= sir[0]
                    ginSum -= sir[1]
                    binSum -= sir[2]
                    yi++
                    x++
                }
                yw += w
                y++
            }
            // Vertical pass over the horizontally blurred channels, one column at a time, with the
            // same window logic. yp steps by whole rows, and max(0, yp) clamps the top edge to row
            // 0.
            x = 0
            while (x < w) {
                bSum = 0
                gSum = bSum
                rSum = gSum
                boutSum = rSum
                goutSum = boutSum
                routSum = goutSum
                binSum = routSum
                ginSum = binSum
                rinSum = ginSum
                yp = -radius * w
                i = -radius
                while (i <= radius) {
                    yi = max(0, yp) + x

                    sir = stack[i + radius]

                    sir[0] = r[yi]
                    sir[1] = g[yi]
                    sir[2] = b[yi]

                    rbs = r1 - abs(i)

                    rSum += r[yi] * rbs
                    gSum += g[yi] * rbs
                    bSum += b[yi] * rbs

                    if (i > 0) {
                        rinSum += sir[0]
                        ginSum += sir[1]
                        binSum += sir[2]
                    } else {
                        routSum += sir[0]
                        goutSum += sir[1]
                        boutSum += sir[2]
                    }
                    // yp stops advancing once i reaches hm, which keeps the seed rows inside the
                    // image when it is shorter than the window.
                    if (i < hm) {
                        yp += w
                    }
                    i++

                }
                yi = x
                stackPointer = radius

                y = 0
                while (y < h) {
                    // The alpha byte of the source pixel is kept, and only the red, green and blue
                    // bytes are replaced by the blurred averages.
                    pix[yi] = 0xff000000.toInt() and pix[yi] or (dv[rSum] shl 16) or (dv[gSum] shl 8) or dv[bSum]
                    rSum -= routSum
                    gSum -= goutSum
                    bSum -= boutSum

                    stackStart = stackPointer - radius + div
                    sir = stack[stackStart % div]

                    routSum -= sir[0]
                    goutSum -= sir[1]
                    boutSum -= sir[2]

                    if (x == 0) {
                        // Here vMin holds the row offset (row times w) of the incoming pixel,
                        // clamped to the last row and reused for every later column.
                        vMin[y] = min(y + r1, hm) * w
                    }
                    p = x + vMin[y]

                    sir[0] = r[p]
                    sir[1] = g[p]
                    sir[2] = b[p]

                    rinSum += sir[0]
                    ginSum += sir[1]
                    binSum += sir[2]

                    rSum += rinSum
                    gSum += ginSum
                    bSum += binSum

                    stackPointer = (stackPointer + 1) % div
                    sir = stack[stackPointer]

                    routSum += sir[0]
                    goutSum += sir[1]
                    boutSum += sir[2]

                    rinSum -= sir[0]
                    ginSum -= sir[1]
                    binSum -= sir[2]

                    yi += w
                    y++
                }
                x++
            }
            bitmap.setPixels(pix, 0, w, 0, 0, w, h)

            val canvas =Canvas(bitmap)
            val newBitmap = Bitmap.createBitmap(
                720,
                480,
                Bitmap.Config.ARGB_8888
            )
            val sourceWidth = original.width.toFloat() // Original image size
            val sourceHeight = original.height.toFloat()
            val dstCanvas = Canvas(newBitmap)

            // Calculate the scaling factor to fit the original image into the target rectangle
            val targetWidth = 720f
            // Fit-inside scaling: the width ratio is tried first, and if the scaled height would
            // exceed 480, dy turns negative and the height ratio is used, centring horizontally.
            // For a 1080x1920 portrait, the width ratio gives a height of 1280, so the ratio
            // becomes 0.25, the size 270x480 and dx 225. A 1920x1080 image keeps 0.375, giving
            // 720x405 with dy 37.5.
            var scale = targetWidth / sourceWidth
            val targetHeight = 480f
            val scaleY = targetHeight / sourceHeight

            // Calculate the offsets to center the image
            var dy = (targetHeight - sourceHeight * scale) / 2f
            val dx: Float
            if (dy < 0f) {
                dx = (targetWidth - sourceWidth * scaleY) / 2f
                scale = scaleY
                dy = 0f
            } else {
                dx = 0f
            }

            // postTranslate followed by preScale applies the scale first and the shift second, so
            // the image is scaled about its top-left corner and then moved by dx, dy.
            val dstMatrix = Matrix()
            dstMatrix.postTranslate(dx * 1f, dy + 0f)
            dstMatrix.preScale(scale, scale)
            dstCanvas.drawBitmap(original, dstMatrix, Paint())
            // newBitmap is transparent outside the drawn image, so the blur shows around it. Any
            // part of bitmap beyond 720x480 keeps only the blur.
            canvas.drawBitmap(newBitmap,0f,0f,Paint())
            return bitmap
        }


        // Cuts the MP4 sourceFile between startMs and endMs, snapped to key frames, and writes a
        // new file in the directory given by path. It then passes the file's location to listener,
        // which must be a VideoTrimActivity or the cast throws. Parsing, cropping and writing all
        // run on the calling thread.
        @JvmStatic
        fun trimVideo(sourceFile: File, path : String, startMs: Long, endMs: Long, listener : i6.c_2) {

            // The name is built from local time to the second in the yyyyMMdd_HHmmss pattern. path
            // is joined without a separator, so it must end with one. Two trims in the same second
            // get the same name, and the later one overwrites the file.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            val fileName = "MP4_$timeStamp.mp4"

            val targetFilePath = "$path$fileName"

            val targetFile = File(targetFilePath)
            targetFile.getParentFile().mkdirs()

            // Open the source file as a data source
            val absolutePath = sourceFile.getAbsolutePath()
            val dataSource = FileDataSourceImpl(File(absolutePath))

            // Box parser configured from the default and custom property files: the default
            // box mappings load first, then every isoparser-custom.properties on the class path.
            val isoFile = IsoFile(dataSource, PropertyBoxParserImpl())

            val movie = Movie()
            movie.matrix = com.googlecode.mp4parser.util.Matrix.ROTATE_0

            // Throws when the file holds no movie box.
            val moov = isoFile.getBoxes(MovieBox::class.java).firstOrNull()
            // A track whose sample description leads along this path to a scheme-type box is
            // refused with ClassCastException before any output is written.
            for (trackBox in moov!!.getBoxes(TrackBox::class.java)) {
                if (Path.getPath<Box>(trackBox as Box, "mdia[0]/minf[0]/stbl[0]/stsd[0]/enc.[0]/sinf[0]/schm[0]") != null) {
                    throw ClassCastException()
                }
                val trackName = "${dataSource}[${trackBox.trackHeaderBox.trackId}]"
                // The track reads its samples, durations, sync samples, sample groups, header
                // data and edit list from the track box.
                val mp4Track = Mp4TrackImpl(trackName, trackBox)
                movie.addTrack(mp4Track)
            }

            // The movie's matrix is replaced by the one in the movie header box, so a rotation
            // stored in the source carries over to the output.
            val movieBox = isoFile.getBoxes(MovieBox::class.java).firstOrNull()!!
            val movieHeaderBox = movieBox.boxes.filterIsInstance<MovieHeaderBox>().firstOrNull()!!
            movie.matrix = movieHeaderBox.matrix

            // The parsed tracks are taken out and movie.tracks starts empty again, so only the cropped
            // tracks reach the output.
            val tracks = movie.tracks as List<*>
            movie.tracks = LinkedList<Track>()
            // Milliseconds are turned into seconds by integer division, so fractions are dropped:
            // 1500 ms becomes 1.0 s and 999 ms becomes 0.0.
            var startTime = (startMs / 1000L).toDouble()
            var endTime = (endMs / 1000L).toDouble()
            var timeCorrected = false

            // Correct start and end time of clip according to the track with sync samples
            for (item in tracks) {
                val track = item as Track
                // Only one track may carry sync samples. Its key-frame times move the start back
                // to the key frame at or before it and the end forward to the first key frame
                // after it. The corrected times then apply to every track, including tracks with
                // no sync samples.
                if (track.syncSamples != null && track.syncSamples.size > 0) {
                    if (timeCorrected) {
                        throw RuntimeException("The startTime has already been corrected by another track with SyncSample. Not Supported.")
                    }
                    startTime = correctSyncTime(track, startTime, false)
                    endTime = correctSyncTime(track, endTime, true)
                    timeCorrected = true
                }
            }

            for (item in tracks) {
                val track = item as Track
                var startSample = -1L
                var endSample = -1L
                var lastTime = -1.0
                var currentSample = 0L
                var currentTime = 0.0
                var index = 0
                // For each track, startSample ends as the index of the last sample starting at or
                // before startTime, and endSample as the last one starting at or before endTime.
                // The currentTime > lastTime guard skips samples that start at the same time as
                // the one before.
                while (index < track.sampleDurations.size) {
                    val delta = track.sampleDurations[index]
                    if (currentTime > lastTime && currentTime <= startTime) {
                        // current sample is still before the new starttime
                        startSample = currentSample
                    }
                    if (currentTime > lastTime && currentTime <= endTime) {
                        // current sample is after the new start time and still before the new endtime
                        endSample = currentSample
                    }
                    val nextTime = delta.toDouble() / track.trackMetaData.timescale + currentTime
                    currentSample += 1L
                    index++
                    lastTime = currentTime
                    currentTime = nextTime
                }

                // CroppedTrack keeps samples from startSample up to but excluding endSample.
                // Worked case: 1 s samples at timescale 1000 with times 2.0 to 5.0 give
                // startSample 2 and endSample 5, keeping samples 2, 3 and 4, three seconds in all.
                val croppedTrack = CroppedTrack(track, startSample, endSample)
                val appendTracks = arrayOf<Track>(croppedTrack)
                // With a single track the appended track takes that track's samples, durations and
                // sample description as they are.
                val appended = AppendTrack(*appendTracks)
                movie.addTrack(appended)
            }

            targetFile.getParentFile().mkdirs()
            if (!targetFile.exists()) {
                targetFile.createNewFile()
            }
            // The builder lays out a new container from the cropped tracks. The channel, the
            // stream and the source file are closed in finally even when writing fails.
            val mp4Builder = DefaultMp4Builder()
            val container: Container = mp4Builder.build(movie)
            val fos = FileOutputStream(targetFile)
            val bb = fos.channel
            try {
                container.writeContainer(bb)
            } finally {
                bb.close()
                fos.close()
                isoFile.close()
            }

            // The uri is parsed from the plain file path, so it carries no scheme.
            val uri = Uri.parse(targetFile.toString())
            (listener as VideoTrimActivity).onVideoTrimmed(uri)
        }


        // Snaps cutHere, in seconds, to a key-frame time of currentTrack. syncSamples holds
        // 1-based sample numbers and must be sorted for binarySearch, and the first loop stores
        // each such sample's start time at the same index. The track needs at least one sync
        // sample, otherwise the final lookup at index -1 throws.
        @JvmStatic
        fun correctSyncTime(currentTrack: Track, cutHere: Double, next: Boolean): Double {
            val timeOfSyncSamples = DoubleArray(currentTrack.syncSamples.size)
            var currentSample = 0
            var currentTime = 0.0
            for (currentSampleDuration in currentTrack.sampleDurations) {
                val s = currentSample + 1
                if (Arrays.binarySearch(currentTrack.syncSamples, s.toLong()) >= 0) {
                    // samples always start with 1 but we start with zero therefore +1
                    timeOfSyncSamples[Arrays.binarySearch(currentTrack.syncSamples, s.toLong())] =
                        currentTime
                }
                // Time advances by the sample duration over the track timescale; for example, 3000
                // units at timescale 90000 add 1/30 s.
                currentTime += (currentSampleDuration.toDouble() / currentTrack.trackMetaData.timescale)
                currentSample = s
            }
            // The scan looks for the first key frame later than cutHere. With next set it returns
            // that key frame; otherwise it returns the key frame before it, or 0.0 if there is
            // none. With key frames at 0, 2 and 4 s, a cutHere of 2 or 3 gives 4 with next and 2
            // without, and a cutHere past 4 gives 4 either way.
            var previous = 0.0
            for (timeOfSyncSample in timeOfSyncSamples) {
                if (timeOfSyncSample > cutHere) {
                    return if (next) {
                        timeOfSyncSample
                    } else {
                        previous
                    }
                }
                previous = timeOfSyncSample
            }
            return timeOfSyncSamples[timeOfSyncSamples.size - 1]
        }

    }

}
