/*
 * Shows a review page bundled in the app's assets inside a WebView, with a bottom banner, a top
 * banner and a native ad, plus three views opening one external address and a tappable "Comparing"
 * label. onCreate inflates the layout, starts the ad loads, configures the WebView, registers this
 * activity as the listener of four views and builds the label. onClick routes taps by view id, and
 * onDestroy releases the ad objects held in fields.
 */
package com.evveto.trading.library;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.safedk.android.utils.Logger;

import ui.BannerAdManager;
import ui.BrokerLinkSpan;
import ui.NativeAdHandler;
import ui.WebPageClient;

public class ReviewXM extends AppCompatActivity implements View.OnClickListener {

    public final String tag = "ReviewXM";
    public BannerAdManager adManager;
    public AdView bannerAd;
    /**
     * Held as a field so onDestroy can destroy the native ad; the load listener is only a local in
     * onCreate.
     */
    public NativeBannerAd nativeAd;
    public LinearLayout adContainer;
    public NativeAdLayout nativeAdLayout;


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Ids other than the four registered in onCreate reach default and are ignored.
        switch (view.getId()) {

            //back
            case R.id.btn_back_topbar:
                // Delegates to the inherited back handling, matching the system back key, which by
                // default finishes the activity.
                super.onBackPressed();
                break;

            //Link
            case R.id.btn_link_1:
            // Three views share this case and therefore open the same address.
            case R.id.btn_link_2:
            case R.id.btn_link_rounded:
                try {
                    // With ACTION_VIEW on a web URI the system picks the handling app; if none
                    // exists, startActivity throws ActivityNotFoundException.
                    startActivityLogged(this,
                            new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("https://cutt.ly/xm-com")));

                } catch (ActivityNotFoundException e) {
                    // Here the toast uses the activity as its context; the user sees the
                    // no_internet string and stays on this screen.
                    Toast.makeText(this,
                            getResources().getString(R.string.no_internet),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede every findViewById below, or those lookups return null.
        setContentView(R.layout.activity_review_xm);

        adManager = new BannerAdManager();
        adManager.setupBanner(this);
        //————————bottom ads——————————

        //init facebook ads
        AudienceNetworkAds.initialize(this);

        //BANNER
        bannerAd = new AdView(this, getResources().getString(R.string.fb_banner1), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout container = findViewById(R.id.ad_container);

        // Add the banner ad to the ad container
        container.addView(bannerAd);

        // Request ad
        bannerAd.loadAd();



        //NATIVE AD
        //load native ad
        nativeAd = new NativeBannerAd(this, getResources().getString(R.string.fb_native1));

        // This listener, built with the activity and a fixed integer, is attached to the native
        // ad's load request on the next line and receives its load results.
        NativeAdHandler listener = new NativeAdHandler(this, 8);

        //request
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
        ProgressBar progressBar = findViewById(R.id.webPage_progress);
        WebView WV = findViewById(R.id.webPage);

        //SETTINGS
        WV.getSettings().setDisplayZoomControls(true);
        // The display zoom controls enabled above only appear when built-in zoom is on; support
        // for zoom allows rescaling by gesture.
        WV.getSettings().setBuiltInZoomControls(true);
        WV.getSettings().setSupportZoom(true);
        // Scripts in the bundled review page run only while this is on.
        WV.getSettings().setJavaScriptEnabled(true);


        //WEB CLIENT
        WV.setWebViewClient(new WebPageClient(this, progressBar, 9));

        //LOADED ASSET URL
        WV.loadUrl("file:///android_asset/review_brokers/xm_review.html");


        // layouts
        LinearLayout linkLayout = findViewById(R.id.btn_link_1);
        ImageView linkBtn = findViewById(R.id.btn_link_2);
        ImageView roundedLinkBtn = findViewById(R.id.btn_link_rounded);
        ImageView backBtn = findViewById(R.id.btn_back_topbar);
        // All four views share this activity as listener, so onClick separates them by id.
        linkLayout.setOnClickListener(this);
        linkBtn.setOnClickListener(this);
        roundedLinkBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);

        // Twelve characters in total: "Comparing" at 0 to 8, a space at 9 and two angle marks at
        // 10 and 11.
        SpannableString underLineTxt = new SpannableString("Comparing " + '\u203A' + '\u203A');

        // link span over "Comparing"
        BrokerLinkSpan span = new BrokerLinkSpan(this,3);
        // The range 0 to exclusive 9 covers only the word, leaving the space and marks unlinked;
        // EXCLUSIVE_EXCLUSIVE stops text inserted at either edge from joining the span.
        underLineTxt.setSpan(span, 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        //here thats how you get text view
        TextView comparingText = findViewById(R.id.comparing);
        //setting the text to text view
        comparingText.setText(underLineTxt);

        //make it clickable
        comparingText.setMovementMethod(LinkMovementMethod.getInstance());

        // Taps reach clickable spans through the LinkMovementMethod set above; this color is shown
        // behind the span while it is pressed.
        comparingText.setHighlightColor(getResources().getColor(R.color.md_teal_500));

    }



    @Override
    public final void onDestroy() {

        //bottom ad
        if (adManager != null) {
            // Each object is destroyed and its field nulled, so a repeated call skips what was
            // already released.
            adManager.destroy();
            adManager = null;
        }
        //top ad
        if(bannerAd != null){
            bannerAd.destroy();
            bannerAd = null;
        }

        //native ad
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }


        // Superclass teardown comes after all three ads are gone.
        super.onDestroy();
    }

    // starts the activity with a SafeDK log entry; a null intent is ignored
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Exceptions from startActivity are not handled here; the caller in onClick catches
        // ActivityNotFoundException.
        context.startActivity(intent);
    }

}
