/*
 * Runs the main tabbed gallery screen. It builds its view binding by hand, sets up the tabs only
 * once storage or media permissions are granted, and tracks a multi-item selection that drives a
 * selection bar, a select-all toggle and a copy-to-folder flow. Selection state is held in
 * selectedPhotos plus the companion flags isSelectionMode and mediaType, and togglePhotoSelection,
 * resetSelection, onBackPressed and onSuccess each adjust it; mediaType 1 means the photos
 * fragment holds the items. A copy starts when FolderPickerSheet is shown, becomes a
 * FileOperationTask in onDestinationChosen, and ends in onSuccess, which prunes files that no
 * longer exist and resets the bar. onCreate registers an app initializer's lifecycle hooks and
 * onDestroy removes them.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.activities

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.preferences.protobuf.o_2
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.viewpager.widget.ViewPager
import app.callbacks.ActionSuccessListener
import gallery.ui.listeners.TabPagerAdapter
import app.util.ActionHandler as ExitAdCallback
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.gson.Gson
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.ads.BillingActivity
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.SettingsActivity
import com.bramerel.gallery.secret.album.video.status.maker.revenue.natives.presentation.ui.AdNativeLargeView
import com.bramerel.gallery.secret.album.video.status.maker.revenue.natives.presentation.ui.AdNativeMediumView
import com.bramerel.gallery.secret.album.video.status.maker.ui.fragments.PhotosFragment
import com.bramerel.gallery.secret.album.video.status.maker.utils.FlowState
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore
import app.confirm.ConfirmListener
import databinding.MainBinding
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.backup.FileOperationTask
import app.backup.SuccessCallback
import app.helper.AdHelper
import helpers.ViewLookup
import layouts.IncludedLayoutBinding as AlbumHost
import app.bridge.NativeAdObserver as AdStateObserver
import app.bridge.DialogDismissListener as AlertDismissListener
import app.bridge.AppSettingsClickListener
import app.bridge.AppSettingsDialogListener
import app.bridge.BackgroundTask
import app.bridge.CallbackDispatcher
import app.bridge.DismissDialogClickListener
import app.bridge.ExitConfirmListener
import app.bridge.LockTabListener
import app.bridge.MainClickListener
import app.analytics.ServiceLocator
import app.passcode.PasscodeDialogFragment
import app.passcode.PasscodeStore as TabClickListener
import androidx.core.content.ContextCompat
import app.folder.FolderPickerSheet
import app.ads.AdPlacement
import androidx.core.app.ActivityCompat
import app.photo.task.TaskHolder
import app.billing.FlowStateStore
import app.gallery.screens.AlbumsFragment
import app.gallery.screens.HomeFragment
import app.gallery.screens.PinEntryFragment
import app.task2.TaskDispatcher
import app.files.TransferMode
import app.update.listeners.UpdateSuccessListener as UpdateInfoListener
import viewholders.DialogHolder

class MainActivity : BaseActivity(), SuccessCallback, ActionSuccessListener, ConfirmListener,
    TabClickListener {

    /**
     * Companion fields are static, so they outlive any one MainActivity instance and are shared
     * with every other class that reads them.
     */
    companion object {
        /**
         * This class only ever clears this flag, in resetSelection, onBackPressed, onSuccess and
         * onDestroy.
         */
        @JvmField
        var isSelectionMode: Boolean = false
        /**
         * onDestroy resets this to 0 so that a new MainActivity does not inherit the media type of
         * a finished one.
         */
        @JvmField
        var mediaType: Int = 0  // 1 for photos, otherwise videos

        /**
         * Static entry point that gives outside listener classes access to the private onClick.
         */
        @JvmStatic
        fun handleClick(activity: MainActivity, view: View) {
            activity.onClick(view)
        }
    }

    /**
     * Created fresh in onCreate, and every ad, premium and initializer check reads from it, so
     * onStop and onDestroy depend on onCreate having run.
     */
    lateinit var appContainer: ServiceLocator
    var isFromLanguageSelection: Boolean = false
    /**
     * Dereferenced with !! whenever mediaType is 1 and always in onSuccess, so it must be assigned
     * before those paths run.
     */
    var photosFragment: PhotosFragment? = null
    /**
     * Set to this in onCreate and used as the context for the same-folder error dialog.
     */
    lateinit var mainActivity: MainActivity
    lateinit var binding: MainBinding
    /**
     * Resets assign a new list rather than clearing this one, so a list already handed to
     * FileOperationTask is not emptied by this class.
     */
    @JvmField var selectedPhotos: ArrayList<PhotoDetails> = arrayListOf()
    lateinit var storageHelper: PreferenceStore
    var queuedItems: ArrayList<android.net.Uri> = ArrayList()
    var pendingItems: ArrayList<String> = ArrayList()
    /**
     * Read with !! in onActivityResult for request 199, so that result must only arrive after
     * onDestinationChosen has created a task.
     */
    @JvmField var fileOperation: FileOperationTask? = null
    /**
     * Set to COPY just before the folder picker opens, and later passed to the task's execute
     * call.
     */
    var operationType: TransferMode? = null
    var operationCallback: PasscodeDialogFragment? = null
    var fingerprintManager: FingerprintManager? = null
    /**
     * Decides in onCreate whether BillingActivity opens, based on the stored FlowState.
     */
    lateinit var launchState: FlowStateStore
    @JvmField var appUpdateManager: AppUpdateManager? = null
    /**
     * Mirrored in selectAllButton.isSelected, and every branch that changes the flag also sets the
     * button to match.
     */
    var isAllSelected: Boolean = false


    /**
     * Dispatches on view id for the select-all, copy, more and settings buttons that
     * setupListeners wires with listener code 0.
     */
    private fun onClick(view: View) {

        if (view.id == R.id.tvAll) {
            if (mediaType != 1) {
                // No fragment is attached for this media type
                if (!isAllSelected) {
                    isAllSelected = true
                    binding.selectionBar.selectAllButton.isSelected = true
                    throw NullPointerException()
                }
                binding.selectionBar.selectAllButton.isSelected = false
                isAllSelected = false
                binding.selectionBar.selectAllButton.isSelected = false
                isAllSelected = false
                selectedPhotos = arrayListOf()
                throw NullPointerException()
            }
            if (!isAllSelected) {
                isAllSelected = true
                binding.selectionBar.selectAllButton.isSelected = true

                // Select all images in the set
                val fragment = photosFragment!!
                // The fragment's selection is a map whose values are groups of items, so flatten
                // reaches every item in every group. For example, groups of 3 and 2 items mark 5
                // items.
                fragment.selectedPhotos?.values?.flatten()?.forEach { it.isSelected = true }
                fragment.adapter?.notifyDataSetChanged()

                // Builds the activity's list from the same flattened items, so the count text
                // equals the number of items just marked, for example 5.
                val allSelected =
                    fragment.selectedPhotos?.values?.flatten()?.toCollection(ArrayList()) ?: ArrayList()
                // If the fragment is detached or hosted by another activity, the cast gives null:
                // the items stay marked, but the list and the count are not updated.
                val activity = fragment.activity as? MainActivity
                if (activity != null) {
                    activity.selectedPhotos = allSelected
                    activity.binding.selectionBar.countText.text = allSelected.size.toString()
                }
            } else {
                binding.selectionBar.selectAllButton.isSelected = false
                isAllSelected = false
                // Deselecting swaps in an empty list, clears the flag on every item across all
                // groups and sets the count to 0.
                selectedPhotos = arrayListOf()
                val fragment = photosFragment!!
                fragment.selectedPhotos?.values?.flatten()?.forEach { it.isSelected = false }
                fragment.adapter?.notifyDataSetChanged()
                binding.selectionBar.countText.text = "0"
            }
        } else if (view.id == R.id.copy) {
            // Copying needs at least one selected item; with an empty selection only a toast
            // appears and no picker opens.
            if (selectedPhotos.size > 0) {
                // The selection reaches the picker as a JSON string, not as objects.
                val displayName = Gson().toJson(selectedPhotos)
                val title =
                    "copy"
                operationType = TransferMode.COPY
                // The picker receives "image" when mediaType is 1 and "video" otherwise, and this
                // activity is passed as its listener.
                val folderPickerDialog = FolderPickerSheet.newInstance(
                    if (mediaType == 1) "image" else "video",
                    title,
                    displayName,
                    this
                )
                folderPickerDialog.show(
                    supportFragmentManager,
                    "CopyDialog"
                )
            } else {
                Toast.makeText(
                    this,
                    "Please select any " + o_2.C(mediaType) + " to Copy",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (view.id == R.id.more) {
            // Menu item clicks go to CallbackDispatcher with code 0.
            val popup = PopupMenu(this, view)
            popup.inflate(R.menu.menu_more)
            popup.setOnMenuItemClickListener(CallbackDispatcher(this, 0))
            popup.show()
        } else if (view.id == R.id.settings) {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
    }

    /**
     * Membership relies on PhotoDetails equality through contains and remove. For example, tapping
     * A, then B, then A again leaves [B] and shows 1. The bar is never hidden here, even at a
     * count of 0; back presses or resetSelection leave selection mode.
     */
    fun togglePhotoSelection(photo: PhotoDetails) {
        binding.tabLayout.isEnabled = false

        binding.settingsButton.visibility = View.GONE
        binding.selectionBar.container.visibility = View.VISIBLE

        if (selectedPhotos.contains(photo)) {
            selectedPhotos.remove(photo)
        } else {
            selectedPhotos.add(photo)
        }

        binding.selectionBar.countText.text = selectedPhotos.size.toString()
    }

    /**
     * The number passed to MainClickListener selects its behavior: all four bar and header buttons
     * share 0, while the premium animation and the header icon use 1 and 2. Called only after
     * permissions are granted, together with setupViewPager.
     */
    fun setupListeners() {
        binding.selectionBar.moreButton.setOnClickListener(MainClickListener(this, 0))
        binding.selectionBar.copyButton.setOnClickListener(MainClickListener(this, 0))
        binding.selectionBar.selectAllButton.setOnClickListener(MainClickListener(this, 0))
        binding.settingsButton.setOnClickListener(MainClickListener(this, 0))
        binding.tabLayout.addOnTabSelectedListener(LockTabListener(this))
        binding.premiumAnimation.setOnClickListener(MainClickListener(this, 1))
        binding.headerIcon.setOnClickListener(MainClickListener(this, 2))
    }

    /**
     * The dialog cannot be cancelled, so the user must press Settings. onActivityResult handles
     * codes 101 and 741, which are the codes onRequestPermissionsResult passes here.
     */
    fun createPermissionDialog(requestCode: Int): AlertDialogBuilder {
        val builder = AlertDialogBuilder(this)
        builder.setTitle("Alert")
        builder.setMessage("Permission is necessary to use this app. Please go to the settings to grant permission.")
        builder.setCancelable(false)
        builder.setPositiveButton("Settings", AppSettingsDialogListener(this, requestCode))
        return builder
    }

    /**
     * Below Android 13 this returns true without checking anything, which is why onCreate uses
     * AdHelper.hasStoragePermission on older versions. On 13 and above, all three READ_MEDIA
     * permissions must be granted.
     */
    fun hasMediaPermissions(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || (
                checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
                )

    /**
     * clearSelection must run before mediaType is reset to 0, because the check reads mediaType.
     * The "updatePhoto" broadcast lets any registered receivers refresh.
     */
    fun resetSelection() {
        if (mediaType == 1) {
            photosFragment!!.clearSelection()
        }

        showNormalToolbar()
        binding.selectionBar.countText.text = "0"
        mediaType = 0
        isAllSelected = false
        isSelectionMode = false
        selectedPhotos = arrayListOf()
        binding.selectionBar.selectAllButton.isSelected = false
        sendBroadcast(Intent("updatePhoto"))
    }

    /**
     * Tab order is fixed, and index 2 is HomeFragment, which showThirdTab targets. With four
     * pages, an offscreen limit of 3 keeps every page alive. The starting tab comes from the
     * "position" extra and defaults to 0.
     */
    fun setupViewPager() {
        val adapter = TabPagerAdapter(supportFragmentManager, 0)
        adapter.addFragment(PhotosFragment(), resources.getString(R.string.a10))
        adapter.addFragment(AlbumsFragment(), resources.getString(R.string.album))
        adapter.addFragment(HomeFragment(), resources.getString(R.string.a13))
        adapter.addFragment(PinEntryFragment(), resources.getString(R.string.a86))
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = 3
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.currentItem = intent.getIntExtra("position", 0)
    }

    /**
     * Undoes the toolbar changes made by togglePhotoSelection.
     */
    fun showNormalToolbar() {
        binding.tabLayout.isEnabled = true
        binding.settingsButton.visibility = View.VISIBLE
        binding.selectionBar.container.visibility = View.GONE
    }

    /**
     * Only the first selected item's folder is compared. For "/storage/DCIM/Camera/a.jpg" the
     * source folder is "/storage/DCIM/Camera", and choosing that same folder shows the error
     * instead. A path with no "/" makes lastIndexOf return -1, and substring then throws. An empty
     * selection cannot reach here, because copy checks the size first.
     */
    override fun onDestinationChosen(destinationPath: String) {
        val sourcePath = selectedPhotos[0].path
        val sourceDir = sourcePath.substring(0, sourcePath.lastIndexOf("/"))
        if (sourceDir != destinationPath) {
            // The task receives this activity as its SuccessCallback, so onSuccess runs when the
            // task completes.
            fileOperation = FileOperationTask(this, selectedPhotos, this).apply {
                execute(selectedPhotos, destinationPath, operationType)
            }
        } else {
            AlertDialog.Builder(mainActivity).setTitle("Error").setCancelable(false)
                .setMessage("Source and destination folders can not be same")
                .setPositiveButton(android.R.string.yes, AlertDismissListener(1))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show()
        }
    }

    override fun showThirdTab() {
        binding.viewPager.currentItem = 2
    }

    /**
     * A zero delay still queues the task behind the current main-thread message instead of running
     * it inline.
     */
    override fun onPasscodeChanged() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(TaskDispatcher(this, 3), 0)
    }


    /**
     * Codes 101 and 741 come back from the settings screen opened by the permission dialogs; code
     * 199 belongs to fileOperation. A denial reopens a non-cancelable dialog, so the user keeps
     * returning to settings until the permission is granted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 101) {
            // 0 is PackageManager.PERMISSION_GRANTED; only WRITE_EXTERNAL_STORAGE is rechecked.
            if (ContextCompat.checkSelfPermission(
                    this@MainActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == 0
            ) {
                setupViewPager()
                setupListeners()
            } else {
                Toast.makeText(this, "Permission not granted! 101", Toast.LENGTH_SHORT).show()

                val builder = AlertDialogBuilder(this)
                builder.setCancelable(false)
                builder.setTitle("Alert")
                    .setMessage("Permission is necessary to use this app. Please go to the settings to grant permission.")
                    .setPositiveButton("Setting", AppSettingsClickListener(this, 0))

                builder.create().show()
            }
        } else if (requestCode == 741) {
            if (hasMediaPermissions()) {
                setupViewPager()
                setupListeners()
            } else {
                Toast.makeText(this, "Permission not granted! 102", Toast.LENGTH_SHORT).show()

                val builder = AlertDialogBuilder(this)
                builder.setCancelable(false)
                builder.setTitle("Alert")
                    .setMessage("Permission is necessary to use this app. Please go to the settings to grant permission.")
                    .setPositiveButton("Setting", AppSettingsClickListener(this, 1))
                builder.create().show()
            }
        }

        if (requestCode == 199) {
            if (resultCode == RESULT_OK) {
                fileOperation!!.successCallback.onSuccess()
            } else {
                fileOperation!!.onRequestDenied()
            }
        }
    }

    /**
     * The Nothing return type lets this sit on the right of ?:, so each lookup's result is
     * non-null afterwards. The thrown message includes the resource name of the absent view.
     */
    private fun missingView(root: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Each press takes one step. From any tab other than 0 it returns to tab 0. On tab 0 with the
     * selection bar hidden, it opens the exit sheet. With the bar showing, the first press clears
     * the selected items and a press on an empty selection leaves selection mode.
     */
    override fun onBackPressed() {
        if (binding.viewPager.currentItem != 0) {
            binding.viewPager.currentItem = 0
            return
        }
        if (binding.selectionBar.container.visibility != View.VISIBLE) {
            val dialog = Dialog(this, R.style.BottomSheetDialogTheme)
            // Every child is resolved by id before the dialog is built, and any absent one throws
            // through missingView. Lookups whose results go unused only confirm that the view
            // exists.
            val dialogView = layoutInflater.inflate(2131558547, null, false)
            val adFreeLayout = ViewLookup.findChild(2131362129, dialogView) as LinearLayout?
                ?: missingView(dialogView, 2131362129)
            ViewLookup.findChild(2131362139, dialogView) as TextView?
                ?: missingView(dialogView, 2131362139)
            val adLayout = ViewLookup.findChild(2131362224, dialogView) as LinearLayout?
                ?: missingView(dialogView, 2131362224)
            val adLabel = ViewLookup.findChild(2131362225, dialogView) as TextView?
                ?: missingView(dialogView, 2131362225)
            ViewLookup.findChild(2131362247, dialogView) as CardView?
                ?: missingView(dialogView, 2131362247)
            val nativeAdView = ViewLookup.findChild(2131362341, dialogView) as AdNativeLargeView?
                ?: missingView(dialogView, 2131362341)
            val cancelText = ViewLookup.findChild(2131362847, dialogView) as TextView?
                ?: missingView(dialogView, 2131362847)
            val shimmerView = ViewLookup.findChild(2131363139, dialogView)
                ?: missingView(dialogView, 2131363139)
            ViewLookup.findChild(2131361898, shimmerView) as ImageFilterView?
                ?: missingView(shimmerView, 2131361898)
            ViewLookup.findChild(2131361899, shimmerView) as MaterialTextView?
                ?: missingView(shimmerView, 2131361899)
            ViewLookup.findChild(2131361900, shimmerView) as MaterialTextView?
                ?: missingView(shimmerView, 2131361900)
            ViewLookup.findChild(2131361901, shimmerView) as MaterialButton?
                ?: missingView(shimmerView, 2131361901)
            ViewLookup.findChild(2131361902, shimmerView) as MaterialTextView?
                ?: missingView(shimmerView, 2131361902)
            val shimmerContent = ViewLookup.findChild(2131361903, shimmerView)
                ?: missingView(shimmerView, 2131361903)
            ViewLookup.findChild(2131362023, shimmerView) as Barrier?
                ?: missingView(shimmerView, 2131362023)
            // The shimmer container and its content are wrapped together so the ad code can toggle
            // the loading placeholder.
            val shimmerBinding = TaskHolder(shimmerContent, shimmerView as ShimmerFrameLayout, false)
            val exitText = ViewLookup.findChild(2131363526, dialogView) as TextView?
                ?: missingView(dialogView, 2131363526)
            val rootLayout = dialogView as LinearLayout
            // Groups the exit sheet's views so that ExitAdCallback and BackgroundTask can update
            // the same views.
            val exitBinding = DialogHolder(
                rootLayout, adFreeLayout, adLayout, adLabel, nativeAdView, cancelText,
                shimmerBinding, exitText
            )

            // Back presses and outside touches are ignored, so only the exit and cancel texts
            // close the sheet.
            dialog.setContentView(rootLayout)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // Full width, height fitted to content and pinned to the bottom, so the dialog shows
            // as a bottom sheet.
            val window: Window? = dialog.getWindow()
            if (window != null) {
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                window.setGravity(Gravity.BOTTOM)
            }

            // The ad-free layout starts hidden and is shown only in the premium branch below.
            adFreeLayout.visibility = View.GONE
            // An empty exit ad unit id hides the native ad slot.
            nativeAdView.visibility =
                if (appContainer.adConfig.exitScreenNativeAdUnit.isEmpty()) View.GONE else View.VISIBLE

            // The exit ad is requested whether or not the user is premium.
            appContainer.settingsStore.cache.requestSplashAd(
                AdPlacement.Exit,
                ExitAdCallback(exitBinding, 3)
            )

            if (!appContainer.adConfig.isPremium()) {
                val handler = Handler(Looper.getMainLooper())
                // A one-element array gives BackgroundTask a mutable count, starting at 3, that it
                // can carry across posts to the handler it is given.
                val counter = intArrayOf(3)
                handler.post(BackgroundTask(counter, exitBinding, handler, 0))
            } else {
                adLayout.visibility = View.GONE
                adFreeLayout.visibility = View.VISIBLE
            }

            exitText.setOnClickListener(ExitConfirmListener(0, this, dialog))
            cancelText.setOnClickListener(DismissDialogClickListener(dialog, 0))
            dialog.show()
            return
        }
        // Example: with 4 items selected, one back press shows 0 and keeps the bar; the next
        // press, on the empty list, restores the normal toolbar.
        if (selectedPhotos.size > 0) {
            if (mediaType == 1) {
                photosFragment!!.clearSelection()
            }
            selectedPhotos = arrayListOf()
            binding.selectionBar.countText.text = "0"
            binding.selectionBar.selectAllButton.isSelected = false
        } else {
            mediaType = 0
            isSelectionMode = false
            isAllSelected = false
            showNormalToolbar()
        }
    }

    /**
     * The binding is assembled and set as content before anything else reads binding, and
     * appContainer is created before any ad or premium check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558459, null, false)
        val adNativeMedium = ViewLookup.findChild(2131362510, view) as AdNativeMediumView?
            ?: missingView(view, 2131362510)
        val loadingView = ViewLookup.findChild(2131362511, view)
            ?: missingView(view, 2131362511)
        val loadingBinding = AlbumHost.bind(loadingView)
        val headerIcon = ViewLookup.findChild(2131362567, view) as ImageView?
            ?: missingView(view, 2131362567)
        ViewLookup.findChild(2131362570, view) as ImageView?
            ?: missingView(view, 2131362570)
        val premiumAnimation = ViewLookup.findChild(2131362587, view) as LottieAnimationView?
            ?: missingView(view, 2131362587)
        val toolbarView = ViewLookup.findChild(2131362816, view)
            ?: missingView(view, 2131362816)
        val copyButton = ViewLookup.findChild(R.id.copy, toolbarView) as ImageView?
            ?: missingView(toolbarView, R.id.copy)
        val moreButton = ViewLookup.findChild(R.id.more, toolbarView) as ImageView?
            ?: missingView(toolbarView, R.id.more)
        val selectAllButton = ViewLookup.findChild(R.id.tvAll, toolbarView) as ImageView?
            ?: missingView(toolbarView, R.id.tvAll)
        val countText = ViewLookup.findChild(2131363341, toolbarView) as TextView?
            ?: missingView(toolbarView, 2131363341)
        val selectionBar = DialogHolder(
            toolbarView as ConstraintLayout, copyButton, moreButton, selectAllButton, countText, 5
        )
        val settingsButton = ViewLookup.findChild(R.id.settings, view) as ImageView?
            ?: missingView(view, R.id.settings)
        val tabLayout = ViewLookup.findChild(2131363233, view) as TabLayout?
            ?: missingView(view, 2131363233)
        val viewPager = ViewLookup.findChild(2131363487, view) as ViewPager?
            ?: missingView(view, 2131363487)
        val rootLayout = view as RelativeLayout
        // Fields are passed in a fixed order that MainBinding expects, with selectionBar wrapping
        // the toolbar's four views.
        binding = MainBinding(
            rootLayout, adNativeMedium, loadingBinding, headerIcon, premiumAnimation,
            selectionBar, settingsButton, tabLayout, viewPager
        )
        setContentView(rootLayout)
        mainActivity = this
        launchState = FlowStateStore(this)
        // Initialize dependency container
        appContainer = ServiceLocator()
        isFromLanguageSelection = intent.getBooleanExtra("isFromLanguageSelection", false)
        selectedPhotos = arrayListOf()
        storageHelper = PreferenceStore(this)
        // Publishes this activity through PasscodeDialogFragment's static instance field before a
        // fragment is created.
        PasscodeDialogFragment.instance = this
        operationCallback = PasscodeDialogFragment()
        // The cast is nullable, so fingerprint setup runs only when the service exists and reports
        // hardware.
        fingerprintManager = getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?
        if (appContainer.adConfig.isPremium()) {
            binding.premiumAnimation.visibility = View.GONE
        }
        val manager = fingerprintManager
        if (manager != null && manager.isHardwareDetected()) {
            storageHelper.setupFingerprint()
        }

        // A non-empty home native ad unit id is the only condition for showing the home ad slot.
        binding.nativeAdView.visibility =
            if (!appContainer.adConfig.homeScreenNativeAdUnit.isEmpty()) View.VISIBLE else View.GONE

        // The three observers are tied to this activity's lifecycle, so they stop receiving
        // updates once the activity is destroyed.
        appContainer.settingsStore.load(AdPlacement.Home)
        appContainer.settingsStore.loading.observe(this, AdStateObserver(this, 0))
        appContainer.settingsStore.error.observe(this, AdStateObserver(this, 1))
        appContainer.settingsStore.cleared.observe(this, AdStateObserver(this, 2))

        // For non-premium users, the FIRST state only advances to SECOND; any other state opens
        // BillingActivity on every create. So the first launch skips billing, and later launches
        // show it.
        if (!appContainer.adConfig.isPremium()) {
            if (launchState.getState() != FlowState.FIRST) {
                val intent = Intent(this, BillingActivity::class.java)
                intent.putExtra("isFromLanguageSelection", isFromLanguageSelection)
                startActivity(intent)
            } else {
                launchState.setState(FlowState.SECOND)
            }
        } else {
            binding.premiumAnimation.visibility = View.GONE

        }

        // When permissions are already granted, tabs and listeners are set up at once. Otherwise
        // setup waits for onRequestPermissionsResult with request 741 on Android 13 and above, or
        // 99 below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasMediaPermissions()) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_VIDEO
                    ), 741
                )
            } else {
                val photoApp = PhotoApp.instance
                setupViewPager()
                setupListeners()
            }
        } else if (AdHelper.hasStoragePermission(this)) {
            val photoApp = PhotoApp.instance
            setupViewPager()
            setupListeners()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                99
            )
        }
        // The notification request (852) is separate: onRequestPermissionsResult does not handle
        // 852, so a denial changes nothing here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS
                    ),
                    852
                )
            }
        }

        // Success of the update info query goes to UpdateInfoListener with code 1.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(UpdateInfoListener(this, 1))

        // The initializer starts with no current activity and enabled, then registers itself for
        // activity callbacks and process lifecycle events. onStop disables it, and onDestroy
        // removes both registrations.
        val value = appContainer.appInitializer
        value.currentActivity = null
        value.isEnabled = true
        val value2 = appContainer.appInitializer
        value2.application.registerActivityLifecycleCallbacks(value2)
        ProcessLifecycleOwner.get().lifecycle.addObserver(value2.lifecycleObserver)

    }

    /**
     * The companion fields are static, so they are reset here to keep them from carrying over to
     * the next instance.
     */
    override fun onDestroy() {
        isSelectionMode = false
        mediaType = 0
        val initializer = appContainer.appInitializer
        initializer.application.unregisterActivityLifecycleCallbacks(initializer)
        ProcessLifecycleOwner.get().lifecycle.removeObserver(initializer.lifecycleObserver)
        super.onDestroy()
    }

    /**
     * Empty results, such as a cancelled request, count as a denial. Request 99 needs both storage
     * permissions and 741 needs all three media permissions; a denial shows the settings dialog
     * with 101 or 741.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 99) {
            if (grantResults.size <= 0 || grantResults[0] != 0 || grantResults[1] != 0) {
                val alertDialog = createPermissionDialog(101)
                alertDialog.create().show()
                return
            }
            setupViewPager()
            setupListeners()
        }
        if (requestCode == 741) {
            if (grantResults.size <= 0 || grantResults[0] != 0 || grantResults[1] != 0 || grantResults[2] != 0) {
                val alertDialog = createPermissionDialog(741)
                alertDialog.create().show()
                return
            }
            setupViewPager()
            setupListeners()
        }
    }

    /**
     * Disables the initializer while the activity is not visible; onCreate sets it back to
     * enabled.
     */
    override fun onStop() {
        super.onStop()
        appContainer.appInitializer.isEnabled = false
    }

    /**
     * Resets the same state as resetSelection but skips the fragment's clearSelection and the
     * "updatePhoto" broadcast. It needs photosFragment to be non-null.
     */
    override fun onSuccess() {
        val fragment = photosFragment!!
        // Remove the moved or deleted photos from the adapter data source: the picker's dismissal
        // has already reset the selection, so they are the ones whose files are gone.
        fragment.selectedPhotos?.values?.let { photoSets ->
            for (photoSet in photoSets) {
                // Each group is filtered by a file check on disk. For example, a group of a.jpg
                // and b.jpg in which b.jpg was moved away keeps only a.jpg.
                photoSet.removeAll { !java.io.File(it.path).exists() }
            }
        }

        fragment.adapter?.notifyDataSetChanged()

        selectedPhotos = arrayListOf()
        mediaType = 0
        isSelectionMode = false
        isAllSelected = false
        binding.selectionBar.countText.text = "0"
        binding.selectionBar.selectAllButton.isSelected = false
        showNormalToolbar()

    }

}
