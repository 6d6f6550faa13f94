/*
 * Runs MainActivity under Robolectric and checks the home list, the banner across pause and
 * resume, the menu actions, and the review dialog on Back. Each test gets a fresh activity from
 * setUp. Intents it starts are taken one at a time with next(). IronSource in this build answers
 * ad loads on the main looper and fails them without an active network, so tests idle that looper
 * before checking a banner or the result of a dialog click.
 */
package com.brasator.pmawasyojana;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The store URI that the rate item and the review dialog's positive button are both expected
     * to open.
     */
    private static final Uri MARKET = Uri.parse("market://details?id=com.brasator.pmawasyojana");

    /**
     * JUnit makes a new instance per test method, so every test gets its own controller and
     * activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() drives create, start, postCreate, resume and visible, so the activity is in
        // front when each test begins.
        activity = controller.setup().get();
    }

    @Test
    public void listShowsTheThirteenLinksInOrder() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // 13 rows are expected; only the first and last are checked for caption and icon.
        assertEquals(13, list.getAdapter().getItemCount());
        assertRow(list, 0, "आवास योजना लिस्ट-ग्रामीण", R.drawable.a1);
        assertRow(list, 12, "पेंशन सूची (नाम से देखे)", R.drawable.a5);
    }

    @Test
    public void eachResumeShowsAFreshBannerAndAFailedOneIsTakenOut() {
        FrameLayout container = activity.findViewById(R.id.bannerContainer);
        assertBannerShown(container);
        controller.pause();
        // The container must be empty after pause, so the next resume can add exactly one new
        // banner and never a second one.
        assertEquals(0, container.getChildCount());
        controller.resume();
        // The banner load answer is posted to the main looper; idling runs it so the placeholder
        // is added before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertBannerShown(container);

        controller.pause();
        // With no active network the next load fails, and BannerListener's failure handler empties
        // the container, leaving 0 children.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aboutUsAndDisclaimerShowTheirTextUntilOk() {
        // The PopupMenu only supplies a Menu for onCreateOptionsMenu to inflate into; the anchor
        // view plays no part.
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.recyclerView)).getMenu();
        activity.onCreateOptionsMenu(menu);
        assertEquals(6, menu.size());
        assertEquals("About Us", menu.findItem(R.id.aboutus).getTitle());

        shadowOf(activity).clickMenuItem(R.id.aboutus);
        AlertDialog about = latestDialog();
        assertTrue(message(about).contains("Email: contact@mail.example"));
        // The negative button closes this dialog; click() idles the looper, so the posted
        // dismissal has run before isShowing is read.
        click(about, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(about.isShowing());

        shadowOf(activity).clickMenuItem(R.id.declaimer);
        assertTrue(message(latestDialog()).contains("We just Provide Links."));
    }

    @Test
    public void shareAppSendsTheStoreLinkOfTheRunningPackage() {
        // One click gives both the toast and the share intent; next() returns the first start that
        // was queued.
        shadowOf(activity).clickMenuItem(R.id.shareapp);
        assertEquals("Thanks, For Share Our App", ShadowToast.getTextOfLatestToast());
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the ending is fixed, with the listing for this package's id; the text before it may
        // change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "Link:- https://play.google.com/store/apps/details?id=com.brasator.pmawasyojana"));
    }

    @Test
    public void rateAppOpensTheStoreListing() {
        shadowOf(activity).clickMenuItem(R.id.rateapp);
        Intent rate = next();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(MARKET, rate.getData());

        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.brasator.pmawasyojana");
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. Only the web listing is registered, so the market intent
        // fails and the second click must fall back to the web URL.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        shadowOf(activity).clickMenuItem(R.id.rateapp);
        assertEquals(web, next().getData());
    }

    @Test
    public void privacyPolicyShowsTheBundledPageAndUpGoesHome() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.privacy_policy);
        Intent open = next();
        assertEquals(Privacy_Policy.class.getName(), open.getComponent().getClassName());
        // Robolectric only records the start, so the captured intent is built into a
        // Privacy_Policy activity by hand.
        Privacy_Policy policy = Robolectric.buildActivity(Privacy_Policy.class, open).setup().get();
        assertEquals("Privacy Policy", policy.getSupportActionBar().getTitle());
        assertEquals("file:///android_asset/myfile.html", shadowOf(policy.webView).getLastLoadedUrl());
        // Opening the asset throws IOException, failing the test, if myfile.html is not bundled.
        policy.getAssets().open("myfile.html").close();

        // clickMenuItem returns true only if the activity handled home; the up target is the
        // parent activity that Privacy_Policy declares, MainActivity.
        assertTrue(shadowOf(policy).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), policy.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void feedbackMailIsPinnedToGmailOnlyWhenInstalled() {
        shadowOf(activity).clickMenuItem(R.id.feedback);
        Intent mail = next();
        assertEquals("PM Awas Yojana Report", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[]{"contact@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // With nothing resolving the mail intent it carries no component, so the system picks the
        // app.
        assertNull(mail.getComponent());

        ResolveInfo gmail = new ResolveInfo();
        gmail.activityInfo = new ActivityInfo();
        gmail.activityInfo.packageName = "com.google.android.gm";
        gmail.activityInfo.name = "com.google.android.gm.Compose";
        // Registering a resolver for an intent equal to the mail intent makes Gmail look
        // installed; the next click must then pin its compose activity.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(mail, gmail);
        shadowOf(activity).clickMenuItem(R.id.feedback);
        assertEquals(new ComponentName("com.google.android.gm", "com.google.android.gm.Compose"), next().getComponent());
    }

    @Test
    public void backAsksForAReviewThatOnlyTheButtonsAnswer() {
        activity.onBackPressed();
        AlertDialog review = latestDialog();
        // Not cancelable, so Back or an outside touch cannot close it and only the buttons answer.
        assertFalse(shadowOf(review).isCancelable());
        click(review, DialogInterface.BUTTON_POSITIVE);
        assertEquals(MARKET, next().getData());
        // Rating opens the store but leaves the activity running.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        // The negative button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    /**
     * Creates and binds a holder directly, so any position can be checked whether or not that row
     * is laid out. Icons are compared by ConstantState, which drawables loaded from the same
     * resource id share.
     */
    private void assertRow(RecyclerView list, int position, String caption, int icon) {
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        assertEquals(caption, ((TextView) row.itemView.findViewById(R.id.caption)).getText().toString());
        assertEquals(activity.getDrawable(icon).getConstantState(),
                ((ImageView) row.itemView.findViewById(R.id.icon)).getDrawable().getConstantState());
    }

    /**
     * Exactly one banner is expected, and the banner's first child is the placeholder TextView
     * reading Ad.
     */
    private static void assertBannerShown(FrameLayout container) {
        assertEquals(1, container.getChildCount());
        assertEquals("Ad", ((TextView) ((ViewGroup) container.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    /**
     * AlertDialog buttons reach their listener and dismissal through posted messages; idling runs
     * them before the caller asserts.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call removes the oldest recorded start, so it is null once all starts have been read.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The cast requires the app to build its dialogs with the androidx AlertDialog.
     */
    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * android.R.id.message is the TextView that shows the dialog's message text.
     */
    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
