package ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.evveto.trading.library.AboutApp;
import com.evveto.trading.library.ComparingBrokers;
import com.evveto.trading.library.CopyrightActivity;
import com.evveto.trading.library.DownloadAllBooks;
import com.evveto.trading.library.FAQsActivity;
import com.evveto.trading.library.ReviewAVATrade;
import com.evveto.trading.library.ReviewBinance;
import com.evveto.trading.library.ReviewFXTM;
import com.evveto.trading.library.ReviewForexSignals;
import com.evveto.trading.library.ReviewXM;

public final class WebPageClient extends WebViewClient {

    /**
     * Must match the real class of activity, or the first page event throws ClassCastException.
     */
    public final int mode;
    public final AppCompatActivity activity;
    /**
     * Supplied by the caller and only switched between VISIBLE and GONE here.
     */
    public final ProgressBar progressBar;

    public WebPageClient(AppCompatActivity activity, ProgressBar progressBar, int mode) {
        // Nothing here checks mode against the activity's class.
        this.mode = mode;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Every case does the same steps, and only the cast target differs. Adding a screen means
        // adding a case here and in onPageFinished with the same number.
        switch (mode) {
            case 0:
                // super runs before the UI changes, so WebViewClient's own handling comes first.
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                // The title text comes from the string resource with that id and is read again at
                // every page start.
                AboutApp aboutApp = (AboutApp) activity;
                // loading is declared in this case, and because all cases share the switch block's
                // scope, later cases assign it without redeclaring it. Moving or removing case 0
                // would break compilation.
                String loading = aboutApp.getResources().getString(2131952046);
                aboutApp.setTitle(loading);
                break;
            case 1:
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                // The cast happens on every event, so this client caches nothing about the
                // activity.
                ComparingBrokers comparingBrokers = (ComparingBrokers) activity;
                loading = comparingBrokers.getResources().getString(2131952046);
                comparingBrokers.setTitle(loading);
                break;
            case 2:
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                CopyrightActivity copyrightActivity = (CopyrightActivity) activity;
                loading = copyrightActivity.getResources().getString(2131952046);
                copyrightActivity.setTitle(loading);
                break;
            case 3:
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                DownloadAllBooks downloadAllBooks = (DownloadAllBooks) activity;
                loading = downloadAllBooks.getResources().getString(2131952046);
                downloadAllBooks.setTitle(loading);
                break;
            case 4:
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                FAQsActivity faQsActivity = (FAQsActivity) activity;
                loading = faQsActivity.getResources().getString(2131952046);
                faQsActivity.setTitle(loading);
                break;
            case 5:
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                ReviewAVATrade reviewAVATrade = (ReviewAVATrade) activity;
                loading = reviewAVATrade.getResources().getString(2131952046);
                reviewAVATrade.setTitle(loading);
                break;
            case 6:
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                ReviewBinance reviewBinance = (ReviewBinance) activity;
                loading = reviewBinance.getResources().getString(2131952046);
                reviewBinance.setTitle(loading);
                break;
            case 7:
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                ReviewFXTM reviewFXTM = (ReviewFXTM) activity;
                loading = reviewFXTM.getResources().getString(2131952046);
                reviewFXTM.setTitle(loading);
                break;
            case 8:
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                ReviewForexSignals reviewForexSignals = (ReviewForexSignals) activity;
                loading = reviewForexSignals.getResources().getString(2131952046);
                reviewForexSignals.setTitle(loading);
                break;
            // Any mode outside 0 to 8 lands here and treats activity as ReviewXM.
            default:
                progressBar.setVisibility(View.VISIBLE);
                ReviewXM reviewXM = (ReviewXM) activity;
                loading = reviewXM.getResources().getString(2131952046);
                reviewXM.setTitle(loading);
                break;
        }
    }


    @Override
    public final void onPageFinished(WebView view, String url) {
        // The title becomes whatever the WebView reports for the finished page, replacing the
        // loading text set in onPageStarted.
        switch (mode) {
            case 0:
                super.onPageFinished(view, url);
                // GONE also frees the bar's layout space, unlike INVISIBLE.
                progressBar.setVisibility(View.GONE);
                ((AboutApp) activity).setTitle(view.getTitle());
                break;
            case 1:
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                ((ComparingBrokers) activity).setTitle(view.getTitle());
                break;
            case 2:
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                ((CopyrightActivity) activity).setTitle(view.getTitle());
                break;
            case 3:
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                ((DownloadAllBooks) activity).setTitle(view.getTitle());
                break;
            case 4:
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                ((FAQsActivity) activity).setTitle(view.getTitle());
                break;
            case 5:
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                ((ReviewAVATrade) activity).setTitle(view.getTitle());
                break;
            case 6:
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                ((ReviewBinance) activity).setTitle(view.getTitle());
                break;
            case 7:
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                ((ReviewFXTM) activity).setTitle(view.getTitle());
                break;
            case 8:
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                ((ReviewForexSignals) activity).setTitle(view.getTitle());
                break;
            default:
                // Same mapping as in onPageStarted, so ReviewXM is again the fallback for every
                // unlisted mode.
                progressBar.setVisibility(View.GONE);
                ((ReviewXM) activity).setTitle(view.getTitle());
                break;
        }
    }
}
