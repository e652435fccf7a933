/*
 * Shows a grid of six tool cards, each wired through ViewUtils.setSafeClickListener to a
 * ToolLauncher holding this fragment and a card index from 0 to 5. Creating the view also starts a
 * MediaLoadTask that reports back through the AlbumsCallback methods, which currently do nothing
 * with the albums.
 */
package app.gallery.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.albums.AlbumsCallback
import app.applock.handlers.MediaLoadTask
import androidx.databinding.DataBindingUtil
import app.databinding.CardGridBinding
import app.util.ViewUtils
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.google.firebase.analytics.FirebaseAnalytics

class HomeFragment : Fragment(), AlbumsCallback {

    private var analytics: FirebaseAnalytics? = null
    private lateinit var binding: CardGridBinding

    companion object {
        /**
         * clickCount alternates 0, 1, 0, 1: from 1 it resets to 0, otherwise it adds one, so
         * starting from 0 it never exceeds 1.
         */
        var clickCount = 0
        @JvmStatic fun advanceClickCount() {
            clickCount = if (clickCount == 1) 0 else clickCount + 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tools, container, false)
        analytics = FirebaseAnalytics.getInstance(requireContext())
        // The task gets this fragment as its callback, so results arrive in onAlbumsLoaded or
        // onEmpty.
        MediaLoadTask(requireContext(), this).execute()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setSafeClickListener(binding.card_top, ToolLauncher(this, 0))
        ViewUtils.setSafeClickListener(binding.card_middle, ToolLauncher(this, 1))
        ViewUtils.setSafeClickListener(binding.card_left, ToolLauncher(this, 2))
        ViewUtils.setSafeClickListener(binding.card_right, ToolLauncher(this, 3))
        ViewUtils.setSafeClickListener(binding.card_bottom_left, ToolLauncher(this, 4))
        ViewUtils.setSafeClickListener(binding.card_bottom_right, ToolLauncher(this, 5))
    }

    override fun onEmpty() {
    }

    override fun onAlbumsLoaded(albums: List<*>?) {
        if (isAdded && albums != null && albums.isNotEmpty()) {
        }
    }

    fun logItemClick(itemName: String) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)

        }
        // analytics is only set in onCreateView, so calling this before the view exists throws a
        // NullPointerException from the !!.
        analytics!!.logEvent(itemName, params)
    }

}
