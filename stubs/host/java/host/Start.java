package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The start: the host's part, no app logic. Runs the app under Robolectric as a device would (the manifest's
 * Application, then the launcher activity), prints the screen after each step and reads commands from
 * standard input, one a line:
 * tap X, long X (X: a view's id name, text or content description), type ID TEXT, back, menu X (an item's id name or
 * title), grant PERMISSION..., deny PERMISSION... (answers the last permission request), wait MS, shot FILE.png,
 * push KEY=VALUE... (a data message to the manifest's messaging service, as push delivery would), add FOLDER FILE
 * (a file on the device's shared storage and in its media store), open PACKAGE (another app comes to the front), swipe X DIRECTION, draw X x,y x,y... (a finger's
 * path across a view), pick [PATH] (answers the open system picker), show, quit.
 * Each intent that no activity of the app takes is printed as it leaves the app; the system's delete and trash
 * consent is a dialog (Allow, Deny); an activity that the manifest does not declare can't be started.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = {MediaProbe.class, VideoPlayer.class})
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println("host failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Application app;
    /** Each open activity's start: the intent, its request code and the activity that started it. */
    private final java.util.Map<Activity, Object[]> starts = new java.util.IdentityHashMap<>();
    /** The requests already answered (the consent, a permission ask), and the open system picker: its intent and the activity asking. */
    private final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    private Object[] picker;
    private Bitmap frame;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // a device's shared storage is mounted
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // view animations move on as the display draws frames (waitFor), and report their end to the view as a device's do
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true);
        MediaProbe.install();
        Device.install(app);
        Apps.install(app);
        System.out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("the manifest names no launcher activity");
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open(launch, launch, null, -1);
        settle();
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            String[] w = line.split("\\s+", 2);
            String arg = w.length > 1 ? w[1] : "";
            try {
                if (!command(w[0], arg)) break;
                // what the command posted runs here, so its exception is the app's too
                settle();
            } catch (Refused r) {
                System.out.println("the host refuses: " + r.getMessage());
            } catch (Throwable t) {
                System.out.println("the app threw: " + t);
                for (StackTraceElement e : t.getStackTrace()) {
                    if (e.getClassName().startsWith("org.robolectric") || e.getClassName().startsWith("org.junit")) break;
                    System.out.println("    at " + e);
                }
            }
            show();
        }
    }

    private boolean command(String verb, String arg) throws Exception {
        switch (verb) {
            case "tap": tap(find(arg)); break;
            case "long": nearest(find(arg), View::isLongClickable).performLongClick(); break;
            case "type": {
                String[] p = arg.split("\\s+", 2);
                View v = find(p[0]);
                ((TextView) v).setText(p.length > 1 ? p[1] : "");
                break;
            }
            case "back": {
                List<Dialog> open = dialogs();
                if (picker != null) { pick(""); break; }
                List<View> pops = popups();
                if (!pops.isEmpty()) { // a popup's window takes the key first and closes, as a device's does
                    pops.get(0).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                    pops.get(0).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
                    break;
                }
                if (!open.isEmpty()) open.get(0).onBackPressed(); else top().onBackPressed();
                break;
            }
            case "menu": menu(arg); break;
            case "grant": case "deny": answer(arg.split("\\s+"), verb.equals("grant")); break;
            case "wait": waitFor(Long.parseLong(arg)); break;
            case "shot": shot(arg); break;
            case "push": push(arg); break;
            case "open": Apps.open(app, arg); break;
            case "add": {
                String[] p = arg.split("\\s+", 2);
                Device.add(p[0], p[1]);
                break;
            }
            case "swipe": swipe(arg); break;
            case "draw": draw(arg); break;
            case "pick": pick(arg); break;
            case "show": break;
            case "quit": Apps.quit(); return false;
            default: System.out.println("commands: tap X, long X, type ID TEXT, back, menu X, grant P..., deny P..., wait MS, shot FILE, push KEY=VALUE..., add FOLDER FILE, open PACKAGE, swipe X DIRECTION, draw X x,y..., pick [PATH], show, quit");
        }
        return true;
    }

    private Activity top() {
        return stack.peek().get();
    }

    private void open(Intent intent, Intent logged, Activity from, int requestCode) {
        ActivityController<? extends Activity> c;
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            c = Robolectric.buildActivity(cls, intent);
        } catch (ClassNotFoundException e) {
            System.out.println("no such activity: " + intent.getComponent());
            return;
        }
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(c);
        starts.put(c.get(), new Object[]{logged, requestCode, from});
        c.setup();
    }

    /** An intent the app started: an activity of the app opens, anything else leaves the app. */
    private void start(Intent intent, int requestCode) {
        Activity from = stack.isEmpty() ? null : top();
        android.content.ComponentName to = intent.getComponent();
        if (to == null) {
            android.content.pm.ResolveInfo r = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (r != null) to = new android.content.ComponentName(r.activityInfo.packageName, r.activityInfo.name);
        }
        if (to != null && to.getPackageName().equals(app.getPackageName())) {
            open(new Intent(intent).setComponent(to), intent, from, requestCode);
            return;
        }
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            // the system's permission dialog: `grant` or `deny` answers it
            String[] asked = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            System.out.println("asks for " + String.join(" ", asked == null ? new String[0] : asked));
            return;
        }
        System.out.println("leaves the app" + (to != null ? " for " + to.flattenToShortString() : "") + ": " + describe(intent));
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (inner != null) System.out.println("  its intent: " + describe(inner));
        if (to != null && to.getClassName().equals(MediaStoreProvider.CONSENT_ACTIVITY)) {
            consent(intent);
        } else if (to != null && intent.hasCategory(Intent.CATEGORY_HOME)) {
            Apps.front(app, to.getPackageName());
        } else if (requestCode >= 0 && from != null) {
            picker = new Object[]{intent, from};
            System.out.println(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(intent.getAction())
                    ? "  (answer it with `grant` or `deny android.permission.SYSTEM_ALERT_WINDOW`, then `back`)"
                    : "  (answer it with `pick PATH`, a file or folder of the device's storage, or `pick` to cancel)");
        }
    }

    private static String describe(Intent intent) {
        StringBuilder s = new StringBuilder("action=").append(intent.getAction());
        if (intent.getType() != null) s.append(" type=").append(intent.getType());
        if (intent.getData() != null) s.append(" data=").append(intent.getData());
        if (intent.getExtras() != null && !intent.getExtras().isEmpty()) {
            s.append(" extras=");
            for (String key : intent.getExtras().keySet()) {
                Object value = intent.getExtras().get(key);
                s.append(key);
                if (value instanceof android.net.Uri || value instanceof String) s.append('=').append(value);
                else if (value instanceof java.util.List && !((java.util.List<?>) value).isEmpty()
                        && ((java.util.List<?>) value).get(0) instanceof android.net.Uri) s.append('=').append(value);
                s.append(' ');
            }
        }
        return s.toString().trim();
    }

    /** The system's delete or trash consent: a dialog the user answers; the asking activity gets the answer. */
    private void consent(Intent request) {
        Activity asker = null;
        org.robolectric.shadows.ShadowActivity.IntentSenderRequest sent = null;
        for (ActivityController<? extends Activity> c : stack) {
            org.robolectric.shadows.ShadowActivity.IntentSenderRequest r = shadowOf(c.get()).getLastIntentSenderRequest();
            if (r != null && answered.add(r)) {
                asker = c.get();
                sent = r;
                break;
            }
        }
        int n = MediaStoreProvider.items(request).size();
        boolean trash = request.getAction().equals("create_trash_request");
        android.content.ContentValues values = request.getParcelableExtra("content_values");
        String verb = !trash ? "delete" : values != null && values.getAsInteger("is_trashed") == 0 ? "restore" : "move to trash";
        final Activity to = asker;
        final int code = sent != null ? sent.requestCode : -1;
        Runnable deny = () -> { if (to != null) shadowOf(to).callOnActivityResult(code, Activity.RESULT_CANCELED, null); };
        new android.app.AlertDialog.Builder(top())
                .setTitle("Allow " + app.getApplicationInfo().loadLabel(app.getPackageManager()) + " to " + verb + " "
                        + (n == 1 ? "this item?" : "these " + n + " items?"))
                .setPositiveButton("Allow", (d, w) -> {
                    Device.media.apply(request);
                    if (to != null) shadowOf(to).callOnActivityResult(code, Activity.RESULT_OK, null);
                })
                .setNegativeButton("Deny", (d, w) -> deny.run())
                .setOnCancelListener(d -> deny.run())
                .show();
    }

    /** Answers the open system picker with PATH on the device's storage (a tree, a document or a media item), or cancels it. */
    private void pick(String path) {
        if (picker == null) {
            System.out.println("no system picker is open");
            return;
        }
        Intent request = (Intent) picker[0];
        Activity from = (Activity) picker[1];
        picker = null;
        if (path.isEmpty()) {
            shadowOf(from).receiveResult(request, Activity.RESULT_CANCELED, null);
            return;
        }
        java.io.File file = new java.io.File(android.os.Environment.getExternalStorageDirectory(), path);
        String document = StorageDocumentsProvider.documentId(file);
        Intent data = new Intent();
        switch (String.valueOf(request.getAction())) {
            case Intent.ACTION_OPEN_DOCUMENT_TREE:
                data.setData(android.provider.DocumentsContract.buildTreeDocumentUri(StorageDocumentsProvider.AUTHORITY, document));
                break;
            case Intent.ACTION_OPEN_DOCUMENT:
            case Intent.ACTION_CREATE_DOCUMENT:
                data.setData(android.provider.DocumentsContract.buildDocumentUri(StorageDocumentsProvider.AUTHORITY, document));
                break;
            default:
                data.setData(Device.media.scan(file));
        }
        data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | (request.getFlags() & (Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)));
        System.out.println("picked " + data.getData());
        if (StorageDocumentsProvider.AUTHORITY.equals(data.getData().getAuthority())) StorageDocumentsProvider.Front.granted.add(data.getData());
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, data);
    }

    /** A finger across view X: from its middle towards DIRECTION (left, right, up, down), quickly. */
    private void swipe(String arg) {
        int cut = arg.lastIndexOf(' ');
        String direction = arg.substring(cut + 1);
        float[][] path;
        switch (direction) {
            case "left": path = new float[][]{{0.8f, 0.5f}, {0.2f, 0.5f}}; break;
            case "right": path = new float[][]{{0.2f, 0.5f}, {0.8f, 0.5f}}; break;
            case "up": path = new float[][]{{0.5f, 0.8f}, {0.5f, 0.2f}}; break;
            case "down": path = new float[][]{{0.5f, 0.2f}, {0.5f, 0.8f}}; break;
            default: throw new Refused("swipe X left|right|up|down");
        }
        View v = find(arg.substring(0, Math.max(cut, 0)).trim());
        for (float[] p : path) {
            p[0] *= v.getWidth();
            p[1] *= v.getHeight();
        }
        touch(v, path);
    }

    /** A finger's path across view X, through points x,y in the view's own pixels or, written with a point, fractions of its size. */
    private void draw(String arg) {
        String[] w = arg.trim().split("\\s+");
        int first = w.length;
        while (first > 1 && w[first - 1].matches("[0-9.]+,[0-9.]+")) first--;
        View v = find(String.join(" ", java.util.Arrays.copyOfRange(w, 0, first)));
        float[][] path = new float[w.length - first][];
        for (int i = first; i < w.length; i++) {
            String[] xy = w[i].split(",");
            path[i - first] = new float[]{size(xy[0], v.getWidth()), size(xy[1], v.getHeight())};
        }
        if (path.length == 0) throw new Refused("draw X x,y x,y ...");
        touch(v, path);
    }

    private static float size(String value, int whole) {
        float f = Float.parseFloat(value);
        return value.contains(".") && f <= 1 ? f * whole : f;
    }

    /** Down at the first point, moves along the path (10 ms a step, as the clock runs), up at the last one. */
    private static void touch(View v, float[][] path) {
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long down = android.os.SystemClock.uptimeMillis();
        send(root, down, android.view.MotionEvent.ACTION_DOWN, at[0] + path[0][0], at[1] + path[0][1]);
        float[] last = path[0];
        for (int i = 1; i < path.length; i++) {
            for (int step = 1; step <= 8; step++) {
                ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
                float x = last[0] + (path[i][0] - last[0]) * step / 8, y = last[1] + (path[i][1] - last[1]) * step / 8;
                send(root, down, android.view.MotionEvent.ACTION_MOVE, at[0] + x, at[1] + y);
            }
            last = path[i];
        }
        send(root, down, android.view.MotionEvent.ACTION_UP, at[0] + last[0], at[1] + last[1]);
        // what the gesture set moving (a page, a refresh) runs its course
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private static void send(View root, long down, int action, float x, float y) {
        android.view.MotionEvent e = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Delivers a data message to the service the manifest names for com.google.firebase.MESSAGING_EVENT. */
    private void push(String arg) throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<android.content.pm.ResolveInfo> found = app.getPackageManager().queryIntentServices(event, 0);
        if (found.isEmpty()) {
            System.out.println("the manifest names no messaging service");
            return;
        }
        Class<? extends android.app.Service> cls =
                Class.forName(found.get(0).serviceInfo.name).asSubclass(android.app.Service.class);
        com.google.firebase.messaging.FirebaseMessagingService service =
                (com.google.firebase.messaging.FirebaseMessagingService) Robolectric.buildService(cls).create().get();
        com.google.firebase.messaging.RemoteMessage.Builder message =
                new com.google.firebase.messaging.RemoteMessage.Builder(app.getPackageName() + "@fcm.googleapis.com");
        for (String pair : arg.split("\\s+")) {
            int eq = pair.indexOf('=');
            if (eq > 0) message.addData(pair.substring(0, eq), pair.substring(eq + 1));
        }
        service.onMessageReceived(message.build());
        System.out.println("pushed to " + cls.getName());
    }

    /**
     * The app's clock moves on by MS; the threads the app started (AsyncTask, executors) get the same real time alongside,
     * up to three seconds, as on a device, and what they post to the main looper runs as it comes.
     */
    private void waitFor(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(Math.min(50, ms - t), java.util.concurrent.TimeUnit.MILLISECONDS);
            if (t < 3000) Thread.sleep(Math.min(50, ms - t));
            frame();
        }
    }

    /**
     * The display draws the front windows (the activity's, its dialogs and popups, the windows over other apps) at the
     * app's clock, as a device's does: their view animations move on and end.
     */
    private void frame() {
        if (stack.isEmpty()) return;
        for (View root : windows()) {
            Object info = org.robolectric.util.ReflectionHelpers.getField(root, "mAttachInfo");
            if (info == null || root.getWidth() == 0 || root.getHeight() == 0) continue;
            if (frame == null || frame.getWidth() < root.getWidth() || frame.getHeight() < root.getHeight()) {
                frame = Bitmap.createBitmap(Math.max(root.getWidth(), frame == null ? 0 : frame.getWidth()),
                        Math.max(root.getHeight(), frame == null ? 0 : frame.getHeight()), Bitmap.Config.ARGB_8888);
            }
            org.robolectric.util.ReflectionHelpers.setField(info, "mDrawingTime", android.os.SystemClock.uptimeMillis());
            root.draw(new Canvas(frame));
        }
    }

    /**
     * The front windows in the order they lie: the activity's, its dialogs (the latest on top), the windows over other
     * apps; each popup just over the window it opened from.
     */
    private List<View> windows() {
        List<View> bases = new ArrayList<>(), windows = new ArrayList<>(), pops = popups();
        bases.add(top().getWindow().getDecorView());
        for (Dialog d : dialogs()) bases.add(1, d.getWindow().getDecorView());
        bases.addAll(Apps.overlays());
        java.util.Collections.reverse(pops);
        for (View base : bases) {
            windows.add(base);
            for (View p : pops) if (((android.view.WindowManager.LayoutParams) p.getLayoutParams()).token == base.getWindowToken()) windows.add(p);
        }
        pops.removeAll(windows);
        windows.addAll(pops);
        return windows;
    }

    /** Runs what is due on the main looper, starts what the app started, closes what it finished. */
    private void settle() {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Apps.services(app);
            // Every start is logged twice (started, started for a result) in one order: both are taken together.
            Intent next = shadowOf(app).getNextStartedActivity();
            org.robolectric.shadows.ShadowActivity.IntentForResult forResult =
                    stack.isEmpty() ? null : shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) {
                start(next, forResult != null && forResult.intent == next ? forResult.requestCode : -1);
                continue;
            }
            if (!stack.isEmpty() && top().isFinishing()) {
                Activity done = stack.pop().pause().stop().destroy().get();
                Object[] start = starts.remove(done);
                if (!stack.isEmpty()) {
                    stack.peek().restart();
                    // A result goes back to the activity that asked for it, before it resumes.
                    if (start != null && (int) start[1] >= 0 && start[2] == top()) {
                        shadowOf(top()).receiveResult((Intent) start[0], shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    }
                    stack.peek().resume();
                }
                continue;
            }
            break;
        }
    }

    private void show() {
        if (stack.isEmpty()) {
            System.out.println("== no activity: the app has closed");
            return;
        }
        Activity a = top();
        System.out.println("== activity " + a.getClass().getName());
        print(a.getWindow().getDecorView(), "  ");
        for (Dialog d : dialogs()) {
            System.out.println("== dialog " + d.getClass().getSimpleName());
            print(d.getWindow().getDecorView(), "  ");
        }
        for (View popup : popups()) {
            System.out.println("== popup");
            print(popup, "  ");
        }
        for (View window : Apps.overlays()) {
            System.out.println("== window over other apps");
            print(window, "  ");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("== toast \"" + toast + "\"");
        ShadowToast.reset();
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder s = new StringBuilder(indent).append(v.getClass().getSimpleName());
        String id = idName(v);
        if (id != null) s.append(" #").append(id);
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) s.append(" \"").append(((TextView) v).getText()).append('"');
        if (v.getContentDescription() != null) s.append(" (").append(v.getContentDescription()).append(')');
        if (v instanceof android.widget.Checkable) s.append(((android.widget.Checkable) v).isChecked() ? " [on]" : " [off]");
        // a field's error (setError) shows beside the field
        if (v instanceof TextView && ((TextView) v).getError() != null) s.append(" [error: ").append(((TextView) v).getError()).append(']');
        boolean named = id != null || v instanceof TextView || v.getContentDescription() != null;
        // a view with no room on the screen (no size, or cut away by its parents or window) is not seen: its own views neither
        if (named && !room(v)) {
            System.out.println(s.append(" [no room]"));
            return;
        }
        if (named) System.out.println(s);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), named ? indent + "  " : indent);
        }
    }

    private static String idName(View v) {
        // A generated id (View.generateViewId) has no package byte and no name.
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** A finger on a view lands on it or on the nearest ancestor that takes clicks. */
    private static View clickable(View v) {
        return nearest(v, View::isClickable);
    }

    /** V or its nearest ancestor that TAKES (a tap's clicks, a long press); V where none does. */
    private static View nearest(View v, java.util.function.Predicate<View> takes) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (takes.test(p)) return p;
        }
        return v;
    }

    /** The dialogs still showing (one may stand over another), latest first. */
    private static List<Dialog> dialogs() {
        List<Dialog> open = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) open.add(0, d);
        }
        return open;
    }

    /** The open popup windows (a popup menu's list) of the activity in front, latest first: another's go with its window. */
    private List<View> popups() {
        List<View> roots = new ArrayList<>();
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = windows.getRootView(names[i]);
            android.content.Context owner = root.getContext();
            while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (names[i].startsWith("PopupWindow") && !roots.contains(root) && (!(owner instanceof Activity) || owner == top())) {
                roots.add(root);
            }
        }
        return roots;
    }

    /** A tap on a list's row (a popup menu's item) chooses that row of its list. */
    private static void tap(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable()) break;
            if (p.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) p.getParent();
                int position = list.getPositionForView(p);
                list.performItemClick(p, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        View c = clickable(v);
        if (!c.isClickable()) {
            // neither V nor an ancestor takes clicks: the finger on V's centre reaches what lies there
            android.graphics.Rect r = new android.graphics.Rect();
            v.getGlobalVisibleRect(r);
            c = topmost(v.getRootView(), r.centerX(), r.centerY());
            if (c == null) throw new Refused("nothing at the centre of the view takes a tap");
        }
        // A finger on a disabled view does nothing.
        if (c.isEnabled()) c.performClick(); else System.out.println("the view is disabled");
    }

    /** The topmost view under V, drawn last, at (X, Y) of its window that takes clicks; null where none does. */
    private static View topmost(View v, int x, int y) {
        android.graphics.Rect r = new android.graphics.Rect();
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) return null;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View t = topmost(((ViewGroup) v).getChildAt(i), x, y);
                if (t != null) return t;
            }
        }
        return v.isClickable() ? v : null;
    }

    /** The view a finger reaches, in the windows from the front; one under a modal dialog is out of reach. */
    private View find(String key) {
        // a popup of the activity's own window lies under the activity's dialogs, one of a dialog over them
        View window = top().getWindow().getDecorView();
        List<View> own = new ArrayList<>(), roots = new ArrayList<>();
        for (View popup : popups()) {
            (((android.view.WindowManager.LayoutParams) popup.getLayoutParams()).token == window.getWindowToken() ? own : roots).add(popup);
        }
        roots.addAll(Apps.overlays());
        Dialog modal = null;
        List<View> under = new ArrayList<>();
        for (Dialog d : dialogs()) {
            (modal == null ? roots : under).add(d.getWindow().getDecorView());
            if (modal == null && (d.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) modal = d;
        }
        own.add(window);
        (modal == null ? roots : under).addAll(own);
        for (View root : roots) {
            View v = find(root, key);
            if (v != null) return v;
        }
        for (View root : under) {
            if (find(root, key) == null) continue;
            // the finger lands outside the dialog, which takes it (and closes if it closes on a touch outside)
            long t = android.os.SystemClock.uptimeMillis();
            for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, -1000, -1000, 0);
                modal.dispatchTouchEvent(e);
                e.recycle();
            }
            throw new Refused(key + " is under a dialog: the touch lands outside the dialog");
        }
        roots.addAll(under);
        for (View root : roots) {
            List<View> found = new ArrayList<>();
            collect(root, key, found);
            if (!found.isEmpty()) throw new Refused(key + " has no room on the screen: a finger can't reach it");
        }
        throw new Refused("no view on the screen with id or text: " + key);
    }

    /** What the host answers to a command it can't carry out (not the app's doing). */
    private static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** Whether V has room on the screen: a size, and a part inside its window that its parents don't cut away. */
    private static boolean room(View v) {
        return v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** The view of id, text or content description KEY under V that has room: one that takes clicks before one that does not. */
    private static View find(View v, String key) {
        List<View> found = new ArrayList<>();
        collect(v, key, found);
        found.removeIf(f -> !room(f));
        for (View f : found) {
            if (clickable(f).isClickable()) return f;
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View v, String key, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (key.equals(idName(v)) || (v instanceof TextView && key.contentEquals(((TextView) v).getText()))
                || key.contentEquals(v.getContentDescription() == null ? "\0" : v.getContentDescription())) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), key, found);
        }
    }

    private void menu(String key) {
        Activity a = top();
        int id = a.getResources().getIdentifier(key, "id", a.getPackageName());
        if (id == 0) {
            android.view.Menu m = shadowOf(a).getOptionsMenu();
            for (int i = 0; m != null && i < m.size(); i++) {
                if (key.contentEquals(m.getItem(i).getTitle())) id = m.getItem(i).getItemId();
            }
        }
        if (!shadowOf(a).clickMenuItem(id)) System.out.println("no menu item " + key);
    }

    private void answer(String[] permissions, boolean grant) {
        Activity a = top();
        if (grant) shadowOf(app).grantPermissions(permissions); else shadowOf(app).denyPermissions(permissions);
        Apps.overlay(permissions, grant);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        if (r == null || !answered.add(r)) return;
        int[] results = new int[r.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = a.checkSelfPermission(r.requestedPermissions[i]) == PackageManager.PERMISSION_GRANTED
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // the answer comes back through the activity, as Android delivers it (its current request ends)
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, r.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, a, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"), ClassParameter.from(int.class, r.requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, data),
                ClassParameter.from(String.class, "host"));
    }

    /** A screenshot: each window that shows, where the window manager places it, in the order they lie. */
    private void shot(String file) throws Exception {
        View root = top().getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        for (View v : windows()) {
            android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) v.getLayoutParams();
            android.graphics.Rect at = new android.graphics.Rect();
            android.view.Gravity.apply(lp.gravity, v.getWidth(), v.getHeight(), new android.graphics.Rect(0, 0, w, h), lp.x, lp.y, at, v.getLayoutDirection());
            c.save();
            c.translate(at.left, at.top);
            v.draw(c);
            c.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
