/*
 * Exercises screens that are only reached by an explicit intent: each is built by Robolectric with
 * a "data" extra holding a BrokerItem made from the constants below. The tests check that the
 * extra's title, cover, page and PDF address show up in views, in DownloadManager requests and in
 * the intents the screens start. Clicks, started intents and view lookups go through helpers
 * shared from PagesTest. The WRITE permission is granted or denied on the application to reach
 * each branch of the download flow.
 */
package com.evveto.trading.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.evveto.trading.library.PagesTest.assertOpens;
import static com.evveto.trading.library.PagesTest.click;
import static com.evveto.trading.library.PagesTest.find;
import static com.evveto.trading.library.PagesTest.idle;
import static com.evveto.trading.library.PagesTest.next;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ui.AdManager;
import ui.BrokerItem;

/** Jobs 17-20: the screens that no screen opens, started by their intent. */
@RunWith(RobolectricTestRunner.class)
public class IntentScreensTest {
    /**
     * TITLE, PDF and PAGE are the values open puts in the extra; each is looked for again in the
     * screen's output.
     */
    static final String TITLE = "Forex Basics", PDF = "https://files.example/forex_basics.pdf",
            PAGE = "file:///android_asset/about_app/en_about_app.html";
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The application the activities run in; its shadow grants and denies permissions and controls
     * whether unresolved intents fail.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        AdManager.release(); // no interstitial: navigateWithAd starts at once
    }

    @Test
    public void downloadActivityShowsTheBookDownloadsItAndOpensTheReader() {
        DownloadActivity a = open(DownloadActivity.class);
        assertEquals(TITLE, ((TextView) a.findViewById(R.id.book_title)).getText().toString());
        // The cover must come from the drawable resource passed in the extra.
        assertCover(a.findViewById(R.id.cover_img));
        assertEquals(PAGE, shadowOf((WebView) a.findViewById(R.id.web_view_review)).getLastLoadedUrl());

        shadowOf(app).grantPermissions(WRITE);
        // With the permission granted, the download card enqueues a request at once.
        click(a, R.id.download_card);
        // Index 0 is the first request enqueued on this activity's DownloadManager.
        DownloadManager.Request request = shadowOf((DownloadManager) a.getSystemService(Activity.DOWNLOAD_SERVICE)).getRequest(0);
        assertEquals(PDF, shadowOf(request).getUri().toString());
        assertEquals(TITLE, shadowOf(request).getTitle().toString());
        // The file must land in the public downloads folder under the book title plus ".pdf".
        assertTrue(shadowOf(request).getDestination().getPath().endsWith(Environment.DIRECTORY_DOWNLOADS + "/" + TITLE + ".pdf"));
        assertEquals(PDF, next().getDataString()); // the card opens the PDF's address too

        shadowOf(app).denyPermissions(WRITE);
        // Denied, with a rationale to show: the card must first show an explanation dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        ShadowActivity shadow = shadowOf(a);
        click(a, R.id.download_card);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // Not allow
        idle();
        assertFalse(dialog.isShowing());
        // Declining the dialog must request nothing.
        assertNull(shadow.getLastRequestedPermission());
        click(a, R.id.download_card);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // Allow
        idle();
        // Accepting it requests WRITE with request code 1.
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        assertEquals(WRITE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // The permission result is delivered by hand; a granted result toasts permission_granted.
        a.onRequestPermissionsResult(1, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(a.getString(R.string.permission_granted), ShadowToast.getTextOfLatestToast());

        // Drops any intents queued so far, so the next one read is the reader's.
        shadowOf(app).clearNextStartedActivities();
        click(a, R.id.read_card);
        assertBook(next(), ReadingActivity.class);
    }

    @Test
    public void downloadWithoutPermissionOrRationaleAsksAtOnceAndADenialToasts() {
        DownloadActivity a = open(DownloadActivity.class);
        shadowOf(app).denyPermissions(WRITE);
        // Denied with no rationale: no dialog, the request goes out directly and nothing is
        // enqueued.
        click(a, R.id.download_card);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        assertEquals(0, shadowOf((DownloadManager) a.getSystemService(Activity.DOWNLOAD_SERVICE)).getRequestCount());
        // A denied result toasts permission_denied.
        a.onRequestPermissionsResult(1, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(a.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        // Resets the toasts so the following check cannot pass on the earlier one.
        ShadowToast.reset();
        a.onRequestPermissionsResult(1, new String[0], new int[0]); // interrupted request
        // A result with empty arrays must also be treated as a denial.
        assertEquals(a.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectedBookFreeShowsTheBookAndItsButtonsNavigate() {
        SelectedBookFree a = open(SelectedBookFree.class);
        assertEquals(TITLE, ((TextView) a.findViewById(R.id.title)).getText().toString());
        // The title appears in both title views.
        assertEquals(TITLE, ((TextView) a.findViewById(R.id.sub_title)).getText().toString());
        assertCover(a.findViewById(R.id.cover));
        WebView web = a.findViewById(R.id.wv_details);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        View spinner = a.findViewById(R.id.loading);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Drives the WebView client by hand: the spinner shows on page start and hides when
        // loading finishes.
        client.onPageStarted(web, PAGE, null);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        client.onPageFinished(web, PAGE);
        assertEquals(View.GONE, spinner.getVisibility());

        // Both read buttons must open the reader with the same book.
        for (int read : new int[]{R.id.btn_read, R.id.btn_reading_mode}) {
            click(a, read);
            assertBook(next(), ReadingActivity.class);
        }
        // Each broker button id paired with the end of the address it opens; the loop adds the
        // shared prefix.
        Object[][] links = {{R.id.binane, "Bnance-Crypto-Exchange"}, {R.id.avatrade, "AvaTrade-com"},
                {R.id.fxtm, "FXTM"}, {R.id.forexsignals, "en-Forex-Signals"}, {R.id.xm, "xm-com"}};
        for (Object[] link : links) {
            click(a, (int) link[0]);
            Intent i = next();
            assertEquals(Intent.ACTION_VIEW, i.getAction());
            assertEquals("https://cutt.ly/" + link[1], i.getDataString());
        }
        // Button ids paired with the screen each must open, checked through assertOpens.
        Object[][] screens = {{R.id.review_avatrade, ReviewAVATrade.class}, {R.id.review_fxtm, ReviewFXTM.class},
                {R.id.review_forexsignals, ReviewForexSignals.class}, {R.id.review_binane, ReviewBinance.class},
                {R.id.review_xm, ReviewXM.class}, {R.id.btn_show_faqs, FAQsActivity.class},
                {R.id.btn_more_apps_view_book, ActivityMain.class}, {R.id.btn_copyright_view_book, CopyrightActivity.class},
                {R.id.btn_about_view_book, AboutApp.class}};
        for (Object[] s : screens) assertOpens(a, (int) s[0], (Class<?>) s[1]);

        click(a, R.id.btn_share_view_book);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with:", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text, wrapped in a chooser, must contain the app's store id parameter.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.evveto.trading.library"));

        TextView comparing = a.findViewById(R.id.comparing);
        ((Spanned) comparing.getText()).getSpans(0, 9, ClickableSpan.class)[0].onClick(comparing);
        // The comparing text's first clickable span, within its first 9 characters, must open the
        // broker comparison screen.
        assertEquals(ComparingBrokers.class.getName(), next().getComponent().getClassName());
        click(a, R.id.btn_close_view_book);
        // The close button finishes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void sponsoredAppsListsNineAppsThatOpenTheirStorePages() {
        // Built without any extra; this screen does not need one.
        SponsoredApps a = Robolectric.buildActivity(SponsoredApps.class).setup().get();
        RecyclerView list = a.findViewById(R.id.app_list);
        // Layout is needed before the list creates its row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Nine apps are listed, but only the first row is opened and checked.
        assertEquals(9, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("TEC Library", ((TextView) first.findViewById(R.id.book_title_text)).getText().toString());
        first.performClick();
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page is opened through the market: scheme with the app's package id.
        assertEquals("market://details?id=com.tec.library", store.getDataString());

        click(a, R.id.btn_more_apps);
        assertEquals("https://play.google.com/store/apps/dev?id=1234567890123456789", next().getDataString());
        assertOpens(a, R.id.btn_more_apps_view_book, ActivityMain.class);
        assertOpens(a, R.id.btn_copyright_view_book, CopyrightActivity.class);
        assertOpens(a, R.id.btn_about_view_book, AboutApp.class);
        click(a, R.id.btn_close_view_book);
        assertTrue(a.isFinishing());

        // The same first row is tapped again once unresolved intents are made to fail.
        shadowOf(app).checkActivities(true); // no store app: a toast
        first.performClick();
        assertEquals("Google Play Store not found!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumCourseAndBookScreensShowTheirLayouts() {
        // Each screen paired with the text expected on the TextView that find returns under its
        // content root.
        Object[][] screens = {{PremiumCourses.class, "Premium Courses"}, {DownloadPremiumBook.class, "Premium Book"},
                {DownloadPremiumCourse.class, "Premium Course"}, {SelectedPremiumCourse.class, "Premium Course"}};
        for (Object[] s : screens) {
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup().get();
            TextView text = find(a.findViewById(android.R.id.content), TextView.class);
            assertNotNull(s[0].toString(), text);
            // The screen's class is the failure message when no TextView is found.
            assertEquals(s[1], text.getText().toString());
        }
    }

    <T extends Activity> T open(Class<T> type) {
        // Every screen opened this way gets the same book, which has cover icon107.
        Intent intent = new Intent(app, type).putExtra("data", new BrokerItem(TITLE, PDF, PAGE, R.drawable.icon107));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void assertCover(ImageView cover) {
        // Compares the resource the drawable was created from, not pixels.
        assertEquals(R.drawable.icon107, shadowOf(cover.getDrawable()).getCreatedFromResId());
    }

    static void assertBook(Intent i, Class<?> type) {
        // Checks the started screen's full class name and that the extra's title is the book
        // opened.
        assertEquals(type.getName(), i.getComponent().getClassName());
        assertEquals(TITLE, ((BrokerItem) i.getSerializableExtra("data")).title);
    }
}
