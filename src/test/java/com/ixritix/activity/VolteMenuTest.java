/*
 * Checks the main menu and the screens it leads to. It covers the splash timing with and without a
 * network, which screen or outside intent each menu button starts, the asset page each method
 * button loads, the banners' visibility and ConnectivityChecker's result. open, network and
 * goOffline are shared helpers, and GuideTest uses open as well.
 */
package com.ixritix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import com.ixritix.R;
import com.ixritix.util.ConnectivityChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VolteMenuTest {

    /** Clicks a button of one screen and builds the activity that it started. */
    static <T extends Activity> T open(Activity from, int buttonId, Class<T> expected) {
        from.findViewById(buttonId).performClick();
        // Takes the oldest started intent recorded for this activity, so successive calls read
        // intents in click order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The new activity is built from the captured intent so that its extras, such as the url
        // key, reach it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * The shadow controls what the app's ConnectivityManager reports for the rest of the test.
     */
    static ShadowConnectivityManager network() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /**
     * A null active network makes ConnectivityChecker.isConnected return false through its null
     * check, and the network list is emptied as well.
     */
    static void goOffline() {
        network().setActiveNetworkInfo(null);
        network().clearAllNetworks();
    }

    /**
     * A new menu is built on each call, so one built after goOffline reflects the offline network.
     */
    private static VolteDashboardActivity menu() {
        return Robolectric.buildActivity(VolteDashboardActivity.class).setup().get();
    }

    /**
     * Every method button opens the shared VolteWebViewActivity, and the pages differ only in
     * title and in the asset URL loaded.
     */
    private static void assertMethodPage(Activity from, int buttonId, String title, String asset) throws Exception {
        AppCompatActivity page = open(from, buttonId, VolteWebViewActivity.class);
        assertEquals(title, page.getSupportActionBar().getTitle());
        assertEquals("file:///android_asset/" + asset, shadowOf((WebView) page.findViewById(R.id.wv_volte)).getLastLoadedUrl());
        // AssetManager.open throws if the asset is missing, and available above zero rules out an
        // empty file.
        assertTrue(page.getAssets().open(asset).available() > 0);
    }

    @Test
    public void splashEndsOnMenuOnlineAndOffline() {
        SplashActivity online = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Online, the menu is started during setup with no looper idling, and the splash finishes
        // at once.
        assertEquals(VolteDashboardActivity.class.getName(), shadowOf(online).getNextStartedActivity().getComponent().getClassName());
        assertTrue(online.isFinishing());

        goOffline();
        SplashActivity offline = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Offline, nothing has started after 5 simulated seconds but the menu has after 6, so the
        // delay lies in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(offline).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(VolteDashboardActivity.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
        assertTrue(offline.isFinishing());
    }

    @Test
    public void menuButtonsOpenTheirScreensAndSendIntents() {
        VolteDashboardActivity menu = menu();
        open(menu, R.id.acb_checker, VolteCheckerActivity.class);
        open(menu, R.id.acb_connector, VolteConvertorActivity.class);
        open(menu, R.id.acb_membership, DashboardActivity.class);
        open(menu, R.id.acb_ltevsvolte, LteVsVolteActivity.class);

        // More-apps sends an ACTION_VIEW intent for a store page, not an activity of this app.
        menu.findViewById(R.id.acb_moreapp).performClick();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.jio4gon3g", store.getDataString());

        // Share sends plain text containing the app link, with no explicit component.
        menu.findViewById(R.id.acb_shareapp).performClick();
        Intent share = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("volteapp.example/lte_to_volte"));
    }

    @Test
    public void checkerMethodsLoadTheirPages() throws Exception {
        VolteCheckerActivity checker = open(menu(), R.id.acb_checker, VolteCheckerActivity.class);
        assertMethodPage(checker, R.id.acb_checker_method1, "Method 1", "method1_checker.html");
        assertMethodPage(checker, R.id.acb_checker_method2, "Method 2", "method2_checker.html");
        assertMethodPage(checker, R.id.acb_checker_method3, "Method 3", "method3_checker.html");
    }

    @Test
    public void converterMethodsLoadTheirPages() throws Exception {
        VolteConvertorActivity converter = open(menu(), R.id.acb_connector, VolteConvertorActivity.class);
        assertMethodPage(converter, R.id.acb_connector_method1, "Method 1", "method1_convertor.html");
        assertMethodPage(converter, R.id.acb_connector_method2, "Method 2", "method2_convertor.html");
    }

    @Test
    public void lteVsVolteLoadsItsPage() throws Exception {
        LteVsVolteActivity page = open(menu(), R.id.acb_ltevsvolte, LteVsVolteActivity.class);
        assertEquals("file:///android_asset/ltevsvolte.html", shadowOf((WebView) page.findViewById(R.id.wv_ltevsvolte)).getLastLoadedUrl());
        assertTrue(page.getAssets().open("ltevsvolte.html").available() > 0);
    }

    @Test
    public void bannersShowOnlyOnline() {
        VolteDashboardActivity menu = menu();
        // With the default network, the menu's banner container is visible, and so is the guide's.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_volte_dashboard).getVisibility());
        DashboardActivity guide = open(menu, R.id.acb_membership, DashboardActivity.class);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ll_dashboard).getVisibility());

        goOffline();
        // The earlier menu stays as it was built; only one built after goOffline hides its
        // banners.
        assertEquals(View.GONE, menu().findViewById(R.id.ll_volte_dashboard).getVisibility());
    }

    @Test
    public void connectivityCheckerIsFalseWithoutConnectedNetwork() {
        // A network info that exists but is DISCONNECTED passes the null check, so isConnected is
        // what makes the result false.
        network().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(ConnectivityChecker.isConnected(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void unknownMethodKeyLoadsNothing() {
        // A key with no page mapped to it leaves the web view without any loaded URL.
        Intent intent = new Intent().putExtra("url", "method3Convertor");
        VolteWebViewActivity page = Robolectric.buildActivity(VolteWebViewActivity.class, intent).setup().get();
        assertNull(shadowOf((WebView) page.findViewById(R.id.wv_volte)).getLastLoadedUrl());
    }
}
