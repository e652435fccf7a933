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
 * tap X, long X (X: a view's id name or its text), type ID TEXT, back, menu X (an item's id name or title),
 * grant PERMISSION..., deny PERMISSION... (answers the last permission request), wait MS, shot FILE.png,
 * push KEY=VALUE... (a data message to the manifest's messaging service, as push delivery would), show, quit.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println("host failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Application app;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // a device's shared storage is mounted
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        System.out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("the manifest names no launcher activity");
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open(launch);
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
            case "long": find(arg).performLongClick(); break;
            case "type": {
                String[] p = arg.split("\\s+", 2);
                View v = find(p[0]);
                ((TextView) v).setText(p.length > 1 ? p[1] : "");
                break;
            }
            case "back": {
                List<Dialog> open = dialogs();
                if (!open.isEmpty()) open.get(0).onBackPressed(); else top().onBackPressed();
                break;
            }
            case "menu": menu(arg); break;
            case "grant": case "deny": answer(arg.split("\\s+"), verb.equals("grant")); break;
            case "wait": ShadowLooper.idleMainLooper(Long.parseLong(arg), java.util.concurrent.TimeUnit.MILLISECONDS); break;
            case "shot": shot(arg); break;
            case "push": push(arg); break;
            case "show": break;
            case "quit": return false;
            default: System.out.println("commands: tap X, long X, type ID TEXT, back, menu X, grant P..., deny P..., wait MS, shot FILE, push KEY=VALUE..., show, quit");
        }
        return true;
    }

    private Activity top() {
        return stack.peek().get();
    }

    private void open(Intent intent) {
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
        c.setup();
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

    /** Runs what is due on the main looper, starts what the app started, closes what it finished. */
    private void settle() {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = null;
            if (!stack.isEmpty()) next = shadowOf(top()).getNextStartedActivity();
            if (next == null) next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                continue;
            }
            if (!stack.isEmpty() && top().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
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
        boolean named = id != null || v instanceof TextView;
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
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable()) return p;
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

    /** The open popup windows (a popup menu's list), latest first. */
    private static List<View> popups() {
        List<View> roots = new ArrayList<>();
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = windows.getRootView(names[i]);
            if (names[i].startsWith("PopupWindow") && !roots.contains(root)) roots.add(root);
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
        // A finger on a disabled view does nothing.
        if (c.isEnabled()) c.performClick(); else System.out.println("the view is disabled");
    }

    private View find(String key) {
        List<View> roots = new ArrayList<>(popups());
        for (Dialog d : dialogs()) roots.add(d.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        for (View root : roots) {
            View v = find(root, key);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no visible view with id or text: " + key);
    }

    private static View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (key.equals(idName(v)) || (v instanceof TextView && key.contentEquals(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), key);
                if (f != null) return f;
            }
        }
        return null;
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
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        if (r == null) return;
        int[] results = new int[r.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = a.checkSelfPermission(r.requestedPermissions[i]) == PackageManager.PERMISSION_GRANTED
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
    }

    private void shot(String file) throws Exception {
        View root = top().getWindow().getDecorView();
        Dialog d = ShadowDialog.getLatestDialog();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        root.draw(c);
        if (d != null && d.isShowing() && d.getWindow() != null) {
            View dv = d.getWindow().getDecorView();
            c.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
            dv.draw(c);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
