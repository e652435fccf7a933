package com.bramerel.gallery.secret.album.video.status.maker.utils;

import android.os.Environment;

/**
 * The folders the vault, the recycle bin and unhide use. Each comes in two forms: under Downloads
 * (API 30 and up, scoped storage) and under the storage root (older releases); callers pick one by
 * SDK level. The vault lives under ".System/dont_remove", which the media lists skip.
 */
public final class BackupPreferenceKeys {
    private static final String SCOPED_ROOT =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    private static final String LEGACY_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static final String scopedVaultPath = SCOPED_ROOT + "/.System/dont_remove";
    public static final String legacyVaultPath = LEGACY_ROOT + "/.System/dont_remove";

    // The four vault folders: photos, videos, audio, documents.
    public static final String photoPath = scopedVaultPath + "/Photos";
    public static final String legacyPhotoPath = legacyVaultPath + "/Photos";
    public static final String videoPath = scopedVaultPath + "/Videos";
    public static final String legacyVideoPath = legacyVaultPath + "/Videos";
    public static final String audioPath = scopedVaultPath + "/Audios";
    public static final String legacyAudioPath = legacyVaultPath + "/Audios";
    public static final String documentPath = scopedVaultPath + "/Documents";
    public static final String legacyDocumentPath = legacyVaultPath + "/Documents";
    public static final String apkPath = scopedVaultPath + "/Apk";
    public static final String apkDir = apkPath;
    public static final String otherDir = scopedVaultPath + "/Others";

    public static final String photoDir = photoPath;
    public static final String photoDirScoped = photoPath;
    public static final String legacyPhotoDir = legacyPhotoPath;
    public static final String imageFolderScoped = photoPath;
    public static final String imageFolderLegacy = legacyPhotoPath;
    public static final String photoVaultPathScoped = photoPath;
    public static final String photoVaultPath = legacyPhotoPath;
    public static final String firstFolderPath = photoPath;
    public static final String firstFolderLegacyPath = legacyPhotoPath;

    public static final String videoDir = videoPath;
    public static final String legacyVideoDir = legacyVideoPath;
    public static final String videoFolderScoped = videoPath;
    public static final String videoFolderLegacy = legacyVideoPath;
    public static final String videoVaultPathScoped = videoPath;
    public static final String videoVaultPath = legacyVideoPath;
    public static final String secondFolderPath = videoPath;
    public static final String secondFolderLegacyPath = legacyVideoPath;

    public static final String audioDir = audioPath;
    public static final String audioDirScoped = audioPath;
    public static final String legacyAudioDir = legacyAudioPath;
    public static final String audioVaultPathScoped = audioPath;
    public static final String audioVaultPath = legacyAudioPath;
    public static final String thirdFolderPath = audioPath;
    public static final String thirdFolderLegacyPath = legacyAudioPath;

    public static final String documentDir = documentPath;
    public static final String documentDirScoped = documentPath;
    public static final String legacyDocumentDir = legacyDocumentPath;
    public static final String documentVaultPathScoped = documentPath;
    public static final String documentVaultPath = legacyDocumentPath;
    public static final String fourthFolderPath = documentPath;
    public static final String fourthFolderLegacyPath = legacyDocumentPath;

    // Recycle bin: deleted files wait here until they are restored or removed.
    public static final String backupPath = SCOPED_ROOT + "/.System/RecycleBin";
    public static final String legacyBackupPath = LEGACY_ROOT + "/.System/RecycleBin";

    // Where unhide puts a file whose original folder was not recorded.
    public static final String SCOPED_DEFAULT_DIR = SCOPED_ROOT + "/Gallery2022/Unhidden/";
    public static final String LEGACY_DEFAULT_DIR = LEGACY_ROOT + "/Gallery2022/Unhidden/";

    private BackupPreferenceKeys() {
    }
}
