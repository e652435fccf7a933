/*
 * Lets the user pick photos, videos and hidden-folder items across three tabs and send the chosen
 * paths to a Drive upload. Pages report picks through addSelection and removeSelection, which keep
 * selectedItems and swap the submit button's drawable when the list becomes non-empty or empty.
 * onActivityResult passes the Google sign-in result for request 0 to the Drive listeners. For
 * request 1 it starts DriveUploadTask, but only when that request returned RESULT_OK. onCreate
 * must run before any selection call, since it creates the list and finds the button.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.activities;

import androidx.core.content.ContextCompat;

import app.bridge.ClickDispatcher;
import app.bridge.DriveFailureListener;
import app.bridge.DriveSuccessListener;
import app.bridge.DriveUploadTask;

import app.gallery.screens.FolderFragment;
import app.gallery.screens.ImageFolderFragment;
import app.gallery.screens.VideoFolderFragment;

import gallery.ui.listeners.TabPagerAdapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.tabs.TabLayout;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.bramerel.gallery.secret.album.video.status.maker.R;

import app.analytics.ServiceLocator;

import java.util.ArrayList;

@SuppressLint("UseCompatLoadingForDrawables")
public class DriveActivity extends BaseActivity {
    public DriveActivity activity;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public static  final  int DEFAULT_POSITION=0;
    public Button submitButton;
    public TabPagerAdapter pagerAdapter;
    public Boolean isUploading=false;

    public ServiceLocator helper;
    /**
     * A raw list of file paths. Duplicates are kept, because addSelection does not check for an
     * existing entry.
     */
    public ArrayList selectedItems;
    public ProgressDialog progressDialog;
    public GoogleAccountCredential credential;

    public final void addSelection(String filePath) {
        // The size is checked before adding, so the drawable changes only on the step from zero
        // items to one.
        if (selectedItems.size() == 0) {
            submitButton.setBackground(getDrawable(R.drawable.button));
        }
        selectedItems.add(filePath);
    }

    public final void removeSelection(String filePath) {
        // ArrayList.remove(Object) drops only the first equal path. A path that is not in the list
        // leaves the list unchanged.
        selectedItems.remove(filePath);
        // This runs only when the last path leaves the list, undoing the drawable change made in
        // addSelection.
        if (selectedItems.size() == 0) {
            submitButton.setBackground(getDrawable(R.drawable.button_selected));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 0) {
            // Request 0 carries the sign-in result. Success and failure go to the Drive listeners,
            // and the success listener is given this activity.
            GoogleSignIn.getSignedInAccountFromIntent(intent).
                    addOnSuccessListener(new DriveSuccessListener(this, 0)).
                    addOnFailureListener(new DriveFailureListener());
        }else if (requestCode == 1 && resultCode == -1)
        {
            // -1 is Activity.RESULT_OK, so the upload starts only when request 1 finished
            // successfully. Other result codes are ignored.
            new DriveUploadTask(this).execute(new Void[0]);
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive);
        activity = this;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Uploading. Please wait..");
        selectedItems = new ArrayList<>();
        helper = new ServiceLocator();
        tabLayout = findViewById(R.id.tabs);
        submitButton = findViewById(R.id.submit);
        viewPager = findViewById(R.id.viewPager);
        selectedItems = new ArrayList<>();
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 0);
        pagerAdapter.addFragment(new ImageFolderFragment(), ContextCompat.getString(this,R.string.photo));
        pagerAdapter.addFragment(new VideoFolderFragment(), ContextCompat.getString(this,R.string.video));
        pagerAdapter.addFragment(new FolderFragment(), ContextCompat.getString(this,R.string.hidden_folder));

        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every tab's fragment alive, so each tab keeps its
        // state while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

        // The caller may choose the opening tab; 0 is the photo tab. ViewPager clamps an
        // out-of-range value to a valid page.
        int position = getIntent().getIntExtra("position", DEFAULT_POSITION);
        viewPager.setCurrentItem(position);
        submitButton.setOnClickListener(new ClickDispatcher(this,0));
    }
}
