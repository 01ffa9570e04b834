/*
 * Drives the home screen: a fresh ActivityMain is set up before each test and checked for its
 * cards, marquees, language picker, comparing link, native ad, broker cards with the interstitial,
 * and the back-to-exit rule. click and pick report what a tap or a picker choice started as a
 * class name or action, taking it off Robolectric's queue. back sends a full key press, and
 * backExits wraps it with a SecurityManager that turns System.exit into an exception. This lets
 * the exit path be observed without ending the JVM.
 */
package com.evveto.trading.library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

/** Home screen (ActivityMain), jobs 1-6. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Rebuilt in start() before every test, so no test sees another's state.
     */
    private ActivityMain home;

    @Before
    public void start() {
        home = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Runs the tasks the activity posted while starting, such as ad callbacks, before any
        // check.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String click(int id) {
        home.findViewById(id).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Gives the full class name for explicit intents, the action for implicit ones, and null
        // when the click started nothing.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    private String pick(Spinner spinner, int position) {
        // setSelection by itself does not notify the item-selected listener; the spinner has to be
        // measured and laid out, and the looper drained, before that callback runs.
        spinner.setSelection(position);
        spinner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        spinner.layout(0, 0, 1080, spinner.getMeasuredHeight());
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Assumes the picker only ever starts explicit intents, since getComponent() is not
        // null-checked.
        return next == null ? null : next.getComponent().getClassName();
    }

    private void back() {
        // Both down and up are sent, so the activity sees a complete press whichever event it acts
        // on.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void startShowsCardsMarqueesLanguagesLinkAndNativeAd() {
        for (int id : new int[]{R.id.bookPremium1, R.id.bookForexBasics, R.id.bookXm, R.id.reviewBinance,
                R.id.faqLayout, R.id.about, R.id.shareAppIcon}) {
            // Only the presence of a click listener is checked for these cards; where they lead is
            // checked in the tests below.
            assertTrue(home.findViewById(id).hasOnClickListeners());
        }
        TextView marquee = home.findViewById(R.id.marqueeText);
        // A marquee TextView scrolls only while it is selected, so selection is the observable
        // sign that it runs.
        assertTrue(marquee.isSelected());
        assertEquals("Free forex and trading books, strategies, analysis and broker reviews", marquee.getText().toString());
        assertTrue(home.findViewById(R.id.newBooksToRead).isSelected());

        Spinner picker = home.findViewById(R.id.languagePicker);
        String[] names = {"Languages", "Arabic", "French", "Spanish", "Portuguese"};
        int[] flags = {R.drawable.ic_globe, R.drawable.ic_arabian, R.drawable.ic_french, R.drawable.ic_spanish, R.drawable.ic_portugal};
        assertEquals(names.length, picker.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            // Passing null as the recycled view makes the adapter inflate a fresh drop-down row
            // for each position.
            View row = picker.getAdapter().getDropDownView(i, null, picker);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.spinner_item_text)).getText().toString());
            assertEquals(flags[i], shadowOf(((ImageView) row.findViewById(R.id.spinner_item_icon)).getDrawable()).getCreatedFromResId());
        }
        // At start the picker shows entry 0, the "Languages" placeholder, in its own closed-state
        // layout.
        assertEquals("Languages", ((TextView) picker.getSelectedView().findViewById(R.id.spinner_selected_text)).getText().toString());

        TextView link = home.findViewById(R.id.brokersText);
        assertEquals("Comparing ››", link.getText().toString());
        // The 12 characters cover all of "Comparing ››" (10 letters and spaces plus 2 arrows), and
        // exactly one clickable span must lie in them.
        assertEquals(1, ((Spanned) link.getText()).getSpans(0, 12, ClickableSpan.class).length);

        ViewGroup container = home.findViewById(R.id.native_ad_container);
        // One inflated ad view with a filled advertiser name means the native ad was loaded and
        // bound during start.
        assertEquals(1, container.getChildCount());
        assertFalse(((TextView) container.findViewById(R.id.advertiser_name)).getText().toString().isEmpty());
    }

    @Test
    public void categoryAndPremiumCardsOpenTheirScreens() {
        Object[][] cards = {
                {R.id.bookForexBasics, BooksForexTradingBasics.class},
                {R.id.bookAdvancedForex, BooksAdvancedForexTrading.class},
                {R.id.bookTechnicalAnalysisIndicators, BooksTechnicalAnalysisIndicators.class},
                {R.id.bookTradingStrategies, BooksTradingStrategies.class},
                {R.id.bookMoneyManagement, BooksMoneyManagement.class},
                {R.id.bookMarketTradingPsychology, BooksMarketTradingPsychology.class},
                {R.id.bookCryptocurrencies, BooksCryptocurrencies.class},
                {R.id.bookFinancialIntelligenceAndWealth, BooksFinancialIntelligenceWealth.class},
                {R.id.bookPremium1, PremiumBooks.class}, {R.id.bookPremium2, PremiumBooks.class},
                {R.id.bookPremium3, PremiumBooks.class}, {R.id.bookPremium4, PremiumBooks.class}};
        for (Object[] card : cards) {
            // card[0] is the view id and card[1] the screen it must open; the four premium cards
            // share one destination.
            assertEquals(((Class<?>) card[1]).getName(), click((Integer) card[0]));
        }
        // The fifth premium card starts nothing and only toasts.
        assertNull(click(R.id.bookPremium5));
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languagePickerOpensEachListAndFallsBack() {
        Spinner picker = home.findViewById(R.id.languagePicker);
        Class<?>[] lists = {BooksMixArabic.class, BooksMixFrench.class, BooksMixSpanish.class, BooksMixPortuguese.class};
        for (int i = 0; i < lists.length; i++) {
            // Picker positions are shifted by one because 0 is the placeholder: i = 0 picks Arabic
            // at position 1. After each pick the picker must be back at 0.
            assertEquals(lists[i].getName(), pick(picker, i + 1));
            assertEquals(0, picker.getSelectedItemPosition());
        }
    }

    @Test
    public void brokerCardsOpenAddressesAndReviewsShowTheInterstitialFirst() {
        // Columns: broker card id, address it opens, review card id, review screen class.
        Object[][] brokers = {
                {R.id.bookXm, "https://cutt.ly/xm-com", R.id.reviewXm, ReviewXM.class},
                {R.id.bookFxtm, "https://cutt.ly/FXTM", R.id.reviewFxtm, ReviewFXTM.class},
                {R.id.bookAvaTrade, "https://cutt.ly/AvaTrade-com", R.id.reviewAvaTrade, ReviewAVATrade.class},
                {R.id.bookForexSignals, "https://cutt.ly/en-Forex-Signals", R.id.reviewForexSignals, ReviewForexSignals.class},
                {R.id.bookBinance, "https://cutt.ly/Bnance-Crypto-Exchange", R.id.reviewBinance, ReviewBinance.class}};
        for (Object[] b : brokers) {
            // Broker cards open their address with an ACTION_VIEW intent straight away, with no ad
            // in between.
            home.findViewById((Integer) b[0]).performClick();
            Intent view = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(b[1], view.getDataString());
        }
        // Clears earlier log lines, so only lines from the first review click are checked.
        ShadowLog.clear();
        assertTrue(home.interstitialAd.isAdLoaded());
        // The first review still starts at once; the ad is loaded before the click and consumed
        // after the looper runs.
        assertEquals(ReviewXM.class.getName(), click(R.id.reviewXm));
        idle();
        assertFalse(home.interstitialAd.isAdLoaded());
        assertTrue(ShadowLog.getLogsForTag(home.logTag).stream().anyMatch(l -> l.msg.equals("Interstitial ad displayed.")));
        for (Object[] b : brokers) { // no ad left: straight to the review
            assertEquals(((Class<?>) b[3]).getName(), click((Integer) b[2]));
        }

        // With this on, starting an intent that no activity resolves throws, which stands in for a
        // device with no browser; the card must then toast instead of starting anything.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(click(R.id.bookBinance));
        assertEquals("No internet access", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void faqAboutShareAndComparingLink() {
        // Each click also takes its started intent off the queue, so the next check sees only its
        // own click.
        assertEquals(FAQsActivity.class.getName(), click(R.id.faqLayout));
        assertEquals(AboutApp.class.getName(), click(R.id.about));

        home.findViewById(R.id.shareAppIcon).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser with a title.
        assertEquals("Share with:", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The shared text must end with the app's store id parameter.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.evveto.trading.library"));

        TextView link = home.findViewById(R.id.brokersText);
        ((Spanned) link.getText()).getSpans(0, 12, ClickableSpan.class)[0].onClick(link);
        // Clicking the comparing span must start the broker comparison screen.
        assertEquals(ComparingBrokers.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Presses back with System.exit turned into an exception; true when the app tried to exit(0). */
    private boolean backExits() {
        // The previous manager is put back in finally, so later code in the same JVM can exit
        // normally again.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every permission is allowed, so only exit is blocked and the test runner keeps
            // working.
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            back();
            // No exception means the press did not try to exit.
            return false;
        } catch (SecurityException e) {
            // An exit with any status other than 0 fails here.
            assertEquals("exit 0", e.getMessage());
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void backOnceHintsTwiceWithinTwoSecondsLeaves() {
        // The first press only shows the hint and keeps the screen open.
        assertFalse(backExits());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // A second press right after the first, with no clock change, falls inside the window and
        // exits.
        assertTrue(backExits());
        assertTrue(home.isFinishing());
    }

    // Rules: the 2 s window closes, and the picker's reset lets the same language open again.

    @Test
    public void backTwiceMoreThanTwoSecondsApartStays() {
        // The first press opens the window; moving the looper clock by 2100 ms passes the 2 s
        // limit, so the next press counts as a first press again.
        back();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // Clears the toast from the first press, so the check reads the hint from the second one.
        ShadowToast.reset();
        assertFalse(backExits());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void languagePickerOpensNothingAtStartAndTheSameEntryAgain() {
        // The picker's initial selection at setup must not open any list.
        assertNull(shadowOf(home).getNextStartedActivity());
        Spinner picker = home.findViewById(R.id.languagePicker);
        // Picking position 2 twice opens the list both times, because each pick resets the picker
        // to 0 and so the second pick is a real change.
        assertEquals(BooksMixFrench.class.getName(), pick(picker, 2));
        assertEquals(BooksMixFrench.class.getName(), pick(picker, 2));
        assertEquals(0, picker.getSelectedItemPosition());
    }
}
