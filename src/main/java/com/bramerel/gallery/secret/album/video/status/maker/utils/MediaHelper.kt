package com.bramerel.gallery.secret.album.video.status.maker.utils

import A5.l
import C2.h_2
import J7.P_2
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
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoTrimActivity
import g2.F_2
import g2.G_2
import g2.H_2
import g2.I_2
import g2.j_2
import g2.k_2
import g2.m_2
import g2.p_2
import g2.q_2
import g2.r
import g2.s_2
import g2.v_2
import g2.y_2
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
import l6.M
import l6.t_2
import x2.g_2

abstract class MediaHelper()  {

    abstract fun logError(message: String?)

    abstract fun logWarning(message: String?)

    abstract fun logMessage(message: String?)

    companion object {
        // strings supplies column names by position: 0 is name, 1 path, 2 bucket and 5 mime type.
        // Slots 3 and 4 are not read. The first three columns are read with no -1 check, so they
        // must exist in the cursor.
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
            if (mieIndex != -1) {
                photo.mieType = cursor.getString(mieIndex)
            } else {
                photo.mieType = null
            }

            // extract media id
            val idMedia = cursor.getColumnIndex(BaseColumns._ID)
            // Without an _ID column the id is -1, and the URI built below then ends in /-1.
            val mediaId = if (idMedia != -1) {
                cursor.getInt(idMedia)
            } else {
                -1
            }

            // create full uri based on type
            if (photo.mieType != null) {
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

        @JvmStatic
        fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
            val resolver = context.contentResolver
            try {
                val pfd = resolver.openFileDescriptor(uri, "r", null) ?: return null
                // A mapped buffer stays valid after its channel is closed, so it can be returned
                // from inside both use blocks.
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

        @JvmStatic
        fun walkViewParents(outAttrs: EditorInfo, ic: InputConnection?, v: TextView) {
            if (ic != null && outAttrs.hintText == null) {
                var parent: ViewParent? = v.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        fun createScope(name: String, state: s1.c_2?): c0.b_2 {
            val produceMigrations = c0.a.a
            Dispatchers.Default
            val dispatcher = Dispatchers.IO
            val job = SupervisorJob(null)
            val scope = CoroutineScope(dispatcher.plus(job))
            return c0.b_2(name, state, produceMigrations, scope)
        }

        // Mutates the given list. A list that becomes empty is returned as null, matching
        // addToList, which recreates it from null.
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

        // Creates the list on first use and skips elements already present (by equals), so the
        // list keeps insertion order without duplicates.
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

        // Returns the same instance, not a copy, when the input is already 720x480.
        @JvmStatic
        fun letterboxBitmap(input: Bitmap): Bitmap {
            // ✅ If the size is already 720x480, just return it without scaling
            if (input.width == 720 && input.height == 480) return input

            val targetWidth = 720f
            val targetHeight = 480f

            // Taking the larger ratio makes the image cover the whole 720x480 frame, with the
            // overflow centred and clipped. A 1000x1000 input scales by 0.72 to 720x720 with top =
            // -120, so 120 px are cut from both top and bottom.
            val scale = Math.max(
                targetWidth / input.width,
                targetHeight / input.height
            )

            val scaledWidth = input.width * scale
            val scaledHeight = input.height * scale
            val left = (targetWidth - scaledWidth) / 2
            val top = (targetHeight - scaledHeight) / 2
            val dstRect = RectF(left, top, left + scaledWidth, top + scaledHeight)

            val result = Bitmap.createBitmap(720, 480, input.config)
            val canvas = Canvas(result)
            canvas.drawBitmap(input, null, dstRect, null)
            return result
        }

        // A completed task resolves at once without suspending. A stored exception takes
        // precedence over cancellation, and a cancelled task raises CancellationException.
        // Otherwise the value arrives through a completion listener.
        @JvmStatic
        fun <T> awaitTask(task: Task<Any?>, continuation: D5.d_2): Any? {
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
                val cancellable = X5.h_2(1, t7.c_2.k(continuation))
                cancellable.s()
                task.addOnCompleteListener(g6.a.a, g6.b_2(cancellable))
                return cancellable.r()
            }
        }

        @JvmStatic
        fun buildSetOrEmpty(setBuilder: B5.j_2): B5.j_2 {
            val backing = setBuilder.a
            backing.b()
            return if (backing.j <= 0) B5.j_2.b else setBuilder
        }

        // Branch order matters. Boxed primitives and String are also Serializable, Bundle is
        // Parcelable, and String is a CharSequence, so the more specific puts must come first. A
        // String value therefore goes in through putCharSequence.
        @JvmStatic
        fun bundleOf(vararg pairs: Pair<*, *>): Bundle {
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                val key = pair.first as String?
                val value = pair.second
                when (value) {
                    // A null value is stored as a null String, so the key is still present.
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
                        // Arrays are told apart by their runtime component type, not their
                        // contents. An Array<Any?> is rejected even when it holds only Strings.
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
                            // Other arrays whose component type is Serializable are stored whole
                            // as one Serializable.
                            bundle.putSerializable(key, value as Serializable)
                        }
                    }
                    is Serializable -> bundle.putSerializable(key, value)
                    is IBinder -> bundle.putBinder(key, value)
                    is Size -> N.c_2.a(bundle, key, value)
                    is SizeF -> N.c_2.b(bundle, key, value)
                    else -> {
                        val canonicalName = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                    }
                }
            }
            return bundle
        }

        // Byte layout: an int count, then for each trigger a URI written with writeUTF followed by
        // a boolean. Empty input gives an empty set. On an IOException the triggers read so far
        // are returned, in their original order.
        @JvmStatic
        fun readContentUriTriggers(bytes: ByteArray): LinkedHashSet<androidx.work.c_2> {
            val set = LinkedHashSet<androidx.work.c_2>()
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
                            set.add(androidx.work.c_2(uri, triggeredForDescendants))
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return set
        }

        // The first decode only fills outWidth/outHeight, and the second decodes the pixels. Only
        // EXIF orientations 3, 6 and 8 rotate (180, 90 and 270 degrees). Every other value,
        // mirrored ones included, leaves the image as decoded.
        @JvmStatic
        fun loadRotatedBitmap(path: String): Bitmap? {
            val options = BitmapFactory.Options()
            var orientation = 1
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options())
            // Only IOException is handled. A file that fails to decode makes bitmap!! throw, and a
            // non-numeric tag makes parseInt throw.
            try {
                val orientationValue = ExifInterface(path).getAttribute("Orientation")
                if (orientationValue != null) {
                    orientation = Integer.parseInt(orientationValue)
                }
                val degrees = if (orientation == 8) 270 else if (orientation == 3) 180 else if (orientation == 6) 90 else 0
                val matrix = Matrix()
                matrix.setRotate(degrees.toFloat(), bitmap!!.width / 2.0f, bitmap.height / 2.0f)
                // The crop uses the bounds from the first decode. The matrix rotates about the
                // centre, and filtering smooths the rotated result.
                return Bitmap.createBitmap(bitmap, 0, 0, options.outWidth, options.outHeight, matrix, true)
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }

        @JvmStatic
        fun checkNotNullArgument(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        // Null is accepted. Only IOException is swallowed; other exceptions from close() still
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

        // Closes the resource stream here, even when the copy throws.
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

        // Overwrites the file (append = false) and returns false on IOException. The input stream
        // is left open for the caller. Disk writes are allowed only for the copy, and the previous
        // thread policy is restored in finally, also on failure.
        @JvmStatic
        fun copyStreamToFile(input: InputStream, file: File): Boolean {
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
        // Finds the class loader of the installed WebView provider, loads the glue class through
        // it without initializing it, and calls its static factory method for an
        // InvocationHandler.
        fun loadWebViewFactory(): InvocationHandler {
            var invocationHandler: ClassLoader? = null
            if (Build.VERSION.SDK_INT >= 28) {
                invocationHandler = V0.e_2.b()
            } else {
                // Below API 28 the loader comes from WebView's private static getFactory via
                // reflection. Reflection failures there surface as RuntimeException, while
                // failures in the glue lookup below are thrown as the declared exceptions.
                try {
                    val getProviderMethod = WebView::class.java.getDeclaredMethod("getFactory")
                    getProviderMethod.setAccessible(true)
                    val webViewFactory = getProviderMethod.invoke(null as Any?)
                    invocationHandler = webViewFactory.javaClass.classLoader as ClassLoader?
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException(e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                }
            }

            val glueClass =
                Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, invocationHandler)
            val getFactoryMethod = glueClass.getDeclaredMethod("createWebViewProviderFactory")
            return getFactoryMethod.invoke(null as Any?) as InvocationHandler
        }

        @JvmStatic
        @Throws(IOException::class)
        fun toHandshake(sslSocketSession: SSLSession): t_2 {
            val emptyCertificates = emptyList<Any?>()
            val cipherSuiteString =
                sslSocketSession.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            // A session reports a NULL_WITH_NULL_NULL suite when no handshake has completed, so
            // that value is treated as an I/O failure.
            if ("TLS_NULL_WITH_NULL_NULL" == cipherSuiteString
                || "SSL_NULL_WITH_NULL_NULL" == cipherSuiteString
            ) {
                throw IOException("cipherSuite == $cipherSuiteString")
            }
            val cipherSuite: l6.o_2 = l6.o_2.b.c(cipherSuiteString)
            val tlsVersionString =
                sslSocketSession.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == tlsVersionString) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion: M = u6.d_2.j(tlsVersionString)

            val peerCertificates: List<Any?>
            var peerCertificates2: Array<Certificate?>?
            try {
                // An unverified peer yields an empty certificate list instead of failing the
                // conversion.
                peerCertificates2 = sslSocketSession.peerCertificates
            } catch (ignored: SSLPeerUnverifiedException) {
                peerCertificates2 = null
            }
            if (peerCertificates2 != null) {
                peerCertificates = m6.b_2.l(*peerCertificates2)
            } else {
                peerCertificates = emptyCertificates
            }

            val localCertificates2 = sslSocketSession.localCertificates
            val localCertificates: List<Any?>
            // Null local certificates also become the empty list.
            if (localCertificates2 != null) {
                localCertificates = m6.b_2.l(*localCertificates2)
            } else {
                localCertificates = emptyCertificates
            }

            return t_2(tlsVersion, cipherSuite, localCertificates, l6.s_2(peerCertificates, 1))
        }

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
                            val uri: Uri = Uri.parse(File(path).absolutePath)
                            val retriever = MediaMetadataRetriever()
                            retriever.setDataSource(context, uri)
                            val time = Integer.parseInt(
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            )
                            val timeInMillisec = time.toLong()
                            // Minutes are taken modulo 60, so 3,725,000 ms (62 min 5 s) formats as
                            // "02:05".
                            val duration = String.format(
                                "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(timeInMillisec) % TimeUnit.HOURS.toMinutes(
                                    1
                                ), TimeUnit.MILLISECONDS.toSeconds(timeInMillisec) % TimeUnit.MINUTES.toSeconds(1)
                            )
                            photoDetails.size = duration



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
                        e.printStackTrace()
                    }
                }
            }
            return audioFiles
        }

        @JvmStatic
        fun getLogger(c: Class<*>): MediaHelper {
            val vendor = System.getProperty("java.vm.name")
            if (vendor.equals("Dalvik", ignoreCase = true)) {
                return D2.a()
            }
            val name = c.getSimpleName()
            val juLogger = D2.b_2()
            juLogger.a = Logger.getLogger(name)
            return juLogger
        }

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

        @JvmStatic
        fun createTempFontFile(context: Context): File? {
            val cacheDir = context.getCacheDir() ?: return null
            // Process and thread ids in the name keep concurrent callers apart, and the leading
            // dot hides the file from plain listings.
            val prefix = ".font${android.os.Process.myPid()}-${android.os.Process.myTid()}-"
            // Try up to 100 times to create a temporary file
            for (i in 0 until 100) {
                val file = File(cacheDir, prefix + i)
                try {
                    // createNewFile is atomic and returns false when the name is taken, so an
                    // existing file is never reused. After 100 taken names, or without a cache
                    // dir, the result is null.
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

        // Same row layout as loadAudioFiles, except that size holds the SIZE column as a string.
        // The Images constant names the same bucket_id column that the video table has.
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
                if (this.count > 0) {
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
                        this.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }


            return files
        }

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun toBackoffPolicy(state: Int): Int {
            return when (state) {
                0 -> 1
                1 -> 2
                else -> throw IllegalArgumentException("Could not convert $state to BackoffPolicy")
            }
        }
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun toNetworkType(state: Int): Int {
            return when (state) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                // Value 5 is accepted only on API 30 (R) and later. On older releases it throws
                // like an unknown value.
                5 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    6
                } else {
                    throw IllegalArgumentException("Could not convert $state to NetworkType")
                }
                else -> throw IllegalArgumentException("Could not convert $state to NetworkType")
            }
        }
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun toOutOfQuotaPolicy(state: Int): Int {
            return when (state) {
                0 -> 1
                1 -> 2
                else -> throw IllegalArgumentException("Could not convert $state to OutOfQuotaPolicy")
            }
        }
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
        @JvmStatic
        fun toStateEnum(state: Int): Int {
            com.google.android.gms.internal.ads.a.r(state, "state")
            return when (w.f_2.c(state)) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                else -> throw J7.n_2(0)
            }
        }

        // Stack blur with radius 25 on a mutable copy of original1: first along rows into r/g/b,
        // then along columns back into pix. Each pixel keeps its alpha. original is then fitted
        // into a 720x480 frame and drawn over the top-left of the blurred copy, and that copy is
        // what is returned. original1 itself is not modified.
        @JvmStatic
        fun blurBitmap(original: Bitmap, original1: Bitmap): Bitmap {
            var bitmap = original1.copy(original1.config, true)
            val w = bitmap.width
            val h = bitmap.height
            val pix = IntArray(w * h)
            bitmap.getPixels(pix, 0, w, 0, 0, w, h)
            val wm = w - 1
            val hm = h - 1
            val wh = w * h
            val radius = 25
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
            // divSum is the total weight of the triangular kernel. The centre weighs radius + 1 =
            // 26 and each side adds 25 + 24 + … + 1 = 325, so 26 + 2·325 = 676 = 26². dv[sum]
            // therefore turns a weighted channel sum straight into its average.
            val divSum = 676
            // The table covers every weighted sum a channel can reach. The maximum is 255 · 676,
            // which stays below 256 · 676.
            val dv = IntArray(256 * divSum)
            for (j in 0..256 * divSum - 1) {
                dv[j] = (j / divSum)
            }

            yi = 0
            yw = 0

            // Ring buffer of the 51 (2·radius + 1) pixels currently in the window. stackPointer
            // marks the centre slot and stackStart the slot that is about to leave the window.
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
                i = -radius
                while (i <= radius) {
                    // Positions left of column 0 repeat column 0 and positions right of the last
                    // column repeat the last one, so the edges are not darkened by missing pixels.
                    p = pix[yi + min(wm, max(i, 0))]
                    sir = stack[i + radius]
                    sir[0] = (p and 0xff0000) shr 16
                    sir[1] = (p and 0x00ff00) shr 8
                    sir[2] = (p and 0x0000ff)
                    // Triangular weight that is 26 at the centre and falls to 1 at distance 25.
                    // Entries at or left of the centre go into the "out" sums and entries to the
                    // right into the "in" sums.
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
                    r[yi] = dv[rSum]
                    g[yi] = dv[gSum]
                    b[yi] = dv[bSum]
                    // Sliding step: subtracting the out sum and later adding the in sum shifts
                    // every weight in the window by one. This avoids re-summing all 51 pixels for
                    // each output pixel.
                    rSum -= routSum
                    gSum -= goutSum
                    bSum -= boutSum
                    stackStart = stackPointer - radius + div
                    sir = stack[stackStart % div]
                    routSum -= sir[0]
                    goutSum -= sir[1]
                    boutSum -= sir[2]
                    // vMin depends only on x, so it is filled on the first row and reused for
                    // every later row.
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
                // yp starts radius rows above the top, and max(0, yp) clamps those rows to row 0.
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
                    // yp stops advancing once i reaches hm, so on short images the initial window
                    // repeats the last row instead of reading past it.
                    if (i < hm) {
                        yp += w
                    }
                    i++

                }
                yi = x
                stackPointer = radius

                y = 0
                while (y < h) {
                    // Keeps the source alpha and replaces only the three colour channels with the
                    // blurred averages.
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
                        // Row offsets are stored already multiplied by w and are computed only
                        // while handling the first column.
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
            // Fit to width first. If the scaled height then exceeds 480 (dy < 0), the code
            // switches to fitting the height and centres horizontally. A 1920x1080 source gets
            // scale 0.375, is 405 px tall and has dy 37.5. A 1080x1920 source gets scale 0.25, is
            // 270 px wide and has dx 225.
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

            val dstMatrix = Matrix()
            dstMatrix.postTranslate(dx * 1f, dy + 0f)
            // Calling preScale after postTranslate gives translate·scale, so the image is scaled
            // first and then shifted by (dx, dy).
            dstMatrix.preScale(scale, scale)
            dstCanvas.drawBitmap(original, dstMatrix, Paint())
            // newBitmap is drawn at 0,0 at its own 720x480 size, so it covers only that region of
            // the blurred copy when the sizes differ.
            canvas.drawBitmap(newBitmap,0f,0f,Paint())
            return bitmap
        }


        // Writes the part of sourceFile between startMs and endMs to a new MP4 under path and
        // reports its Uri to listener. Everything runs on the calling thread and failures
        // propagate as exceptions. The listener is called only on success and must be a
        // VideoTrimActivity.
        @JvmStatic
        fun trimVideo(sourceFile: File, path : String, startMs: Long, endMs: Long, listener : i6.c_2) {

            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            val fileName = "MP4_$timeStamp.mp4"

            // path is joined without a separator, so it must end with one. File names have
            // one-second resolution: two trims in the same second share a name, and the later one
            // overwrites the earlier.
            val targetFilePath = "$path$fileName"

            val targetFile = File(targetFilePath)
            targetFile.getParentFile().mkdirs()

            // Open the source file as a data source
            val absolutePath = sourceFile.getAbsolutePath()
            val dataSource = g_2()
            val source = File(absolutePath)
            dataSource.a = FileInputStream(source).channel
            dataSource.b = source.name

            // Box parser configured from the default and custom property files
            val boxParser = f2.e_2()
            boxParser.a = P5.b_2(1)
            boxParser.d = Pattern.compile("(.*)\\((.*?)\\)")
            boxParser.e = StringBuilder()
            boxParser.f = ThreadLocal()
            boxParser.g = ThreadLocal()
            // Default box mappings load first. Then every isoparser-custom.properties on the class
            // path loads into the same Properties, so later files override earlier keys.
            val resourceAsStream = f2.e_2::class.java.getResourceAsStream("/isoparser-default.properties")
            try {
                val properties = Properties()
                boxParser.c = properties
                try {
                    properties.load(resourceAsStream)
                    val contextClassLoader = Thread.currentThread().contextClassLoader
                    val resources = (contextClassLoader ?: ClassLoader.getSystemClassLoader())
                        .getResources("isoparser-custom.properties")
                    while (resources.hasMoreElements()) {
                        val stream = FirebasePerfUrlConnection.openStream(resources.nextElement())
                        try {
                            boxParser.c.load(stream)
                        } finally {
                            stream.close()
                        }
                    }
                } catch (e: IOException) {
                    throw RuntimeException(e)
                }
            } finally {
                try {
                    resourceAsStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            val isoFile: x2.e_2 = f2.d_2()
            val size = dataSource.size()
            isoFile.b = dataSource
            val startPosition = dataSource.j()
            isoFile.e = startPosition
            isoFile.d = startPosition
            dataSource.o(dataSource.j() + size)
            isoFile.f = dataSource.j()
            isoFile.a = boxParser

            val movie = P_2(17, false)
            movie.b = D2.e_2.j
            movie.c = LinkedList<Any?>()

            // Throws when the file holds no box of type r.
            val moov: x2.e_2? = isoFile.h().filterIsInstance<r>().firstOrNull()
            for (trackItem in moov!!.s(H_2::class.java)) {
                val trackBox = trackItem as H_2
                // Tracks with a sinf/schm box under an enc* sample entry are rejected by throwing.
                if (D2.f_2.a(trackBox, "mdia[0]/minf[0]/stbl[0]/stsd[0]/enc.[0]/sinf[0]/schm[0]") != null) {
                    throw ClassCastException()
                }
                val trackName = "${dataSource.b}[${trackBox.I().p()}]"
                val emptyFragments = arrayOf<f2.d_2>()
                val mp4Track = y2.c_2(trackName)
                mp4Track.j = null
                val trackMetaData = y2.d_2()
                trackMetaData.a = "eng"
                Date()
                trackMetaData.c = Date()
                trackMetaData.d = D2.e_2.j
                trackMetaData.i = 1L
                mp4Track.p = trackMetaData
                mp4Track.d = trackBox
                trackBox.I().p()
                mp4Track.e = i2.a(trackBox, *emptyFragments)

                val mediaInformation: x2.e_2? = trackBox.D().h().filterIsInstance<q_2>().firstOrNull()
                val sampleTable = mediaInformation!!.h().filterIsInstance<y_2>().firstOrNull()!!
                val handlerBox = trackBox.D().h().filterIsInstance<m_2>().firstOrNull()!!
                com.google.android.gms.internal.ads.a.n(E7.a.b(m_2.K, handlerBox, handlerBox))
                mp4Track.q = handlerBox.p

                val timeToSampleEntries = ArrayList<Any?>()
                mp4Track.i = ArrayList()
                mp4Track.o = ArrayList()
                val timeToSampleBox = sampleTable.h().filterIsInstance<G_2>().firstOrNull()!!
                com.google.android.gms.internal.ads.a.n(E7.a.b(G_2.x, timeToSampleBox, timeToSampleBox))
                timeToSampleEntries.addAll(timeToSampleBox.p)

                if (sampleTable.h().filterIsInstance<g2.e_2>().firstOrNull() != null) {
                    val compositionEntries = mp4Track.i
                    val compositionBox = sampleTable.h().filterIsInstance<g2.e_2>().firstOrNull()!!
                    com.google.android.gms.internal.ads.a.n(E7.a.b(g2.e_2.q, compositionBox, compositionBox))
                    compositionEntries.addAll(compositionBox.p)
                }

                if (sampleTable.h().filterIsInstance<v_2>().firstOrNull() != null) {
                    val syncSampleEntries = mp4Track.o
                    val syncSampleBox = sampleTable.h().filterIsInstance<v_2>().firstOrNull()!!
                    com.google.android.gms.internal.ads.a.n(E7.a.b(v_2.q, syncSampleBox, syncSampleBox))
                    syncSampleEntries.addAll(syncSampleBox.p)
                }

                if (sampleTable.h().filterIsInstance<g2.E_2>().firstOrNull() != null) {
                    val dependencyBox = sampleTable.h().filterIsInstance<g2.E_2>().firstOrNull()!!
                    com.google.android.gms.internal.ads.a.n(E7.a.b(g2.E_2.q, dependencyBox, dependencyBox))
                    mp4Track.j = dependencyBox.p
                }

                o_2.z(D2.f_2.a(sampleTable, "subs"))
                ArrayList<Any?>().addAll(((trackBox.j as g2.b_2).getParent() as x2.e_2).s(h2.b_2::class.java))
                mp4Track.f = sampleTable.h().filterIsInstance<g2.w_2>().firstOrNull()

                val movieExtends = trackBox.j.s(h2.a::class.java)
                if (movieExtends.size <= 0) {
                    val groupDescriptions = sampleTable.s(C2.f_2::class.java)
                    val sampleToGroups = sampleTable.s(h_2::class.java)
                    val groupSamples = mp4Track.c
                    for (groupItem in sampleToGroups) {
                        val sampleToGroup = groupItem as h_2
                        com.google.android.gms.internal.ads.a.n(E7.a.b(h_2.H, sampleToGroup, sampleToGroup))
                        var sampleNumber = 0
                        for (entryItem in sampleToGroup.x) {
                            val entry = entryItem as C2.g_2
                            val groupIndex = entry.b
                            // Group index 0 means the run belongs to no group, so only runs with
                            // an index are recorded. Indices are 1-based into the description's
                            // entries, and values above 65535 are rejected.
                            if (groupIndex > 0) {
                                if (groupIndex > 65535) {
                                    throw NullPointerException()
                                }
                                var groupEntry: C2.b_2? = null
                                // The last description whose grouping type matches wins. With no
                                // match, groupEntry stays null and the samples are filed under a
                                // null key.
                                for (descriptionItem in groupDescriptions) {
                                    val description = descriptionItem as C2.f_2
                                    com.google.android.gms.internal.ads.a.n(E7.a.b(C2.f_2.y, description, description))
                                    val groupingType = description.p
                                    com.google.android.gms.internal.ads.a.n(E7.a.b(h_2.y, sampleToGroup, sampleToGroup))
                                    if (groupingType.equals(sampleToGroup.p)) {
                                        com.google.android.gms.internal.ads.a.n(E7.a.b(C2.f_2.H, description, description))
                                        groupEntry = description.x.get(groupIndex - 1) as C2.b_2
                                    }
                                }
                                var existingSamples = groupSamples.get(groupEntry) as LongArray?
                                if (existingSamples == null) {
                                    existingSamples = LongArray(0)
                                }
                                // Sample numbers are 0-based and are appended after any numbers
                                // already stored for the same group entry. Runs of (3 samples,
                                // index 0) followed by (2 samples, index 1) put samples 3 and 4
                                // under entry 1.
                                val mergedSamples = LongArray(l.q(entry.a_2) + existingSamples.size)
                                System.arraycopy(existingSamples, 0, mergedSamples, 0, existingSamples.size)
                                var offset = 0
                                while (true) {
                                    val sampleOffset = offset.toLong()
                                    if (sampleOffset >= entry.a_2) {
                                        groupSamples.put(groupEntry, mergedSamples)
                                        break
                                    }
                                    mergedSamples[existingSamples.size + offset] = sampleNumber + sampleOffset
                                    offset++
                                }
                            }
                            // The running sample number advances for every run, grouped or not.
                            sampleNumber = (sampleNumber + entry.a_2).toInt()
                        }
                    }
                    mp4Track.c = groupSamples
                } else {
                    // When any h2.a box is present, grouping is skipped and the track fails by
                    // throwing.
                    val iterator = movieExtends.iterator()
                    if (iterator.hasNext()) {
                        iterator.next()
                        throw ClassCastException()
                    }
                }

                // Expand the time-to-sample entries into per-sample durations, cached per entry list
                val sampleDurations: LongArray = synchronized(G_2::class.java) {
                    // Each (count, delta) entry expands to count copies of delta: [(3, 1001), (1,
                    // 2002)] gives [1001, 1001, 1001, 2002]. The result is cached under the class
                    // lock through a SoftReference keyed by the entry list, so it may be rebuilt
                    // after memory pressure. The total sample count is narrowed to Int.
                    val reference = G_2.q.get(timeToSampleEntries) as SoftReference<*>?
                    val cached = reference?.get() as LongArray?
                    if (cached != null) {
                        cached
                    } else {
                        var totalSamples = 0L
                        for (item in timeToSampleEntries) {
                            totalSamples += (item as F_2).a
                        }
                        val expanded = LongArray(totalSamples.toInt())
                        var index = 0
                        for (item in timeToSampleEntries) {
                            val entry = item as F_2
                            var count = 0
                            while (count < entry.a) {
                                expanded[index] = entry.b
                                count++
                                index++
                            }
                        }
                        G_2.q.put(timeToSampleEntries, SoftReference(expanded))
                        expanded
                    }
                }
                mp4Track.g = sampleDurations

                val mediaHeaderBox = trackBox.D().h().filterIsInstance<p_2>().firstOrNull()!!
                val trackHeader = trackBox.I()
                mp4Track.p.i = trackHeader.p()
                com.google.android.gms.internal.ads.a.n(E7.a.b(p_2.I, mediaHeaderBox, mediaHeaderBox))
                mp4Track.p.c = mediaHeaderBox.p
                com.google.android.gms.internal.ads.a.n(E7.a.b(p_2.M, mediaHeaderBox, mediaHeaderBox))
                mp4Track.p.a = mediaHeaderBox.G
                val joinPoint = E7.a.b(p_2.J, mediaHeaderBox, mediaHeaderBox)
                x2.h_2.a()
                x2.h_2.b(joinPoint)
                com.google.android.gms.internal.ads.a.n(E7.a.b(p_2.K, mediaHeaderBox, mediaHeaderBox))
                mp4Track.p.b = mediaHeaderBox.x
                com.google.android.gms.internal.ads.a.n(E7.a.b(I_2.W, trackHeader, trackHeader))
                mp4Track.p.f = trackHeader.L
                com.google.android.gms.internal.ads.a.n(E7.a.b(I_2.V, trackHeader, trackHeader))
                mp4Track.p.e = trackHeader.K
                com.google.android.gms.internal.ads.a.n(E7.a.b(I_2.R, trackHeader, trackHeader))
                mp4Track.p.j = trackHeader.G
                com.google.android.gms.internal.ads.a.n(E7.a.b(I_2.U, trackHeader, trackHeader))
                mp4Track.p.d = trackHeader.J
                com.google.android.gms.internal.ads.a.n(E7.a.b(I_2.T, trackHeader, trackHeader))
                mp4Track.p.g = trackHeader.I

                val editList = D2.f_2.a(trackBox, "edts/elst") as k_2?
                val movieHeader = D2.f_2.a(trackBox, "../mvhd") as s_2?
                if (editList != null) {
                    com.google.android.gms.internal.ads.a.n(E7.a.b(k_2.q, editList, editList))
                    for (editItem in editList.p as AbstractList<*>) {
                        val entry = editItem as j_2
                        val edits = mp4Track.b
                        val mediaTime = entry.c
                        com.google.android.gms.internal.ads.a.n(E7.a.b(p_2.K, mediaHeaderBox, mediaHeaderBox))
                        val timescale = mediaHeaderBox.x
                        val mediaRate = entry.d
                        val segmentDuration = entry.b
                        com.google.android.gms.internal.ads.a.n(E7.a.b(s_2.T, movieHeader!!, movieHeader))
                        // The segment duration is in movie timescale units and is turned into
                        // seconds here. The media time stays in media timescale units, and the
                        // edit carries that timescale alongside it. A segment of 90000 at a movie
                        // timescale of 1000 lasts 90.0 s.
                        val segmentSeconds = segmentDuration.toDouble() / movieHeader.x
                        val edit = y2.b_2()
                        edit.a = timescale.toLong()
                        edit.b = segmentSeconds
                        edit.c = mediaTime.toLong()
                        edit.d = mediaRate.toDouble()
                        edits.add(edit)
                    }
                }
                movie.c(mp4Track)
            }

            val movieBox: x2.e_2 = isoFile.h().filterIsInstance<r>().firstOrNull()!!
            val movieHeaderBox = movieBox.h().filterIsInstance<s_2>().firstOrNull()!!
            com.google.android.gms.internal.ads.a.n(E7.a.b(s_2.X, movieHeaderBox, movieHeaderBox))
            movie.b = movieHeaderBox.I

            // The parsed tracks are taken out and movie.c starts empty again, so only the cropped
            // tracks reach the output.
            val tracks = movie.c as List<*>
            movie.c = LinkedList<Any?>()
            // Only whole seconds are kept, because the integer division runs before the
            // conversion: 2500 ms becomes 2.0.
            var startTime = (startMs / 1000L).toDouble()
            var endTime = (endMs / 1000L).toDouble()
            var timeCorrected = false

            // Correct start and end time of clip according to the track with sync samples
            for (item in tracks) {
                // Only one track may carry sync samples. Its sync samples move the start back and
                // the end forward, and every track is then cut at those same adjusted times.
                val track = item as y2.a
                if (track.x() != null && track.x().size > 0) {
                    if (timeCorrected) {
                        throw RuntimeException("The startTime has already been corrected by another track with SyncSample. Not Supported.")
                    }
                    startTime = correctSyncTime(track, startTime, false)
                    endTime = correctSyncTime(track, endTime, true)
                    timeCorrected = true
                }
            }

            for (item in tracks) {
                val track = item as y2.a
                var startSample = -1L
                var endSample = -1L
                var lastTime = -1.0
                var currentSample = 0L
                var currentTime = 0.0
                var index = 0
                while (index < track.s().size) {
                    val delta = track.s()[index]
                    // The currentTime > lastTime check keeps samples of zero duration from
                    // claiming the cut. startSample ends as the last sample starting at or before
                    // startTime, and endSample as the last one starting at or before endTime. At
                    // timescale 30000 and delta 1001 each sample lasts about 0.0334 s, so
                    // startTime 2.0 gives sample 59. An empty track leaves both at -1.
                    if (currentTime > lastTime && currentTime <= startTime) {
                        // current sample is still before the new starttime
                        startSample = currentSample
                    }
                    if (currentTime > lastTime && currentTime <= endTime) {
                        // current sample is after the new start time and still before the new endtime
                        endSample = currentSample
                    }
                    val nextTime = delta.toDouble() / track.z().b + currentTime
                    currentSample += 1L
                    index++
                    lastTime = currentTime
                    currentTime = nextTime
                }

                val appendLogger = B2.a.i
                val croppedTrack = B2.b_2("crop(" + track.a + ")")
                croppedTrack.d = track
                croppedTrack.e = startSample.toInt()
                croppedTrack.f = endSample.toInt()
                val appendTracks = arrayOf<y2.a>(croppedTrack)
                // With a single track the join reduces to that track's own name: "crop(x) + "
                // minus the trailing 3 characters is "crop(x)".
                val joinedName = "${appendTracks[0].a} + "
                val appended = B2.a(joinedName.substring(0, joinedName.length - 3))
                appended.d = appendTracks
                val firstTrack = appendTracks[0]
                val existing = appended.e
                // With no description yet, the first track's description is used as is. The else
                // branch runs only when one is already present and merges the two.
                if (existing == null) {
                    val sampleDescription = g2.w_2("stsd")
                    appended.e = sampleDescription
                    sampleDescription.f(firstTrack.h().s(j2.d_2::class.java).get(0) as g2.b_2)
                } else {
                    val other = firstTrack.h()
                    val currentBytes = ByteArrayOutputStream()
                    val otherBytes = ByteArrayOutputStream()
                    var writeFailed = false
                    try {
                        existing.c(Channels.newChannel(currentBytes))
                        other.c(Channels.newChannel(otherBytes))
                    } catch (e: IOException) {
                        appendLogger.logError(e.message)
                        writeFailed = true
                    }
                    if (writeFailed) {
                        appended.e = null
                    } else {
                        val currentArray = currentBytes.toByteArray()
                        // Byte-identical descriptions are kept without merging. Otherwise the
                        // entries must match field by field. Any difference leaves mergedEntry
                        // null, and the append then fails with an IOException.
                        if (!Arrays.equals(otherBytes.toByteArray(), currentArray)) {
                            val currentEntry = existing.s(j2.d_2::class.java).get(0) as j2.d_2
                            val otherEntry = other.s(j2.d_2::class.java).get(0) as j2.d_2
                            val mergedEntry: j2.a? = run mergeEntry@{
                                if ((currentEntry as x2.b_2).o.equals((otherEntry as x2.b_2).o)) {
                                    if (currentEntry is j2.f_2 && otherEntry is j2.f_2) {
                                        // These defaults are replaced below by the current entry's
                                        // values once each field is confirmed equal.
                                        val merged = j2.f_2("avc1")
                                        merged.G = 72.0
                                        merged.H = 72.0
                                        merged.I = 1
                                        merged.J = ""
                                        merged.K = 24
                                        merged.L = LongArray(3)
                                        if (currentEntry.G != otherEntry.G) {
                                            appendLogger.logError("Horizontal Resolution differs")
                                            return@mergeEntry null
                                        }
                                        merged.G = currentEntry.G
                                        merged.J = currentEntry.J
                                        if (currentEntry.K != otherEntry.K) {
                                            appendLogger.logError("Depth differs")
                                            return@mergeEntry null
                                        }
                                        merged.K = currentEntry.K
                                        if (currentEntry.I != otherEntry.I) {
                                            appendLogger.logError("frame count differs")
                                            return@mergeEntry null
                                        }
                                        merged.I = currentEntry.I
                                        if (currentEntry.y != otherEntry.y) {
                                            appendLogger.logError("height differs")
                                            return@mergeEntry null
                                        }
                                        merged.y = currentEntry.y
                                        if (currentEntry.x != otherEntry.x) {
                                            appendLogger.logError("width differs")
                                            return@mergeEntry null
                                        }
                                        merged.x = currentEntry.x
                                        if (currentEntry.H != otherEntry.H) {
                                            appendLogger.logError("vert resolution differs")
                                            return@mergeEntry null
                                        }
                                        merged.H = currentEntry.H
                                        if (currentEntry.G != otherEntry.G) {
                                            appendLogger.logError("horizontal resolution differs")
                                            return@mergeEntry null
                                        }
                                        merged.G = currentEntry.G
                                        // Child boxes are compared pairwise by their serialized
                                        // bytes, and only identical ones are carried over. With
                                        // different child counts, none are carried over.
                                        if (currentEntry.h().size == otherEntry.h().size) {
                                            val currentChildren = currentEntry.h().iterator()
                                            val otherChildren = otherEntry.h().iterator()
                                            while (currentChildren.hasNext()) {
                                                val currentChild = currentChildren.next() as g2.b_2
                                                val otherChild = otherChildren.next() as g2.b_2
                                                val currentChildBytes = ByteArrayOutputStream()
                                                val otherChildBytes = ByteArrayOutputStream()
                                                try {
                                                    currentChild.c(Channels.newChannel(currentChildBytes))
                                                    otherChild.c(Channels.newChannel(otherChildBytes))
                                                } catch (e: IOException) {
                                                    appendLogger.logWarning(e.message)
                                                    return@mergeEntry null
                                                }
                                                if (Arrays.equals(currentChildBytes.toByteArray(), otherChildBytes.toByteArray())) {
                                                    merged.f(currentChild)
                                                }
                                            }
                                        }
                                        return@mergeEntry merged
                                    } else if (currentEntry is j2.c_2 && otherEntry is j2.c_2) {
                                        val merged = j2.c_2(otherEntry.o)
                                        if (currentEntry.M != otherEntry.M) {
                                            appendLogger.logError("BytesPerFrame differ")
                                            return@mergeEntry null
                                        }
                                        merged.M = currentEntry.M
                                        if (currentEntry.L != otherEntry.L) {
                                            return@mergeEntry null
                                        }
                                        merged.L = currentEntry.L
                                        if (currentEntry.N != otherEntry.N) {
                                            appendLogger.logError("BytesPerSample differ")
                                            return@mergeEntry null
                                        }
                                        merged.N = currentEntry.N
                                        if (currentEntry.x != otherEntry.x) {
                                            return@mergeEntry null
                                        }
                                        merged.x = currentEntry.x
                                        if (currentEntry.J != otherEntry.J) {
                                            appendLogger.logError("ChannelCount differ")
                                            return@mergeEntry null
                                        }
                                        merged.J = currentEntry.J
                                        if (currentEntry.I != otherEntry.I) {
                                            return@mergeEntry null
                                        }
                                        merged.I = currentEntry.I
                                        if (currentEntry.G != otherEntry.G) {
                                            return@mergeEntry null
                                        }
                                        merged.G = currentEntry.G
                                        if (currentEntry.y != otherEntry.y) {
                                            return@mergeEntry null
                                        }
                                        merged.y = currentEntry.y
                                        if (currentEntry.K != otherEntry.K) {
                                            return@mergeEntry null
                                        }
                                        merged.K = currentEntry.K
                                        if (currentEntry.H != otherEntry.H) {
                                            return@mergeEntry null
                                        }
                                        merged.H = currentEntry.H
                                        if (!Arrays.equals(currentEntry.Q, otherEntry.Q)) {
                                            return@mergeEntry null
                                        }
                                        merged.Q = currentEntry.Q
                                        if (currentEntry.h().size == otherEntry.h().size) {
                                            val currentChildren = currentEntry.h().iterator()
                                            val otherChildren = otherEntry.h().iterator()
                                            while (currentChildren.hasNext()) {
                                                val currentChild = currentChildren.next() as g2.b_2
                                                val otherChild = otherChildren.next() as g2.b_2
                                                val currentChildBytes = ByteArrayOutputStream()
                                                val otherChildBytes = ByteArrayOutputStream()
                                                try {
                                                    currentChild.c(Channels.newChannel(currentChildBytes))
                                                    otherChild.c(Channels.newChannel(otherChildBytes))
                                                } catch (e: IOException) {
                                                    appendLogger.logWarning(e.message)
                                                    return@mergeEntry null
                                                }
                                                if (Arrays.equals(currentChildBytes.toByteArray(), otherChildBytes.toByteArray())) {
                                                    merged.f(currentChild)
                                                    continue
                                                }
                                                // Differing esds children between two audio entries
                                                // are rejected by throwing.
                                                if ("esds" == currentChild.type && "esds" == otherChild.type) {
                                                    throw ClassCastException()
                                                }
                                            }
                                        }
                                        return@mergeEntry merged
                                    }
                                }
                                null
                            }
                            if (mergedEntry == null) {
                                throw IOException(
                                    "Cannot merge " + existing.s(j2.d_2::class.java).get(0) + " and " +
                                            other.s(j2.d_2::class.java).get(0)
                                )
                            }
                            val entryList = Collections.singletonList(mergedEntry)
                            existing.g = ArrayList(entryList)
                            existing.c = x2.e_2.i
                            existing.b = null
                        }
                        appended.e = existing
                    }
                }
                appended.f = ArrayList()
                appended.f.addAll(appendTracks[0].u())
                // The durations are copied into a fresh array rather than shared with the cropped
                // track.
                val durations = LongArray(appendTracks[0].s().size)
                appended.g = durations
                val sourceDurations = appendTracks[0].s()
                System.arraycopy(sourceDurations, 0, durations, 0, sourceDurations.size)
                movie.c(appended)
            }

            targetFile.getParentFile().mkdirs()
            // The FileOutputStream below truncates, so an existing file with this name is
            // overwritten.
            if (!targetFile.exists()) {
                targetFile.createNewFile()
            }
            val mp4Builder = z2.a()
            mp4Builder.a_2 = HashMap()
            mp4Builder.b = HashSet()
            mp4Builder.c = HashMap()
            mp4Builder.d = HashMap()
            val container: x2.e_2 = mp4Builder.a(movie)
            val fos = FileOutputStream(targetFile)
            val bb = fos.channel
            container.z(bb)
            bb.close()
            fos.close()

            // The Uri is parsed from a plain path and has no scheme.
            val uri = Uri.parse(targetFile.toString())
            (listener as VideoTrimActivity).onVideoTrimmed(uri)
        }


        @JvmStatic
        fun correctSyncTime(currentTrack: y2.a, cutHere: Double, next: Boolean): Double {
            val timeOfSyncSamples = DoubleArray(currentTrack.x().size)
            var currentSample = 0
            var currentTime = 0.0
            for (currentSampleDuration in currentTrack.s()) {
                val s = currentSample + 1
                if (Arrays.binarySearch(currentTrack.x(), s.toLong()) >= 0) {
                    // samples always start with 1 but we start with zero therefore +1
                    timeOfSyncSamples[Arrays.binarySearch(currentTrack.x(), s.toLong())] =
                        currentTime
                }
                // Sample durations are in track timescale units (z().b), so dividing gives
                // seconds.
                currentTime += (currentSampleDuration.toDouble() / currentTrack.z().b)
                currentSample = s
            }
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
            // Callers pass only tracks with at least one sync sample. When no sync time lies after
            // cutHere, both directions return the last one.
            return timeOfSyncSamples[timeOfSyncSamples.size - 1]
        }

    }

}
