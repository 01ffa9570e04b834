/*
 * Robolectric tests for the ad flows: start-up initialisation and the app-open ad, banner retry
 * delays, the native ad row on each screen, and the interstitial shown before a book opens. The
 * main looper is driven by hand with idle and idleFor, so retry delays and timeouts are checked to
 * the millisecond. AdManager's static state is reset before each test. spy records SDK listener
 * calls, and ScriptedAd lets a test answer them itself.
 */
package com.evveto.trading.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ui.AdLifecycleCallbacks;
import ui.AdManager;
import ui.BookFreeItem;
import ui.BrokerItem;

/** Jobs 21-24: the ads, through the stand-ins in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * One error object serves every simulated failure; its message is never checked.
     */
    private static final MaxError ERR = () -> "no fill";
    /**
     * BOOK is the intent extra for most screens and the item that assertReading expects back;
     * PREMIUM is a BookFreeItem and is used only for SelectedPremiumBook.
     */
    private static final BrokerItem BOOK = new BrokerItem("A Book", "https://books.example/a.pdf",
            "file:///android_asset/en_basics/30_rules_to_master_swing_trading.html", R.drawable.placeholder_1);
    private static final BookFreeItem PREMIUM = new BookFreeItem("Premium", "https://books.example/p.pdf",
            "file:///android_asset/download_books/price_action_trading_secrets.html", "https://shop.example/p",
            R.drawable.price_action_book_img);

    @Before
    public void resetAdManager() {
        // AdManager keeps its interstitial state and last show time in statics, which would
        // otherwise carry over between tests. A time of 0 puts the 30 s pause long in the past, so
        // the first tap may show an ad.
        AdManager.release();
        AdManager.lastShownMillis = 0;
    }

    // 21
    @Test
    public void startUpSetsUpBothNetworksAndTheAppOpenAd() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Running the queued start-up work lets the initialisation callback log its result before
        // the log is read.
        idle();
        assertTrue(ShadowLog.getLogsForTag("MyApplication").stream()
                .anyMatch(l -> l.msg.startsWith("Meta Audience Network initialized")));

        // The app-open callbacks are found through the Application's private callback list,
        // because nothing else exposes them.
        List<?> registered = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        AdLifecycleCallbacks appOpen = (AdLifecycleCallbacks) registered.stream()
                .filter(c -> c instanceof AdLifecycleCallbacks).findFirst().get();
        assertTrue(appOpen.appOpenAd.isReady());
        List<String> events = new ArrayList<>();
        // Wrapping the real listener records each callback and still runs it, so the reload after
        // the hide still happens.
        appOpen.appOpenAd.setListener(spy(MaxAdListener.class, appOpen, events, null));

        // Starting an activity triggers the show; the expected order is display, then hide, then
        // the new load.
        Robolectric.buildActivity(CopyrightActivity.class).setup();
        idle();
        assertEquals(Arrays.asList("onAdDisplayed", "onAdHidden", "onAdLoaded"), events);
        assertTrue(appOpen.appOpenAd.isReady());
    }

    // 22
    @Test
    public void bannerShowsOnceLoadedAndReloadsAfterFailures() {
        // Only create has run here, so the banner is still gone; it turns visible once the screen
        // is started, resumed and visible.
        ActivityController<CopyrightActivity> screen = Robolectric.buildActivity(CopyrightActivity.class).create();
        CopyrightActivity a = screen.get();
        MaxAdView banner = a.findViewById(R.id.adView);
        assertEquals(View.GONE, banner.getVisibility());
        screen.start().resume().visible();
        assertEquals(View.VISIBLE, banner.getVisibility());

        List<String> loads = new ArrayList<>();
        banner.setListener(spy(MaxAdViewAdListener.class, a.adHelper, loads, null));
        // A load failure brings a retry 400 ms later, and a display failure one 2000 ms later; the
        // banner stays visible through both.
        a.adHelper.onAdLoadFailed("banner", ERR);
        assertLoadsAfter(loads, 400, 1);
        a.adHelper.onAdDisplayFailed(null, ERR);
        assertLoadsAfter(loads, 2000, 2);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void bannerRetriesThreeTimesAtMost() {
        CopyrightActivity a = Robolectric.buildActivity(CopyrightActivity.class).setup().get();
        idle();
        List<String> loads = new ArrayList<>();
        // Every load from here on goes unanswered, so the test answers each with a failure.
        ((MaxAdView) a.findViewById(R.id.adView))
                .setListener(spy(MaxAdViewAdListener.class, a.adHelper, loads, "onAdLoaded"));
        // The waits go 400, then 800, then 1000 ms. After three retries a fourth failure starts no
        // load at all, even within a full minute.
        long[] waits = {400, 800, 1000};
        for (int i = 0; i < waits.length; i++) {
            a.adHelper.onAdLoadFailed("banner", ERR);
            assertLoadsAfter(loads, waits[i], i + 1);
        }
        a.adHelper.onAdLoadFailed("banner", ERR);
        idleFor(60_000);
        assertEquals(3, loads.size());
    }

    // 23
    @Test
    public void nativeAdRowFillsTheContainerOnEveryScreen() {
        // DownloadActivity uses a different container id, and SelectedPremiumBook needs the
        // PREMIUM extra instead of BOOK.
        List<Class<? extends Activity>> screens = Arrays.asList(ActivityMain.class, ComparingBrokers.class,
                DownloadAllBooks.class, ReviewAVATrade.class, ReviewBinance.class, ReviewFXTM.class,
                ReviewForexSignals.class, ReviewXM.class, SelectedBook.class, SelectedBookFree.class,
                SelectedPremiumBook.class, DownloadActivity.class);
        for (Class<? extends Activity> c : screens) {
            String screen = c.getSimpleName();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("data",
                    c == SelectedPremiumBook.class ? PREMIUM : BOOK);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).create();
            ViewGroup container = controller.get().findViewById(c == DownloadActivity.class
                    ? R.id.native_ad_view_container : R.id.native_ad_container);
            // No ad views exist in the container before the screen starts.
            assertNull(screen, container.findViewById(R.id.advertiser_name));
            controller.start().resume().visible();
            assertEquals(screen, "Advertiser",
                    ((TextView) container.findViewById(R.id.advertiser_name)).getText().toString());
            TextView action = container.findViewById(R.id.native_ad_call_to_action);
            assertEquals(screen, "Install", action.getText().toString());
            assertEquals(screen, View.VISIBLE, action.getVisibility());
        }
    }

    // Rule: a screen closed before its Audience Network ads answer hears nothing from them.
    @Test
    public void adsStillLoadingWhenAScreenClosesNeverReachIt() {
        List<Class<? extends Activity>> screens = Arrays.asList(ComparingBrokers.class, ReviewBinance.class,
                ReviewForexSignals.class, DownloadActivity.class, BooksForexTradingBasics.class,
                BooksMarketTradingPsychology.class, BooksMixArabic.class, BooksMixFrench.class,
                BooksMixPortuguese.class, BooksMixSpanish.class, BooksMoneyManagement.class);
        for (Class<? extends Activity> c : screens) {
            String screen = c.getSimpleName();
            ShadowLog.clear();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("data", BOOK);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).create();
            ViewGroup container = controller.get().findViewById(c == DownloadActivity.class
                    ? R.id.native_ad_view_container : R.id.native_ad_container);
            // The screen is destroyed right after create, before idle lets any ad answer.
            controller.destroy();
            idle();
            // Some screens may have no container; for those only the log is checked.
            if (container != null) assertNull(screen, container.findViewById(R.id.advertiser_name));
            assertTrue(screen, ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains("Interstitial ad is loaded")));
        }
    }

    // 24
    @Test
    public void interstitialRunsBeforeReadingOnceThenPausesThirtySeconds() {
        // selectedBook has already loaded an interstitial, so this tap shows it instead of opening
        // the reader.
        SelectedBook a = selectedBook();
        View read = a.findViewById(R.id.btn_read);
        read.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        long clickedAt = System.currentTimeMillis();
        idle();
        assertReading(a);
        // lastShownMillis is set at display time, so it lies between the tap and now.
        assertTrue(AdManager.lastShownMillis >= clickedAt);
        assertTrue(AdManager.lastShownMillis <= System.currentTimeMillis());
        // Five more seconds with no second start shows that the reader opened only once.
        idleFor(5_000);
        assertNull(shadowOf(a).getNextStartedActivity());

        // The next ad has loaded, but under 30 s after the last one the book opens straight away.
        assertTrue(AdManager.adState.interstitialAd.isReady());
        read.performClick();
        assertReading(a);
        assertTrue(AdManager.adState.interstitialAd.isReady());

        // The rule reads the wall clock (System.currentTimeMillis), so the test moves the last show back.
        AdManager.lastShownMillis -= 30_000;
        // With the last show 30 s back, the pause is over and this tap shows the ad again.
        read.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        idle();
        assertReading(a);

        // Two taps before the ad is displayed: the load that the second starts still ends, so the
        // ad after the next one loads as well.
        AdManager.lastShownMillis -= 30_000;
        read.performClick();
        read.performClick();
        idle();
        AdManager.lastShownMillis -= 30_000;
        read.performClick();
        idle();
        assertTrue(AdManager.adState.interstitialAd.isReady());
    }

    @Test
    public void waitingCallbackRunsOnceWhetherTheTimeoutOrTheHideComesFirst() {
        // From here the scripted ad replaces the SDK ad, so loads and shows are answered only when
        // the test calls the listener.
        SelectedBook a = selectedBook();
        ScriptedAd ad = scripted();
        View read = a.findViewById(R.id.btn_read);

        // Shown, then still on screen after 3 s: the reader waits for the hide.
        ad.ready = true;
        read.performClick();
        // During a show the ad's listener is the show listener; the test keeps it so it can call
        // it after the load listener has been put back.
        MaxAdListener shown = ad.listener;
        shown.onAdDisplayed(null);
        // The display cancelled the 3 s timeout, so the reader does not open on time alone.
        idleFor(5_000);
        assertNull(shadowOf(a).getNextStartedActivity());
        shown.onAdHidden(null);
        assertReading(a);
        // After the hide, the load listener is back and exactly one new load has started.
        assertSame(AdManager.adState.adListener, ad.listener);
        assertEquals(1, ad.loads);
        idleFor(5_000);
        assertNull(shadowOf(a).getNextStartedActivity());

        // No display within 3 s: the timeout opens the reader; the late SDK events do not again.
        AdManager.lastShownMillis -= 30_000;
        // Answering the pending load clears isLoading and the retry count, as a real load would.
        AdManager.adState.adListener.onAdLoaded(null);
        ad.ready = true;
        read.performClick();
        shown = ad.listener;
        // The timeout fires at exactly 3000 ms: at 2999 ms nothing has happened, and at 3000 ms
        // the reader opens.
        idleFor(2_999);
        assertNull(shadowOf(a).getNextStartedActivity());
        idleFor(1);
        assertReading(a);
        assertSame(AdManager.adState.adListener, ad.listener);
        assertEquals(2, ad.loads);
        // The late events reach the old show listener. The timeout already cleared
        // timeoutRunnable, so finish skips the callback and no second reader opens.
        shown.onAdDisplayed(null);
        shown.onAdHidden(null);
        idleFor(5_000);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void notReadyOpensAtOnceAndFailedLoadsAreRetried() {
        SelectedBook a = selectedBook();
        ScriptedAd ad = scripted();
        a.findViewById(R.id.btn_read).performClick();
        assertReading(a);
        assertEquals(1, ad.loads);

        // The first failure sets retryCount to 1, so the retry waits 1000 × 2^1 = 2000 ms. The
        // second failure sets it to 2, which gives 4000 ms.
        ad.listener.onAdLoadFailed("inter", ERR);
        idleFor(1_999);
        assertEquals(1, ad.loads);
        idleFor(1);
        assertEquals(2, ad.loads);
        ad.listener.onAdLoadFailed("inter", ERR);
        idleFor(3_999);
        assertEquals(2, ad.loads);
        idleFor(1);
        assertEquals(3, ad.loads);
    }

    /** The SDK as the test drives it: loads and shows answer only when the test calls the listener. */
    private static final class ScriptedAd extends MaxInterstitialAd {
        MaxAdListener listener;
        int loads;
        boolean ready;

        ScriptedAd(Activity activity) {
            super("scripted", activity);
        }

        /**
         * Keeping the last listener lets tests call whichever one the manager set, load or show.
         */
        @Override public void setListener(MaxAdListener l) { listener = l; }
        @Override public void loadAd() { loads++; }
        @Override public boolean isReady() { return ready; }
        /**
         * A show only clears ready and sends no events; tests send display and hide themselves.
         */
        @Override public void showAd() { ready = false; }
    }

    private static SelectedBook selectedBook() {
        SelectedBook a = Robolectric.buildActivity(SelectedBook.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectedBook.class).putExtra("data", BOOK))
                .setup().get();
        idle();
        // Every test built on this helper starts from a loaded interstitial.
        assertTrue(AdManager.adState.interstitialAd.isReady());
        return a;
    }

    /** Puts the scripted SDK ad under the manager that SelectedBook made, with its load listener. */
    private static ScriptedAd scripted() {
        // The scripted ad is placed after setup, so every later load and show goes through it.
        ScriptedAd ad = new ScriptedAd(AdManager.adState.activity);
        AdManager.adState.interstitialAd = ad;
        // The load listener is attached by hand, since the new ad has no listener yet.
        ad.setListener(AdManager.adState.adListener);
        return ad;
    }

    private static void assertReading(Activity a) {
        // Takes one started intent and then requires the queue to be empty, so a reader started
        // twice fails the test.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ReadingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(BOOK.title, ((BrokerItem) started.getSerializableExtra("data")).title);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * Checks the load lands exactly at delayMillis: 1 ms earlier the count is still expected − 1.
     */
    private static void assertLoadsAfter(List<String> loads, long delayMillis, int expected) {
        idleFor(delayMillis - 1);
        assertEquals(expected - 1, loads.size());
        idleFor(1);
        assertEquals(expected, loads.size());
    }

    /** A listener that records each call and hands it on, except the one named swallowed. */
    @SuppressWarnings("unchecked")
    private static <T> T spy(Class<T> type, Object target, List<String> log, String swallowed) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
            // Object methods such as toString are passed through without being logged.
            if (m.getDeclaringClass() != Object.class) {
                log.add(m.getName());
                // A swallowed call is logged but never forwarded, so the target never sees it.
                if (m.getName().equals(swallowed)) {
                    return null;
                }
            }
            return m.invoke(target, args);
        });
    }

    private static void idle() {
        // Runs every task due now on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        // Moves the looper's clock forward by millis and runs each task that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
