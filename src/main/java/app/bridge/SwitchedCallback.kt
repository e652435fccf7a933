/*
 * Implements many library callback interfaces in one class, where the kind code picks a branch in
 * the methods that have more than one and is ignored by the rest. Most calls forward either to a
 * library's own default or factory or to a named static method reached through PrivateCall, whose
 * result is cast to the expected type. The codes tested by different methods never overlap, so a
 * given kind selects a named branch in at most one method and the else branch everywhere else.
 */
package app.bridge

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.transition.Transition
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import ads.AdManager
import app.callbacks.CallbackEvent
import app.callbacks.EventCallback
import app.music.MusicEventListener
import java.io.IOException
import libprivate.PrivateCall

/**
 * kind is fixed at construction and read by b, createProgressiveMediaExtractor, evaluate, extract
 * and fromBundle; a code no branch names falls to each method's else branch.
 */
class SwitchedCallback(@JvmField val kind: Int) :
    OnApplyWindowInsetsListener, MusicEventListener, EventCallback, NativeAd.OnNativeAdLoadedListener,
    ListenerSet.IterationFinishedEvent<Any?>,
    Bundleable.Creator<Bundleable>, Id3Decoder.FramePredicate, ChunkExtractor.Factory,
    HlsExtractorFactory, HlsPlaylistTracker.Factory, CacheKeyFactory, ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor<Any> {
    /**
     * Passes null and the size to MaskableFrameLayout's named static method through PrivateCall; a
     * result that isn't a CornerSize throws ClassCastException.
     */
    override fun apply(size: CornerSize): CornerSize {
        return PrivateCall.call(MaskableFrameLayout::class.java, "lambda\$setShapeAppearanceModel\$0", null, size) as CornerSize
    }

    /**
     * Dispatches by kind: 6 start, 7 end, 8 cancel, 9 pause, and any other kind resume; only start
     * and end receive isReverse.
     */
    fun b(listener: Transition.TransitionListener, transition: Transition, isReverse: Boolean) {
        when (kind) {
            6 -> listener.onTransitionStart(transition, isReverse)
            7 -> listener.onTransitionEnd(transition, isReverse)
            8 -> listener.onTransitionCancel(transition)
            9 -> listener.onTransitionPause(transition)
            else -> listener.onTransitionResume(transition)
        }
    }

    /**
     * Ignores kind and yields the same key the library's default factory gives for spec.
     */
    override fun buildCacheKey(spec: DataSpec): String {
        return CacheKeyFactory.DEFAULT.buildCacheKey(spec)
    }

    override fun onEvent(event: CallbackEvent) {
        // Intentionally ignored.
    }

    /**
     * A null editable is passed on as is, and the result must be an Int or the cast throws.
     */
    override fun countLength(editable: Editable?): Int {
        return PrivateCall.call(TextInputLayout::class.java, "lambda\$new\$0", null, editable) as Int
    }

    @Throws(IOException::class)
    override fun createExtractor(
        uri: Uri,
        format: Format,
        list: List<Format>?,
        timestampAdjuster: TimestampAdjuster,
        map: Map<String, List<String>>,
        extractorInput: ExtractorInput,
        playerId: PlayerId
    ): HlsMediaChunkExtractor {
        // Every HLS chunk extractor comes from the MediaParser-based factory whatever kind is, and
        // its IOException propagates as declared.
        return MediaParserHlsMediaChunkExtractor.FACTORY.createExtractor(
            uri,
            format,
            list,
            timestampAdjuster,
            map,
            extractorInput,
            playerId
        )
    }

    override fun createProgressiveMediaExtractor(
        i: Int,
        format: Format,
        z12: Boolean,
        list: List<Format>,
        trackOutput: TrackOutput?,
        playerId: PlayerId
    ): ChunkExtractor? {
        // Kind 17 uses the bundled factory; every other kind uses the MediaParser-based one, and
        // whatever it returns, null included, is handed back.
        return when (kind) {
            17 -> BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(i, format, z12, list, trackOutput, playerId)
            else -> MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(i, format, z12, list, trackOutput, playerId)
        }
    }

    /**
     * Builds the library's default playlist tracker from the three supplied parts; kind has no
     * effect.
     */
    override fun createTracker(
        hlsDataSourceFactory: HlsDataSourceFactory,
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
        hlsPlaylistParserFactory: HlsPlaylistParserFactory
    ): HlsPlaylistTracker {
        return DefaultHlsPlaylistTracker(
            hlsDataSourceFactory,
            loadErrorHandlingPolicy,
            hlsPlaylistParserFactory
        )
    }

    /**
     * Answers true for any value, including negative or NaN times.
     */
    override fun onMusicTime(value: Double): Boolean {
        return true
    }

    /**
     * Kind 13 hands the five ints to Mp3Extractor's named static predicate through PrivateCall;
     * any other kind uses the library predicate that accepts no frame.
     */
    override fun evaluate(i: Int, i1: Int, i2: Int, i3: Int, i4: Int): Boolean {
        return when (kind) {
            13 -> PrivateCall.call(Mp3Extractor::class.java, "lambda\$static\$1", null, i, i1, i2, i3, i4) as Boolean
            else -> Id3Decoder.NO_FRAMES_PREDICATE.evaluate(i, i1, i2, i3, i4)
        }
    }

    /**
     * msg must be a Context or the cast throws before any branch; kinds 27 and 28 select two named
     * FirebaseCommonRegistrar methods, all others a third.
     */
    override fun extract(msg: Any): String {
        val kind = kind
        val context = msg as Context

        return when (kind) {
            27 -> PrivateCall.call(FirebaseCommonRegistrar::class.java, "lambda\$getComponents\$2", null, context) as String
            28 -> PrivateCall.call(FirebaseCommonRegistrar::class.java, "lambda\$getComponents\$1", null, context) as String
            else -> PrivateCall.call(FirebaseCommonRegistrar::class.java, "lambda\$getComponents\$3", null, context) as String
        }
    }

    /**
     * Maps kind to a creator: 12 audio attributes, 15 ad playback state, 16 ad group, 21 cue, 23
     * color info, and any other kind video size.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (kind) {
            12 -> AudioAttributes.CREATOR.fromBundle(bundle)
            15 -> AdPlaybackState.CREATOR.fromBundle(bundle)
            16 -> AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle)
            21 -> Cue.CREATOR.fromBundle(bundle)
            23 -> ColorInfo.CREATOR.fromBundle(bundle)
            else -> VideoSize.CREATOR.fromBundle(bundle)
        }
    }

    /**
     * Ignores kind; msg must be an AnalyticsListener or the cast throws.
     */
    override fun invoke(msg: Any, flagSet: FlagSet) {
        PrivateCall.call(DefaultAnalyticsCollector::class.java, "lambda\$new\$0", null, msg as AnalyticsListener, flagSet)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Overwrites any existing padding with these insets and returns insets unchanged, so they
        // still reach child views.
        val bars = insets.getInsets(7)
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        // Replaces any earlier value held in AdManager.nativeAd.
        AdManager.nativeAd = ad
    }
}
