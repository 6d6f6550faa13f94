/*
 * Runs WebViewActivity under Robolectric, opened both from a MainActivity row tap and from an
 * intent built with only the key extra. Robolectric's WebView loads nothing, so progress is driven
 * by calling the activity's WebViewClient by hand. Ads come from IronSource in this build, which
 * fails loads while the active network is cleared. The tests check page loading, progress, the
 * no-network warning, back navigation, the refresh and up items, and the interstitial and banner.
 */
package com.brasator.pmawasyojana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * The first home row's URL, also put into the key extra by open().
     */
    private static final String URL = "https://rhreporting.nic.in/netiay/PhysicalProgressReport/physicalprogressreportPhaseWise.aspx";

    @Test
    public void tappingARowLoadsItsPageAndShowsItsProgress() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns only rows that are laid out, so this relies on
        // row 0 being on screen after setupActivity.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        // Only the title extra is checked here; the URL is checked through the page the WebView
        // loads.
        assertEquals("आवास योजना लिस्ट-ग्रामीण", open.getStringExtra("ram"));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        assertEquals(URL, shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(web.webView.getSettings().getJavaScriptEnabled());
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        // Calling the client directly acts as a load: start must show the bar and the Loading..
        // title, and finish must hide the bar and copy the page title.
        client.onPageStarted(web.webView, URL, null);
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        assertEquals("Loading..", web.getSupportActionBar().getTitle());
        client.onPageFinished(web.webView, URL);
        assertEquals(View.GONE, web.progressBar.getVisibility());
        assertEquals(web.webView.getTitle(), web.getSupportActionBar().getTitle());
    }

    @Test
    public void withoutNetworkWarnsStillLoadsAndExitCloses() {
        // Set before the activity is built, so its checks at create time already see no network.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        WebViewActivity web = open();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Internet Connection",
                ((TextView) warning.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The page is still requested despite the warning.
        assertEquals(URL, shadowOf(web.webView).getLastLoadedUrl());
        // The banner load fails without a network, so WebBannerListener leaves bannerContainerj
        // empty.
        assertEquals(0, ((ViewGroup) web.findViewById(R.id.bannerContainerj)).getChildCount());

        // The positive button is the warning's exit. Its listener runs from a posted message, so
        // the looper is idled before isFinishing is read.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void backStepsThroughThePageHistoryThenCloses() {
        WebViewActivity web = open();
        // setCanGoBack fakes page history: Back must call goBack once and keep the activity.
        shadowOf(web.webView).setCanGoBack(true);
        web.onBackPressed();
        assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
        assertFalse(web.isFinishing());

        shadowOf(web.webView).setCanGoBack(false);
        // With no history left, Back finishes the activity.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void refreshReloadsAndUpLeadsHome() {
        WebViewActivity web = open();
        // The PopupMenu only supplies a Menu to inflate into.
        Menu menu = new PopupMenu(web, web.webView).getMenu();
        web.onCreateOptionsMenu(menu);
        assertEquals("Refresh", menu.findItem(R.id.refresh).getTitle());
        shadowOf(web).clickMenuItem(R.id.refresh);
        assertEquals(1, shadowOf(web.webView).getReloadInvocations());

        assertTrue(shadowOf(web).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), web.getSupportParentActivityIntent().getComponent().getClassName());
    }

    /**
     * The ad dialog exists only if WebViewActivity passed itself to IronSource.onResume before the
     * ready answer ran, because showInterstitial needs an activity in front. No explicit idle is
     * needed, since the ad already shows after setup.
     */
    @Test
    public void interstitialIsShownOnceReadyBesideTheBanner() {
        WebViewActivity web = open();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // android.R.id.content is the dialog's content frame; its first child is the Ad
        // placeholder.
        assertEquals("Ad", ((TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        assertEquals(1, ((ViewGroup) web.findViewById(R.id.bannerContainerj)).getChildCount());
    }

    /**
     * Carries only the key extra, so ram is absent in these activities.
     */
    private static WebViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("key", URL);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }
}
