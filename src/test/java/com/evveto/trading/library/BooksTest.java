/*
 * Checks the twelve book-list screens, the screen for one selected book and the premium list, each
 * built by Robolectric with an optional "data" extra. The static helpers are shared by the tests
 * and by other test classes in this package. view resolves ids by name because each list's layout
 * uses its own id names. click asserts that a listener fired and returns the activity it started.
 * target reduces that intent to one comparable string, and grid lays out the screen's RecyclerView
 * so its rows exist. The ad manager's static state is reset before each test, so no test inherits
 * an ad or a timestamp from an earlier one.
 */
package com.evveto.trading.library;

import static org.junit.Assert.*;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.List;

import ui.AdManager;
import ui.BookFreeItem;
import ui.BrokerItem;

@RunWith(RobolectricTestRunner.class)
public class BooksTest {

    /**
     * Loops below visit these in this order; each entry must be an Activity subclass, because open
     * casts it with asSubclass.
     */
    static final Class<?>[] LISTS = {BooksForexTradingBasics.class, BooksAdvancedForexTrading.class,
            BooksTechnicalAnalysisIndicators.class, BooksTradingStrategies.class, BooksMoneyManagement.class,
            BooksMarketTradingPsychology.class, BooksCryptocurrencies.class, BooksFinancialIntelligenceWealth.class,
            BooksMixArabic.class, BooksMixFrench.class, BooksMixSpanish.class, BooksMixPortuguese.class};

    @Before
    public void reset() {
        // AdManager's fields are static, so without this the state left by one test in the same
        // JVM would change how the next test's navigation behaves.
        AdManager.release();
        AdManager.lastShownMillis = 0;
    }

    /**
     * A null data adds no extra; otherwise the object travels under the "data" key, the same key
     * the started screens are read back by below.
     */
    static Activity open(Class<?> type, Serializable data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (data != null) intent.putExtra("data", data);
        return (Activity) Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    static View view(Activity a, String idName) {
        // Looking the id up by name at runtime lets one string table cover layouts whose ids
        // differ; a name missing from R gives 0 rather than an error here.
        return a.findViewById(a.getResources().getIdentifier(idName, "id", a.getPackageName()));
    }

    static Intent click(Activity a, String idName) {
        // performClick returns true only when a click listener was attached, and the id name is
        // the failure message; the started intent is taken off Robolectric's queue, so a second
        // call does not see it again.
        assertTrue(idName, view(a, idName).performClick());
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Null maps to null so assertNull works on "nothing started". For an explicit intent,
     * getShortClassName gives ".SelectedBook" inside this package and the dot is stripped to
     * "SelectedBook"; an implicit intent gives its data URI, or its action, such as a chooser,
     * when it has no data.
     */
    static String target(Intent i) {
        if (i == null) return null;
        if (i.getComponent() != null) return i.getComponent().getShortClassName().replaceFirst("^\\.", "");
        return i.getData() != null ? i.getData().toString() : i.getAction();
    }

    /**
     * Needs an explicit component; the activity is built with the very same intent, so the extras
     * chosen by the previous screen reach it.
     */
    static Activity start(Intent intent) throws ClassNotFoundException {
        return (Activity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    static RecyclerView grid(Activity a) {
        // Uses the first RecyclerView in the tree; if there is none, find returns null and measure
        // throws.
        RecyclerView rv = find(a.getWindow().getDecorView());
        // A RecyclerView creates its row views only during layout, so without this fixed 1080x1920
        // pass getChildAt(0) would be null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * Depth-first search that returns the first RecyclerView found, or null.
     */
    static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = find(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    static void idle() {
        // Runs the tasks queued on the main looper that are due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the list and taps its first book; returns the started intent. */
    static Intent tapFirstBook(Class<?> list) {
        Activity a = open(list, null);
        // Row 0 is the first bound item once grid has laid the list out.
        grid(a).getChildAt(0).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    // Job 7: every list shows its books (cover and title) in a grid.
    @Test
    public void eachListShowsItsBooksInAGrid() {
        for (Class<?> list : LISTS) {
            RecyclerView rv = grid(open(list, null));
            // Reads the adapter's item list directly, which assumes every list uses
            // ui.BrokerAdapter.
            List<?> items = ((ui.BrokerAdapter) rv.getAdapter()).items;
            // Both counts are checked: a list can have data yet bind no rows if its layout gives
            // it no room.
            assertTrue(list.getSimpleName(), rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
            BrokerItem first = (BrokerItem) items.get(0);
            View row = rv.getChildAt(0);
            assertEquals(first.title, ((TextView) row.findViewById(R.id.title_text)).getText().toString());
            ImageView cover = row.findViewById(R.id.icon);
            // The cover must have been created from the same drawable resource id the first item
            // carries.
            assertEquals(list.getSimpleName(), first.imageRes, shadowOf(cover.getDrawable()).getCreatedFromResId());
        }
    }

    // Job 7: each list's toolbar buttons open search, download-all, copyright, home, about or go back.
    @Test
    public void eachListsToolbarButtonsOpenTheirScreens() throws Exception {
        // Each row is the screen's simple class name followed by buttons; "id:Target" means the
        // click must start Target, and a bare id is the back button, which must start nothing and
        // finish the screen. For example "btnSearch:SearchActivity" clicks btnSearch and expects
        // target() to return "SearchActivity".
        String[] table = {
                "BooksForexTradingBasics search_img:SearchActivity copyright_img:CopyrightActivity home_btn:ActivityMain about_img:AboutApp back_btn",
                "BooksAdvancedForexTrading bookSearch:SearchActivity downloadAll:DownloadAllBooks backButton",
                "BooksTechnicalAnalysisIndicators searchView:SearchActivity DownloadAll:DownloadAllBooks back",
                "BooksTradingStrategies btnSearch:SearchActivity btnDownloadAll:DownloadAllBooks btnBack",
                "BooksMoneyManagement header_search:SearchActivity header_copyright:CopyrightActivity header_home:ActivityMain header_about:AboutApp header_back",
                "BooksMarketTradingPsychology linear_navigation_search_button:SearchActivity linear_navigation_copyright_button:CopyrightActivity linear_navigation_home_button:ActivityMain linear_navigation_about_button:AboutApp linear_navigation_back_button",
                "BooksCryptocurrencies imgSearchPage:SearchActivity rlDownloadAllBooks:DownloadAllBooks imgBack",
                "BooksFinancialIntelligenceWealth imgSearchPage:SearchActivity rlDownloadAllBooks:DownloadAllBooks imgBack",
                "BooksMixArabic ivSearchAllBooks:SearchActivity relativMyVacationDownload:DownloadAllBooks backAllBooksList",
                "BooksMixFrench btnSearch:SearchActivity btnCopyright:CopyrightActivity btnTrading:ActivityMain btnAbout:AboutApp btnNavigation",
                "BooksMixSpanish books_mix_iv_top_search_book:SearchActivity books_mix_iv_top_copyright:CopyrightActivity books_mix_iv_top_home:ActivityMain books_mix_iv_top_top_info:AboutApp books_mix_iv_top_left_back",
                "BooksMixPortuguese books_mix_iv_top_search_book:SearchActivity books_mix_iv_top_copyright:CopyrightActivity books_mix_iv_top_home:ActivityMain books_mix_iv_top_top_info:AboutApp books_mix_iv_top_left_back",
        };
        for (String row : table) {
            String[] parts = row.split(" ");
            // One activity instance serves all of its buttons in table order, which is why the
            // finishing back button comes last in each row.
            Activity a = open(Class.forName("com.evveto.trading.library." + parts[0]), null);
            for (int i = 1; i < parts.length; i++) {
                String[] button = parts[i].split(":");
                if (button.length == 2) {
                    assertEquals(parts[0] + "/" + button[0], button[1], target(click(a, button[0])));
                } else {
                    assertNull(click(a, button[0]));
                    assertTrue(parts[0] + " back", a.isFinishing());
                }
            }
        }
    }

    // Job 8: tapping a book opens SelectedBook with that book (no ad manager yet: straight).
    @Test
    public void tappingABookOpensSelectedBookWithIt() {
        // Depends on the reset above; with an ad pending the click could start nothing.
        assertNull(AdManager.adState);
        for (Class<?> list : LISTS) {
            Activity a = open(list, null);
            RecyclerView rv = grid(a);
            // Row 1 is tapped rather than row 0, so the check proves the extra belongs to the
            // tapped row and not simply to the first item.
            rv.getChildAt(1).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(list.getSimpleName(), "SelectedBook", target(next));
            // The extra arrives as a deserialized copy, so titles are compared instead of object
            // identity.
            assertEquals(((BrokerItem) ((ui.BrokerAdapter) rv.getAdapter()).items.get(1)).title, ((BrokerItem) next.getSerializableExtra("data")).title);
        }
    }

    // Job 10: SelectedBook shows the tapped book (title, cover, its page with a spinner until it
    // has loaded); Read opens ReadingActivity with it; its other buttons open their screens.
    @Test
    public void selectedBookShowsTheBookAndItsButtonsWork() throws Exception {
        Activity book = start(tapFirstBook(BooksMarketTradingPsychology.class));
        BrokerItem item = (BrokerItem) book.getIntent().getSerializableExtra("data");
        // Lets work that SelectedBook posted during creation run before its views are read.
        idle();
        assertEquals(item.title, ((TextView) view(book, "txt_title_active")).getText().toString());
        assertEquals(item.imageRes, shadowOf(((ImageView) view(book, "coverImage")).getDrawable()).getCreatedFromResId());
        WebView page = (WebView) view(book, "webPage");
        // The item's description field holds the address that is loaded into the WebView.
        assertEquals(item.description, shadowOf(page).getLastLoadedUrl());
        WebViewClient client = shadowOf(page).getWebViewClient();
        View spinner = view(book, "webPage_progress");
        // The client's callbacks are called by hand, which drives the spinner through a page load:
        // shown on start, gone when finished.
        client.onPageStarted(page, item.description, null);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        client.onPageFinished(page, item.description);
        assertEquals(View.GONE, spinner.getVisibility());

        assertNull(click(book, "btn_ebooks")); // the interstitial shows first
        // Only after the looper runs does the ebooks destination start; it is an address, so
        // target returns its URI.
        idle();
        assertEquals("https://site.example/view/library", target(shadowOf(book).getNextStartedActivity()));
        Intent read = click(book, "btn_read");
        assertEquals("ReadingActivity", target(read));
        assertEquals(item.title, ((BrokerItem) read.getSerializableExtra("data")).title);
        // Pairs of button id and expected target; the last one expects a share chooser action.
        for (String pair : ("btn_callActivity:PremiumBooks btn_link_xm_rounded:https://cutt.ly/xm-com btn_xmCard2:ReviewXM "
                + "btn_home:ActivityMain btn_faq:FAQsActivity btn_copyright:CopyrightActivity btn_about:AboutApp "
                + "btn_share:" + Intent.ACTION_CHOOSER).split(" ")) {
            // The limit of 2 splits only at the first colon, so an address value keeps the colon
            // after "https" and is not cut short.
            String[] b = pair.split(":", 2);
            assertEquals(b[0], b[1], target(click(book, b[0])));
        }
        // The first ClickableSpan within the first 9 characters is clicked; if none exists the [0]
        // index throws.
        TextView comparing = (TextView) view(book, "comparing");
        ((Spanned) comparing.getText()).getSpans(0, 9, ClickableSpan.class)[0].onClick(comparing);
        assertEquals("ComparingBrokers", target(shadowOf(book).getNextStartedActivity()));
    }

    // Job 12: PremiumBooks lists 3 books; one opens SelectedPremiumBook, whose "get book" opens its
    // shop address and Read opens ReadingActivityPremium with its PDF address.
    @Test
    public void premiumBooksOpenTheirDetailShopAndReader() throws Exception {
        Activity list = open(PremiumBooks.class, null);
        RecyclerView rv = grid(list);
        // The adapter must report exactly 3 books and all 3 rows must be bound at 1080x1920.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals(3, rv.getChildCount());
        rv.getChildAt(0).performClick();
        // Opens the detail screen from the intent the list started, so it receives the list's own
        // extra.
        Activity book = start(shadowOf(list).getNextStartedActivity());
        BookFreeItem item = (BookFreeItem) book.getIntent().getSerializableExtra("data");
        assertEquals("Price Action Trading Secrets", ((TextView) view(book, "title")).getText().toString());
        // The first premium row must show this title and this cover resource.
        assertEquals(R.drawable.price_action_book_img, shadowOf(((ImageView) view(book, "cover")).getDrawable()).getCreatedFromResId());
        assertEquals(item.detailsUrl, shadowOf((WebView) view(book, "wv_details")).getLastLoadedUrl());
        assertEquals("https://shop.example/l/Price-Action-Trading-Secrets", target(click(book, "btn_get_book")));
        Intent read = click(book, "btn_read");
        assertEquals("ReadingActivityPremium", target(read));
        // Read must pass the same book on, checked by its PDF address.
        assertEquals(item.pdfUrl, ((BookFreeItem) read.getSerializableExtra("data")).pdfUrl);
    }
}
