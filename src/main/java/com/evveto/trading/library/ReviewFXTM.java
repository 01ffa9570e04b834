/*
 * Shows a review page bundled in the app's assets inside a WebView, with a bottom banner, a top
 * banner and a native ad, and several views that open an external web address in whatever app
 * handles links. onCreate inflates the layout, starts the three ad loads, configures the WebView,
 * registers this activity as click listener for four views and builds a tappable "Comparing"
 * label. onClick then routes each tap by view id, and onDestroy releases the ad objects kept in
 * fields.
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

public class ReviewFXTM extends AppCompatActivity implements View.OnClickListener {

    public final String tag = "ReviewFXTM";
    public BannerAdManager adManager;
    public AdView bannerAd;
    /**
     * Kept in a field, unlike its load listener, so onDestroy can release the native ad.
     */
    public NativeBannerAd nativeAd;
    public LinearLayout adContainer;
    public NativeAdLayout nativeAdLayout;


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Each of the four views registered in onCreate has a case here; any other id falls to
        // default and is ignored.
        switch (view.getId()) {

            //back
            case R.id.btn_back_topbar:
                // Runs the inherited back handling, the same as the system back key, which by
                // default finishes this screen.
                super.onBackPressed();
                break;

            //Link
            case R.id.btn_link_1:
            // The three link views share one case, so all of them open the same address.
            case R.id.btn_link_2:
            case R.id.btn_link_rounded:
                try {
                    // ACTION_VIEW with a web URI lets the system choose a handler; startActivity
                    // throws ActivityNotFoundException when no installed app accepts it.
                    startActivityLogged(this,
                            new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("https://cutt.ly/FXTM")));

                } catch (ActivityNotFoundException e) {
                    // In that case the user only sees a short toast from the no_internet string,
                    // and the screen stays open.
                    Toast.makeText(getApplicationContext(),
                            getApplicationContext().getResources().getString(R.string.no_internet),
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
        // The layout must be set before any findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_review_fxtm);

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

        NativeAdHandler listener = new NativeAdHandler(this, 6);

        //request
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
        ProgressBar progressBar = findViewById(R.id.webPage_progress);
        WebView WV = findViewById(R.id.webPage);

        //SETTINGS
        WV.getSettings().setDisplayZoomControls(true);
        // The on-screen zoom buttons from the line above appear only while built-in zoom is on,
        // and zoom support lets pinch gestures rescale the page.
        WV.getSettings().setBuiltInZoomControls(true);
        WV.getSettings().setSupportZoom(true);
        WV.getSettings().setJavaScriptEnabled(true);


        //WEB CLIENT
        WV.setWebViewClient(new WebPageClient(this, progressBar, 7));

        //LOADED ASSET URL
        WV.loadUrl("file:///android_asset/review_brokers/fxtm_review.html");


        // layouts
        LinearLayout linkLayout = findViewById(R.id.btn_link_1);
        ImageView linkBtn = findViewById(R.id.btn_link_2);
        ImageView roundedLinkBtn = findViewById(R.id.btn_link_rounded);
        ImageView backBtn = findViewById(R.id.btn_back_topbar);
        // One listener object serves all four views, which is why onClick tells them apart by id.
        linkLayout.setOnClickListener(this);
        linkBtn.setOnClickListener(this);
        roundedLinkBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);


        // The label is 12 characters: "Comparing" at indices 0 to 8, a space at 9 and two
        // right-pointing angle marks at 10 and 11.
        SpannableString underLineTxt = new SpannableString("Comparing " + '\u203A' + '\u203A');

        // link span over "Comparing"
        BrokerLinkSpan span = new BrokerLinkSpan(this,2);
        // Start 0 and exclusive end 9 cover exactly the word, so the space and both marks stay
        // plain; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        underLineTxt.setSpan(span, 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        //here thats how you get text view
        TextView comparingText = findViewById(R.id.comparing);
        //setting the text to text view
        comparingText.setText(underLineTxt);

        //make it clickable
        comparingText.setMovementMethod(LinkMovementMethod.getInstance());

        // LinkMovementMethod, set just above, delivers taps to clickable spans; this color is
        // drawn behind the span while it is pressed.
        comparingText.setHighlightColor(getResources().getColor(R.color.md_teal_500));

    }


    @Override
    public final void onDestroy() {

        //bottom ad
        if (adManager != null) {
            // Each ad is destroyed and its field cleared, so a second call finds null and skips
            // objects already released.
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


        super.onDestroy();
    }

    // starts the activity with a SafeDK log entry; a null intent is ignored
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Exceptions from startActivity are not caught here; onClick wraps its call to catch
        // ActivityNotFoundException.
        context.startActivity(intent);
    }

}
