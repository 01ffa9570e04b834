/*
 * Shows a loading indicator on one of four book screens while its WebView loads a page. The mode
 * is fixed at construction. It picks both the activity class and the field that holds the
 * indicator: progressBar for modes 0 and 1, loading for the others. A page start makes the
 * indicator visible and a page finish hides it, each after the base WebViewClient handler has run.
 */
package ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.evveto.trading.library.DownloadActivity;
import com.evveto.trading.library.SelectedBook;
import com.evveto.trading.library.SelectedBookFree;
import com.evveto.trading.library.SelectedPremiumBook;

/**
 * Twin of WebPageClient for the book pages: shows the screen's spinner while a page loads. The
 * mode picks the activity to cast to, and a mismatch throws ClassCastException.
 */
public final class ArticleWebClient extends WebViewClient {

    /**
     * 0 DownloadActivity, 1 SelectedBook, 2 SelectedBookFree, any other value SelectedPremiumBook.
     */
    public final int mode;
    /**
     * The activity is cast on each callback, so a mismatch shows up only when a page starts
     * loading.
     */
    public final AppCompatActivity activity;

    public ArticleWebClient(AppCompatActivity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // For example, mode 5 falls to the default branch and expects a SelectedPremiumBook.
        switch (mode) {
            case 0:
                ((DownloadActivity) activity).progressBar.setVisibility(View.VISIBLE);
                break;
            case 1:
                ((SelectedBook) activity).progressBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                ((SelectedBookFree) activity).loading.setVisibility(View.VISIBLE);
                break;
            default:
                ((SelectedPremiumBook) activity).loading.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // This switch must match the one in onPageStarted, mode by mode and field by field.
        // Otherwise an indicator shown through one field would never be hidden.
        switch (mode) {
            case 0:
                ((DownloadActivity) activity).progressBar.setVisibility(View.GONE);
                break;
            case 1:
                ((SelectedBook) activity).progressBar.setVisibility(View.GONE);
                break;
            case 2:
                ((SelectedBookFree) activity).loading.setVisibility(View.GONE);
                break;
            default:
                ((SelectedPremiumBook) activity).loading.setVisibility(View.GONE);
                break;
        }
    }
}
