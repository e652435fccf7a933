/*
 * Shows photos in a RecyclerView list and rebuilds the FolderGalleryAdapter each time the
 * activity-scoped SharedViewModel emits photosLiveData. It also keeps a map of selected
 * PhotoDetails that clearSelection resets. Loading runs through loadPhotosCoroutine on
 * lifecycleScope: once when the view is created, and again whenever the broadcast receiver hears
 * the scan action or "updatePhoto". The receiver is registered in onResume and unregistered in
 * onPause, so those two calls must stay paired. capturePhoto wraps a file in a content URI through
 * FileProvider and hands it to the camera through cameraLauncher.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity
import app.adapter.FolderGalleryAdapter
import androidx.databinding.DataBindingUtil
import app.databinding.BaseListBinding
import app.bridge.ClickDispatcher
import app.gallery.screens.loadPhotosCoroutine
import app.gallery.screens.PhotosCallback
import app.viewmodel.SharedViewModel
import files.tree.AndroidHelpers
import kotlinx.coroutines.launch
import java.io.File

class PhotosFragment: Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! call relies on running
     * inside that window.
     */
    var binding: BaseListBinding? = null
    var photoUri: Uri? = null
    var adapter: FolderGalleryAdapter? = null
    /**
     * Holds the file name used by capturePhoto; once set it is kept for later captures.
     */
    var albumFolder: String? = null

    var firebaseAnalytics: FirebaseAnalytics? = null
    lateinit var sharedViewModel: SharedViewModel

    /**
     * Selection state keyed by String, each key holding a list of PhotoDetails; the same map
     * object is passed to every adapter built in the observer.
     */
    var selectedPhotos = hashMapOf<String, ArrayList<PhotoDetails>>()
    @JvmField val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), PhotosCallback(this, 0)
    )
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), PhotosCallback(this, 1)
    )


    fun loadPhotos() {

        lifecycleScope.launch {
            loadPhotosCoroutine()
        }

    }

    fun clearSelection() {
        // Flattens every list in the map and clears each item's flag, but the keys and lists stay
        // in the map. For {"A":[p1,p2],"B":[p3]}, all three items are unselected and both keys
        // remain.
        val values: MutableList<PhotoDetails> = selectedPhotos.values.flatten().toMutableList()
        for (obj in values) {
            obj.selected = false
        }
        // A full redraw is needed because the flags were changed on the items directly, not
        // through the adapter.
        adapter?.notifyDataSetChanged()
    }

    fun capturePhoto() {
        val getImage: File
        // The first call picks a name like camera_123.jpg when currentTimeMillis returns 123;
        // later calls keep that name, so each capture targets the same file.
        if (albumFolder == null) {
            albumFolder = "camera_" + System.currentTimeMillis() + ".jpg"
        }
        // From API 30 the file goes under the public Downloads directory, otherwise under the
        // external storage root, in both cases inside Gallery2022.
        if (Build.VERSION.SDK_INT >= 30) {
            getImage = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).toString() + "/Gallery2022", albumFolder
            )
        } else {
            getImage = File(
                Environment.getExternalStorageDirectory().toString() + "/Gallery2022",
                albumFolder
            )
        }
        // The camera app is given a content URI rather than a file path, so the file is wrapped
        // through FileProvider; the URI is kept in photoUri so it outlives this call.
        photoUri = FileProvider.getUriForFile(
            requireContext(),
            "com.gallery.photo.galerie.galeria.foto.galerij.galeri.galleri.galery.fileprovider",
            getImage
        )
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // Assigning flags replaces any existing ones with only the read grant for the URI.
        cameraIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        cameraLauncher.launch(cameraIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.photosFragment = this
        // Scoped to the activity, so every fragment of that activity sees the same photosLiveData.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photos, container, false) as BaseListBinding

        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        // The load is tied to the fragment's lifecycle rather than to the view's.
        lifecycleScope.launch {
            loadPhotosCoroutine()
        }

        binding!!.listView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }

        binding!!.cardView.setOnClickListener(ClickDispatcher(this, 3))

        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each
        // emission builds a fresh adapter from a copy of the list plus the selectedPhotos map.
        sharedViewModel.photosLiveData.observe(viewLifecycleOwner, Observer { photos ->
            adapter = FolderGalleryAdapter(selectedPhotos, requireActivity(), ArrayList<Any?>(photos))
            binding!!.listView.adapter = adapter
        })

        return binding!!.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private val mediaScanReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // "updatePhoto" is what the screens send after a copy, move or delete (the filter from API 26).
            if (intent.action == "android.intent.action.MEDIA_SCANNER_SCAN_FILE" || intent.action == "updatePhoto") {

                loadPhotos()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Undoes the registration made in onResume, so the receiver only triggers reloads while
        // the fragment is resumed.
        requireContext().unregisterReceiver(mediaScanReceiver)
    }

    override fun onResume() {
        super.onResume()

        adapter?.notifyDataSetChanged()

        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME
            )

            val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            // From API 29 the query keeps only images whose relative path contains Pictures; both
            // branches sort newest first by date_added.
            val cursor: Cursor? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Use more filtering for Android 10 (API 29) and above
                val selection = "relative_path LIKE ?"
                val selectionArgs = arrayOf("%Pictures%")
                val sortOrder = "date_added DESC"
                requireContext().contentResolver.query(
                    imageUri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
                )
            } else {
                // For older versions, just use the default query
                val sortOrder = "date_added DESC"
                requireContext().contentResolver.query(imageUri, projection, null, null, sortOrder)
            }

            // use closes the cursor even if reading throws; an empty result makes moveToFirst
            // return false, so nothing is read.
            cursor?.use {
                if (it.moveToFirst()) {
                    val columnIndexId = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    val columnIndexName =
                        it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)

                    val imageId = it.getLong(columnIndexId)
                    val imageName = it.getString(columnIndexName)
                }
            }
        } else {
            Toast.makeText(requireContext(), "External storage not available", Toast.LENGTH_SHORT)
                .show()
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE")

        // On API 26 and above the helper registers against the "updatePhoto" filter; below that
        // the receiver listens only for the scan action added above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AndroidHelpers.registerPhotosReceiver(
                requireActivity(),
                mediaScanReceiver,
                IntentFilter("updatePhoto")
            )
        } else {
            requireContext().registerReceiver(
                mediaScanReceiver,
                intentFilter
            )
        }

    }

}
