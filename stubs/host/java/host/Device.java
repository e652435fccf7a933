package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IUriGrantsManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ParceledListSlice;
import android.content.pm.ProviderInfo;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * The device around the app (the host's part, no app logic): the apps an intent can leave to, activities started as
 * Android starts them (an undeclared one throws ActivityNotFoundException), the manifest's content providers created at
 * start, the media provider and the external-storage documents provider, the system's URI grants, and `add`.
 */
final class Device {
    /** The device's own apps: component, then the actions it takes (each also with any data or type). */
    private static final String[] APPS = {
        "com.android.intentresolver/.ChooserActivity android.intent.action.CHOOSER",
        "com.android.documentsui/.picker.PickActivity android.intent.action.OPEN_DOCUMENT_TREE"
            + " android.intent.action.OPEN_DOCUMENT android.intent.action.GET_CONTENT android.intent.action.PICK"
            + " android.intent.action.CREATE_DOCUMENT",
        "com.android.settings/.Settings android.settings.SETTINGS android.settings.APPLICATION_DETAILS_SETTINGS"
            + " android.settings.SECURITY_SETTINGS android.settings.action.MANAGE_OVERLAY_PERMISSION"
            + " android.settings.USAGE_ACCESS_SETTINGS android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",
        "com.android.camera2/.CaptureActivity android.media.action.IMAGE_CAPTURE android.media.action.VIDEO_CAPTURE",
        "com.android.messaging/.ShareActivity android.intent.action.SEND android.intent.action.SEND_MULTIPLE"
            + " android.intent.action.SENDTO",
        "com.android.gallery3d/.ViewActivity android.intent.action.VIEW android.intent.action.ATTACH_DATA"
            + " android.intent.action.EDIT",
        "com.android.launcher3/.Launcher android.intent.action.MAIN",
        "org.robolectric.permissioncontroller/com.android.permissioncontroller.permission.ui.GrantPermissionsActivity"
            + " android.content.pm.action.REQUEST_PERMISSIONS",
        MediaStoreProvider.CONSENT_PACKAGE + "/" + MediaStoreProvider.CONSENT_ACTIVITY
            + " create_delete_request create_trash_request",
    };

    static MediaStoreProvider media;

    static void install(Application app) throws Exception {
        // One shared storage, the primary volume: its public folders (Pictures, Movies, Download...) lie under its root.
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        shadowOf(app.getSystemService(android.os.storage.StorageManager.class)).addStorageVolume(
                new org.robolectric.shadows.StorageVolumeBuilder("emulated;0", Environment.getExternalStorageDirectory(),
                        "Internal shared storage", android.os.Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                        .setIsPrimary(true).setIsEmulated(true).build());
        shadowOf(app).checkActivities(true);
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(app.getPackageManager());
        for (String line : APPS) {
            String[] w = line.split(" ");
            ComponentName component = ComponentName.unflattenFromString(w[0]);
            pm.addActivityIfNotPresent(component);
            for (int i = 1; i < w.length; i++) {
                for (int data = 0; data < 3; data++) {
                    IntentFilter filter = new IntentFilter(w[i]);
                    filter.addCategory(Intent.CATEGORY_DEFAULT);
                    if (w[i].equals(Intent.ACTION_MAIN)) filter.addCategory(Intent.CATEGORY_HOME);
                    if (data == 1) filter.addDataType("*/*");
                    if (data == 2) {
                        for (String scheme : new String[]{"http", "https", "content", "file", "package", "market", "mailto", "tel"}) {
                            filter.addDataScheme(scheme);
                        }
                    }
                    pm.addIntentFilterForActivity(component, filter);
                }
            }
        }
        // The manifest's content providers, created before the app runs, as a device starts a process.
        PackageInfo own = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (int i = 0; own.providers != null && i < own.providers.length; i++) {
            ProviderInfo info = own.providers[i];
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
        media = MediaStoreProvider.install(app);
        StorageDocumentsProvider.install(app);
        // The system's URI grants: the app's persisted ones are Robolectric's; it has given none to other apps.
        Object grants = Proxy.newProxyInstance(IUriGrantsManager.class.getClassLoader(), new Class<?>[]{IUriGrantsManager.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getUriPermissions")) {
                        return new ParceledListSlice<>((Boolean) args[1]
                                ? app.getContentResolver().getPersistedUriPermissions() : new ArrayList<>());
                    }
                    Class<?> r = method.getReturnType();
                    return r == int.class ? 0 : r == boolean.class ? false : null;
                });
        Object singleton = ReflectionHelpers.getStaticField(android.app.UriGrantsManager.class, "IUriGrantsManagerSingleton");
        ReflectionHelpers.setField(android.util.Singleton.class, singleton, "mInstance", grants);
    }

    /** `add FOLDER FILE`: a copy of FILE on shared storage under FOLDER, entered in the media store by its scanner. */
    static void add(String folder, String source) throws Exception {
        File from = new File(source);
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File to = new File(dir, from.getName());
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        android.net.Uri uri = media.scan(to);
        System.out.println("added " + to + (uri != null ? " as " + uri : ""));
    }
}
