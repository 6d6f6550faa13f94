/*
 * Shows a fixed list of web-portal entries in a vertical RecyclerView, with an IronSource banner
 * below and an options menu of dialogs and share, rate, privacy and feedback actions. onCreate
 * starts the ad SDK and analytics, then builds the item list once and hands it to ItemAdapter.
 * Each onResume creates, attaches and loads a new banner. onPause and onDestroy tear down
 * whichever banner was created last. Pressing back opens a review prompt instead of leaving at
 * once.
 */
package com.brasator.pmawasyojana;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.BannerListener;
import ui.Item;
import ui.ItemAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {


/**
 * Found in onCreate. setHasFixedSize tells it that adapter content changes never alter the
 * RecyclerView's own size, so it can skip a full relayout on such changes.
 */
public RecyclerView recyclerView;
    /**
     * Filled once in onCreate. Insertion order is display order. Each Item carries a page address,
     * a Hindi label and a drawable id, and the list is handed to ItemAdapter as is.
     */
    public List<Item> items;
    /**
     * Null until the first onResume, then replaced by a new banner on every resume. The pause and
     * destroy handlers act on the most recent one.
     */
    public IronSourceBannerLayout bannerLayout;


    /**
     * super is not called, so back never closes the screen directly. The dialog is not cancelable,
     * so the user must pick a button. "No" finishes the activity, while "Yes" opens the store
     * listing and leaves this screen open underneath.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setCancelable(false);
        // The single-argument Html.fromHtml turns the font tag into a colored span, which setTitle
        // and setMessage accept as CharSequence.
        Spanned title = Html.fromHtml("<font color='#693737'> PM Awas Yojana</font>");
        builder.setTitle(title).setIcon(R.drawable.logoj);
        Spanned body = Html.fromHtml("<font size='18px' color='#693737'>Would you like to write Review for our helpful android application? </font>");
        builder.setMessage(body).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        }).setPositiveButton("Yes, Give 5 Star Rate!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The market scheme targets an installed store app. If no activity handles it,
                    // startActivity throws ActivityNotFoundException, which the catch answers by
                    // opening the web store page. That fallback names a fixed package id rather
                    // than getPackageName().
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                } catch (Exception e) {
                    // No market app available, open the store page in a browser
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.brasator.pmawasyojana")));
                }
            }
        });
        builder.create().show();

    }


    /**
     * Inflates R.menu.main. Returning true makes the menu visible.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    /**
     * Each branch returns true, and the feedback branch falls through to the final return true. So
     * every selection, including ids not listed here, is reported as handled and super is never
     * consulted.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.aboutus:
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                Spanned title = Html.fromHtml("<font color='#693737'>About Us</font>");
                builder.setTitle(title);
                Spanned body = Html.fromHtml("<font color='#693737'><b>Email:</b> contact@mail.example <br><br>Developer :<br><b>Alex R.</b></font>");
                builder.setMessage(body).setIcon(R.drawable.logoj);
                // The click handler is empty because AlertDialog dismisses itself after any button
                // press. "Ok" therefore only closes the dialog.
                builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();
                return true;
            case R.id.declaimer:
                AlertDialog.Builder disclaimerBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                Spanned disclaimerTitle = Html.fromHtml("<font color='#693737'>Declaimer</font>");
                disclaimerBuilder.setTitle(disclaimerTitle);
                Spanned disclaimerBody = Html.fromHtml("<font color='#693737'>Content presented in this app is collected from the internet. We do not have any right of any kind on this material and we invalidate all types of realities about this material. If you have any personal ownership / rights on any of the content shown in the app, then you can inform us by sending an e-mail to <b>contact@mail.example</b> with proof of your ownership / authority. We will check the validity of your claim Doing so will remove content immediately. <br><br> <b>&emsp;&emsp;&emsp;We just Provide Links. For any issue We are not responsible. If Any Issue Please Contact to Owner of Website.</b></font>");
                disclaimerBuilder.setMessage(disclaimerBody).setIcon(R.drawable.logoj);
                disclaimerBuilder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                disclaimerBuilder.create().show();

                return true;
            case R.id.shareapp:
                Toast.makeText(this, "Thanks, For Share Our App", Toast.LENGTH_LONG).show();
                // Read at runtime so the shared store link matches the installed application id.
                final String packageName = this.getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The Hindi promotional text is followed by the store link built from packageName.
                // ACTION_SEND with text/plain lets the system offer every app that accepts shared
                // text.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "इस एप्लीकेशन की मदद से आप आप के नाम पर कितनी जमीन है और आवास योजना लिस्ट में अपना नाम देख सकते हैं और राशन कार्ड में भी अपना नाम देख सकते हैं  तो अभी डाउनलोड करें.\n\n Link:- https://play.google.com/store/apps/details?id=" + packageName);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return true;
            case R.id.rateapp:
                Toast.makeText(this, "Thanks, For Rating Our App", Toast.LENGTH_LONG).show();
                // Same market-then-web pattern as the back-press dialog, but here both attempts
                // use getPackageName().
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                return true;
            case R.id.privacy_policy:
                // Explicit intent, so it always opens this app's Privacy_Policy screen.
                startActivity(new Intent(MainActivity.this, Privacy_Policy.class));
                return true;

            case R.id.feedback:
                Toast.makeText(this, "Thanks, For Your Feedback", Toast.LENGTH_LONG).show();
                // Subject and recipient go in as extras. EXTRA_EMAIL takes a String array even for
                // a single address.
                Intent feedbackIntent = new Intent(Intent.ACTION_SEND);
                feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, "PM Awas Yojana Report");
                feedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
                feedbackIntent.setType("plain/text");
                // Lists every activity able to take this send intent, so one can be picked by name
                // below.
                List<ResolveInfo> matches = getPackageManager().queryIntentActivities(feedbackIntent, 0);
                // Prefer the Gmail client when it is installed
                ResolveInfo best = null;
                // The loop keeps the last match: a package ending in ".gm" or a class name
                // containing "gmail" in any case. With two such matches the later one in the list
                // wins. With none, best stays null and the intent is resolved by the system as
                // usual.
                for (ResolveInfo info : matches)
                    if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) best = info;
                if (best != null) feedbackIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
                startActivity(feedbackIntent);
        }
        return true;
    }

    /**
     * Each resume builds a fresh banner because onPause destroyed the previous one.
     * IronSource.onResume is called first so the SDK knows the activity is in the foreground
     * before loading.
     */
    @Override
    public void onResume() {
        super.onResume();


        IronSource.onResume(this);


        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        // BANNER is the SDK's standard banner size. The layout is added to the container before
        // loading, so it is on screen when the ad arrives.
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);

        bannerContainer.addView(bannerLayout);
        // BannerListener gets this activity so its callbacks can reach the screen.
        bannerLayout.setBannerListener(new BannerListener(MainActivity.this));
        IronSource.loadBanner(bannerLayout);









    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);



        // Must run before any ad request. Because onCreate precedes onResume, init is done before
        // the first loadBanner.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");

        // Mediation metadata is set right after init so it applies to the loads that follow.
        IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");

        // The returned instance is discarded. The call only obtains the shared analytics object
        // for this context.
        FirebaseAnalytics.getInstance(this);


        recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        // Entries appear in this order. Some drawables are reused, for example a2 for the second,
        // seventh and ninth entries.
        items = new ArrayList<>();


        items.add(new Item("https://rhreporting.nic.in/netiay/PhysicalProgressReport/physicalprogressreportPhaseWise.aspx","आवास योजना लिस्ट-ग्रामीण",R.drawable.a1));
        items.add(new Item("https://rhreporting.nic.in/netiay/benificiary.aspx","ग्राीण आवास लाभार्थी सुची",R.drawable.a2));

        items.add(new Item("https://pmaymis.gov.in/","आवास योजना लिस्ट-शहरी",R.drawable.a3));
        items.add(new Item("https://pmaymis.gov.in/Open/Find_Beneficiary_Details.aspx","आधार कार्ड से देखे-शहरी",R.drawable.a4));




        items.add(new Item("http://www.upbhulekh.gov.in/public/public_ror/Public_ROR.jsp","भुलेख खसरा खतौनी",R.drawable.a5));
        items.add(new Item("https://fcs.up.gov.in/FoodPortal.aspx","राशन कार्ड",R.drawable.a6));


        items.add(new Item("http://sbm.gov.in/sbmReport/Report/Physical/SBM_TargetVsAchievementWithout1314.aspx","शौचालय योजना लिस्ट",R.drawable.a2));
        items.add(new Item("http://www.pmujjwalayojana.in/","उज्ज्वला योजना लिस्ट",R.drawable.a7));



        items.add(new Item("https://www.nrega.nic.in/netnrega/home.aspx","BPL लिस्ट (सभी राज्य)",R.drawable.a2));
        items.add(new Item("https://nregade.nic.in/netnrega/Statepage.aspx?check=b_po","ग्राम पंचायत रिपोर्ट",R.drawable.a5));



        items.add(new Item("https://nrega.nic.in/Netnrega/home.aspx","नरेगा जॉब कार्ड",R.drawable.a1));
        items.add(new Item("http://nsap.nic.in/statedashboard.do?method=intialize","पेंशन सूची 2020 देखे",R.drawable.a4));


        items.add(new Item("http://www.nsap.nic.in/ledgerHistroy.do?method=intialize","पेंशन सूची (नाम से देखे)",R.drawable.a5));





         // Built only after the list is complete, so the first layout pass already sees all
         // entries.
         ItemAdapter adapter = new ItemAdapter(this, items);

        recyclerView.setAdapter(adapter);




        }



    /**
     * Pauses the SDK and destroys the banner last created in onResume.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        IronSource.onPause(this);
        IronSource.destroyBanner(bannerLayout);
    }

    /**
     * The banner is destroyed here, and the next onResume creates and loads a replacement.
     */
    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
        IronSource.destroyBanner(bannerLayout);

    }


}
