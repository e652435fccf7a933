/*
 * Serves one of several unrelated lists, chosen once by layoutType: 0 asset images, 1 app-lock
 * rows, 2 photo thumbnails, 3 album media records, 4 folders, 5 recycle-bin photos, and any other
 * value video status files. The three untyped fields change meaning per type. items is the list
 * except in type 2, where it holds a LayoutInflater and the rows come from PhotoApp's queue. host
 * may be a Context, an Activity, an inflater or the application object. onCreateViewHolder,
 * onBindViewHolder and getItemCount all switch on layoutType, so each constructor's field choices
 * must match the casts made in that type's branches.
 */
package app.viewpager.tabs;

import app.databinding.RecycleBinItemBinding;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.W_2;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.ImageArrangeActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.VideoAlbumActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin.RecyclerBinActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin.RecyclerBinItemHolder;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin.ViewClickDispatcher;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.AppLockActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.VideoviewModel;

import app.adapter.ImageRemoveClickListener;
import app.adapter.NoOpClickListener;
import app.adapter.ShareVideoClickListener;
import app.adapter.ShowPopupMenuClickListener;
import app.adapter.ThumbnailViewHolder;
import app.adapter.VideoItemViewHolder;
import app.analytics.ServiceLocator;
import app.diff.PhotoDiffCallback;
import app.files.CurrentVideoHolder;
import app.folder.FolderChooser;
import app.folder.FolderViewHolder;
import app.gallery.data.ImageData;
import app.gallery.data.MediaRecord;
import app.gallery.holder.FileItemViewHolder;
import app.util.wrapper.AppInfo;

import language.AppLockClickListener;
import language.AppLockSwitchListener;
import language.AppLockViewHolder;

import androidx.databinding.DataBindingUtil;
import util.AppCleaner;
import effects.EffectCatalog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import util.PathUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Picks the branch in every switch below. Because it is final, every holder this adapter
     * creates and binds belongs to the same type.
     */
    public final int layoutType;

    /**
     * Per-type collaborator whose runtime class each branch casts to: a BitmapCallback, a W_2, a
     * Glide RequestManager, a FolderChooser, an AsyncListDiffer or a ServiceLocator. A mismatch
     * with layoutType only surfaces as a ClassCastException at create, bind or click time.
     */
    public final Object dataSource;
    /**
     * Per-type owner, cast to Context, AppLockActivity, VideoAlbumActivity, LayoutInflater or
     * PhotoApp depending on layoutType.
     */
    public final Object host;

    /**
     * Left mutable and untyped because type 2 stores a LayoutInflater here. For the list types it
     * is indexed in onBindViewHolder and sized in getItemCount.
     */
    public Object items;
    /**
     * Folder list (type 4). host is an inflater built once from the context and reused by
     * onCreateViewHolder. dataSource is the FolderChooser whose context and mode pick each row's
     * icon.
     */
    public MultiTypeAdapter(FolderChooser folderChooser, Context context, ArrayList<String> items) {
        this.layoutType = 4;
        this.dataSource = folderChooser;
        this.host = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Video status list (type 6). A new ServiceLocator becomes dataSource for the default create
     * branch, and each model's getType feeds getItemViewType.
     */
    public MultiTypeAdapter(Activity activity, ArrayList<VideoviewModel> items) {
        this.layoutType = 6;
        this.host = activity;
        this.items = items;
        this.dataSource = new ServiceLocator();
    }

    /**
     * Lets the caller pick layoutType directly; types 0 and 3 are set only through this
     * constructor. host and dataSource must match those branches' casts: a Context plus a
     * BitmapCallback for 0, and a VideoAlbumActivity for 3.
     */
    public MultiTypeAdapter(Context host, ArrayList items, Object dataSource, int layoutType) {
        this.layoutType = layoutType;
        this.host = host;
        this.items = items;
        this.dataSource = dataSource;
    }

    /**
     * Thumbnail strip (type 2). items holds the inflater and dataSource a Glide RequestManager
     * tied to the activity. The rows come from PhotoApp.instance's shared queue, so the count
     * follows that queue and not any list held here.
     */
    public MultiTypeAdapter(ImageArrangeActivity activity) {
        this.layoutType = 2;
        this.host = PhotoApp.instance;
        this.items = LayoutInflater.from(activity);
        this.dataSource = Glide.with(activity);
    }

    /**
     * Recycle bin (type 5) starts with an empty list and keeps an AsyncListDiffer, built over this
     * adapter with a PhotoDiffCallback, in dataSource.
     */
    public MultiTypeAdapter(RecyclerBinActivity host) {
        this.layoutType = 5;
        this.items = new ArrayList<>();
        this.dataSource = new AsyncListDiffer(this, new PhotoDiffCallback(20));
        this.host = host;
    }

    /**
     * App lock list (type 1). items is the caller's own list reference, so the clear and addAll
     * below change that caller's list in place.
     */
    public MultiTypeAdapter(ArrayList<AppInfo> arrayList, AppLockActivity host) {
        this.layoutType = 1;
        ArrayList<AppInfo> lockedAppList = new ArrayList<>();
        this.items = arrayList;
        this.host = host;

        W_2 helper = new W_2(9, false);
        this.dataSource = helper;

        ArrayList<AppInfo> unlockedAppList = new ArrayList<>();
        String str = "all_apps";
        boolean filterLocked = str.matches("locked");
        if (filterLocked || str.matches("unlocked")) {
            // Each app lands in lockedAppList once for every W_2.d entry that its packageName
            // fully matches as a regular expression. It lands in unlockedAppList only when none
            // matches or the result is null.
            for (int q = 0; q < ((ArrayList<AppInfo>) this.items).size(); q++) {
                boolean unlockedApp = true;
                ArrayList<String> lockedApps = W_2.d(host);
                if (lockedApps != null) {
                    for (int e = 0; e < W_2.d(host).size(); e++) {
                        if (((ArrayList<AppInfo>) this.items).get(q).packageName.matches((String) W_2.d(host).get(e))) {
                            lockedAppList.add(((ArrayList<AppInfo>) this.items).get(q));
                            unlockedApp = false;
                        }
                    }
                }
                if (unlockedApp) unlockedAppList.add(((ArrayList<AppInfo>) this.items).get(q));
            }
            if (str.matches("locked")) {
                ((ArrayList<AppInfo>) this.items).clear();
                ((ArrayList<AppInfo>) this.items).addAll(lockedAppList);
            } else if (str.matches("unlocked")) {
                ((ArrayList<AppInfo>) this.items).clear();
                ((ArrayList<AppInfo>) this.items).addAll(unlockedAppList);
            }
        }
    }

    /**
     * Inflates the row layout for layoutType. viewType is ignored except in the type 2 branch.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (layoutType) {
            case 0:
                // Inflates from host, so type 0 requires host to be a Context.
                view = LayoutInflater.from((Context) host).inflate(R.layout.asset_item, parent, false);
                return new ImageItemViewHolder(this, view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_weather_category, parent, false);
                // The four child views are looked up here rather than in the holder's constructor.
                // The type 1 bind branch dereferences all of them.
                AppLockViewHolder appLockViewHolder = new AppLockViewHolder(view);
                appLockViewHolder.label = view.findViewById(R.id.label);
                appLockViewHolder.card = view.findViewById(R.id.card);
                appLockViewHolder.icon = view.findViewById(R.id.icon);
                appLockViewHolder.lockSwitch = view.findViewById(R.id.lockSwitch);
                return appLockViewHolder;
            case 2:
                // items here is the LayoutInflater stored by the ImageArrangeActivity constructor.
                view = ((LayoutInflater) items).inflate(R.layout.thumb_view, parent, false);
                ThumbnailViewHolder holder = new ThumbnailViewHolder(view);
                if (getItemViewType(viewType) == 1) view.setVisibility(View.INVISIBLE);
                else view.setVisibility(View.VISIBLE);
                return holder;
            case 3:
                view = LayoutInflater.from((VideoAlbumActivity) host).inflate(R.layout.video_item, parent, false);
                return new VideoItemViewHolder(view);
            case 4:
                // host is the inflater created once in the FolderChooser constructor.
                view = ((LayoutInflater) host).inflate(R.layout.folder_view, parent, false);
                return new FolderViewHolder(this, view);
            case 5:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Data-binding inflation. The holder keeps the binding so onBindViewHolder can
                // push PhotoDetails into it.
                RecycleBinItemBinding row = (RecycleBinItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_recyclerbin, parent, false);
                return new RecyclerBinItemHolder(this, row);
            default:
                FileItemViewHolder fileItemViewHolder;
                // Any layoutType not listed above lands here and casts dataSource to
                // ServiceLocator, which the VideoviewModel constructor supplies.
                if (((ServiceLocator) dataSource).getAdConfig().isPremium()) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_item, parent, false);
                    fileItemViewHolder = new FileItemViewHolder(this, view);
                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_item, parent, false);
                    fileItemViewHolder = new FileItemViewHolder(this, view);
                }
                return fileItemViewHolder;
        }
    }

    /**
     * Fills a holder from the same layoutType with the item at position. Listeners are attached
     * fresh on every bind because recycled holders would otherwise keep the previous row's
     * listeners.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (layoutType) {
            case 0:
                ImageItemViewHolder imageItemViewHolder = (ImageItemViewHolder) holder;
                String assetName = (((ArrayList<String>) items).get(position));
                // The asset is decoded synchronously on every bind, then handed to Glide as the
                // model to display in the row's ImageView.
                Bitmap bitmap = EffectCatalog.loadBitmap((Context) host, assetName);

                RequestBuilder load = Glide.with((Context) host).as(Drawable.class);
                // RequestBuilder.load(Bitmap), which the shrunk build had inlined: the bitmap as the
                // model, then no disk cache.
                load.load(bitmap).into(imageItemViewHolder.imageView);
                break;
            case 1:
                AppLockViewHolder appLockViewHolder = (AppLockViewHolder) holder;
                AppInfo model = ((ArrayList<AppInfo>) items).get(position);
                appLockViewHolder.label.setText(model.label);
                appLockViewHolder.icon.setBackgroundDrawable(model.icon);

                // Both listeners are cleared before setChecked. Otherwise restoring a recycled
                // switch's state would fire the previous row's AppLockSwitchListener.
                appLockViewHolder.lockSwitch.setOnCheckedChangeListener(null);
                appLockViewHolder.card.setOnClickListener(null);

                final String appPackageName = model.packageName;
                boolean isAppLocked = false;

                // The switch is checked only when some W_2.d entry equals the package name
                // exactly. A null result leaves it unchecked.
                ArrayList<String> lockedApps = W_2.d((AppLockActivity) this.host);
                if (lockedApps != null) {
                    for (String name : lockedApps) {
                        if (name.equals(appPackageName)) {
                            isAppLocked = true;
                            break;
                        }
                    }
                }

                appLockViewHolder.lockSwitch.setChecked(isAppLocked);
                // The switch listener is attached only after the state is set, so the setChecked
                // call above never reaches it.
                appLockViewHolder.lockSwitch.setOnCheckedChangeListener(new AppLockSwitchListener(this, model));

                final AppLockViewHolder hold = appLockViewHolder;
                appLockViewHolder.card.setOnClickListener(new AppLockClickListener(hold));
                break;
            case 2:
                ThumbnailViewHolder thumbnailViewHolder = ((ThumbnailViewHolder) holder);
                thumbnailViewHolder.root.setVisibility(View.VISIBLE);

                ImageData data;
                // Reads the shared queue on the application object, not items. A position past the
                // queue's end binds an empty ImageData instead of throwing.
                ArrayList<ImageData> queue = ((PhotoApp) host).queue;
                if (queue.size() <= position) {
                    data = new ImageData();
                } else {
                    data = queue.get(position);
                }

                final String path = data.imagePath;
                ((RequestManager) dataSource).load(path).into(thumbnailViewHolder.thumbnail);
                // The remove badge appears only when there are more than two thumbnails. With a
                // count of 2 no row shows it; with 3 every row does.
                if (getItemCount() <= 2) thumbnailViewHolder.badge.setVisibility(View.GONE);
                else thumbnailViewHolder.badge.setVisibility(View.VISIBLE);
                // The listener captures position and data as of this bind, so it acts on the row
                // as it was last bound.
                thumbnailViewHolder.badge.setOnClickListener(new ImageRemoveClickListener(this, position, data));

                NoOpClickListener clickListener = new NoOpClickListener();
                thumbnailViewHolder.icon.setOnClickListener(clickListener);
                break;
            case 3:
                VideoItemViewHolder videoItemViewHolder = (VideoItemViewHolder) holder;
                // The formatted modifiedAt goes to the title view and the record's title to the
                // subtitle. createdAt, in the default locale's date style, goes to the duration
                // view.
                videoItemViewHolder.title.setText(AppCleaner.format(((ArrayList<MediaRecord>) items).get(position).modifiedAt));

                Glide.with((VideoAlbumActivity) host).load(((ArrayList<MediaRecord>) items).get(position).filePath)
                        .into(videoItemViewHolder.thumbnail);

                String title = ((ArrayList<MediaRecord>) items).get(position).title;
                videoItemViewHolder.subtitle.setText(title);

                String date = DateFormat.getDateInstance().format(((ArrayList<MediaRecord>) items).get(position).createdAt);
                videoItemViewHolder.duration.setText(date);

                // Both listeners capture the bind-time position rather than reading the adapter
                // position on click.
                ShowPopupMenuClickListener popupMenuClickListener = new ShowPopupMenuClickListener(this, position);
                videoItemViewHolder.badge.setOnClickListener(popupMenuClickListener);

                ShareVideoClickListener shareVideoClickListener = new ShareVideoClickListener(this, position);
                videoItemViewHolder.thumbnail.setOnClickListener(shareVideoClickListener);
                break;
            case 4:
                FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
                folderViewHolder.title.setText(((ArrayList<String>) items).get(position));
                ImageView view = folderViewHolder.thumbnail;
                FolderChooser chooser = (FolderChooser) dataSource;

                // Row 0 always shows the gallery icon. For other rows chooser.mode picks the icon:
                // 3 gives ic_check, and other non-zero modes give ic_folder_check.
                if (position == 0) view.setImageDrawable(chooser.context.getResources().getDrawable(R.drawable.ic_folder_image_gallery));
                else {
                    int mode = chooser.mode;
                    if (mode == 0) throw null;
                    boolean checked = (mode == 3);

                    Context context = chooser.context;
                    if (checked) {
                        Drawable check = context.getResources().getDrawable(R.drawable.ic_check);
                        view.setImageDrawable(check);
                    } else {
                        Drawable folderCheck = context.getResources().getDrawable(R.drawable.ic_folder_check);
                        view.setImageDrawable(folderCheck);
                    }
                }
                break;
            case 5:
                RecyclerBinItemHolder itemHolder = (RecyclerBinItemHolder) holder;
                PhotoDetails details = ((ArrayList<PhotoDetails>) items).get(position);
                // photoDetails is assigned directly on the binding. The dirty flag, the change
                // notification and the rebind request are what make the row redraw with the new
                // details.
                RecycleBinItemBinding row = itemHolder.row;
                row.photoDetails = details;
                // The flag is set while holding the binding object's monitor, so it is not updated
                // concurrently with other code that locks on the same binding.
                synchronized (row) {
                    row.dirtyFlags |= 1L;
                }
                row.notifyDetailsChanged();
                row.requestRebind();
                break;
            default:
                VideoviewModel videoviewModel = ((ArrayList<VideoviewModel>) items).get(position);
                // Only FileItemViewHolder rows are filled; the default create branch always
                // produces one.
                if (holder instanceof FileItemViewHolder) {
                    FileItemViewHolder fileItemViewHolder = (FileItemViewHolder) holder;
                    String str = videoviewModel.getTitle();
                    String excludeNumber = str.trim();
                    // Example: "my_boo_song_12 v" loses its digits to give "my_boo_song_ v".
                    // Underscores then become spaces ("my boo song  v"), and removing "boo" leaves
                    // "my  song  v".
                    String replaceAll = excludeNumber.replaceAll("[0-9]", "").replace("_", " ").replace("boo", "");

                    VideoviewModel videoviewModel2 = CurrentVideoHolder.current;
                    StringBuffer stringBuffer = new StringBuffer();
                    // Flag 2 is Pattern.CASE_INSENSITIVE, so each run of letters is matched and
                    // re-cased with an initial capital; "my  song  v" becomes "My  Song  V".
                    Matcher matcher = Pattern.compile("([a-z])([a-z]*)", 2).matcher(replaceAll);

                    while (matcher.find()) {
                        matcher.appendReplacement(stringBuffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
                    }
                    String appendTail = (matcher.appendTail(stringBuffer) + " ").trim();
                    String shortTitle = PathUtils.slice(1, 0, appendTail);
                    // When the last space-separated word is a lone v in either case, the shown
                    // title becomes PathUtils.slice(1, 0, appendTail). For "My  Song  V" the last
                    // word is "V", so that branch is taken.
                    if (appendTail.substring(appendTail.lastIndexOf(" ") + 1).trim().equalsIgnoreCase("v")) {
                        appendTail = shortTitle;
                    }
                    fileItemViewHolder.title.setText(appendTail);

                    String check = videoviewModel.getVideoThumb() != null ? videoviewModel.getVideoThumb() : "";
                    RequestCreator request = Picasso.get().load(check);
                    // The placeholder is shown in the thumbnail view while Picasso loads the
                    // request.
                    request.placeholder(R.drawable.ic_file_default);
                    request.into(fileItemViewHolder.thumbnail);

                    fileItemViewHolder.thumbnail.setOnClickListener(new ViewClickDispatcher(fileItemViewHolder, videoviewModel));
                }
        }
    }

    /**
     * Counts whatever each type's bind branch indexes, so positions handed to onBindViewHolder
     * stay in range. Type 2 counts the PhotoApp queue, and type 5 returns 0 when its list is null.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        switch (layoutType) {
            case 0:
                return ((ArrayList<String>) items).size();
            case 1:
                return ((ArrayList<AppInfo>) items).size();
            case 2:
                return ((PhotoApp) host).queue.size();
            case 3:
                return ((ArrayList<MediaRecord>) items).size();
            case 4:
                return ((ArrayList<String>) items).size();
            case 5:
                ArrayList<PhotoDetails> arrayList = (ArrayList<PhotoDetails>) this.items;
                if (arrayList == null) return size;
                return arrayList.size();
            default:
                return ((ArrayList<VideoviewModel>) items).size();
        }
    }

    /**
     * Only type 6 reports per-item view types, from VideoviewModel.getType. Every other layoutType
     * gets the base adapter's value.
     */
    @Override
    public int getItemViewType(int position) {
        switch (layoutType) {
            case 6:
                return ((ArrayList<VideoviewModel>) items).get(position).getType();
            default:
                return super.getItemViewType(position);
        }
    }
}
