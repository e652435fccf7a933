package app.puzzle.menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemVaultAudioBinding;
import app.databinding.PhotoItemBinding;
import app.databinding.PhotoItemBinding3;
import app.databinding.ItemVaultDocumentBinding;
import app.databinding.VaultPhotoItemBinding;
import app.databinding.VideoItemBinding;
import app.diff.PhotoDiffCallback;
import app.hide.media.VideoActionCallback;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import app.photo.task.ObjectHolder;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin.FullscreenActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin.RecyclerBinTouchHolder;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedAudioActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedDocumentActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedPhotosActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedVideoActivity;
import com.bumptech.glide.Glide;

import view.binding.BindingViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One adapter behind several lists, chosen by its constructor: the albums grid (no argument,
 * rows through differ, item_albums tiles), the folder picker (2: albums, taps to listener), a vault screen's folder
 * tiles (the screen: items is the screen's list, the first tile creates a folder), the recycle
 * bin viewer's pages (FullscreenActivity: items is its photoList), a list of file paths
 * (screen, paths, kind) and the collage's piece menu and tool list (screen, kind, items:
 * PuzzleMenuItem or ToolItem rows, whose taps reach the screen).
 */
public final class AlbumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int KIND_ALBUMS = 0;
    public static final int KIND_VAULT = 1;
    public static final int KIND_FOLDERS = 2;
    public static final int KIND_PIECE_MENU = 3;
    public static final int KIND_TOOLS = 4;

    public final int kind;
    /** The screen that owns the list; context and owner name the same object. */
    public Object activity;
    public Object context;
    public Object owner;
    /** Vault folder tiles (PhotoDetails), read again on every bind. */
    public Object items;
    /** File paths of the path kinds. */
    public Object paths;
    /** Albums (albums grid) or folders (picker). */
    public Object albums;
    public Object differ;
    /** Called with the tapped folder of the picker. */
    public Object listener;

    public AlbumListAdapter() {
        this.kind = KIND_ALBUMS;
        this.differ = new AsyncListDiffer(this, new PhotoDiffCallback(4));
    }

    public AlbumListAdapter(int kind) {
        this.kind = kind;
        this.albums = new ArrayList();
    }

    public AlbumListAdapter(Activity activity) {
        this.kind = KIND_VAULT;
        this.activity = activity;
        this.context = activity;
        this.owner = activity;
        if (activity instanceof VaultSelectedPhotosActivity) {
            this.items = VaultSelectedPhotosActivity.selectedPhotos;
        } else if (activity instanceof VaultSelectedVideoActivity) {
            this.items = VaultSelectedVideoActivity.selectedVideos;
        } else if (activity instanceof VaultSelectedAudioActivity) {
            this.items = VaultSelectedAudioActivity.selectedAudios;
        } else if (activity instanceof VaultSelectedDocumentActivity) {
            this.items = VaultSelectedDocumentActivity.selectedDocuments;
        } else if (activity instanceof FullscreenActivity) {
            this.items = ((FullscreenActivity) activity).photoList;
        }
        if (this.items == null) {
            this.items = new ArrayList();
        }
    }

    public AlbumListAdapter(Activity activity, int kind, ArrayList items) {
        this.kind = kind;
        this.activity = activity;
        this.context = activity;
        this.owner = activity;
        this.items = items;
    }

    public AlbumListAdapter(Activity activity, ArrayList paths, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.context = activity;
        this.owner = activity;
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        if (kind == KIND_ALBUMS) {
            return ((AsyncListDiffer) differ).getCurrentList().size();
        }
        if (kind == KIND_FOLDERS) {
            return albums == null ? 0 : ((List) albums).size();
        }
        if (kind == KIND_VAULT || kind == KIND_PIECE_MENU || kind == KIND_TOOLS) {
            return ((List) items).size();
        }
        return paths == null ? 0 : ((List) paths).size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (kind == KIND_PIECE_MENU) {
            return new PuzzleMenuViewHolder(this, inflater.inflate(R.layout.item_puzzle_menu, parent, false));
        }
        if (kind == KIND_TOOLS) {
            return new ImageTextViewHolder(this, inflater.inflate(R.layout.item_puzzle_menu, parent, false));
        }
        if (kind == KIND_VAULT && activity instanceof FullscreenActivity) {
            // a page of the recycle bin viewer
            return new RecyclerBinTouchHolder(this, new PhotoItemBinding3(inflater.inflate(R.layout.item_rec_full_screen, parent, false)));
        }
        if (kind == KIND_VAULT) {
            // Each vault screen's folder tile: the photo and video cards reach the screen through
            // their callback (their "create" card asks for a new folder's name).
            if (activity instanceof VaultSelectedPhotosActivity) {
                VaultPhotoItemBinding binding = new VaultPhotoItemBinding(inflater.inflate(R.layout.item_vault_photo, parent, false));
                binding.callback = new VideoActionCallback(this);
                return new BindingHolder(binding);
            }
            if (activity instanceof VaultSelectedVideoActivity) {
                VideoItemBinding binding = new VideoItemBinding(inflater.inflate(R.layout.item_vault_video, parent, false));
                binding.callback = new VideoActionCallback(this);
                return new BindingHolder(binding);
            }
            if (activity instanceof VaultSelectedAudioActivity) {
                return new BindingHolder(new ItemVaultAudioBinding(inflater.inflate(R.layout.item_vault_audio, parent, false)));
            }
            if (activity instanceof VaultSelectedDocumentActivity) {
                return new BindingHolder(new ItemVaultDocumentBinding(inflater.inflate(R.layout.item_vault_document, parent, false)));
            }
        }
        if (kind == KIND_ALBUMS) {
            // The albums grid's tile (item_albums): a tap opens the album.
            return new BindingViewHolder((PhotoItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_albums, parent, false));
        }
        return new RowHolder(inflater.inflate(R.layout.item_select_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PuzzleMenuViewHolder) {
            PuzzleMenuItem item = (PuzzleMenuItem) ((List) items).get(position);
            ((PuzzleMenuViewHolder) holder).thumbnail.setImageResource(item.iconRes);
            ((PuzzleMenuViewHolder) holder).title.setText(item.title);
            return;
        }
        if (holder instanceof ImageTextViewHolder) {
            ToolItem item = (ToolItem) ((List) items).get(position);
            ((ImageTextViewHolder) holder).thumbnail.setImageResource(item.iconRes);
            ((ImageTextViewHolder) holder).title.setText(item.title);
            return;
        }
        if (holder instanceof RecyclerBinTouchHolder) {
            PhotoItemBinding3 row = ((RecyclerBinTouchHolder) holder).row;
            row.photo = (PhotoDetails) ((List) items).get(position);
            row.invalidateAll();
            row.executePendingBindings();
            return;
        }
        if (holder instanceof BindingViewHolder) {
            PhotoItemBinding tile = ((BindingViewHolder) holder).binding;
            tile.photoDetails = (PhotoDetails) ((AsyncListDiffer) differ).getCurrentList().get(position);
            tile.invalidateAll();
            tile.executePendingBindings();
            Glide.with(tile.thumbnail.getContext()).load(tile.photoDetails.getPath()).into(tile.thumbnail);
            return;
        }
        if (holder instanceof BindingHolder) {
            ViewDataBinding binding = ((BindingHolder) holder).binding;
            PhotoDetails details = (PhotoDetails) ((List) items).get(position);
            if (binding instanceof VaultPhotoItemBinding) {
                ((VaultPhotoItemBinding) binding).setPhoto(details);
            } else if (binding instanceof VideoItemBinding) {
                ((VideoItemBinding) binding).setPhoto(details);
            } else if (binding instanceof ItemVaultAudioBinding) {
                ((ItemVaultAudioBinding) binding).photo = details;
                binding.invalidateAll();
            } else {
                ((ItemVaultDocumentBinding) binding).photo = details;
                binding.invalidateAll();
            }
            binding.executePendingBindings();
            return;
        }
        RowHolder row = (RowHolder) holder;
        String title;
        String image;
        if (kind == KIND_ALBUMS || kind == KIND_FOLDERS) {
            Object item = kind == KIND_ALBUMS ? ((AsyncListDiffer) differ).getCurrentList().get(position) : ((List) albums).get(position);
            if (item instanceof PhotoDetails) {
                title = ((PhotoDetails) item).getName();
                image = ((PhotoDetails) item).getPath();
            } else {
                title = String.valueOf(item);
                image = null;
            }
        } else if (kind == KIND_VAULT) {
            PhotoDetails details = (PhotoDetails) ((List) items).get(position);
            title = details.getName();
            image = details.getFirstPath();
        } else {
            image = (String) ((List) paths).get(position);
            title = new File(image).getName();
        }
        row.title.setText(title);
        Glide.with(row.image.getContext()).load(image).into(row.image);
        if (kind == KIND_FOLDERS && listener != null) {
            // the picker's row: its folder goes to the listener
            Object folder = ((List) albums).get(position);
            row.itemView.setOnClickListener(v -> ((ObjectHolder) listener).onFolderClick((PhotoDetails) folder));
        }
    }

    /** Row of a vault screen's folder tile, bound by its card binding. */
    public static final class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Image and title row (item_select_folder). */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public RowHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.box_icon);
            this.title = view.findViewById(R.id.tv_subtitle);
        }
    }
}
