package com.evveto.trading.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ui.AdManager;
import ui.BrokerItem;

/** Jobs 13-16: the review, comparison, FAQ/copyright/about and download-all pages. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * The URL prefix of pages bundled in the app's assets; every assertPage expectation is built
     * on it.
     */
    static final String ASSET = "file:///android_asset/";

    /**
     * AdManager keeps static state, so without this reset a test could start with an interstitial
     * or a recent display left by the test before it.
     */
    @Before
    public void reset() {
        AdManager.release();
        // Zero means no ad was shown recently, so the first ad-gated click in a test has to show
        // the ad.
        AdManager.lastShownMillis = 0;
    }

    @Test
    public void reviewScreensLoadTheirPageOpenTheBrokerAndGoBack() {
        // Columns: the screen class, its asset page, the single URL that every link button opens,
        // those buttons' ids, the back button's id, and the id of the "Comparing" label, or 0
        // where the screen has none.
        Object[][] screens = {
                {ReviewAVATrade.class, "review_brokers/ava_trade_review.html", "https://link.example/AvaTrade-com",
                        new int[]{R.id.openAccount_btn, R.id.ava_trade_official_site_btn, R.id.ava_trade_trading_conditions_btn},
                        R.id.backButton, R.id.comparingGlide},
                {ReviewBinance.class, "review_crypto/binance_review.html", "https://link.example/Bnance-Crypto-Exchange",
                        new int[]{R.id.openAccount_btn, R.id.ava_trade_official_site_btn, R.id.ava_trade_trading_conditions_btn},
                        R.id.backButton, 0},
                {ReviewFXTM.class, "review_brokers/fxtm_review.html", "https://cutt.ly/FXTM",
                        new int[]{R.id.btn_link_1, R.id.btn_link_2, R.id.btn_link_rounded}, R.id.btn_back_topbar, R.id.comparing},
                {ReviewForexSignals.class, "review_brokers/forex_signals_review.html", "https://cutt.ly/en-Forex-Signals",
                        new int[]{R.id.btn_link_1, R.id.btn_link_2, R.id.btn_link_rounded}, R.id.btn_back_topbar, 0},
                {ReviewXM.class, "review_brokers/xm_review.html", "https://cutt.ly/xm-com",
                        new int[]{R.id.btn_link_1, R.id.btn_link_2, R.id.btn_link_rounded}, R.id.btn_back_topbar, R.id.comparing},
        };
        for (Object[] s : screens) {
            // The table holds Objects, so each column is cast back to its type here; a wrong
            // column type fails with a ClassCastException.
            Activity a = start((Class<? extends Activity>) s[0]);
            assertPage(a, ASSET + s[1]);
            for (int link : (int[]) s[3]) {
                // next() removes the Intent it returns, so each click is checked against its own
                // Intent and none is left over for the next assertion.
                click(a, link);
                assertView(next(), (String) s[2]);
            }
            if ((int) s[5] != 0) {
                TextView label = a.findViewById((int) s[5]);
                Spanned text = (Spanned) label.getText();
                assertEquals("Comparing \u203a\u203a", text.toString());
                // The span is looked up over the first 9 characters, exactly the length of
                // "Comparing". It fails with an index error if no ClickableSpan lies there, and it
                // is clicked directly with the label as its widget.
                text.getSpans(0, 9, ClickableSpan.class)[0].onClick(label);
                assertEquals(ComparingBrokers.class.getName(), next().getComponent().getClassName());
            }
            // Back is pressed last, after every link has been checked on the same activity.
            click(a, (int) s[4]);
            assertTrue(s[0] + " goes back", a.isFinishing());
        }
    }

    @Test
    public void comparingBrokersOpensBrokersAndReviewsAfterItsInterstitial() {
        ComparingBrokers a = start(ComparingBrokers.class);
        assertPage(a, ASSET + "review_brokers/broker_comparison.html");
        int[] cards = {R.id.card_xm_comparison, R.id.card_fxtm_comparison, R.id.card_avatrade_comparison};
        String[] urls = {"https://cutt.ly/xm-com", "https://cutt.ly/FXTM", "https://cutt.ly/AvaTrade-com"};
        int[] reviews = {R.id.review_xm_btn, R.id.review_fxtm_btn, R.id.review_avatrade_btn};
        Class<?>[] screens = {ReviewXM.class, ReviewFXTM.class, ReviewAVATrade.class};
        // The arrays run in parallel, so index 1 pairs the FXTM card, the FXTM URL, the FXTM
        // review button and ReviewFXTM. A card opens its site at once, while a review waits for
        // the ad.
        for (int i = 0; i < 3; i++) {
            click(a, cards[i]);
            assertView(next(), urls[i]);
            idle(); // the interstitial has loaded
            // Without clearing it, the previous loop's display would count as recent, the second
            // review would open at once, and the null check below would fail.
            AdManager.lastShownMillis = 0;
            click(a, reviews[i]);
            // Nothing has started yet because the ad's display and hide callbacks are only posted,
            // not run.
            assertNull("the review waits for the ad", next());
            idle(); // displayed, then hidden
            // AdManager stamps this when the ad is displayed, so a positive value shows the ad ran
            // before the review opened.
            assertTrue("the ad was displayed", AdManager.lastShownMillis > 0);
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
        click(a, R.id.back_btn);
        assertTrue(a.isFinishing());
    }

    @Test
    public void faqCopyrightAndAboutLoadTheirPagesAndNavigate() {
        FAQsActivity faq = start(FAQsActivity.class);
        assertPage(faq, ASSET + "about_app/en_frequently_asked_questions.html");
        // Each button starts an explicit Intent whose component class is checked and consumed.
        assertOpens(faq, R.id.home_btn, ActivityMain.class);
        assertOpens(faq, R.id.copyright_btn, CopyrightActivity.class);
        assertOpens(faq, R.id.moreApps_btn, AboutApp.class);
        click(faq, R.id.backButton);
        assertTrue(faq.isFinishing());

        CopyrightActivity copyright = start(CopyrightActivity.class);
        assertPage(copyright, ASSET + "about_app/en_copyright.html");
        click(copyright, R.id.back_btn);
        assertTrue(copyright.isFinishing());

        AboutApp about = start(AboutApp.class);
        assertPage(about, ASSET + "about_app/en_about_app.html");
        click(about, R.id.back_btn);
        assertTrue(about.isFinishing());
    }

    @Test
    public void downloadAllBooksCardsOpenTheEbooksSiteAfterTheInterstitial() {
        // SelectedBook is the screen that sets up the app's interstitial (AdManager).
        Intent book = new Intent(RuntimeEnvironment.getApplication(), SelectedBook.class).putExtra("data",
                new BrokerItem("A Book", "https://files.example/a.pdf", ASSET + "about_app/en_copyright.html", R.drawable.icon107));
        // Building SelectedBook with setup creates the interstitial that DownloadAllBooks later
        // shows; the book page reuses an existing asset only because some page has to load.
        Robolectric.buildActivity(SelectedBook.class, book).setup();
        // Runs the posted load callback so that the interstitial is ready before the card is
        // clicked.
        idle();
        DownloadAllBooks a = start(DownloadAllBooks.class);
        assertPage(a, ASSET + "download_books/400_trading_book.html");
        click(a, R.id.download_all_card1);
        // The first card click finds the ad ready and no recent display, so the site waits for the
        // ad.
        assertNull("the site waits for the ad", next());
        idle();
        assertTrue("the ad was displayed", AdManager.lastShownMillis > 0);
        assertView(next(), "https://site.example/view/library");
        click(a, R.id.download_all_card2); // an ad was shown under 30 s ago: straight to the site
        assertView(next(), "https://site.example/view/library");
    }

    @Test
    public void linksWithNoAppToOpenThemShowTheirToast() {
        // With activity checking on, Robolectric throws ActivityNotFoundException when no activity
        // resolves an Intent, so each screen is expected to catch it and show a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity review = start(ReviewAVATrade.class);
        click(review, R.id.openAccount_btn);
        // Each screen uses its own message, so each assertion names a different string resource:
        // Invalid_Url, no_internet, link_not_valid and no_browser.
        assertEquals(review.getString(R.string.Invalid_Url), ShadowToast.getTextOfLatestToast());
        Activity xm = start(ReviewXM.class);
        click(xm, R.id.btn_link_1);
        assertEquals(xm.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        Activity comparing = start(ComparingBrokers.class);
        click(comparing, R.id.card_fxtm_comparison);
        assertEquals(comparing.getString(R.string.link_not_valid), ShadowToast.getTextOfLatestToast());
        Activity all = start(DownloadAllBooks.class); // no interstitial set up: the site at once
        click(all, R.id.download_all_card1);
        assertEquals(all.getString(R.string.no_browser), ShadowToast.getTextOfLatestToast());
    }

    /** The page URL, then the loading title while it loads, then the WebView's title. */
    static void assertPage(Activity a, String url) {
        // Takes the first WebView found depth-first under the decor view; a layout with none fails
        // here with a null pointer.
        WebView web = find(a.getWindow().getDecorView(), WebView.class);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The client callbacks are called by hand with the loaded URL, started before finished, so
        // that the title each one sets can be checked in turn.
        client.onPageStarted(web, url, null);
        assertEquals(a.getString(R.string.loading), a.getTitle().toString());
        client.onPageFinished(web, url);
        assertEquals(web.getTitle(), a.getTitle().toString()); // Robolectric's WebView title is its URL
    }

    /**
     * Pre-order search: the view itself is checked first, then children in index order. Recursion
     * returns the first match and null when the subtree has no view of that type.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static <T extends Activity> T start(Class<T> type) {
        // setup takes the activity through create, start and resume, so layouts are inflated and
        // click listeners are set before any test clicks.
        return Robolectric.buildActivity(type).setup().get();
    }

    static void click(Activity a, int id) {
        // An id missing from the layout fails here with a null pointer rather than a failed
        // assertion.
        a.findViewById(id).performClick();
    }

    static Intent next() {
        // Removes and returns the oldest Intent started anywhere in the app, or null when the
        // queue is empty, so every call consumes one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void idle() {
        // Runs every task now due on the main looper, which includes the posted ad callbacks and
        // anything they start in turn.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertView(Intent i, String url) {
        // A null Intent, meaning no click started anything, fails here with a null pointer.
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(url, i.getDataString());
    }

    static void assertOpens(Activity a, int id, Class<?> type) {
        click(a, id);
        assertEquals(type.getName(), next().getComponent().getClassName());
    }
}
