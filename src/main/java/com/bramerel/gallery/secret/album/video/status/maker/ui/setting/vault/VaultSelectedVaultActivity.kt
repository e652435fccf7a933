/*
 * Builds a vault settings screen that shows up to four preview thumbnails for each of four root
 * folders on storage and hooks seven rows and buttons to VaultMenuClickListener instances.
 * onCreate inflates the layout, null-checks each required view in one nested chain, assembles
 * VaultActivityBinding from the results, sets it as content, configures a native ad slot and
 * attaches three observers to the settings store. Only then does it call loadFolderPreviews, which
 * needs both the binding and the content view in place. That method scans each root, turns each
 * child into a PhotoDetails whose path is the first entry inside it or the literal "empty", stores
 * the list in the matching field and fills the thumbnails. onDestroy starts a ClearVaultAction
 * coroutine on the settings store's viewModelScope before the superclass teardown.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault

import app.vault.ClearVaultAction
import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails
import com.bramerel.gallery.secret.album.video.status.maker.revenue.natives.presentation.ui.AdNativeMediumView
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity
import com.bramerel.gallery.secret.album.video.status.maker.utils.BackupPreferenceKeys
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore
import app.databinding.VaultActivityBinding
import layouts.IncludedLayoutBinding as AlbumHost
import app.ads.AdPlacement
import app.bridge.ComponentFactory as LazyInitializer
import app.analytics.ServiceLocator
import u6.d_2
import app.vault2.VaultAdStateCallback
import app.vault2.VaultMenuClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Activity state: the four photo lists are written only by loadFolderPreviews, while binding and
 * mediaHelper are lateinit and assigned in onCreate. Reading either lateinit property before
 * onCreate has assigned it throws UninitializedPropertyAccessException, so any new method that
 * touches them must run after onCreate has completed its success path.
 */
class VaultSelectedVaultActivity : BaseActivity() {
    var alertDialog: AlertDialog? = null
    var alertDialogBuilder: AlertDialog.Builder? = null
    /**
     * Resolved with Kotlin's default synchronized lazy on first access, which is the getAdConfig
     * call in onCreate. onDestroy reads the same instance again to reach the settings store, so
     * both lifecycle methods share one ServiceLocator per activity instance.
     */
    private val viewModel: ServiceLocator by lazy(LazyInitializer(7) as () -> ServiceLocator)
    /**
     * Set by loadFolderPreviews for the first root. It is null when the root directory does not
     * exist and an empty list when the root exists but lists no children. Otherwise it holds one
     * entry per child, in the order listFiles returned them.
     */
    var firstFolderPhotos: ArrayList<PhotoDetails>? = null
    /**
     * Same contract as firstFolderPhotos, for the fourth root. Its section also dims the slot 4
     * image when the list holds more than four entries.
     */
    var fourthFolderPhotos: ArrayList<PhotoDetails>? = null
    /**
     * Assigned once in onCreate, with this activity as the constructor argument, after the ad
     * observers are registered and before the click listeners are set. As a lateinit property it
     * must not be read before that assignment.
     */
    lateinit var mediaHelper: PreferenceStore
    /**
     * Same contract as firstFolderPhotos, filled from the second root by the second block of
     * loadFolderPreviews.
     */
    var secondFolderPhotos: ArrayList<PhotoDetails>? = null
    /**
     * Same contract as firstFolderPhotos, for the third root. Like the fourth section, its section
     * dims slot 4 on overflow.
     */
    var thirdFolderPhotos: ArrayList<PhotoDetails>? = null
    /**
     * Assigned in onCreate only after every required view id has resolved. If any view is missing,
     * onCreate throws before this assignment, so the property stays uninitialized and
     * loadFolderPreviews is never reached.
     */
    lateinit var binding: VaultActivityBinding

    // Returns [file count, path of the first file] of a folder, or null when it holds no files.
    @Synchronized
    fun getFolderSummary(folder: File): ArrayList<String>? {
        // java.io.File.listFiles returns null when the path is not a directory or cannot be read,
        // so a plain file inside a scanned root gives null here, the same as an empty directory.
        // The @Synchronized lock is this activity instance, so concurrent calls on the same
        // activity run one at a time.
        val listFiles = folder.listFiles()
        val arrayList: ArrayList<String>?
        if (listFiles != null && listFiles.size != 0) {
            arrayList = ArrayList()
            // The count is stored as a decimal string so both values fit one ArrayList<String>.
            // loadFolderPreviews reads only index 1, the path, and never uses this count.
            arrayList.add(listFiles.size.toString())
            // Subdirectories are listed as well as files, so index 1 can be the path of a nested
            // directory rather than an image. Glide then receives that directory path as the
            // thumbnail source.
            arrayList.add(listFiles[0].absolutePath)
        } else {
            arrayList = null
        }
        return arrayList
    }

    /**
     * Runs four copies of one routine, one per root folder. Each copy ends with the matching field
     * assigned and its section laid out. All file-system reads happen on the calling thread, and
     * onCreate calls this method on the main thread, so the scans of all four roots and their
     * children run before onCreate returns.
     */
    fun loadFolderPreviews() {
        // Starts as an empty list and becomes null only when the root does not exist. The field
        // keeps that distinction even though both cases hide the section the same way.
        var arrayList: ArrayList<PhotoDetails>? = ArrayList()
        // SDK_INT 30 is Android 11. From that level on, the path comes from firstFolderPath; below
        // it, the legacy path is used. The appended slash does not change which directory is
        // opened, because java.io.File normalizes away a trailing separator.
        val file = if (Build.VERSION.SDK_INT >= 30) {
            File(BackupPreferenceKeys.firstFolderPath + "/")
        } else {
            File(BackupPreferenceKeys.firstFolderLegacyPath + "/")
        }
        // A missing root leaves the list null. A root that exists but is unreadable or empty keeps
        // the empty list, because a null or zero-length listFiles result simply skips the loop.
        if (!file.exists()) {
            arrayList = null
        } else {
            val listFiles = file.listFiles()
            if (listFiles != null && listFiles.size != 0) {
                // Each non-null child becomes exactly one entry, whether it is a directory or a
                // plain file. The listing order therefore decides which four children get
                // thumbnail slots and which are only counted in "+N".
                for (file2 in listFiles) {
                    if (file2 != null) {
                        // A child with at least one entry of its own takes the first of those as
                        // its preview path. Otherwise the path is the literal "empty", which the
                        // layout code below treats as "no thumbnail for this slot".
                        if (getFolderSummary(file2) != null) {
                            val folderSummary = getFolderSummary(file2)!!
                            val photoDetails = PhotoDetails()
                            photoDetails.name = file2.name
                            // Example: a child named Trips containing x.jpg and y.jpg becomes name
                            // Trips with path .../Trips/x.jpg or .../Trips/y.jpg, depending on
                            // which one the listing returns first.
                            photoDetails.path = folderSummary[1]
                            arrayList!!.add(photoDetails)
                        } else {
                            val photoDetails2 = PhotoDetails()
                            photoDetails2.name = file2.name
                            // The sentinel is compared case-sensitively below with equals(...,
                            // false) in every slot of every section. Changing the spelling here
                            // needs the same change in all sixteen checks, or those slots would
                            // try to load "empty" as an image path.
                            photoDetails2.path = "empty"
                            arrayList!!.add(photoDetails2)
                        }
                    }
                }
            }
        }
        // The field is assigned before any view work, so the list is kept even if a later
        // findViewById(...)!! throws on a missing id.
        this.firstFolderPhotos = arrayList
        // A missing root (null) and an empty listing both collapse the whole first section with
        // GONE. GONE also removes the section's space from the layout, unlike the INVISIBLE used
        // for single slots below.
        if (firstFolderPhotos == null || firstFolderPhotos!!.isEmpty()) {
            binding.firstFolderLayout.visibility = View.GONE
        } else {
            // Example: 6 entries shows the TextView with "+2", since 6 - 4 = 2. Exactly 4 or fewer
            // hides it with INVISIBLE, which keeps its space so the surrounding views do not
            // shift.
            if (firstFolderPhotos!!.size <= 4) {
                findViewById<TextView>(2131362931)!!.visibility = View.INVISIBLE
            } else {
                val i: Int = firstFolderPhotos!!.size - 4
                findViewById<TextView>(2131362931)!!.text = "+$i"
            }
            if (firstFolderPhotos!![0].name != "") {
                // Entry 0 exists here because the null or empty case was handled above. Its path
                // alone decides between hiding the image and handing the path to Glide.
                if (firstFolderPhotos!![0].path.equals("empty", false)) {
                    binding.firstFolderImage1.visibility = View.INVISIBLE
                } else {
                    // Glide.with(this) ties the request to this activity's lifecycle, so loads
                    // still in flight are cleared when the activity is destroyed.
                    Glide.with(this).load(firstFolderPhotos!![0].path).into(binding.firstFolderImage1)
                }
            } else {
                findViewById<CardView>(2131362928)!!.visibility = View.INVISIBLE
            }
            // Slots 2 to 4 follow one pattern. If the entry exists, an "empty" path hides only the
            // slot's ImageView and its CardView stays. If the entry does not exist, the CardView
            // looked up by id is hidden instead. Example: 2 entries fill slots 1 and 2 and hide
            // the cards of slots 3 and 4.
            if (firstFolderPhotos!!.size >= 2) {
                if (firstFolderPhotos!![1].path.equals("empty", false)) {
                    binding.firstFolderImage2.visibility = View.INVISIBLE
                } else {
                    Glide.with(this).load(firstFolderPhotos!![1].path).into(binding.firstFolderImage2)
                }
            } else {
                findViewById<CardView>(2131362933)!!.visibility = View.INVISIBLE
            }
            if (firstFolderPhotos!!.size >= 3) {
                if (firstFolderPhotos!![2].path.equals("empty", false)) {
                    binding.firstFolderImage3.visibility = View.INVISIBLE
                } else {
                    Glide.with(this).load(firstFolderPhotos!![2].path).into(binding.firstFolderImage3)
                }
            } else {
                findViewById<CardView>(2131362935)!!.visibility = View.INVISIBLE
            }
            // When more than four entries exist, only indices 0 to 3 get thumbnails. The rest
            // appear only through the "+N" count set above.
            if (firstFolderPhotos!!.size >= 4) {
                if (firstFolderPhotos!![3].path.equals("empty", false)) {
                    binding.firstFolderImage4.visibility = View.INVISIBLE
                } else {
                    Glide.with(this).load(firstFolderPhotos!![3].path).into(binding.firstFolderImage4)
                }
            } else {
                findViewById<CardView>(2131362930)!!.visibility = View.INVISIBLE
            }
        }
        // The second root follows the same steps as the first, reading secondFolderPath or its
        // legacy variant and writing secondFolderPhotos. The counter and CardView ids used below
        // belong to this section only.
        var arrayList2: ArrayList<PhotoDetails>? = ArrayList()
        val file3: File = if (Build.VERSION.SDK_INT >= 30) {
            File(BackupPreferenceKeys.secondFolderPath + "/")
        } else {
            File(BackupPreferenceKeys.secondFolderLegacyPath + "/")
        }
        // Example: with no second root directory on disk, arrayList2 becomes null and
        // secondFolderLayout is set to GONE without touching any of its thumbnail views.
        if (!file3.exists()) {
            arrayList2 = null
        } else {
            val listFiles2 = file3.listFiles()
            if (listFiles2 != null && listFiles2.size != 0) {
                for (file4 in listFiles2) {
                    if (file4 != null) {
                        if (getFolderSummary(file4) != null) {
                            val folderSummary2 = getFolderSummary(file4)!!
                            val photoDetails3 = PhotoDetails()
                            photoDetails3.name = file4.name
                            photoDetails3.path = folderSummary2[1]
                            // Only the path at index 1 of the summary is kept. The file count at
                            // index 0 is computed but not stored in the PhotoDetails.
                            arrayList2!!.add(photoDetails3)
                        } else {
                            val photoDetails4 = PhotoDetails()
                            photoDetails4.name = file4.name
                            photoDetails4.path = "empty"
                            arrayList2!!.add(photoDetails4)
                        }
                    }
                }
            }
        }
        this.secondFolderPhotos = arrayList2
        // Example: a second root holding one child directory produces a one-entry list, so the
        // section stays visible and fills slot 1. The cards of slots 2 to 4 are hidden.
        if (secondFolderPhotos == null || secondFolderPhotos!!.isEmpty()) {
            binding.secondFolderLayout.visibility = View.GONE
        } else {
            // Example: 4 entries hide the count TextView with INVISIBLE and fill all four slots,
            // while 5 entries show "+1" instead. Unlike the third and fourth sections, no alpha
            // change happens here.
            if (secondFolderPhotos!!.size <= 4) {
                findViewById<TextView>(2131363459)!!.visibility = View.INVISIBLE
            } else {
                val i2: Int = secondFolderPhotos!!.size - 4
                findViewById<TextView>(2131363459)!!.text = "+$i2"
            }
            if (secondFolderPhotos!![0].name != "") {
                if (secondFolderPhotos!![0].path.equals("empty", false)) {
                    binding.secondFolderImage1.visibility = View.INVISIBLE
                } else {
                    // The path is passed to Glide as a string. When the first entry of that child
                    // is not a decodable image, Glide's own failure handling applies and the
                    // ImageView stays visible.
                    Glide.with(this).load(secondFolderPhotos!![0].path).into(binding.secondFolderImage1)
                }
            } else {
                findViewById<CardView>(2131363456)!!.visibility = View.INVISIBLE
            }
            if (secondFolderPhotos!!.size >= 2) {
                // Example: a child directory with no files of its own yields path "empty", so this
                // slot's ImageView goes INVISIBLE while its CardView remains visible.
                if (secondFolderPhotos!![1].path.equals("empty", false)) {
                    binding.secondFolderImage2.visibility = View.INVISIBLE
                } else {
                    Glide.with(this).load(secondFolderPhotos!![1].path).into(binding.secondFolderImage2)
                }
            } else {
                // This CardView id, like the other slot cards, was checked for presence in
                // onCreate. Its slot is hidden only when the list has fewer than two entries.
                findViewById<CardView>(2131363461)!!.visibility = View.INVISIBLE
            }
            if (secondFolderPhotos!!.size >= 3) {
                if (secondFolderPhotos!![2].path.equals("empty", false)) {
                    binding.secondFolderImage3.visibility = View.INVISIBLE
                } else {
                    Glide.with(this).load(secondFolderPhotos!![2].path).into(binding.secondFolderImage3)
                }
            } else {
                findViewById<CardView>(2131363463)!!.visibility = View.INVISIBLE
            }
            if (secondFolderPhotos!!.size >= 4) {
                if (secondFolderPhotos!![3].path.equals("empty", false)) {
                    binding.secondFolderImage4.visibility = View.INVISIBLE
                } else {
                    Glide.with(this).load(secondFolderPhotos!![3].path).into(binding.secondFolderImage4)
                }
            } else {
                findViewById<CardView>(2131363458)!!.visibility = View.INVISIBLE
            }
        }
        // Third root, third field. This section and the fourth differ from the first two in one
        // respect: they dim the slot 4 image when entries overflow.
        var arrayList3: ArrayList<PhotoDetails>? = ArrayList()
        val file5: File = if (Build.VERSION.SDK_INT >= 30) {
            File(BackupPreferenceKeys.thirdFolderPath + "/")
        } else {
            File(BackupPreferenceKeys.thirdFolderLegacyPath + "/")
        }
        // Example: on SDK 30 or higher with thirdFolderPath absent from disk, the list is null and
        // thirdFolderLayout is hidden even if the legacy path exists, because only one of the two
        // paths is ever checked.
        if (!file5.exists()) {
            arrayList3 = null
        } else {
            val listFiles3 = file5.listFiles()
            if (listFiles3 != null && listFiles3.size != 0) {
                for (file6 in listFiles3) {
                    if (file6 != null) {
                        if (getFolderSummary(file6) != null) {
                            val folderSummary3 = getFolderSummary(file6)!!
                            val photoDetails5 = PhotoDetails()
                            photoDetails5.name = file6.name
                            photoDetails5.path = folderSummary3[1]
                            arrayList3!!.add(photoDetails5)
                        } else {
                            val photoDetails6 = PhotoDetails()
                            photoDetails6.name = file6.name
                            photoDetails6.path = "empty"
                            arrayList3!!.add(photoDetails6)
                        }
                    }
                }
            }
        }
        this.thirdFolderPhotos = arrayList3
        // Example: a third root holding three children gives size 3. The counter goes INVISIBLE,
        // slots 1 to 3 are filled and the slot 4 card is hidden.
        if (thirdFolderPhotos == null || thirdFolderPhotos!!.isEmpty()) {
            binding.thirdFolderLayout.visibility = View.GONE
        } else {
            if (thirdFolderPhotos!!.size <= 4) {
                findViewById<TextView>(2131361994)!!.visibility = View.INVISIBLE
            } else {
                val i3 =
                    thirdFolderPhotos!!.size - 4
                findViewById<TextView>(2131361994)!!.text = "+$i3"
                // Alpha 0.4 makes the slot 4 image draw at 40% opacity, and it is set only in the
                // overflow branch. Nothing in this method sets alpha back to 1, so on a second
                // call with four or fewer entries the earlier dimming would remain.
                binding.thirdFolderImage4.alpha = 0.4f
            }
            if (thirdFolderPhotos!![0].name != "") {
                if (thirdFolderPhotos!![0].path.equals("empty", false)) {
                    binding.thirdFolderImage1.visibility = View.INVISIBLE
                } else {
                    Glide.with(this).load(thirdFolderPhotos!![0].path).into(binding.thirdFolderImage1)
                }
            } else {
                findViewById<CardView>(2131361991)!!.visibility = View.INVISIBLE
            }
            if (thirdFolderPhotos!!.size >= 2) {
                if (thirdFolderPhotos!![1].path.equals("empty", false)) {
                    binding.thirdFolderImage2.visibility = View.INVISIBLE
                } else {
                    Glide.with(this).load(thirdFolderPhotos!![1].path).into(binding.thirdFolderImage2)
                }
            } else {
                findViewById<CardView>(2131361996)!!.visibility = View.INVISIBLE
            }
            if (thirdFolderPhotos!!.size >= 3) {
                if (thirdFolderPhotos!![2].path.equals("empty", false)) {
                    binding.thirdFolderImage3.visibility = View.INVISIBLE
                } else {
                    Glide.with(this).load(thirdFolderPhotos!![2].path).into(binding.thirdFolderImage3)
                }
            } else {
                findViewById<CardView>(2131361998)!!.visibility = View.INVISIBLE
            }
            // Slot 4 can receive both the reduced alpha from the overflow branch and a Glide load
            // from here. The two are independent, so the loaded image appears dimmed whenever
            // there are five or more entries.
            if (thirdFolderPhotos!!.size >= 4) {
                if (thirdFolderPhotos!![3].path.equals("empty", false)) {
                    binding.thirdFolderImage4.visibility = View.INVISIBLE
                } else {
                    Glide.with(this).load(thirdFolderPhotos!![3].path).into(binding.thirdFolderImage4)
                }
            } else {
                findViewById<CardView>(2131361993)!!.visibility = View.INVISIBLE
            }
        }
        // Fourth root, with the same steps as the others, writing fourthFolderPhotos. Like the
        // third section, it dims slot 4 on overflow.
        var arrayList4: ArrayList<PhotoDetails>? = ArrayList()
        val file7: File = if (Build.VERSION.SDK_INT >= 30) {
            File(BackupPreferenceKeys.fourthFolderPath + "/")
        } else {
            File(BackupPreferenceKeys.fourthFolderLegacyPath + "/")
        }
        // Example: when the fourth root exists but holds only plain files, each file becomes an
        // entry with path "empty". The section stays visible with its filled slots showing hidden
        // ImageViews.
        if (!file7.exists()) {
            arrayList4 = null
        } else {
            val listFiles4 = file7.listFiles()
            if (listFiles4 != null && listFiles4.size != 0) {
                for (file8 in listFiles4) {
                    if (file8 != null) {
                        if (getFolderSummary(file8) != null) {
                            val folderSummary4 = getFolderSummary(file8)!!
                            val photoDetails7 = PhotoDetails()
                            photoDetails7.name = file8.name
                            photoDetails7.path = folderSummary4[1]
                            arrayList4!!.add(photoDetails7)
                        } else {
                            val photoDetails8 = PhotoDetails()
                            photoDetails8.name = file8.name
                            photoDetails8.path = "empty"
                            arrayList4!!.add(photoDetails8)
                        }
                    }
                }
            }
        }
        this.fourthFolderPhotos = arrayList4
        if (fourthFolderPhotos == null || fourthFolderPhotos!!.isEmpty()) {
            binding.fourthFolderLayout.visibility = View.GONE
        } else {
            if (fourthFolderPhotos!!.size <= 4) {
                findViewById<TextView>(2131362291)!!.visibility = View.INVISIBLE
            } else {
                val i4 =
                    fourthFolderPhotos!!.size - 4
                findViewById<TextView>(2131362291)!!.text = "+$i4"
                // Example: 9 entries show "+5" and set slot 4 to 0.4 alpha, and the image at index
                // 3 is still loaded into that dimmed view below.
                binding.fourthFolderImage4.alpha = 0.4f
            }
            if (fourthFolderPhotos!![0].name != "") {
                if (fourthFolderPhotos!![0].path.equals("empty", false)) {
                    binding.fourthFolderImage1.visibility = View.INVISIBLE
                } else {
                    Glide.with(this).load(fourthFolderPhotos!![0].path).into(binding.fourthFolderImage1)
                }
            } else {
                findViewById<CardView>(2131362288)!!.visibility = View.INVISIBLE
            }
            if (fourthFolderPhotos!!.size >= 2) {
                if (fourthFolderPhotos!![1].path.equals("empty", false)) {
                    binding.fourthFolderImage2.visibility = View.INVISIBLE
                } else {
                    Glide.with(this).load(fourthFolderPhotos!![1].path).into(binding.fourthFolderImage2)
                }
            } else {
                findViewById<CardView>(2131362293)!!.visibility = View.INVISIBLE
            }
            if (fourthFolderPhotos!!.size >= 3) {
                if (fourthFolderPhotos!![2].path.equals("empty", false)) {
                    binding.fourthFolderImage3.visibility = View.INVISIBLE
                } else {
                    Glide.with(this).load(fourthFolderPhotos!![2].path).into(binding.fourthFolderImage3)
                }
            } else {
                findViewById<CardView>(2131362295)!!.visibility = View.INVISIBLE
            }
            // This is the last slot of the last section. After it, all four fields have been
            // assigned, whatever each root contained.
            if (fourthFolderPhotos!!.size >= 4) {
                if (fourthFolderPhotos!![3].path.equals("empty", false)) {
                    binding.fourthFolderImage4.visibility = View.INVISIBLE
                } else {
                    Glide.with(this).load(fourthFolderPhotos!![3].path).into(binding.fourthFolderImage4)
                }
            } else {
                findViewById<CardView>(2131362290)!!.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Builds the view binding by hand. It inflates the layout, requires each listed view id in a
     * fixed order, and configures ads, observers and listeners only if all of them are present.
     */
    protected override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // With a null parent, the root element's layout_ attributes have no container to apply to.
        // setContentView attaches the root later as the activity content.
        val pAddConstraintLayout = layoutInflater.inflate(2131558489, null, false)
        // Looks up every view of the layout; the id of the first missing one ends up in the exception.
        var i = 2131361954
        // Before each check, i is set to the id about to be tested. Adding a view means adding
        // both the assignment and the nested check, and the view's position in the chain decides
        // which id is reported when several are absent.
        val linearLayout = d_2.i<LinearLayout>(2131361954, pAddConstraintLayout)
        if (linearLayout != null) {
            i = 2131361955
            val linearLayout2 = d_2.i<LinearLayout>(2131361955, pAddConstraintLayout)
            if (linearLayout2 != null) {
                i = 2131361956
                val linearLayout3 = d_2.i<LinearLayout>(2131361956, pAddConstraintLayout)
                if (linearLayout3 != null) {
                    i = 2131361958
                    val linearLayout4 = d_2.i<LinearLayout>(2131361958, pAddConstraintLayout)
                    if (linearLayout4 != null) {
                        i = 2131361990
                        val imageView = d_2.i<ImageView>(2131361990, pAddConstraintLayout)
                        if (imageView != null) {
                            i = 2131361991
                            // Some checks keep no reference. This CardView and the others tested
                            // the same way must exist but are not passed to VaultActivityBinding,
                            // so loadFolderPreviews fetches them again by id.
                            if (d_2.i<CardView>(2131361991, pAddConstraintLayout) != null) {
                                i = 2131361992
                                val imageView2 = d_2.i<ImageView>(2131361992, pAddConstraintLayout)
                                if (imageView2 != null) {
                                    i = 2131361993
                                    if (d_2.i<CardView>(2131361993, pAddConstraintLayout) != null) {
                                        i = 2131361994
                                        // TextView checks work the same way. This id is the one
                                        // loadFolderPreviews later sets to "+N" for the third
                                        // section.
                                        if (d_2.i<TextView>(2131361994, pAddConstraintLayout) != null) {
                                            i = 2131361995
                                            val imageView3 = d_2.i<ImageView>(2131361995, pAddConstraintLayout)
                                            if (imageView3 != null) {
                                                i = 2131361996
                                                if (d_2.i<CardView>(2131361996, pAddConstraintLayout) != null) {
                                                    i = 2131361997
                                                    val imageView4 = d_2.i<ImageView>(2131361997, pAddConstraintLayout)
                                                    if (imageView4 != null) {
                                                        i = 2131361998
                                                        if (d_2.i<CardView>(2131361998, pAddConstraintLayout) != null) {
                                                            i = 2131362006
                                                            val imageView5 = d_2.i<ImageView>(2131362006, pAddConstraintLayout)
                                                            if (imageView5 != null) {
                                                                i = 2131362070
                                                                val linearLayout5 = d_2.i<LinearLayout>(2131362070, pAddConstraintLayout)
                                                                if (linearLayout5 != null) {
                                                                    i = 2131362071
                                                                    val linearLayout6 = d_2.i<LinearLayout>(2131362071, pAddConstraintLayout)
                                                                    if (linearLayout6 != null) {
                                                                        i = 2131362085
                                                                        val linearLayout7 = d_2.i<LinearLayout>(2131362085, pAddConstraintLayout)
                                                                        if (linearLayout7 != null) {
                                                                            i = 2131362106
                                                                            val linearLayout8 = d_2.i<LinearLayout>(2131362106, pAddConstraintLayout)
                                                                            if (linearLayout8 != null) {
                                                                                i = 2131362119
                                                                                val linearLayout9 = d_2.i<LinearLayout>(2131362119, pAddConstraintLayout)
                                                                                if (linearLayout9 != null) {
                                                                                    i = 2131362287
                                                                                    val imageView6 = d_2.i<ImageView>(2131362287, pAddConstraintLayout)
                                                                                    if (imageView6 != null) {
                                                                                        i = 2131362288
                                                                                        if (d_2.i<CardView>(2131362288, pAddConstraintLayout) != null) {
                                                                                            i = 2131362289
                                                                                            val imageView7 = d_2.i<ImageView>(2131362289, pAddConstraintLayout)
                                                                                            if (imageView7 != null) {
                                                                                                i = 2131362290
                                                                                                if (d_2.i<CardView>(2131362290, pAddConstraintLayout) != null) {
                                                                                                    i = 2131362291
                                                                                                    if (d_2.i<TextView>(2131362291, pAddConstraintLayout) != null) {
                                                                                                        i = 2131362292
                                                                                                        val imageView8 = d_2.i<ImageView>(2131362292, pAddConstraintLayout)
                                                                                                        if (imageView8 != null) {
                                                                                                            i = 2131362293
                                                                                                            if (d_2.i<CardView>(2131362293, pAddConstraintLayout) != null) {
                                                                                                                i = 2131362294
                                                                                                                val imageView9 = d_2.i<ImageView>(2131362294, pAddConstraintLayout)
                                                                                                                if (imageView9 != null) {
                                                                                                                    i = 2131362295
                                                                                                                    if (d_2.i<CardView>(2131362295, pAddConstraintLayout) != null) {
                                                                                                                        i = 2131362596
                                                                                                                        // This view is typed as a plain View and handed to
                                                                                                                        // AlbumHost.bind. The bind result, not the view
                                                                                                                        // itself, goes into the binding, and bind runs only
                                                                                                                        // after the null check has passed.
                                                                                                                        val menuView = d_2.i<View>(2131362596, pAddConstraintLayout)
                                                                                                                        if (menuView != null) {
                                                                                                                            val albumHost = AlbumHost.bind(menuView)
                                                                                                                            i = 2131362784
                                                                                                                            val imageView10 = d_2.i<ImageView>(2131362784, pAddConstraintLayout)
                                                                                                                            if (imageView10 != null) {
                                                                                                                                i = 2131362927
                                                                                                                                val imageView11 = d_2.i<ImageView>(2131362927, pAddConstraintLayout)
                                                                                                                                if (imageView11 != null) {
                                                                                                                                    i = 2131362928
                                                                                                                                    if (d_2.i<CardView>(2131362928, pAddConstraintLayout) != null) {
                                                                                                                                        i = 2131362929
                                                                                                                                        val imageView12 = d_2.i<ImageView>(2131362929, pAddConstraintLayout)
                                                                                                                                        if (imageView12 != null) {
                                                                                                                                            i = 2131362930
                                                                                                                                            if (d_2.i<CardView>(2131362930, pAddConstraintLayout) != null) {
                                                                                                                                                i = 2131362931
                                                                                                                                                if (d_2.i<TextView>(2131362931, pAddConstraintLayout) != null) {
                                                                                                                                                    i = 2131362932
                                                                                                                                                    val imageView13 = d_2.i<ImageView>(2131362932, pAddConstraintLayout)
                                                                                                                                                    if (imageView13 != null) {
                                                                                                                                                        i = 2131362933
                                                                                                                                                        if (d_2.i<CardView>(2131362933, pAddConstraintLayout) != null) {
                                                                                                                                                            i = 2131362934
                                                                                                                                                            val imageView14 = d_2.i<ImageView>(2131362934, pAddConstraintLayout)
                                                                                                                                                            if (imageView14 != null) {
                                                                                                                                                                i = 2131362935
                                                                                                                                                                if (d_2.i<CardView>(2131362935, pAddConstraintLayout) != null) {
                                                                                                                                                                    i = 2131363104
                                                                                                                                                                    // The native ad view is required like every other
                                                                                                                                                                    // view, even when the ad unit later turns out empty.
                                                                                                                                                                    // In that case it is hidden rather than left out of
                                                                                                                                                                    // the layout.
                                                                                                                                                                    val adNativeMediumView = d_2.i<AdNativeMediumView>(2131363104, pAddConstraintLayout)
                                                                                                                                                                    if (adNativeMediumView != null) {
                                                                                                                                                                        i = 2131363455
                                                                                                                                                                        val imageView15 = d_2.i<ImageView>(2131363455, pAddConstraintLayout)
                                                                                                                                                                        if (imageView15 != null) {
                                                                                                                                                                            i = 2131363456
                                                                                                                                                                            if (d_2.i<CardView>(2131363456, pAddConstraintLayout) != null) {
                                                                                                                                                                                i = 2131363457
                                                                                                                                                                                val imageView16 = d_2.i<ImageView>(2131363457, pAddConstraintLayout)
                                                                                                                                                                                if (imageView16 != null) {
                                                                                                                                                                                    i = 2131363458
                                                                                                                                                                                    if (d_2.i<CardView>(2131363458, pAddConstraintLayout) != null) {
                                                                                                                                                                                        i = 2131363459
                                                                                                                                                                                        if (d_2.i<TextView>(2131363459, pAddConstraintLayout) != null) {
                                                                                                                                                                                            i = 2131363460
                                                                                                                                                                                            val imageView17 = d_2.i<ImageView>(2131363460, pAddConstraintLayout)
                                                                                                                                                                                            if (imageView17 != null) {
                                                                                                                                                                                                i = 2131363461
                                                                                                                                                                                                if (d_2.i<CardView>(2131363461, pAddConstraintLayout) != null) {
                                                                                                                                                                                                    i = 2131363462
                                                                                                                                                                                                    val imageView18 = d_2.i<ImageView>(2131363462, pAddConstraintLayout)
                                                                                                                                                                                                    if (imageView18 != null) {
                                                                                                                                                                                                        i = 2131363463
                                                                                                                                                                                                        if (d_2.i<CardView>(2131363463, pAddConstraintLayout) != null) {
                                                                                                                                                                                                            // The root is cast to LinearLayout here. A layout
                                                                                                                                                                                                            // whose root is another type throws
                                                                                                                                                                                                            // ClassCastException at this point instead of the
                                                                                                                                                                                                            // NullPointerException below.
                                                                                                                                                                                                            val root = pAddConstraintLayout as LinearLayout
                                                                                                                                                                                                            // Constructor arguments are positional, so their
                                                                                                                                                                                                            // order must match VaultActivityBinding's
                                                                                                                                                                                                            // parameters. Swapping two views of the same type
                                                                                                                                                                                                            // would still compile but would connect the wrong
                                                                                                                                                                                                            // views to the binding fields used later.
                                                                                                                                                                                                            this.binding = VaultActivityBinding(
                                                                                                                                                                                                                root, linearLayout, linearLayout2,
                                                                                                                                                                                                                linearLayout3, linearLayout4, imageView, imageView2, imageView3,
                                                                                                                                                                                                                imageView4, imageView5, linearLayout5, linearLayout6, linearLayout7,
                                                                                                                                                                                                                linearLayout8, linearLayout9, imageView6, imageView7, imageView8,
                                                                                                                                                                                                                imageView9, albumHost, imageView10, imageView11, imageView12,
                                                                                                                                                                                                                imageView13, imageView14, adNativeMediumView, imageView15, imageView16,
                                                                                                                                                                                                                imageView17, imageView18
                                                                                                                                                                                                            )
                                                                                                                                                                                                            // After this call the inflated hierarchy is the
                                                                                                                                                                                                            // activity content. That is what lets the
                                                                                                                                                                                                            // findViewById calls in loadFolderPreviews find
                                                                                                                                                                                                            // their ids; before it they would return null and
                                                                                                                                                                                                            // the !! would throw.
                                                                                                                                                                                                            setContentView(root)
                                                                                                                                                                                                            // This is the first access of viewModel, which runs
                                                                                                                                                                                                            // the lazy initializer.
                                                                                                                                                                                                            val adConfig = this.viewModel.getAdConfig()
                                                                                                                                                                                                            // Example: an ad unit of length zero yields 8, the
                                                                                                                                                                                                            // value of View.GONE, which hides the slot and frees
                                                                                                                                                                                                            // its space. Any non-empty unit yields 0, the value
                                                                                                                                                                                                            // of View.VISIBLE.
                                                                                                                                                                                                            val adVisibility = if (adConfig.getVaultScreenNativeAdUnit().length <= 0) {
                                                                                                                                                                                                                8
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                0
                                                                                                                                                                                                            }
                                                                                                                                                                                                            val adNativeMediumView2 = this.binding.nativeAdView
                                                                                                                                                                                                            adNativeMediumView2.visibility = adVisibility
                                                                                                                                                                                                            // load(AdPlacement.Vault) is called before any
                                                                                                                                                                                                            // observer is attached. The loading, error and
                                                                                                                                                                                                            // cleared streams each get a VaultAdStateCallback
                                                                                                                                                                                                            // built with this activity and the distinct index 0,
                                                                                                                                                                                                            // 1 or 2, and each is observed with this activity as
                                                                                                                                                                                                            // lifecycle owner.
                                                                                                                                                                                                            val settingsStore = viewModel.getSettingsStore()
                                                                                                                                                                                                            settingsStore.load(AdPlacement.Vault)
                                                                                                                                                                                                            val state = settingsStore.loading
                                                                                                                                                                                                            val vaultAdStateCallback =
                                                                                                                                                                                                                VaultAdStateCallback(this, 0)
                                                                                                                                                                                                            state.observe(
                                                                                                                                                                                                                this,
                                                                                                                                                                                                                Observer<Any?>(vaultAdStateCallback)
                                                                                                                                                                                                            )
                                                                                                                                                                                                            val error = settingsStore.error
                                                                                                                                                                                                            val vaultAdStateCallback2 =
                                                                                                                                                                                                                VaultAdStateCallback(this, 1)
                                                                                                                                                                                                            error.observe(
                                                                                                                                                                                                                this,
                                                                                                                                                                                                                Observer<Any?>(vaultAdStateCallback2)
                                                                                                                                                                                                            )
                                                                                                                                                                                                            val cleared = settingsStore.cleared
                                                                                                                                                                                                            val vaultAdStateCallback3 =
                                                                                                                                                                                                                VaultAdStateCallback(this, 2)
                                                                                                                                                                                                            cleared.observe(
                                                                                                                                                                                                                this,
                                                                                                                                                                                                                Observer<Any?>(vaultAdStateCallback3)
                                                                                                                                                                                                            )
                                                                                                                                                                                                            // Created after setContentView and before the
                                                                                                                                                                                                            // listeners are attached, so any listener that uses
                                                                                                                                                                                                            // mediaHelper finds it assigned.
                                                                                                                                                                                                            this.mediaHelper = PreferenceStore(this)
                                                                                                                                                                                                            // On SDK 30 and above, thirdActionRow is set to 8
                                                                                                                                                                                                            // (View.GONE). Its click listener below is still
                                                                                                                                                                                                            // installed, but a gone view receives no taps.
                                                                                                                                                                                                            if (Build.VERSION.SDK_INT >= 30) {
                                                                                                                                                                                                                this.binding.thirdActionRow.visibility = 8
                                                                                                                                                                                                            }
                                                                                                                                                                                                            // Each clickable row or button gets its own
                                                                                                                                                                                                            // VaultMenuClickListener holding this activity and
                                                                                                                                                                                                            // an integer. The values 0 to 6 are each used
                                                                                                                                                                                                            // exactly once here, so a new entry should take an
                                                                                                                                                                                                            // unused value to stay distinguishable.
                                                                                                                                                                                                            this.binding.firstActionButton.setOnClickListener(
                                                                                                                                                                                                                VaultMenuClickListener(
                                                                                                                                                                                                                    this,
                                                                                                                                                                                                                    1
                                                                                                                                                                                                                )
                                                                                                                                                                                                            )
                                                                                                                                                                                                            this.binding.secondActionButton.setOnClickListener(
                                                                                                                                                                                                                VaultMenuClickListener(
                                                                                                                                                                                                                    this,
                                                                                                                                                                                                                    2
                                                                                                                                                                                                                )
                                                                                                                                                                                                            )
                                                                                                                                                                                                            this.binding.fourthActionRow.setOnClickListener(
                                                                                                                                                                                                                VaultMenuClickListener(
                                                                                                                                                                                                                    this,
                                                                                                                                                                                                                    3
                                                                                                                                                                                                                )
                                                                                                                                                                                                            )
                                                                                                                                                                                                            this.binding.fifthActionRow.setOnClickListener(
                                                                                                                                                                                                                VaultMenuClickListener(
                                                                                                                                                                                                                    this,
                                                                                                                                                                                                                    4
                                                                                                                                                                                                                )
                                                                                                                                                                                                            )
                                                                                                                                                                                                            this.binding.secondActionRow.setOnClickListener(
                                                                                                                                                                                                                VaultMenuClickListener(
                                                                                                                                                                                                                    this,
                                                                                                                                                                                                                    5
                                                                                                                                                                                                                )
                                                                                                                                                                                                            )
                                                                                                                                                                                                            this.binding.thirdActionRow.setOnClickListener(
                                                                                                                                                                                                                VaultMenuClickListener(
                                                                                                                                                                                                                    this,
                                                                                                                                                                                                                    6
                                                                                                                                                                                                                )
                                                                                                                                                                                                            )
                                                                                                                                                                                                            // firstActionRow gets 0 even though it is wired
                                                                                                                                                                                                            // last. The integer passed, not the order of these
                                                                                                                                                                                                            // calls, is what tells the listeners apart.
                                                                                                                                                                                                            this.binding.firstActionRow.setOnClickListener(
                                                                                                                                                                                                                VaultMenuClickListener(
                                                                                                                                                                                                                    this,
                                                                                                                                                                                                                    0
                                                                                                                                                                                                                )
                                                                                                                                                                                                            )
                                                                                                                                                                                                            // Runs last, so binding and content view are both in
                                                                                                                                                                                                            // place. Its storage scans finish before onCreate
                                                                                                                                                                                                            // returns.
                                                                                                                                                                                                            loadFolderPreviews()
                                                                                                                                                                                                            // This return is the only normal exit. Falling out
                                                                                                                                                                                                            // of any of the nested ifs reaches the throw below.
                                                                                                                                                                                                            return
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName renders i in package:type/entry form for the message. onCreate does not
        // complete in this case, so binding, mediaHelper and the listeners are never set.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                pAddConstraintLayout.resources.getResourceName(
                    i
                )
            )
        )
    }

    override fun onDestroy() {
        // Reading viewModel here initializes the lazy property if onCreate never reached its first
        // use.
        val settingsStore = viewModel.getSettingsStore()

        // Dispatchers.Default with CoroutineStart.DEFAULT schedules the block at once, off the
        // main thread. The coroutine belongs to the store's viewModelScope rather than to this
        // activity, so it is cancelled only when that scope is cancelled.
        settingsStore.viewModelScope.launch(
            Dispatchers.Default,
            CoroutineStart.DEFAULT,
            ClearVaultAction(settingsStore, null) as suspend CoroutineScope.() -> Unit
        )
        // The launch comes before super.onDestroy(), so the work is already scheduled when the
        // activity's own teardown runs.
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
