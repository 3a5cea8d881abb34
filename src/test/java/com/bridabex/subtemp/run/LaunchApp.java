package com.bridabex.subtemp.run;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test (surefire skips the name): RunApp runs it. It starts the launcher activity (or -Dactivity), prints
 * what is on screen, then carries out the steps of -Dsteps (separated by ';'), or, with -Dsteps=-, the lines typed
 * on standard input: "tap X" (a view by id name or by its text, a list's row, a switch by its label), "type X=text" (into an EditText by id name or
 * hint), "back", "menu" (the left menu), "wait S" (S seconds of the main looper's clock and of real time), "restart" (the app started again,
 * its data kept), "show". -Ddevice-id gives the device's id (ANDROID_ID).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    private Activity current;
    private ActivityController<? extends Activity> shown;
    /** The activities under the current one (stopped), which Back (a finished activity) resumes. */
    private final List<ActivityController<? extends Activity>> under = new ArrayList<>();
    private Class<? extends Activity> first;
    private Intent launch;

    @Test
    public void launch() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        // every device has an id (Settings.Secure.ANDROID_ID); -Ddevice-id starts as a given terminal
        String deviceId = System.getProperty("device-id", "");
        android.provider.Settings.Secure.putString(ctx.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID,
                deviceId.isEmpty() ? "5f3a9c2e7b41d806" : deviceId);
        launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) name = launch.getComponent().getClassName();
        System.out.println("application: " + ctx.getClass().getName() + ", launching " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        current = (shown = Robolectric.buildActivity(first = cls, launch).setup()).get();
        settle();
        show();
        String steps = System.getProperty("steps", "");
        if (steps.equals("-")) {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) step(line.trim());
        } else {
            for (String s : steps.split(";")) if (!s.trim().isEmpty()) step(s.trim());
        }
    }

    private void step(String s) throws InterruptedException {
        System.out.println("> " + s);
        String verb = s.split(" ", 2)[0], arg = s.contains(" ") ? s.substring(s.indexOf(' ') + 1) : "";
        switch (verb) {
            case "tap": {
                View v = find(root(), arg, false);
                // a switch is tapped by the label beside it
                if (v != null && (v instanceof ViewGroup || !v.isClickable() && v.getParent() instanceof ViewGroup)) {
                    ViewGroup g = v instanceof ViewGroup ? (ViewGroup) v : (ViewGroup) v.getParent();
                    for (int i = 0; i < g.getChildCount(); i++) if (g.getChildAt(i) instanceof android.widget.CompoundButton) v = g.getChildAt(i);
                }
                // a row of a list is tapped through its list
                View row = v;
                while (row != null && !v.isClickable() && row.getParent() instanceof View && !(row.getParent() instanceof android.widget.AdapterView)) row = (View) row.getParent();
                if (row != null && row.getParent() instanceof android.widget.AdapterView && !v.isClickable()) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
                    int at = list.getPositionForView(row);
                    System.out.println("tapped row: " + list.performItemClick(row, at, list.getItemIdAtPosition(at)));
                } else System.out.println(v == null ? "no view " + arg : "tapped: " + v.performClick());
                break;
            }
            case "type": {
                String[] kv = arg.split("=", 2);
                View v = find(root(), kv[0], true);
                if (v == null) v = fieldBeside(root(), kv[0]);
                if (v instanceof EditText) ((EditText) v).setText(kv.length > 1 ? kv[1] : "");
                else System.out.println("no text field " + kv[0]);
                break;
            }
            case "menu":
                // the action bar's menu button: slides the left menu open or closed
                try { current.getClass().getMethod("toggle").invoke(current); } catch (ReflectiveOperationException e) { System.out.println("no left menu"); }
                break;
            case "back":
                current.onBackPressed();
                break;
            case "wait": {
                // the looper's clock and real time pass together, so the app's background work (network, database) ends meanwhile
                long ms = (long) (Double.parseDouble(arg) * 1000), start = System.currentTimeMillis();
                for (long done = 0; done < ms; ) {
                    long part = Math.min(100, ms - done);
                    ShadowLooper.idleMainLooper(part, java.util.concurrent.TimeUnit.MILLISECONDS);
                    // a screen that opens or closes meanwhile is followed at once
                    if (current.isFinishing() || Shadows.shadowOf(current.getApplication()).peekNextStartedActivity() != null) settle();
                    done += part;
                    Thread.sleep(Math.max(0, start + done - System.currentTimeMillis()));
                }
                break;
            }
            case "restart":
                // as a device's user closes the app and starts it again: every screen closes, the data stays
                for (ActivityController<? extends Activity> c : under) c.destroy();
                under.clear();
                shown.pause().stop().destroy();
                current = (shown = Robolectric.buildActivity(first, launch).setup()).get();
                break;
            case "show":
                break;
            default:
                System.out.println("steps: tap X | type X=text | back | menu | wait S | restart | show");
                return;
        }
        settle();
        show();
    }

    /** Runs the main looper and follows the activities that were started. */
    private void settle() {
        ShadowLooper.idleMainLooper();
        while (current.isFinishing() && !under.isEmpty()) {
            Activity closed = current;
            // as on a device, a closed screen pauses before the one under it resumes, and is destroyed after
            ActivityController<? extends Activity> closing = shown.pause();
            current = (shown = under.remove(under.size() - 1)).get();
            if (current.isFinishing()) { closing.stop().destroy(); continue; }
            // the result of a screen started for one goes back to the screen that asked
            org.robolectric.shadows.ShadowActivity result = Shadows.shadowOf(closed);
            try { Shadows.shadowOf(current).receiveResult(closed.getIntent(), result.getResultCode(), result.getResultIntent()); } catch (RuntimeException notForResult) { }
            shown.restart().resume();
            closing.stop().destroy();
        }
        for (Intent next; (next = Shadows.shadowOf(current.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // the user allows what the screen asks for
                org.robolectric.shadows.ShadowActivity.PermissionsRequest r = Shadows.shadowOf(current).getLastRequestedPermission();
                Shadows.shadowOf(current.getApplication()).grantPermissions(r.requestedPermissions);
                current.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
                System.out.println("granted " + String.join(", ", r.requestedPermissions));
                ShadowLooper.idleMainLooper();
                continue;
            }
            if (next.getComponent() == null) System.out.println("asked for a system screen (" + next.getAction() + "); it is not followed");
            else try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                ActivityController<? extends Activity> closing = shown.pause();
                if (!current.isFinishing()) under.add(closing.stop());
                current = (shown = Robolectric.buildActivity(c, next).setup()).get();
                if (closing.get().isFinishing()) closing.stop().destroy();
                System.out.println("started " + c.getName());
            } catch (Exception e) {
                System.out.println("could not start " + next + ": " + e);
            }
            ShadowLooper.idleMainLooper();
        }
        // A device re-delivers the sticky connectivity broadcast to new receivers; Robolectric sends none.
        current.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    private View root() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    private void show() {
        System.out.println("[" + current.getClass().getSimpleName() + (current.isFinishing() ? ", finishing" : "") + "]");
        Dialog d = ShadowDialog.getLatestDialog();
        dump(current.getWindow().getDecorView(), "");
        if (d != null && d.isShowing()) {
            System.out.println("[dialog]");
            dump(d.getWindow().getDecorView(), "");
        }
    }

    static View find(View v, String key, boolean field) {
        if (v.getVisibility() != View.VISIBLE) return null;
        boolean match = key.equals(idName(v))
                || (v instanceof TextView && !field && key.contentEquals(((TextView) v).getText()))
                || (v instanceof EditText && ((EditText) v).getHint() != null && key.contentEquals(((EditText) v).getHint()));
        if (match && (!field || v instanceof EditText)) {
            // a tap on a text inside a clickable row goes to the row
            View t = v;
            while (!field && !t.isClickable() && t.getParent() instanceof View && !(t.getParent() instanceof android.widget.AdapterView)) t = (View) t.getParent();
            return field || t.isClickable() ? t : v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), key, field);
                if (f != null) return f;
            }
        }
        return null;
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        List<String> parts = new ArrayList<>();
        parts.add(v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id));
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) parts.add("\"" + ((TextView) v).getText() + "\"");
        if (v instanceof EditText && ((EditText) v).getHint() != null) parts.add("hint \"" + ((EditText) v).getHint() + "\"");
        System.out.println(indent + String.join(" ", parts));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    /** A field without id or hint: the one in the row of its label. */
    static View fieldBeside(View v, String label) {
        if (!(v instanceof ViewGroup) || v.getVisibility() != View.VISIBLE) return null;
        ViewGroup g = (ViewGroup) v;
        boolean labelled = false;
        View field = null;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof EditText) field = c;
            else if (c instanceof TextView && label.contentEquals(((TextView) c).getText())) labelled = true;
        }
        if (labelled && field != null) return field;
        for (int i = 0; i < g.getChildCount(); i++) {
            View f = fieldBeside(g.getChildAt(i), label);
            if (f != null) return f;
        }
        return null;
    }

    static String idName(View v) {
        if (v.getId() <= 0) return "";
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { return ""; }
    }
}
