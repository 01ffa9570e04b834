/*
 * Detail screen for one item passed in as a BrokerItem under the "data" intent extra. Its title,
 * cover resource and description URL fill the header and a WebView, while Audience Network native
 * and interstitial ads load alongside a mediated banner. The read button forwards the same item to
 * ReadingActivity through AdManager.navigateWithAd. The download card checks the storage write
 * permission and queues a PDF through the system DownloadManager when it is granted, or explains
 * and requests it otherwise. After that it shows the interstitial if loaded and opens the item's
 * link. The static AdManager is given this activity in onResume and released in onDestroy.
 */
package com.evveto.trading.library;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import ui.AdManager;
import ui.ArticleWebClient;
import ui.BannerAdManager;
import ui.BrokerItem;
import ui.DismissDialogListener;
import ui.InterstitialAdLogger;
import ui.NativeAdHandler;
import ui.StoragePermissionListener;

public class DownloadActivity extends AppCompatActivity implements View.OnClickListener {
    public final String TAG = "NativeAdActivity".getClass().getSimpleName();

    public BannerAdManager adHelper;

    public TextView titleView;
    public ImageView coverImage;
    public ProgressBar progressBar;

    public NativeAd nativeAd;
    public InterstitialAd interstitialAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adContainer;
    /**
     * The item is set in onCreate from the launching intent and read again in the download branch.
     * subtitle holds the link to download or open, title is the display and file name, imageRes is
     * the cover drawable, and description is the URL loaded into the WebView.
     */
    public BrokerItem bookItem;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.read_card:
            case R.id.read_btn:
                Intent readingIntent = new Intent(this, ReadingActivity.class);
                // The item is forwarded under the same "data" key that this screen reads.
                // AdManager.navigateWithAd receives the activity and the intent instead of
                // startActivity being called here.
                readingIntent.putExtra("data", bookItem);
                AdManager.navigateWithAd(DownloadActivity.this, readingIntent);
                break;
            case R.id.download_card:
                // There are three cases. If permission is already granted, the download is queued.
                // If a rationale should be shown, a dialog explains it and its Allow button uses
                // StoragePermissionListener. Otherwise the system prompt is requested with request
                // code 1, the code onRequestPermissionsResult checks.
                if (ContextCompat.checkSelfPermission(DownloadActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        Intent incomingIntent = getIntent();
                        if (incomingIntent != null) {
                            // The item is read again from the launching intent rather than taken
                            // from the field set in onCreate.
                            bookItem = (BrokerItem) incomingIntent.getSerializableExtra("data");
                            String link = bookItem.subtitle;
                            String title = bookItem.title;

                            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(link));
                            // The two network flags are OR-ed, so either Wi-Fi or mobile data may
                            // carry the download. The file is listed in the Downloads UI and
                            // scanned by the media scanner. Its notification shows during the
                            // transfer and remains after completion.
                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                            request.setTitle(title);
                            request.setDescription(getResources().getString(R.string.downloading));
                            request.setVisibleInDownloadsUi(true);
                            request.allowScanningByMediaScanner();
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            // The file is saved to the public Downloads folder, named from the
                            // title plus ".pdf". For example, the title "Price Action" gives
                            // Downloads/Price Action.pdf. The MIME type is set to match.
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title + ".pdf");
                            request.setMimeType("application/pdf");
                            // enqueue returns at once and the system service performs the
                            // transfer. The returned download id is not kept.
                            dm.enqueue(request);
                        }
                    } catch (ActivityNotFoundException anf) {
                        // Only ActivityNotFoundException is caught around the download setup, and
                        // it is reported with the download_not_possible toast.
                        Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.download_not_possible), Toast.LENGTH_SHORT).show();
                    }
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(DownloadActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getResources().getString(R.string.grant_permission));
                    builder.setMessage(getResources().getString(R.string.read_write_explanation));
                    builder.setPositiveButton(getResources().getString(R.string.allow), new StoragePermissionListener(this));
                    builder.setNegativeButton(getResources().getString(R.string.not_allow), new DismissDialogListener());
                    builder.create().show();
                } else {
                    ActivityCompat.requestPermissions(DownloadActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                // This runs after whichever permission case applied. The interstitial is shown
                // only if it has finished loading. Then the item's link is opened with
                // ACTION_VIEW, whether or not a download was queued.
                if (interstitialAd.isAdLoaded()) interstitialAd.show();
                try {
                    Intent incomingIntent = getIntent();
                    if (incomingIntent != null) {
                        bookItem = (BrokerItem) incomingIntent.getSerializableExtra("data");
                        String url = bookItem.subtitle;
                        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
                    }
                } catch (ActivityNotFoundException anf) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.link_not_valid), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.home_btn:
                // Starts the main screen on top of the current stack, with no intent flags.
                startActivity(new Intent(DownloadActivity.this, ActivityMain.class));
                break;
            case R.id.share_btn:
                // Plain-text share with a fixed subject and message. It is wrapped in a chooser
                // titled "Share with:", so the user picks the target app each time.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Trading Library - Forex Books");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hello, have you tried Trading Library App? Best Forex Books," +
                        " Trading Strategies, Analytics, Reviews and more 100 % free of charge!\n" +
                        " Try it now: https://play.google.com/store/apps/details?id=com.evveto.trading.library");
                startActivity(Intent.createChooser(shareIntent, "Share with:"));
                break;
            case R.id.card_xm_comparison:
                try {
                    // Each external-link case repeats the same pattern: ACTION_VIEW on a fixed
                    // short link, with a link_not_valid toast if no app can handle it.
                    startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://cutt.ly/xm-com")));
                } catch (ActivityNotFoundException anf) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.link_not_valid), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.card_fxtm_comparison:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://cutt.ly/FXTM")));
                } catch (ActivityNotFoundException anf) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.link_not_valid), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.card_avatrade_comparison:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://cutt.ly/AvaTrade-com")));
                } catch (ActivityNotFoundException anf) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.link_not_valid), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.forex_signals_btn:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://cutt.ly/en-Forex-Signals")));
                } catch (ActivityNotFoundException anf) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.link_not_valid), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.binance100_btn:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://cutt.ly/Binanc100USDT")));
                } catch (ActivityNotFoundException anf) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.link_not_valid), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.review_xm_btn:
                startActivity(new Intent(this, ReviewXM.class));
                break;
            case R.id.review_fxtm_btn:
                startActivity(new Intent(this, ReviewFXTM.class));
                break;
            case R.id.review_avatrade_btn:
                startActivity(new Intent(this, ReviewAVATrade.class));
                break;
            case R.id.review_forex_signals_label:
                startActivity(new Intent(this, ReviewForexSignals.class));
                break;
            case R.id.review_binance100_label:
                startActivity(new Intent(this, ReviewBinance.class));
                break;
            case R.id.copyright_btn:
                startActivity(new Intent(this, CopyrightActivity.class));
                break;
            case R.id.faqs_btn:
                startActivity(new Intent(this, FAQsActivity.class));
                break;
            case R.id.about_btn:
                startActivity(new Intent(this, AboutApp.class));
                break;
            case R.id.back_btn:
                super.onBackPressed();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_activity);
        adHelper = new BannerAdManager();
        adHelper.setupBanner(this);

        // The Audience Network SDK is initialized before the native and interstitial ads are
        // constructed. Each ad takes its unit id from resources and its listener from the load
        // config. NativeAdHandler gets the value 2 and InterstitialAdLogger the value 8.
        AudienceNetworkAds.initialize(this);
        nativeAd = new NativeAd(this, getResources().getString(R.string.fan_id_native));
        NativeAdHandler mNativeAdListener = new NativeAdHandler(this, 2);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(mNativeAdListener).build());
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fan_id_interstitial));
        InterstitialAdLogger mInterstitialAdListener = new InterstitialAdLogger(this, 8);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(mInterstitialAdListener).build());

        titleView = findViewById(R.id.book_title);
        coverImage = findViewById(R.id.cover_img);
        progressBar = findViewById(R.id.progressBar);
        // Precondition: the launching intent must carry a BrokerItem under "data", because its
        // fields are read with no null check.
        Intent incomingIntent = getIntent();
        if (incomingIntent != null) {
            bookItem = (BrokerItem) incomingIntent.getSerializableExtra("data");
            String title = bookItem.title;
            titleView.setText(title);
            // Selecting the title lets a TextView configured for marquee scroll a long title.
            titleView.setSelected(true);
            int coverId = bookItem.imageRes;
            coverImage.setImageResource(coverId);

            WebView mWebView = findViewById(R.id.web_view_review);
            mWebView.getSettings().setDisplayZoomControls(false);
            mWebView.getSettings().setBuiltInZoomControls(false);
            mWebView.getSettings().setSupportZoom(false);
            mWebView.getSettings().setJavaScriptEnabled(true);

            // ArticleWebClient receives this activity and the value 0, and the description URL is
            // loaded with zoom off and JavaScript on.
            mWebView.setWebViewClient(new ArticleWebClient(this, 0));
            mWebView.loadUrl(bookItem.description);
        }

        CardView readCard = findViewById(R.id.read_card);
        LinearLayout downloadCard = findViewById(R.id.download_card);
        ImageView mBackBtn = findViewById(R.id.back_btn);
        ImageView mShareBtn = findViewById(R.id.share_btn);
        ImageView mHomeBtn = findViewById(R.id.home_btn);
        ImageView mCopyrightBtn = findViewById(R.id.copyright_btn);
        ImageView mAboutBtn = findViewById(R.id.about_btn);

        // download_card is given the same listener twice, and the second call replaces the first
        // with the same object.
        downloadCard.setOnClickListener(this);
        readCard.setOnClickListener(this);
        downloadCard.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        mShareBtn.setOnClickListener(this);
        mHomeBtn.setOnClickListener(this);
        mCopyrightBtn.setOnClickListener(this);
        mAboutBtn.setOnClickListener(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // AdManager.trackActivity runs on every resume, not only on creation, so this activity is
        // reported again after returning from ReadingActivity or any other screen.
        AdManager.trackActivity(this);
    }

    @Override
    public final void onDestroy() {
        // Each ad object is null-checked and destroyed. Then AdManager.release is called before
        // super.onDestroy, on every destruction of this screen, including configuration changes.
        if (adHelper != null) {
            adHelper.destroy();
            adHelper = null;
        }
        if (nativeAd != null) nativeAd.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
        AdManager.release();
        super.onDestroy();
    }
}
