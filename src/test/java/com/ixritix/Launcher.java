/*
 * Drives the app by hand inside Robolectric: run starts the launcher intent and applies each
 * requested tap or back press. After each step, settle advances the main looper, opens activities
 * that were started and drops those that finished. The open controllers form a stack whose top is
 * the visible screen, and print lists that screen's buttons, banners and web view text whenever
 * the top changes. At the end the top screen is drawn into a PNG.
 */
package com.ixritix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

/**
 * Starts the app in Robolectric, its host here, from the manifest's launcher activity:
 * mvn -q test -Dtest=Launcher [-Dtaps="VoLTE Checker,Method 2,back"] [-Doffline=true].
 * Taps the named buttons in turn and prints each screen it reaches; not picked up by mvn test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /**
     * Controllers of the open activities, most recent first; push and peek work on the head, so
     * the head is the screen that taps go to.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private Activity shown;

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With -Doffline=true, no active network and no network list are reported, so a check such
        // as ConnectivityChecker.isConnected returns false.
        if (Boolean.getBoolean("offline")) {
            ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
            network.setActiveNetworkInfo(null);
            network.clearAllNetworks();
        }
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        // An unset property gives one empty entry, which the loop skips; a tap that comes after
        // the app has closed is skipped too.
        for (String tap : System.getProperty("taps", "").split(",")) {
            tap = tap.trim();
            if (tap.isEmpty() || screens.isEmpty()) {
                continue;
            }
            System.out.println("> tap " + tap);
            Activity top = screens.peek().get();
            if (tap.equalsIgnoreCase("back")) {
                top.onBackPressed();
            } else {
                // The label is matched case-insensitively among shown buttons, e.g. "method 2"
                // finds a button reading Method 2.
                Button button = findButton(top.getWindow().getDecorView(), tap);
                if (button == null) {
                    System.out.println("No button labelled \"" + tap + "\" on this screen");
                    continue;
                }
                button.performClick();
            }
            settle();
        }
        if (screens.isEmpty()) {
            System.out.println("The app has closed");
            return;
        }
        View view = screens.peek().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Last screen saved to " + file.getAbsolutePath());
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start, resume and visible, so its views exist
        // before print walks them.
        screens.push(Robolectric.buildActivity(type, intent).setup());
        print(screens.peek().get());
    }

    /** Lets timers run, opens what was started, closes what finished, then prints the top screen. */
    private void settle() throws Exception {
        Intent next;
        do {
            // Seven simulated seconds per pass run any delayed posts due within that time, such as
            // a delayed switch to another screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            // Each call takes the oldest started intent not yet taken, so the loop drains them one
            // by one and each newly opened activity gets its own idle pass.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
            } else if (next != null) {
                System.out.println("Sent intent: action=" + next.getAction() + " data=" + next.getData()
                        + " type=" + next.getType() + " text=" + next.getStringExtra(Intent.EXTRA_TEXT));
            }
        } while (next != null);
        // Finishing activities anywhere in the stack go through pause, stop and destroy and are
        // removed; after back on the top screen, the one below becomes the top.
        for (Iterator<ActivityController<? extends Activity>> it = screens.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> screen = it.next();
            if (screen.get().isFinishing()) {
                screen.pause().stop().destroy();
                it.remove();
            }
        }
        if (!screens.isEmpty() && screens.peek().get() != shown) {
            print(screens.peek().get());
        }
    }

    private void print(Activity activity) throws Exception {
        shown = activity;
        ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
        System.out.println("== " + activity.getClass().getSimpleName() + ", title: "
                + (bar != null ? bar.getTitle() : activity.getTitle()));
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        for (View view : views) {
            if (view instanceof Button) {
                System.out.println("  [" + ((Button) view).getText() + "]");
            } else if (view instanceof AdView) {
                System.out.println("  ad banner " + (view.isShown() ? "shown" : "hidden"));
            } else if (view instanceof WebView) {
                ShadowWebView web = shadowOf((WebView) view);
                // A page given as data is printed as that data; a page loaded from an asset URL is
                // read from the assets instead.
                String html = web.getLastLoadData() != null ? web.getLastLoadData().data : null;
                String url = web.getLastLoadedUrl();
                if (url != null && url.startsWith("file:///android_asset/")) {
                    try (InputStream in = activity.getAssets().open(url.substring(22))) {
                        // The \A delimiter matches only at the start of input, so next returns the
                        // whole file as one token.
                        html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                    }
                    System.out.println("  page " + url);
                }
                // Tags become spaces and runs of whitespace collapse to one, giving a single
                // readable line of page text.
                System.out.println("  " + (html == null ? "(nothing loaded)" : html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim()));
            }
        }
    }

    /**
     * Appends the view and then, recursively, each child in index order, so the list is in
     * pre-order.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static Button findButton(View view, String label) {
        List<View> views = new ArrayList<>();
        collect(view, views);
        for (View each : views) {
            // Hidden buttons are passed over, and when labels repeat, the first match in pre-order
            // wins.
            if (each instanceof Button && each.isShown() && ((Button) each).getText().toString().equalsIgnoreCase(label)) {
                return (Button) each;
            }
        }
        return null;
    }
}
