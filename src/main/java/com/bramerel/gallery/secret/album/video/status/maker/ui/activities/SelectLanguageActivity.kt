/*
 * Builds a language picker from a hand-inflated layout, fills a list of fourteen language entries
 * and applies the chosen one as the app locale. onCreate checks every required child view and
 * restores the saved choice from the "music_player" preferences into the shared
 * selectedLanguageIndex. It then sets the close icon and language card from the flow state and
 * that index. applyLanguageSelection reads selectedLanguageIndex, so that index must first hold a
 * valid list position; the method changes the locale, saves the choice in two preference files and
 * opens OnBoardingScreenActivities or MainActivity. Three settingsStore streams each feed a
 * LanguageNativeAdHandler mode.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.activities

import app.ads.AdPlacement
import app.analytics.ServiceLocator
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bridge.ComponentFactory
import app.bridge.FunctionObserver
import app.bridge.LanguageNativeAdHandler
import app.bridge.SelectLanguageClickListener
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.revenue.natives.presentation.ui.AdNativeMediumView
import com.bramerel.gallery.secret.album.video.status.maker.utils.FlowState
import dialog.DialogHolder
import language.LanguageAdapter
import layouts.IncludedLayoutBinding
import u6.d_2
import app.util.wrapper.MediaDetails
import java.util.Locale

class SelectLanguageActivity : BaseActivity() {
    lateinit var binding: DialogHolder
    lateinit var languagesAdapter: LanguageAdapter
    lateinit var arrayList: ArrayList<MediaDetails>
    @JvmField var languageDialog: Dialog? = null
    var fromLanguageSelection: Boolean = false

    lateinit var languagePreferences: SharedPreferences

    @JvmField val configViewModel = lazy(ComponentFactory(2))

    private val mainViewModel = lazy(ComponentFactory(3))

    fun getMainViewModel() = (mainViewModel.value as ServiceLocator)

    companion object {
        // Lives in the companion, so every instance of the activity shares one value. -1 means no
        // language is chosen; any other value is a position in arrayList, for example 4 for the
        // English entry.
        @JvmField var selectedLanguageIndex = -1

        /** The close icon (SelectLanguageClickListener mode 0), shown in FlowState.THIRD: closes the picker. */
        @JvmStatic fun onBackClicked(activity: SelectLanguageActivity) = activity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent, and the binding step casts the root to LinearLayout, so a
        // layout with another root type fails there with a ClassCastException.
        val rootView = layoutInflater.inflate(R.layout.activity_select_language, null, false)

        // Fails the same way a generated view binding does when a required child view is absent
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )

        // Each lookup returns the child or throws through missingView, so onCreate stops before
        // setContentView if the layout lacks any of these views.
        val includedView: View = d_2.i(R.id.include_layout, rootView) ?: missingView(R.id.include_layout)
        val includedLayout = IncludedLayoutBinding.bind(includedView)
        val closeIcon: ImageView = d_2.i(R.id.close_icon, rootView) ?: missingView(R.id.close_icon)
        val languageCard: CardView = d_2.i(R.id.language_card, rootView) ?: missingView(R.id.language_card)
        val adView: AdNativeMediumView = d_2.i(R.id.ad_view, rootView) ?: missingView(R.id.ad_view)
        val recyclerView: RecyclerView = d_2.i(R.id.recycler_view, rootView) ?: missingView(R.id.recycler_view)
        // The top bar and title are only checked for presence and are not kept in the binding.
        d_2.i<RelativeLayout>(R.id.top_bar, rootView) ?: missingView(R.id.top_bar)
        d_2.i<TextView>(R.id.title_text, rootView) ?: missingView(R.id.title_text)

        binding = DialogHolder(rootView as LinearLayout, includedLayout, closeIcon, languageCard, adView, recyclerView)
        setContentView(binding.root)

        getMainViewModel().settingsStore.load(AdPlacement.Language)

        getSharedPreferences("GOGO_GALLERY_PREF", MODE_PRIVATE)
        fromLanguageSelection = intent.getBooleanExtra("isFromLanguageSelection", false)

        getMainViewModel().adConfig.getLanguageNativeAdUnit()

        languagePreferences = getSharedPreferences("music_player", MODE_PRIVATE)

        // Reloads the last saved index, which stays -1 when nothing was saved.
        selectedLanguageIndex = languagePreferences.getInt("language", -1)

        // System back is ignored (see onBackPressed), so the close icon, shown only in
        // FlowState.THIRD, is the only way to close this screen.
        if (getMainViewModel().getRepository().getFlowState() != FlowState.THIRD) {
            binding.closeIcon.visibility = View.GONE
        } else {
            binding.closeIcon.visibility = View.VISIBLE
        }

        // With no saved choice, the card is dimmed to 40% opacity but stays visible and keeps its
        // click listener; showLanguageCard restores full opacity.
        if (selectedLanguageIndex == -1) {
            binding.languageCard.alpha = 0.4f
        } else {
            showLanguageCard()
        }

        // Saved indexes point into this list, so inserting or reordering entries changes which
        // language an existing saved index refers to.
        arrayList = ArrayList()
        arrayList.add(MediaDetails(R.drawable.ic_language_amharic, "Amharic", "(አማርኛ)", "am"))
        arrayList.add(MediaDetails(R.drawable.ic_language_arabic, "Arabic", "(عربي)", "ar"))
        arrayList.add(MediaDetails(R.drawable.ic_language_bangla, "Bengali", "(বাংলা)", "bn"))
        arrayList.add(MediaDetails(R.drawable.ic_language_chinese, "Chinese", "(中文)", "zh"))
        arrayList.add(MediaDetails(R.drawable.ic_language_english, "English", "(Default)", "en"))
        arrayList.add(MediaDetails(R.drawable.ic_language_france, "French", "(Français)", "fr"))
        arrayList.add(MediaDetails(R.drawable.ic_language_german, "German", "(Deutsch)", "de"))
        arrayList.add(MediaDetails(R.drawable.ic_language_hindi, "Hindi", "(हिंदी)", "hi"))
        arrayList.add(MediaDetails(R.drawable.ic_language_italian, "Italian", "(Italiano)", "it"))
        arrayList.add(MediaDetails(R.drawable.ic_language_japanese, "Japanese", "(日本人)", "ja"))
        arrayList.add(MediaDetails(R.drawable.ic_language_korean, "Korean", "(한국의)", "ko"))
        arrayList.add(MediaDetails(R.drawable.ic_language_portuguese, "Portuguese", "(Português)", "pt"))
        arrayList.add(MediaDetails(R.drawable.ic_language_spanish, "Spanish", "(Español)", "es"))
        arrayList.add(MediaDetails(R.drawable.ic_language_turkish, "Turkish", "(Türkçe)", "tr"))

        getSharedPreferences("music_player", MODE_PRIVATE)

        // The adapter receives this same list instance, and all three fields are set before the
        // adapter is attached to the RecyclerView below.
        languagesAdapter = LanguageAdapter().apply {
            context = this@SelectLanguageActivity
            arrayList = this@SelectLanguageActivity.arrayList
            activity = this@SelectLanguageActivity
        }

        val languagesManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.layoutManager = languagesManager
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.adapter = languagesAdapter

        binding.closeIcon.setOnClickListener(SelectLanguageClickListener(this, 0))
        binding.languageCard.setOnClickListener(SelectLanguageClickListener(this, 1))

        binding.adView.visibility = if (getMainViewModel().adConfig.languageNativeAdUnit.isNotEmpty()) View.VISIBLE else View.GONE
        val cacheViewModel = getMainViewModel().settingsStore
        // Each observer uses this activity as lifecycle owner and forwards to
        // LanguageNativeAdHandler with its own mode: 0 for loading, 1 for error and 2 for cleared.
        cacheViewModel.loading.observe(this, FunctionObserver(0, LanguageNativeAdHandler(this, 0)))
        cacheViewModel.error.observe(this, FunctionObserver(0, LanguageNativeAdHandler(this, 1)))
        cacheViewModel.cleared.observe(this, FunctionObserver(0, LanguageNativeAdHandler(this, 2)))
    }

    /**
     * The body is empty and never calls super, so the system back button leaves the screen open.
     */
    override fun onBackPressed() {
    }

    /**
     * Throws IndexOutOfBoundsException when selectedLanguageIndex is -1 or past the last entry.
     * The entry's summary is used as the locale tag and its title as the stored name; for example,
     * index 4 is saved as 4 under "language".
     */
    fun applyLanguageSelection(isAddLoad: Boolean) {
        val lang: String = arrayList[selectedLanguageIndex].summary
        val locale = Locale(lang)
        // Sets the JVM default locale and this activity's resource configuration, so strings
        // loaded afterwards come from the new language.
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)

        val editor: SharedPreferences.Editor = languagePreferences.edit()
        editor.putInt("language", selectedLanguageIndex)
        editor.putString("languageselected", arrayList[selectedLanguageIndex].title)
        editor.apply()

        // A second copy of the locale tag goes to a different preference file under a different
        // key. Both writes use apply, so they are stored asynchronously.
        val enSharedPreferences = context.getSharedPreferences("GOGO_GALLERY_PREF", MODE_PRIVATE)
        val languageEditor: SharedPreferences.Editor = enSharedPreferences.edit()
        languageEditor.putString("SELECTED_LANGUAGE", arrayList[selectedLanguageIndex].summary)
        languageEditor.apply()

        // Both branches choose the target the same way, OnBoardingScreenActivities for
        // FlowState.FIRST and MainActivity for any other state. They differ only in the isAddLoad
        // extra, which always equals the parameter, and both pass fromLanguageSelection on
        // unchanged from the intent that opened this screen.
        if (isAddLoad) {
            val targetClass =
                if (getMainViewModel().getRepository().getFlowState() == FlowState.FIRST) OnBoardingScreenActivities::class.java
                else MainActivity::class.java
            startActivity(
                Intent(this, targetClass).apply {
                    putExtra("isAddLoad", true)
                    putExtra("isFromLanguageSelection", fromLanguageSelection)
                }
            )
        } else {
            val targetClass =
                if (getMainViewModel().getRepository().getFlowState() == FlowState.FIRST) OnBoardingScreenActivities::class.java
                else MainActivity::class.java
            startActivity(
                Intent(this, targetClass).apply {
                    putExtra("isAddLoad", false)
                    putExtra("isFromLanguageSelection", fromLanguageSelection)
                }
            )
        }
    }

    /**
     * Undoes the dimming applied in onCreate and makes sure the card is visible.
     */
    fun showLanguageCard() {
        binding.languageCard.alpha = 1f
        binding.languageCard.visibility = View.VISIBLE
    }
}
