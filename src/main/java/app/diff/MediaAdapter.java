/*
 * A RecyclerView adapter whose integer mode fixes the source list, the diff callback, the row
 * layout, the holder class and the binding code. Each constructor submits one static list to an
 * AsyncListDiffer. getItemCount reads the differ's current list, while getItemViewType and
 * onBindViewHolder read the static lists themselves by position, so both views must hold the same
 * items. Rows are bound in the same steps each time: store the item in a binding field, set a
 * dirty bit under the binding's lock, then invalidateAll and executePendingBindings, so the row
 * shows the new item before it is laid out. Audio and document adapters also keep their activity
 * in a static field, and openFile uses that field to launch a viewer.
 */
package app.diff;

import app.hide.media.HideMediaFragment;
import app.vault.adapter.AudioViewHolder;
import app.vault.adapter.DocumentViewHolder;
import app.vault2.ImageVaultFragment;
import app.vault2.VaultItemHolder;
import app.vault2.VaultMediaHolder;
import app.vault2.VideoVaultFragment;

import app.handler.ActionHandler;

import androidx.databinding.DataBindingUtil;

import app.databinding.ApkItemBinding;
import app.databinding.ItemVaultAudioListBinding;
import app.databinding.BaseMediaItemBinding;
import app.databinding.BucketItemBinding;
import app.databinding.CardItemBinding;
import app.databinding.DetailRowBinding;
import app.databinding.ItemVaultAudioListBinding;
import app.databinding.MediaRowBinding;
import app.databinding.PhotoDetailBindingBase;
import app.databinding.PhotoGridItemBinding;
import app.databinding.PhotoItemBinding2;
import app.databinding.PhotoItemBinding4;
import app.databinding.PhotoItemBindingBase;
import app.databinding.PhotoThumbBinding;
import app.databinding.SelectableItemBinding;
import app.databinding.SelectableItemBinding2;
import app.databinding.SizeRowBinding;
import app.databinding.ThumbnailItemBinding;

import app.hide.media.ApkItemHolder;
import app.hide.media.AudioItemHolder;
import app.hide.media.DocumentItemHolder;
import app.hide.media.FolderItemHolder;
import app.hide.media.PhotoItemHolder;
import app.hide.media.VideoItemHolder;

import app.util.wrapper.ItemWrapper;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityAudio;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityDocument;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedApkActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so every adapter shares it. The audio constructor replaces it with a new empty list
     * and submits that same object to its differ.
     */
    public static ArrayList audioFiles;
    public static ListActivityAudio audioActivity;
    /**
     * Read by document rows and by the static openFile. The document constructor replaces it,
     * together with documentActivity.
     */
    public static ArrayList documents;
    public static ListActivityDocument documentActivity;
    public static ArrayList photos;
    /**
     * Set once per instance and switched on by every overridden method. Only the activity
     * constructors produce 3 and 4, and 11 or any unlisted value falls into the default branches.
     */
    public final int mode;
    public AsyncListDiffer differ;

    /**
     * Maps mode to a diff-callback argument and a list. For example, mode 1 uses callback 2 with
     * ImageVaultFragment.mediaList. Modes 5, 6, 7 and 9 all submit HideMediaFragment.allItems, and
     * mode 8 submits loadedItems. The default branch, which includes 0, 3 and 4 when passed here,
     * submits nothing, so the count stays 0 until a list is submitted.
     */
    public MediaAdapter(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                // With an empty differ, AsyncListDiffer applies the first submitted list at once
                // rather than diffing it in the background, so the rows are counted right after
                // construction.
                differ = new AsyncListDiffer(this, new PhotoDiffCallback(2));
                differ.submitList(ImageVaultFragment.mediaList);
                break;
            case 2:
                differ = new AsyncListDiffer(this, new PhotoDiffCallback(3));
                differ.submitList(VideoVaultFragment.videoList);
                break;
            case 5:
                differ = new AsyncListDiffer(this, new PhotoDiffCallback(9));
                differ.submitList(HideMediaFragment.allItems);
                break;
            case 6:
                differ = new AsyncListDiffer(this, new PhotoDiffCallback(10));
                differ.submitList(HideMediaFragment.allItems);
                break;
            case 7:
                differ = new AsyncListDiffer(this, new PhotoDiffCallback(11));
                differ.submitList(HideMediaFragment.allItems);
                break;
            case 8:
                differ = new AsyncListDiffer(this, new PhotoDiffCallback(12));
                differ.submitList(HideMediaFragment.loadedItems);
                break;
            case 9:
                differ = new AsyncListDiffer(this, new PhotoDiffCallback(13));
                differ.submitList(HideMediaFragment.allItems);
                break;
            case 10:
                break;
            case 11:
                differ = new AsyncListDiffer(this, new PhotoDiffCallback(15));
                differ.submitList(VaultSelectedApkActivity.selectedApks);
                break;
            default:
                differ = new AsyncListDiffer(this, new PhotoDiffCallback(0));
        }
    }

    /**
     * Mode 3 with callback 5. Because the activity and list are static, building a second audio
     * adapter replaces what the first one reads.
     */
    public MediaAdapter(ListActivityAudio activity) {
        this.mode = 3;
        differ = new AsyncListDiffer(this, new PhotoDiffCallback(5));
        audioActivity = activity;
        audioFiles = new ArrayList<>();
        differ.submitList(audioFiles);
    }

    /**
     * Mode 4 with callback 6. openFile depends on the documents and documentActivity set here, so
     * this constructor must run before openFile is called.
     */
    public MediaAdapter(ListActivityDocument activity) {
        this.mode = 4;
        differ = new AsyncListDiffer(this, new PhotoDiffCallback(6));
        documentActivity = activity;
        documents = new ArrayList();
        differ.submitList(documents);
    }

    /**
     * Opens entry i of the static documents list with a VIEW intent. The intent carries the file
     * URI and a MIME type picked from the extension, and it is wrapped in a chooser started from
     * documentActivity. For example, "/a/Report.DOCX" gives ".docx", which takes the
     * "application/msword" branch.
     */
    public static void openFile(int i) {
        String path = ((PhotoDetails) documents.get(i)).getPath();
        // The path must contain a dot, because with none lastIndexOf returns -1 and substring
        // throws. The extension keeps its dot and is compared after lower-casing. Unlisted
        // extensions match no branch, and the intent then goes to the chooser with no data or type.
        String substring = path.substring(path.lastIndexOf(".")).toLowerCase(Locale.ROOT);
        File file = new File(((PhotoDetails) documents.get(i)).getPath());
        Intent intent = new Intent("android.intent.action.VIEW");
        if (substring.equals(".pdf")) {
            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        } else if (substring.equals(".doc") || substring.equals(".docx")) {
            intent.setDataAndType(Uri.fromFile(file), "application/msword");
        } else if (substring.equals(".txt")) {
            intent.setDataAndType(Uri.fromFile(file), "text/plain");
        } else if (substring.equals(".ppt") || substring.equals(".pptx")) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-powerpoint");
        } else if (substring.equals(".xls") || substring.equals(".xlsx")) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
        }
        // The flag goes on the inner intent, which the chooser passes on to the app the user
        // picks, so that viewer's activity is not kept in the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        Intent chooser = Intent.createChooser(intent, "Open File");
        try {
            // If no activity can take the chooser, the exception is swallowed and nothing is
            // shown.
            documentActivity.startActivity(chooser);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Mode 5. The item comes from HideMediaFragment.allItems by position, not from the differ's
     * list. With a null or empty list the row keeps whatever it showed before.
     */
    private void bindPhotoItem(RecyclerView.ViewHolder holder, int position) {
        PhotoItemHolder hideHolder = (PhotoItemHolder) holder;
        List list;
        if ((list = HideMediaFragment.allItems) != null && list.size() > 0) {
            PhotoDetails details = HideMediaFragment.allItems.get(position);
            SelectableItemBinding binding = (SelectableItemBinding) hideHolder.binding;
            binding.details = details;
            // The lock matches the binding's own guarded use of its flags. executePendingBindings
            // then evaluates the bindings right away instead of on the next frame, so a recycled
            // row never shows the old item.
            synchronized (binding) {
                binding.mDirtyFlags |= 1L;
            }
            binding.invalidateAll();
            binding.executePendingBindings();
        }
    }

    /**
     * Mode 6. Same steps as bindPhotoItem, with a MediaRowBinding.
     */
    private void bindVideoItem(RecyclerView.ViewHolder holder, int position) {
        VideoItemHolder hideHolder2 = (VideoItemHolder) holder;
        List list;
        if ((list = HideMediaFragment.allItems) != null && list.size() > 0) {
            PhotoDetails details = HideMediaFragment.allItems.get(position);
            MediaRowBinding binding = (MediaRowBinding) hideHolder2.binding;
            binding.details = details;
            synchronized (binding) {
                binding.mDirtyFlags |= 1L;
            }
            binding.invalidateAll();
            binding.executePendingBindings();
        }
    }

    /**
     * Mode 7. Same steps, with a SizeRowBinding, plus a thumbnail chosen from the name.
     */
    private void bindDocumentItem(RecyclerView.ViewHolder holder, int position) {
        AudioItemHolder hideHolder3 = (AudioItemHolder) holder;
        List list;
        if ((list = HideMediaFragment.allItems) != null && list.size() > 0) {
            PhotoDetails details = HideMediaFragment.allItems.get(position);
            SizeRowBinding binding = (SizeRowBinding) hideHolder3.binding;
            binding.details = details;
            synchronized (binding) {
                binding.mDirtyFlags |= 1L;
            }
            binding.invalidateAll();
            binding.executePendingBindings();
            // Runs after executePendingBindings, so if the layout's expressions also set this
            // view, the name-based image wins.
            hideHolder3.binding.thumbnailView.setImageResource(documentIcon(details.getName()));
        }
    }

    /**
     * The icon for a document's name. Only the text after the last dot is matched with contains, so
     * "docs.xls" gets the xls icon. The "pptx" and "xlsx" tests never decide anything, since "ppt"
     * and "xls" already match those names. The fallback uses the same icon as the doc branch.
     */
    private static int documentIcon(String name) {
        // With no dot, lastIndexOf gives -1 and the +1 makes it 0, so the whole name is tested.
        // For example, "notes" matches no branch and takes the fallback, while "a.tar.txt" gives
        // "txt".
        String ext = name.substring(name.lastIndexOf('.') + 1);
        if (ext.contains("txt")) {
            return 2131231401;
        } else if (ext.contains("pdf")) {
            return 2131231357;
        } else if (ext.contains("doc")) {
            return 2131231300;
        } else if (ext.contains("ppt") || ext.contains("pptx")) {
            return 2131231363;
        } else if (ext.contains("xls") || ext.contains("xlsx")) {
            return 2131231415;
        }
        return 2131231300;
    }

    /**
     * Mode 8. Reads HideMediaFragment.loadedItems with no null or empty check, so the position
     * must exist in that list. The wrapper goes into the binding's bucket variable under bit 1,
     * while bit 2 is used once at creation.
     */
    private void bindAlbumItem(RecyclerView.ViewHolder holder, int position) {
        FolderItemHolder hideHolder4 = (FolderItemHolder) holder;
        ItemWrapper hideItem = (ItemWrapper) HideMediaFragment.loadedItems.get(position);
        BucketItemBinding binding = hideHolder4.binding;
        binding.bucket = hideItem;
        synchronized (binding) {
            binding.mDirtyFlags |= 1L;
        }
        binding.invalidateAll();
        binding.executePendingBindings();
    }

    /**
     * Mode 9. Same steps as the other hide-media binders, with a PhotoThumbBinding.
     */
    private void bindSecretItem(RecyclerView.ViewHolder holder, int position) {
        DocumentItemHolder hideHolder7 = (DocumentItemHolder) holder;
        List list;
        if ((list = HideMediaFragment.allItems) != null && list.size() > 0) {
            PhotoDetails details = HideMediaFragment.allItems.get(position);
            PhotoThumbBinding binding = hideHolder7.binding;
            binding.details = details;
            synchronized (binding) {
                binding.mDirtyFlags |= 1L;
            }
            binding.invalidateAll();
            binding.executePendingBindings();
        }
    }

    /**
     * Mode 10. Same steps, with a PhotoGridItemBinding.
     */
    private void bindListItem(RecyclerView.ViewHolder holder, int position) {
        ApkItemHolder hideHolder22 = (ApkItemHolder) holder;
        List list;
        if ((list = HideMediaFragment.allItems) != null && list.size() > 0) {
            PhotoDetails details = HideMediaFragment.allItems.get(position);
            PhotoGridItemBinding binding = hideHolder22.binding;
            binding.details = details;
            synchronized (binding) {
                binding.mDirtyFlags |= 1L;
            }
            binding.invalidateAll();
            binding.executePendingBindings();
        }
    }

    /**
     * Modes 1, 2, 3, 4 and 11 take the type stored in the item. Other modes return the superclass
     * value, 0. In the first group onCreateViewHolder inflates only type 0 and onBindViewHolder
     * binds only type 0 items.
     */
    @Override
    public int getItemViewType(int position) {
        switch (mode) {
            case 1:
                return ((PhotoDetails) ImageVaultFragment.mediaList.get(position)).getType();
            case 2:
                return ((PhotoDetails) VideoVaultFragment.videoList.get(position)).getType();
            case 3:
                return ((PhotoDetails) audioFiles.get(position)).getType();
            case 4:
                return ((PhotoDetails) documents.get(position)).getType();
            case 11:
                return ((PhotoDetails) VaultSelectedApkActivity.selectedApks.get(position)).getType();
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Every case falls through to default, so the count is always the size of the differ's current
     * list, whatever the mode.
     */
    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            default:
                return differ.getCurrentList().size();
        }
    }

    /**
     * The switch jumps by label, so case 0 placed after default is reached only for mode 0. The
     * default branch ends in break and so never falls into case 0. Mode 11 and unlisted modes take
     * the APK branch.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        switch (mode) {
            case 1:
                // Modes 1 and 2 hand the item to the binding's setPhoto and bind only type 0
                // items.
                PhotoDetails details = (PhotoDetails) ImageVaultFragment.mediaList.get(pos);
                if (details.getType() == 0) {
                    ((VaultItemHolder) holder).binding.setPhoto(details);
                }
                break;
            case 2:
                PhotoDetails videoDetails = (PhotoDetails) VideoVaultFragment.videoList.get(pos);
                if (videoDetails.getType() == 0) {
                    ((VaultMediaHolder) holder).binding.setPhoto(videoDetails);
                }
                break;
            case 3:
                // The static field is read into a local for the null/empty test, then indexed
                // again by pos.
                ArrayList audioList = audioFiles;
                if (audioList != null && audioList.size() > 0) {
                    PhotoDetails item = (PhotoDetails) audioFiles.get(pos);
                    if (item.getType() == 0) {
                        ItemVaultAudioListBinding audioItemBinding = ((AudioViewHolder) holder).binding;
                        audioItemBinding.photoDetails = item;
                        synchronized (audioItemBinding) {
                            audioItemBinding.mDirtyFlags |= 1L;
                        }
                        audioItemBinding.invalidateAll();
                        audioItemBinding.executePendingBindings();
                    }
                }
                break;
            case 4:
                List documentList = documents;
                if (documentList != null && documentList.size() > 0) {
                    PhotoDetails documentDetails = (PhotoDetails) documents.get(pos);
                    if (documentDetails.getType() == 0) {
                        PhotoItemBinding4 documentBinding = (PhotoItemBinding4) ((DocumentViewHolder) holder).binding;
                        documentBinding.photoDetails = documentDetails;
                        synchronized (documentBinding) {
                            documentBinding.mDirtyFlags |= 1L;
                        }
                        documentBinding.invalidateAll();
                        documentBinding.executePendingBindings();
                        // Like bindDocumentItem, the name-based icon is set after the binding has
                        // run, here on imageSecond.
                        documentBinding.imageSecond.setImageResource(documentIcon(documentDetails.getName()));
                    }
                }
                break;
            case 5:
                bindPhotoItem(holder, pos);
                break;
            case 6:
                bindVideoItem(holder, pos);
                break;
            case 7:
                bindDocumentItem(holder, pos);
                break;
            case 8:
                bindAlbumItem(holder, pos);
                break;
            case 9:
                bindSecretItem(holder, pos);
                break;
            case 10:
                bindListItem(holder, pos);
                break;
            default:
                // Items whose type is not 0 return early and leave the row unbound.
                PhotoDetails apkDetails = (PhotoDetails) VaultSelectedApkActivity.selectedApks.get(pos);
                if (apkDetails.getType() != 0) {
                    return;
                }
                ApkItemBinding apkBinding = ((ActionHandler) holder).binding;
                apkBinding.photo = apkDetails;
                synchronized (apkBinding) {
                    apkBinding.dirtyFlags |= 1L;
                }
                apkBinding.invalidateAll();
                apkBinding.executePendingBindings();
                break;
            case 0:
                // Mode 0 rows read the static photos list, which must be non-null and hold pos
                // before they are bound.
                DataBindingViewHolder viewHolder = (DataBindingViewHolder) holder;
                PhotoDetails photo = (PhotoDetails) photos.get(pos);
                PhotoItemBinding2 itemBinding = (PhotoItemBinding2) viewHolder.binding;
                itemBinding.selectedData = photo;
                synchronized (itemBinding) {
                    itemBinding.dirtyFlags |= 1L;
                }
                itemBinding.invalidateAll();
                itemBinding.executePendingBindings();
                break;
        }
    }

    /**
     * Each branch inflates with attachToParent false, because RecyclerView attaches the row
     * itself. The holder keeps the binding and, in most modes, also acts as the row's click
     * listener.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                SelectableItemBinding2 selectableBinding = (SelectableItemBinding2) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558604, parent, false);
                DataBindingViewHolder viewHolder = new DataBindingViewHolder(selectableBinding.getRoot());
                viewHolder.binding = selectableBinding;
                PhotoItemBinding2 photoItemBinding = (PhotoItemBinding2) selectableBinding;
                // The holder itself is stored in the binding under bit 2 and bound at once, so the
                // layout can reach it before any item arrives. Per-row data later uses bit 1 in
                // onBindViewHolder.
                photoItemBinding.selectedList = viewHolder;
                synchronized (photoItemBinding) {
                    photoItemBinding.dirtyFlags |= 2L;
                }
                photoItemBinding.invalidateAll();
                photoItemBinding.executePendingBindings();
                return viewHolder;
            case 1:
                if (viewType != 0) {
                    return null;
                }
                CardItemBinding vaultItemBinding = (CardItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558642, parent, false);
                VaultItemHolder vaultHolder = new VaultItemHolder(vaultItemBinding.getRoot());
                vaultHolder.binding = vaultItemBinding;
                return vaultHolder;
            case 2:
                if (viewType != 0) {
                    return null;
                }
                BaseMediaItemBinding baseBinding = (BaseMediaItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558644, parent, false);
                VaultMediaHolder mediaHolder = new VaultMediaHolder(baseBinding.getRoot());
                mediaHolder.binding = baseBinding;
                return mediaHolder;
            case 3:
                if (viewType != 0) {
                    return null;
                }
                ItemVaultAudioListBinding audioListBinding = (ItemVaultAudioListBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558634, parent, false);
                AudioViewHolder audioHolder = new AudioViewHolder(audioListBinding.getRoot());
                audioHolder.binding = audioListBinding;
                // Short clicks go to the info layout and both images. Long clicks go to the root,
                // the info layout and the second image, so the first image has no long-click
                // handler and the root has no click handler.
                View layout = audioListBinding.layoutInfo;
                View second = audioListBinding.imageSecond;
                layout.setOnClickListener(audioHolder);
                second.setOnClickListener(audioHolder);
                audioListBinding.imageFirst.setOnClickListener(audioHolder);
                audioListBinding.layoutRoot.setOnLongClickListener(audioHolder);
                layout.setOnLongClickListener(audioHolder);
                second.setOnLongClickListener(audioHolder);
                return audioHolder;
            case 4:
                if (viewType != 0) {
                    return null;
                }
                PhotoItemBindingBase documentBinding = (PhotoItemBindingBase) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558636, parent, false);
                DocumentViewHolder documentHolder = new DocumentViewHolder(documentBinding.getRoot());
                documentHolder.binding = documentBinding;
                // The same listener split as the audio rows.
                View infoLayout = documentBinding.layoutInfo;
                View secondImage = documentBinding.imageSecond;
                infoLayout.setOnClickListener(documentHolder);
                secondImage.setOnClickListener(documentHolder);
                documentBinding.imageFirst.setOnClickListener(documentHolder);
                documentBinding.layoutRoot.setOnLongClickListener(documentHolder);
                infoLayout.setOnLongClickListener(documentHolder);
                secondImage.setOnLongClickListener(documentHolder);
                return documentHolder;
            case 5:
                PhotoDetailBindingBase photoDetailBinding = (PhotoDetailBindingBase) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558637, parent, false);
                PhotoItemHolder holder = new PhotoItemHolder(photoDetailBinding.getRoot());
                holder.binding = photoDetailBinding;
                // Modes 5 to 10 do not check viewType. Each registers only a click listener, on
                // one container view, except mode 8, which hands the holder to the binding
                // instead.
                photoDetailBinding.layoutRoot.setOnClickListener(holder);
                return holder;
            case 6:
                DetailRowBinding detailRowBinding = (DetailRowBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558638, parent, false);
                VideoItemHolder videoItemHolder = new VideoItemHolder(detailRowBinding.getRoot());
                videoItemHolder.binding = detailRowBinding;
                detailRowBinding.containerLayout.setOnClickListener(videoItemHolder);
                return videoItemHolder;
            case 7:
                ThumbnailItemBinding thumbnailBinding = (ThumbnailItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558639, parent, false);
                AudioItemHolder audioItemHolder = new AudioItemHolder(thumbnailBinding.getRoot());
                audioItemHolder.binding = thumbnailBinding;
                thumbnailBinding.containerLayout.setOnClickListener(audioItemHolder);
                return audioItemHolder;
            case 8:
                BucketItemBinding bucketBinding = (BucketItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558563, parent, false);
                FolderItemHolder folderHolder = new FolderItemHolder(bucketBinding.getRoot());
                folderHolder.binding = bucketBinding;
                // The holder becomes the binding's viewModel once, under bit 2, and bindAlbumItem
                // later supplies the bucket.
                bucketBinding.viewModel = folderHolder;
                synchronized (bucketBinding) {
                    bucketBinding.mDirtyFlags |= 2L;
                }
                bucketBinding.invalidateAll();
                bucketBinding.executePendingBindings();
                return folderHolder;
            case 9:
                PhotoThumbBinding photoThumbBinding = (PhotoThumbBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558640, parent, false);
                DocumentItemHolder documentItemHolder = new DocumentItemHolder(photoThumbBinding.getRoot());
                documentItemHolder.binding = photoThumbBinding;
                photoThumbBinding.containerLayout.setOnClickListener(documentItemHolder);
                return documentItemHolder;
            case 10:
                PhotoGridItemBinding photoGridBinding = (PhotoGridItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558641, parent, false);
                ApkItemHolder apkItemHolder = new ApkItemHolder(photoGridBinding.getRoot());
                apkItemHolder.binding = photoGridBinding;
                photoGridBinding.containerLayout.setOnClickListener(apkItemHolder);
                return apkItemHolder;
            default:
                if (viewType != 0) {
                    return null;
                }
                // Used for mode 11 and unlisted modes. The holder is stored as the binding's
                // handler under bit 2 and bound at once, as in mode 0.
                ApkItemBinding apkBinding = (ApkItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558631, parent, false);
                ActionHandler actionHandler = new ActionHandler(apkBinding.getRoot());
                actionHandler.binding = apkBinding;
                apkBinding.handler = actionHandler;
                synchronized (apkBinding) {
                    apkBinding.dirtyFlags |= 2L;
                }
                apkBinding.invalidateAll();
                apkBinding.executePendingBindings();
                return actionHandler;
        }

    }
}
