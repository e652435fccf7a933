/*
 * A full-screen dialog where the user picks media items of one type (image, video, audio,
 * document, or anything else, treated as apk) and hides them into a folder. onCreate reads the
 * type and an optional target folder from the arguments. onCreateView builds two lists, starts a
 * loader chosen by type and registers a receiver for "LOADMEDIA" broadcasts; loaded lists arrive
 * through onMediaLoaded. The close button collects the selection and either hides it straight into
 * the folder or opens a FolderChooser, and onHideSuccess reports back through listener. Selection
 * state lives in static lists and adapters, so every instance shares it.
 */
package app.hide.media;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.utils.decorator.LinearLayoutManagerWrapper;

import app.applock.handlers.MediaLoadTask;
import app.backup.HideFilesTask;
import app.backup.OnHideListener;
import notification.NotificationHelper;
import app.diff.MediaAdapter;
import app.folder.FolderChooser;
import app.gallery.screens.ActionReceiver;
import app.loader.MediaQueryTask;
import app.spacing.GridSpacingDecoration;
import app.util.wrapper.FileRef;
import gallery.ui.listeners.MultiActionClickListener;

import java.util.ArrayList;
import java.util.List;

public class HideMediaFragment extends DialogFragment implements OnHideListener {

    /**
     * Called from onHideSuccess without a null check, so the caller must assign it before any hide
     * completes.
     */
    public OnHideListener listener;
    /**
     * When non-null, onClick hides straight into this folder and skips the folder chooser, and
     * hideSelected also passes it to HideFilesTask.
     */
    public String mediaFolder = null;
    public View rootView;
    public ImageView backButton, closeButton;
    public TextView emptyView;
    public static TextView titleText;
    public RecyclerView primaryList, secondaryList;
    public ProgressBar progressBar;

    /**
     * Holds the list last passed to onMediaLoaded for types other than audio.
     */
    public static List loadedItems;
    public static MediaAdapter imageAdapter, videoAdapter, apkAdapter, audioAdapter, documentAdapter;

    /**
     * The isSelected flag of each item here is the source of truth for the selection;
     * collectSelected rebuilds selectedItems from it.
     */
    public static List<PhotoDetails> allItems;
    public static List selectedItems;

    public MediaLoadTask loadTask;
    public MediaQueryTask imageTask, videoTask;
    public HideFilesTask hideTask;
    /**
     * Static, so a second instance overwrites the first's type; any value other than "image",
     * "video", "audio" or "document" falls into the final apk branches.
     */
    public static String mediaType;
    public ArrayList<PhotoDetails> pendingItems;

    public HideMediaFragment() {
        // Required empty public constructor
    }

    /**
     * param1 is the media type and param2 the optional target folder; onCreate reads them back
     * under the same keys.
     */
    public static HideMediaFragment newInstance(String param1, String param2) {
        HideMediaFragment fragment = new HideMediaFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);

        // Arguments must be supplied; otherwise mediaType keeps whatever static value it already
        // held when onCreateView compares it.
        if (getArguments() != null) {
            mediaType = getArguments().getString("param1");
            mediaFolder = getArguments().getString("param2");

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // back press resets the selection instead of closing the dialog
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                resetSelection();
            }
        };
        return dialog;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_hide_media, container, false);
        // Back press and outside touches therefore cannot close the dialog by themselves; closing
        // happens only through dismiss() calls in resetSelection and onHideSuccess.
        setCancelable(false);
        // Fresh lists on each view creation; because they are static, this also clears any state
        // left by an earlier instance.
        allItems = new ArrayList();
        selectedItems = new ArrayList();
        loadedItems = new ArrayList();

        backButton = rootView.findViewById(R.id.back_button);
        titleText = rootView.findViewById(R.id.title_text);
        closeButton = rootView.findViewById(R.id.close_button);
        emptyView = rootView.findViewById(R.id.empty_view);
        primaryList = rootView.findViewById(R.id.primary_list);
        secondaryList = rootView.findViewById(R.id.secondary_list);
        progressBar = rootView.findViewById(R.id.progress_bar);
        int spacing = getResources().getDimensionPixelOffset(R.dimen.item_offset);
        primaryList.setHasFixedSize(true);
        // Audio and document pass 1 to both the layout manager and the spacing decoration, other
        // types pass 4, so spacing matches the layout; secondaryList always uses 3.
        if (mediaType.equals("audio") || mediaType.equals("document")) {
            LinearLayoutManagerWrapper llm = new LinearLayoutManagerWrapper(1);
            primaryList.setLayoutManager(llm);
            primaryList.addItemDecoration(new GridSpacingDecoration(1, spacing, false));
        }else {
            LinearLayoutManagerWrapper llm = new LinearLayoutManagerWrapper(4);
            primaryList.setLayoutManager(llm);
            primaryList.addItemDecoration(new GridSpacingDecoration(4, spacing, false));
        }
        // Starts hidden; resetSelection reads which of the two lists is visible to decide what
        // back does.
        primaryList.setVisibility(View.GONE);

        secondaryList.setHasFixedSize(true);
        LinearLayoutManagerWrapper llm = new LinearLayoutManagerWrapper(3);
        secondaryList.setLayoutManager(llm);
        secondaryList.addItemDecoration(new GridSpacingDecoration(3, spacing, false));

        // Both buttons share onClick, which branches on the view id: back_button resets the
        // selection, any other id tries to hide it.
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HideMediaFragment.this.onClick(view);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HideMediaFragment.this.onClick(view);
            }
        });

        emptyView.setVisibility(View.GONE);

        // Image and video query with codes 1 and 0 and set their titles here; audio passes "audio"
        // to MediaLoadTask, and the remaining types pass an empty string while still sending
        // mediaType as the execute parameter.
        if (mediaType.equals("image")) {
            imageTask = new MediaQueryTask(1, this, getActivity());
            imageTask.execute();
            titleText.setText(getResources().getString(R.string.select_images));
        } else if (mediaType.equals("video")) {
            videoTask = new MediaQueryTask(0, this, getActivity());
            videoTask.execute();
            titleText.setText(getResources().getString(R.string.select_videos));
        } else if (mediaType.equals("audio")) {
            loadTask = new MediaLoadTask(this, "audio");
            String[] parm = new String[]{mediaType};
            loadTask.execute(parm);
        } else {
            loadTask = new MediaLoadTask(this, "");
            String[] parm = new String[]{mediaType};
            loadTask.execute(parm);
        }

        // On Android O and later, registration goes through NotificationHelper; a
        // NullPointerException is swallowed, so the view is still returned without a receiver.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper.registerReceiver(requireActivity(), mediaReceiver, new IntentFilter("LOADMEDIA"));
            } else {
                requireActivity().registerReceiver(mediaReceiver, new IntentFilter("LOADMEDIA"));
            }
        } catch (NullPointerException npe) {
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Only tasks that are still RUNNING are cancelled, and true lets a running background step
        // be interrupted.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);

        }
        if (imageTask != null && imageTask.getStatus() == AsyncTask.Status.RUNNING) {
            imageTask.cancel(true);

        }

        if (videoTask != null && videoTask.getStatus() == AsyncTask.Status.RUNNING) {
            videoTask.cancel(true);

        }

        // Mirrors the registration made in onCreateView; a NullPointerException here is ignored so
        // super.onDestroy() still runs.
        try {
            requireActivity().unregisterReceiver(mediaReceiver);
        } catch (NullPointerException npe) {
        }
        super.onDestroy();
    }


    /**
     * Each FileRef keeps i, the item's index in allItems, so later code can map it back to the
     * item and its adapter row. The shared selectedItems is cleared and refilled, and that same
     * list is returned.
     */
    public static List collectSelected() {
        // Clearing first keeps repeated calls from piling up duplicate refs.
        selectedItems.clear();

        for (int i = 0; i < allItems.size(); i++) {
            PhotoDetails item = allItems.get(i);
            if (item.isSelected()) {
                FileRef ref = new FileRef(i, item.getPath(), item.getUri());
                selectedItems.add(ref);
            }
        }
        return selectedItems;
    }

    /**
     * Back handling depends on view state: with secondaryList visible, the dialog closes; with
     * primaryList visible and nothing selected, audio, document and apk close, while image and
     * video slide back to secondaryList; otherwise every selected item is unselected.
     */
    public void resetSelection() {
        emptyView.setVisibility(View.GONE);
        // Rebuilt from allItems so the empty check below reflects the current flags.
        selectedItems = collectSelected();
        if (secondaryList.getVisibility() == View.VISIBLE) {
            dismiss();
        } else if (primaryList.getVisibility() == View.VISIBLE &&
                selectedItems != null && selectedItems.size() == 0) {

            if (mediaType.equals("audio") || mediaType.equals("document") ||  mediaType.equals("apk")) {
                dismiss();
            } else {
                // The title is reset to the album-level label for the type because the list goes
                // back to secondaryList.
                Animation animationLeftSlideIn = AnimationUtils.loadAnimation(getActivity(), R.anim.right_to_left);
                primaryList.setAnimation(animationLeftSlideIn);

                primaryList.setVisibility(View.GONE);
                secondaryList.setVisibility(View.VISIBLE);


                if (mediaType.equals("image")) {
                    titleText.setText(getResources().getString(R.string.all_photo));

                } else if (mediaType.equals("video")) {
                    titleText.setText(getResources().getString(R.string.all_videos));

                } else if (mediaType.equals("audio")) {
                    titleText.setText("Audios");

                } else if (mediaType.equals("document")) {
                    titleText.setText("Documents");

                } else {
                    titleText.setText("Apk");
                }
            }
        } else {
            // Also reached when neither list is visible, for example while loading. Example: with
            // items 2 and 5 selected, both flags are cleared and notifyItemChanged(2) and
            // notifyItemChanged(5) are sent to the adapter for the current type.
            selectedItems = collectSelected();
            if (selectedItems.size() > 0) {
                for (int i = 0; i < selectedItems.size(); i++) {
                    FileRef ref = (FileRef) selectedItems.get(i);
                    int index = ref.position;
                    PhotoDetails photoDetails = allItems.get(index);
                    photoDetails.setSelected(false);
                    allItems.set(index, photoDetails);
                    // The adapter is picked by mediaType, and a null adapter is skipped, so the
                    // flag is still cleared even when no adapter is set.
                    if (!mediaType.equals("image")) {
                        if (mediaType.equals("video")) {
                            if (videoAdapter != null) {
                                videoAdapter.notifyItemChanged(index);
                            }
                        } else {
                            if (mediaType.equals("audio")) {
                                if (audioAdapter != null) {
                                    audioAdapter.notifyItemChanged(index);
                                }
                            } else {
                                if (mediaType.equals("document")) {
                                    if (documentAdapter != null) {
                                        documentAdapter.notifyItemChanged(index);
                                    }
                                } else {
                                    if (apkAdapter != null) {
                                        apkAdapter.notifyItemChanged(index);
                                    }
                                }

                            }

                        }

                    } else {
                        if (imageAdapter != null) {
                            imageAdapter.notifyItemChanged(index);

                        }

                    }
                }

                // Cleared only after the loop, which reads the refs while iterating.
                selectedItems.clear();
            }
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            resetSelection();
        } else {
            // Hiding needs at least one selected item; without a preset folder, FolderChooser gets
            // code 1 to 5 by type and this fragment as its callback.
            selectedItems = collectSelected();
            if (selectedItems.size() > 0) {
                if (mediaFolder != null) {
                    hideSelected(mediaFolder);
                } else {
                    FolderChooser dialog;
                    if (mediaType.equals("image")) {
                        dialog = new FolderChooser(getContext(), 1, this);

                    } else if (mediaType.equals("video")) {
                        dialog = new FolderChooser(getContext(), 2, this);

                    } else if (mediaType.equals("audio")) {
                        dialog = new FolderChooser(getContext(), 3, this);

                    } else if (mediaType.equals("document")) {
                        dialog = new FolderChooser(getContext(), 4, this);

                    } else {
                        dialog = new FolderChooser(getContext(), 5, this);

                    }
                    dialog.showDialog();
                }
            } else {
                Toast.makeText(getContext(), "Please select any " + mediaType + " to hide", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Maps mediaType to the same 1 to 5 codes used for FolderChooser and hands the task
     * selectedItems as last collected by onClick; the six-argument constructor also receives
     * mediaFolder. setupDestination is then called on the new task.
     */
    public void hideSelected(String destFolder) {
        int type;
        if (mediaType.equals("image")) {
            type = 1;
        } else if (mediaType.equals("video")) {
            type = 2;
        } else if (mediaType.equals("audio")) {
            type = 3;
        } else if (mediaType.equals("document")) {
            type = 4;
        } else {
            type = 5;
        }
        if (mediaFolder == null) {
            hideTask = new HideFilesTask(getContext(), selectedItems, type, destFolder, this);

        } else {
            hideTask = new HideFilesTask(getContext(), selectedItems, type, destFolder, this, mediaFolder);

        }
        hideTask.setupDestination();
    }

    /**
     * For audio, the list is not stored and a type-6 adapter goes on primaryList; for other types
     * the list is kept, the progress bar hidden, and a type-8 adapter set on secondaryList.
     */
    public void onMediaLoaded(List listItems) {
        if (mediaType.equals("audio")) {
            audioAdapter = new MediaAdapter(6);
            primaryList.setAdapter(audioAdapter);

        } else {
            loadedItems = listItems;
            progressBar.setVisibility(View.GONE);

            MediaAdapter adapter = new MediaAdapter(8);
            secondaryList.setAdapter(adapter);

            // A null list shows neither items nor the empty view.
            if (listItems != null && listItems.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Created with the fragment, so the same instance is registered in onCreateView and
     * unregistered in onDestroy.
     */
    public final ActionReceiver mediaReceiver = new ActionReceiver(this,4);



    @Override
    public void onHideSuccess() {
        listener.onHideSuccess();
        dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {


            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
            alertDialog.setTitle("Alert");
            alertDialog.setCancelable(false);
            alertDialog.setMessage("Hidden successfully. \n If you want to remove these files from original folder, you must allow delete request permission");
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                    new MultiActionClickListener(this,1));
            alertDialog.show();

        }

    }



}
