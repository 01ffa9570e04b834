/*
 * Shows Audience Network native ads for twelve activities, which all share one listener class;
 * screenId tells each callback which concrete activity type the stored AppCompatActivity is cast
 * to. When an ad loads, the handler checks that it is the same ad object the activity holds. It
 * then inflates an ad layout into the activity's NativeAdLayout container, fills in the text,
 * installs the AdOptionsView, and registers the clickable views. The inflated container and the
 * layout reference are written back into fields of the activity, so the activity and this handler
 * share that view state. The error and media-download callbacks log under the activity's own tag.
 */
package ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.evveto.trading.library.ActivityMain;
import com.evveto.trading.library.ComparingBrokers;
import com.evveto.trading.library.DownloadActivity;
import com.evveto.trading.library.DownloadAllBooks;
import com.evveto.trading.library.R;
import com.evveto.trading.library.ReviewAVATrade;
import com.evveto.trading.library.ReviewBinance;
import com.evveto.trading.library.ReviewFXTM;
import com.evveto.trading.library.ReviewForexSignals;
import com.evveto.trading.library.ReviewXM;
import com.evveto.trading.library.SelectedBook;
import com.evveto.trading.library.SelectedBookFree;
import com.evveto.trading.library.SelectedPremiumBook;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad listener that is bound to one activity instance and one screenId for its lifetime; the same
 * class serves every screen, with each callback switching on screenId to reach that activity's own
 * fields.
 */
public final class NativeAdHandler implements NativeAdListener {

    /**
     * Hosting activity, cast on every callback to the class that screenId selects. The pair must
     * match: for example, screenId 4 with an activity that is not a ReviewAVATrade throws
     * ClassCastException the first time any callback runs.
     */
    public final AppCompatActivity activity;
    // Selects which hosting activity the callbacks apply to
    public final int screenId;

    /**
     * Stores the pair without checking it, so a wrong activity and screenId combination shows up
     * only later, inside a callback. Note the parameter order: the activity comes first and
     * screenId second.
     */
    public NativeAdHandler(AppCompatActivity activity, int screenId) {
        this.screenId = screenId;
        this.activity = activity;
    }

    /**
     * Click callback; the switch only reads the activity's log tag, and its only side effect is
     * the cast, which still throws if the activity and screenId do not match.
     */
    @Override
    public final void onAdClicked(Ad ad) {
        String str;
        // Mapping used by every callback here: 0 ActivityMain, 1 ComparingBrokers, 2
        // DownloadActivity, 3 DownloadAllBooks, 4 to 8 the five review screens, 9 SelectedBook, 10
        // SelectedBookFree, and anything else SelectedPremiumBook. The tag field name differs by
        // class: logTag, TAG or tag.
        switch (screenId) {
            case 0: {
                str = ((ActivityMain) activity).logTag;
            } break;
            case 1: {
                str = ((ComparingBrokers) activity).TAG;
            } break;
            case 2: {
                str = ((DownloadActivity) activity).TAG;
            } break;
            case 3: {
                str = ((DownloadAllBooks) activity).TAG;
            } break;
            case 4: {
                str = ((ReviewAVATrade) activity).tag;
            } break;
            case 5: {
                str = ((ReviewBinance) activity).tag;
            } break;
            case 6: {
                str = ((ReviewFXTM) activity).tag;
            } break;
            case 7: {
                str = ((ReviewForexSignals) activity).tag;
            } break;
            case 8: {
                str = ((ReviewXM) activity).tag;
            } break;
            case 9: {
                str = ((SelectedBook) activity).tag;
            } break;
            case 10: {
                str = ((SelectedBookFree) activity).tag;
            } break;
            // Any value outside 0 to 10, including negative numbers, falls through to
            // SelectedPremiumBook, so a new screen needs its own case before this default.
            default: {
                str = ((SelectedPremiumBook) activity).tag;
            }
        }
    }

    /**
     * Fill-in callback for a loaded ad. Each case reads the ad field from its activity, inflates a
     * layout into that activity's NativeAdLayout, binds the creative's text, and registers the
     * views for clicks; each case returns, so only one branch runs per call.
     */
    @Override
    public final void onAdLoaded(Ad ad) {
        // Eleven branches use NativeBannerAd with native_banner_ad_layout, an icon-only media view
        // and native_ad_container. Only screen 2 uses a full NativeAd with native_ad_layout, a
        // separate media view and native_ad_view_container.
        switch (screenId) {
            case 0: {
                ActivityMain activity1 = (ActivityMain) activity;
                // The activity must have stored the ad it started loading in this field before the
                // load completes; otherwise the identity check below never matches and nothing is
                // shown.
                NativeBannerAd nativeBannerAd = activity1.nativeBannerAd;
                // A reference comparison, not equals: the views are filled in only when the
                // callback is for exactly the ad this activity currently holds. A null field, or a
                // callback from an older or different ad object, leaves the screen untouched.
                if (nativeBannerAd != null && nativeBannerAd == ad) {
                    // Clears any earlier view registration on this ad before new views are
                    // registered for it further down.
                    nativeBannerAd.unregisterView();
                    // The container is looked up again on every load and stored back on the
                    // activity. The activity's content view must therefore already contain
                    // native_ad_container, or the addView call below fails on null.
                    activity1.nativeAdLayout = activity1.findViewById(R.id.native_ad_container);
                    LayoutInflater layoutInflater = LayoutInflater.from(activity1);
                    NativeAdLayout activity1_nativeAdLayout = activity1.nativeAdLayout;
                    // attachToRoot is false, so the inflated row takes its layout params from the
                    // NativeAdLayout but is not yet a child of it. The explicit addView on the
                    // next line attaches it, and the cast requires the layout's root to be a
                    // LinearLayout.
                    activity1.layout = (LinearLayout) layoutInflater.inflate(R.layout.native_banner_ad_layout, activity1_nativeAdLayout, false);
                    activity1.nativeAdLayout.addView(activity1.layout);
                    // Searched inside the freshly inflated layout, so it finds this ad's options
                    // slot rather than one from another part of the screen.
                    RelativeLayout fb_container = activity1.layout.findViewById(R.id.ad_choices_container);
                    // The options view is built for this particular ad and anchored to the
                    // NativeAdLayout that now contains the inflated row.
                    AdOptionsView optionsView = new AdOptionsView(activity1, nativeBannerAd, activity1.nativeAdLayout);
                    // Emptying the slot first leaves exactly one options view at index 0, whatever
                    // the inflated layout or an earlier pass put there.
                    fb_container.removeAllViews();
                    fb_container.addView(optionsView, 0);
                    TextView advertiserName = activity1.layout.findViewById(R.id.advertiser_name);
                    TextView socialContext = activity1.layout.findViewById(R.id.social_context);
                    TextView sponsoredLabel = activity1.layout.findViewById(R.id.sponsored_label);
                    MediaView nativeAdIconView = activity1.layout.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = activity1.layout.findViewById(R.id.native_ad_call_to_action);
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    // INVISIBLE rather than GONE keeps the button's space in the row when the
                    // creative has no call to action, so the layout does not shift.
                    nativeAdCallToAction.setVisibility(!nativeBannerAd.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
                    advertiserName.setText(nativeBannerAd.getAdvertiserName());
                    socialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
                    // Only the advertiser name and the call-to-action button go in this list, so
                    // the ad's own click handling covers just those two views and not the rest of
                    // the row.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(advertiserName);
                    clickableViews.add(nativeAdCallToAction);
                    // The three-argument form suits a banner ad: the MediaView serves as the icon,
                    // and there is no main media view.
                    nativeBannerAd.registerViewForInteraction(activity1.layout, nativeAdIconView, clickableViews);
                }
                return;
            }
            // Same steps as screen 0, but ComparingBrokers keeps the banner ad in nativeBannerAd
            // and the inflated row in adContainer.
            case 1: {
                ComparingBrokers activity2 = (ComparingBrokers) activity;
                NativeBannerAd nativeBannerAd = activity2.nativeBannerAd;
                // Same identity guard: a stale or unset ad does nothing on this screen.
                if (nativeBannerAd != null && nativeBannerAd == ad) {
                    nativeBannerAd.unregisterView();
                    activity2.nativeAdLayout = activity2.findViewById(R.id.native_ad_container);
                    LayoutInflater layoutInflater = LayoutInflater.from(activity2);
                    NativeAdLayout activity2_nativeAdLayout = activity2.nativeAdLayout;
                    // The inflated row is stored in adContainer, which is the field this activity
                    // uses for the ad row.
                    activity2.adContainer = (LinearLayout) layoutInflater.inflate(R.layout.native_banner_ad_layout, activity2_nativeAdLayout, false);
                    activity2.nativeAdLayout.addView(activity2.adContainer);
                    RelativeLayout view = activity2.adContainer.findViewById(R.id.ad_choices_container);
                    AdOptionsView optionsView = new AdOptionsView(activity2, nativeBannerAd, activity2.nativeAdLayout);
                    view.removeAllViews();
                    // The AdOptionsView goes in at index 0 of the emptied ad_choices_container,
                    // which leaves exactly one options view in the slot.
                    view.addView(optionsView, 0);
                    TextView advertiserName = activity2.adContainer.findViewById(R.id.advertiser_name);
                    TextView socialContext = activity2.adContainer.findViewById(R.id.social_context);
                    TextView sponsoredLabel = activity2.adContainer.findViewById(R.id.sponsored_label);
                    MediaView nativeAdIconView = activity2.adContainer.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = activity2.adContainer.findViewById(R.id.native_ad_call_to_action);
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    nativeAdCallToAction.setVisibility(!nativeBannerAd.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
                    advertiserName.setText(nativeBannerAd.getAdvertiserName());
                    socialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(advertiserName);
                    clickableViews.add(nativeAdCallToAction);
                    // Makes the advertiser name and the call-to-action button clickable for the
                    // banner ad, with the inflated row as the ad view and the MediaView as its
                    // icon.
                    nativeBannerAd.registerViewForInteraction(activity2.adContainer, nativeAdIconView, clickableViews);
                }
                return;
            }
            // The only full native ad: DownloadActivity holds a NativeAd, and the layout has a
            // body text view and a large media view in addition to the banner fields.
            case 2: {
                DownloadActivity activity3 = (DownloadActivity) activity;
                NativeAd nativeAd = activity3.nativeAd;
                // A null field or a different ad object skips the whole branch, exactly as on the
                // banner screens.
                if (nativeAd != null && nativeAd == ad) {
                    nativeAd.unregisterView();
                    // This screen's container id is native_ad_view_container, not
                    // native_ad_container, so the two layouts are not interchangeable.
                    activity3.nativeAdLayout = activity3.findViewById(R.id.native_ad_view_container);
                    LayoutInflater layoutInflater = LayoutInflater.from(activity3);
                    NativeAdLayout activity3_nativeAdLayout = activity3.nativeAdLayout;
                    // native_ad_layout must have a LinearLayout root and contain every id looked
                    // up below, including native_ad_media and native_ad_body.
                    activity3.adContainer = (LinearLayout) layoutInflater.inflate(R.layout.native_ad_layout, activity3_nativeAdLayout, false);
                    activity3.nativeAdLayout.addView(activity3.adContainer);
                    // Looked up on the whole activity rather than on adContainer, so it only
                    // resolves after the addView above. It also returns the first
                    // ad_choices_container anywhere in the window, which must be a LinearLayout
                    // here, unlike the RelativeLayout slot in the banner layout.
                    LinearLayout adChoicesContainer = activity3.findViewById(R.id.ad_choices_container);
                    AdOptionsView optionsView = new AdOptionsView(activity3, nativeAd, activity3.nativeAdLayout);
                    adChoicesContainer.removeAllViews();
                    // As on the banner screens, emptying and then inserting at index 0 leaves a
                    // single options view in the slot.
                    adChoicesContainer.addView(optionsView, 0);
                    // For a full native ad the icon and the main creative are separate MediaViews,
                    // one with id native_ad_icon and one with id native_ad_media.
                    MediaView nativeAdIconView = activity3.adContainer.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = activity3.adContainer.findViewById(R.id.advertiser_name);
                    MediaView nativeAdMedia = activity3.adContainer.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = activity3.adContainer.findViewById(R.id.social_context);
                    TextView nativeAdBody = activity3.adContainer.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = activity3.adContainer.findViewById(R.id.sponsored_label);
                    Button nativeAdCallToAction = activity3.adContainer.findViewById(R.id.native_ad_call_to_action);
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    // Call-to-action visibility is set before its text, unlike on the banner
                    // screens; the order makes no difference here because the two calls touch
                    // different properties.
                    nativeAdCallToAction.setVisibility(!nativeAd.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // The four-argument form takes the main media view first and the icon view
                    // second. Swapping them would put the main creative into the icon slot.
                    nativeAd.registerViewForInteraction(activity3.adContainer, nativeAdMedia, nativeAdIconView, clickableViews);
                }
                return;
            }
            // DownloadAllBooks keeps its banner ad in a field named bannerAd, unlike the other
            // screens, so copying a branch across means renaming this read.
            case 3: {
                DownloadAllBooks activity4 = (DownloadAllBooks) activity;
                NativeBannerAd nativeBannerAd = activity4.bannerAd;
                // Identity guard, as in the other cases.
                if (nativeBannerAd != null && nativeBannerAd == ad) {
                    nativeBannerAd.unregisterView();
                    activity4.nativeAdLayout = activity4.findViewById(R.id.native_ad_container);
                    LayoutInflater layoutInflater = LayoutInflater.from(activity4);
                    NativeAdLayout activity4_nativeAdLayout = activity4.nativeAdLayout;
                    // The inflated banner row becomes this activity's adContainer, and later
                    // branches of the same activity rely on that field holding the currently shown
                    // row.
                    activity4.adContainer = (LinearLayout) layoutInflater.inflate(R.layout.native_banner_ad_layout, activity4_nativeAdLayout, false);
                    activity4.nativeAdLayout.addView(activity4.adContainer);
                    RelativeLayout adChoicesContainer = activity4.adContainer.findViewById(R.id.ad_choices_container);
                    AdOptionsView adOptionsView = new AdOptionsView(activity4, nativeBannerAd, activity4.nativeAdLayout);
                    adChoicesContainer.removeAllViews();
                    // The slot ends up holding one AdOptionsView for the current banner ad.
                    adChoicesContainer.addView(adOptionsView, 0);
                    TextView nativeAdTitle = activity4.adContainer.findViewById(R.id.advertiser_name);
                    TextView nativeAdSocialContext = activity4.adContainer.findViewById(R.id.social_context);
                    TextView sponsoredLabel = activity4.adContainer.findViewById(R.id.sponsored_label);
                    MediaView nativeAdIconView = activity4.adContainer.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = activity4.adContainer.findViewById(R.id.native_ad_call_to_action);
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    nativeAdCallToAction.setVisibility(!nativeBannerAd.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Registers the title and call-to-action views of the inflated row, with the
                    // MediaView as the icon.
                    nativeBannerAd.registerViewForInteraction(activity4.adContainer, nativeAdIconView, clickableViews);
                }
                return;
            }
            // ReviewAVATrade stores the NativeAdLayout in adLayout and the inflated row in
            // container; the same naming holds for ReviewBinance in the next case.
            case 4: {
                ReviewAVATrade activity5 = (ReviewAVATrade) activity;
                NativeBannerAd nativeBannerAd = activity5.nativeAd;
                // If the ad in nativeAd is unset or is not this exact object, the container and
                // the layout fields are left as they were.
                if (nativeBannerAd != null && nativeBannerAd == ad) {
                    nativeBannerAd.unregisterView();
                    activity5.adLayout = activity5.findViewById(R.id.native_ad_container);
                    LayoutInflater layoutInflater = LayoutInflater.from(activity5);
                    NativeAdLayout activity5_nativeAdLayout = activity5.adLayout;
                    // Inflated against adLayout, which was just reassigned from
                    // native_ad_container, so both fields point at the current view tree.
                    activity5.container = (LinearLayout) layoutInflater.inflate(R.layout.native_banner_ad_layout, activity5_nativeAdLayout, false);
                    activity5.adLayout.addView(activity5.container);
                    RelativeLayout adOptionsContainer = activity5.container.findViewById(R.id.ad_choices_container);
                    AdOptionsView optionsView = new AdOptionsView(activity5, nativeBannerAd, activity5.adLayout);
                    adOptionsContainer.removeAllViews();
                    // One options view, placed at index 0 of the emptied slot.
                    adOptionsContainer.addView(optionsView, 0);
                    TextView nativeAdTitle = activity5.container.findViewById(R.id.advertiser_name);
                    TextView socialContext = activity5.container.findViewById(R.id.social_context);
                    TextView sponsoredLabel = activity5.container.findViewById(R.id.sponsored_label);
                    MediaView nativeAdIconView = activity5.container.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = activity5.container.findViewById(R.id.native_ad_call_to_action);
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    // A creative without a call to action keeps an invisible button that still
                    // takes up its space.
                    nativeAdCallToAction.setVisibility(!nativeBannerAd.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    socialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // The ad view passed here is container, the field this activity uses for its
                    // inflated row.
                    nativeBannerAd.registerViewForInteraction(activity5.container, nativeAdIconView, clickableViews);
                }
                return;
            }
            // ReviewBinance uses the same field names as ReviewAVATrade: nativeAd, adLayout and
            // container.
            case 5: {
                ReviewBinance activity6 = (ReviewBinance) activity;
                NativeBannerAd nativeBannerAd = activity6.nativeAd;
                // Same reference check, so a callback for a replaced ad is ignored.
                if (nativeBannerAd != null && nativeBannerAd == ad) {
                    nativeBannerAd.unregisterView();
                    activity6.adLayout = activity6.findViewById(R.id.native_ad_container);
                    LayoutInflater layoutInflater = LayoutInflater.from(activity6);
                    NativeAdLayout activity6_adLayout = activity6.adLayout;
                    // A LinearLayout root is required by the cast; with attachToRoot false,
                    // nothing is attached until the addView on the next line.
                    activity6.container = (LinearLayout) layoutInflater.inflate(R.layout.native_banner_ad_layout, activity6_adLayout, false);
                    activity6.adLayout.addView(activity6.container);
                    RelativeLayout adOptionsContainer = activity6.container.findViewById(R.id.ad_choices_container);
                    AdOptionsView optionsView = new AdOptionsView(activity6, nativeBannerAd, activity6.adLayout);
                    adOptionsContainer.removeAllViews();
                    // Options view for this ad, added after the slot is emptied.
                    adOptionsContainer.addView(optionsView, 0);
                    TextView nativeAdTitle = activity6.container.findViewById(R.id.advertiser_name);
                    TextView socialContext = activity6.container.findViewById(R.id.social_context);
                    TextView sponsoredLabel = activity6.container.findViewById(R.id.sponsored_label);
                    MediaView nativeAdIconView = activity6.container.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = activity6.container.findViewById(R.id.native_ad_call_to_action);
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    nativeAdCallToAction.setVisibility(!nativeBannerAd.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    socialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Title and call-to-action become the clickable views, and the MediaView acts
                    // as the icon.
                    nativeBannerAd.registerViewForInteraction(activity6.container, nativeAdIconView, clickableViews);
                }
                return;
            }
            // ReviewFXTM, and the three cases after it, use nativeAd for the ad, nativeAdLayout
            // for the container and adContainer for the inflated row.
            case 6: {
                ReviewFXTM activity7 = (ReviewFXTM) activity;
                NativeBannerAd nativeBannerAd = activity7.nativeAd;
                // Nothing is shown unless the activity's nativeAd is this exact ad object.
                if (nativeBannerAd != null && nativeBannerAd == ad) {
                    nativeBannerAd.unregisterView();
                    activity7.nativeAdLayout = activity7.findViewById(R.id.native_ad_container);
                    LayoutInflater layoutInflater = LayoutInflater.from(activity7);
                    NativeAdLayout activity7_nativeAdLayout = activity7.nativeAdLayout;
                    // The inflated banner row replaces the earlier adContainer reference on the
                    // activity.
                    activity7.adContainer = (LinearLayout) layoutInflater.inflate(R.layout.native_banner_ad_layout, activity7_nativeAdLayout, false);
                    activity7.nativeAdLayout.addView(activity7.adContainer);
                    RelativeLayout adOptionsContainer = activity7.adContainer.findViewById(R.id.ad_choices_container);
                    AdOptionsView optionsView = new AdOptionsView(activity7, nativeBannerAd, activity7.nativeAdLayout);
                    adOptionsContainer.removeAllViews();
                    // The emptied slot receives exactly one options view, at index 0.
                    adOptionsContainer.addView(optionsView, 0);
                    TextView nativeAdTitle = activity7.adContainer.findViewById(R.id.advertiser_name);
                    TextView socialContext = activity7.adContainer.findViewById(R.id.social_context);
                    TextView sponsoredLabel = activity7.adContainer.findViewById(R.id.sponsored_label);
                    MediaView nativeAdIconView = activity7.adContainer.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = activity7.adContainer.findViewById(R.id.native_ad_call_to_action);
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    nativeAdCallToAction.setVisibility(!nativeBannerAd.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    socialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Registers the row, the icon MediaView and the two clickable views.
                    nativeBannerAd.registerViewForInteraction(activity7.adContainer, nativeAdIconView, clickableViews);
                }
                return;
            }
            // ReviewForexSignals follows the ReviewFXTM field names.
            case 7: {
                ReviewForexSignals activity8 = (ReviewForexSignals) activity;
                NativeBannerAd nativeBannerAd = activity8.nativeAd;
                // Identity guard against null and against stale ads.
                if (nativeBannerAd != null && nativeBannerAd == ad) {
                    nativeBannerAd.unregisterView();
                    activity8.nativeAdLayout = activity8.findViewById(R.id.native_ad_container);
                    LayoutInflater layoutInflater = LayoutInflater.from(activity8);
                    NativeAdLayout activity8_nativeAdLayout = activity8.nativeAdLayout;
                    // Inflated without attaching, then attached by the next line.
                    activity8.adContainer = (LinearLayout) layoutInflater.inflate(R.layout.native_banner_ad_layout, activity8_nativeAdLayout, false);
                    activity8.nativeAdLayout.addView(activity8.adContainer);
                    RelativeLayout adChoicesContainer = activity8.adContainer.findViewById(R.id.ad_choices_container);
                    AdOptionsView optionsView = new AdOptionsView(activity8, nativeBannerAd, activity8.nativeAdLayout);
                    adChoicesContainer.removeAllViews();
                    // One options view at index 0.
                    adChoicesContainer.addView(optionsView, 0);
                    TextView advertiserName = activity8.adContainer.findViewById(R.id.advertiser_name);
                    TextView socialContext = activity8.adContainer.findViewById(R.id.social_context);
                    TextView sponsoredLabel = activity8.adContainer.findViewById(R.id.sponsored_label);
                    MediaView nativeAdIconView = activity8.adContainer.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = activity8.adContainer.findViewById(R.id.native_ad_call_to_action);
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    nativeAdCallToAction.setVisibility(!nativeBannerAd.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
                    advertiserName.setText(nativeBannerAd.getAdvertiserName());
                    socialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(advertiserName);
                    clickableViews.add(nativeAdCallToAction);
                    // Only the advertiser name and the call-to-action button respond to clicks.
                    nativeBannerAd.registerViewForInteraction(activity8.adContainer, nativeAdIconView, clickableViews);
                }
                return;
            }
            // ReviewXM follows the same field names and steps as ReviewFXTM.
            case 8: {
                ReviewXM activity9 = (ReviewXM) activity;
                NativeBannerAd nativeBannerAd = activity9.nativeAd;
                // A mismatched or missing ad leaves this screen unchanged.
                if (nativeBannerAd != null && nativeBannerAd == ad) {
                    nativeBannerAd.unregisterView();
                    activity9.nativeAdLayout = activity9.findViewById(R.id.native_ad_container);
                    LayoutInflater layoutInflater = LayoutInflater.from(activity9);
                    NativeAdLayout activity9_nativeAdLayout = activity9.nativeAdLayout;
                    // The cast assumes native_banner_ad_layout has a LinearLayout root.
                    activity9.adContainer = (LinearLayout) layoutInflater.inflate(R.layout.native_banner_ad_layout, activity9_nativeAdLayout, false);
                    activity9.nativeAdLayout.addView(activity9.adContainer);
                    RelativeLayout adOptionsContainer = activity9.adContainer.findViewById(R.id.ad_choices_container);
                    AdOptionsView optionsView = new AdOptionsView(activity9, nativeBannerAd, activity9.nativeAdLayout);
                    adOptionsContainer.removeAllViews();
                    // Clearing the slot before adding keeps a single options view there.
                    adOptionsContainer.addView(optionsView, 0);
                    TextView nativeAdTitle = activity9.adContainer.findViewById(R.id.advertiser_name);
                    TextView socialContext = activity9.adContainer.findViewById(R.id.social_context);
                    TextView sponsoredLabel = activity9.adContainer.findViewById(R.id.sponsored_label);
                    MediaView nativeAdIconView = activity9.adContainer.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = activity9.adContainer.findViewById(R.id.native_ad_call_to_action);
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    nativeAdCallToAction.setVisibility(!nativeBannerAd.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    socialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Completes the binding for this screen's banner ad.
                    nativeBannerAd.registerViewForInteraction(activity9.adContainer, nativeAdIconView, clickableViews);
                }
                return;
            }
            // SelectedBook follows the ReviewFXTM field names.
            case 9: {
                SelectedBook activity10 = (SelectedBook) activity;
                NativeBannerAd nativeBannerAd = activity10.nativeAd;
                // Reference equality with the activity's stored ad gates the whole branch.
                if (nativeBannerAd != null && nativeBannerAd == ad) {
                    nativeBannerAd.unregisterView();
                    activity10.nativeAdLayout = activity10.findViewById(R.id.native_ad_container);
                    LayoutInflater layoutInflater = LayoutInflater.from(activity10);
                    NativeAdLayout activity10_nativeAdLayout = activity10.nativeAdLayout;
                    // The result is stored in adContainer and then attached to the NativeAdLayout
                    // just looked up.
                    activity10.adContainer = (LinearLayout) layoutInflater.inflate(R.layout.native_banner_ad_layout, activity10_nativeAdLayout, false);
                    activity10.nativeAdLayout.addView(activity10.adContainer);
                    RelativeLayout adOptionsContainer = activity10.adContainer.findViewById(R.id.ad_choices_container);
                    AdOptionsView optionsView = new AdOptionsView(activity10, nativeBannerAd, activity10.nativeAdLayout);
                    adOptionsContainer.removeAllViews();
                    // The slot ends up with exactly one options view.
                    adOptionsContainer.addView(optionsView, 0);
                    TextView nativeAdTitle = activity10.adContainer.findViewById(R.id.advertiser_name);
                    TextView socialContext = activity10.adContainer.findViewById(R.id.social_context);
                    TextView sponsoredLabel = activity10.adContainer.findViewById(R.id.sponsored_label);
                    MediaView nativeAdIconView = activity10.adContainer.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = activity10.adContainer.findViewById(R.id.native_ad_call_to_action);
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    nativeAdCallToAction.setVisibility(!nativeBannerAd.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    socialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Registers the title and call-to-action as clickable views, with the
                    // MediaView as the icon.
                    nativeBannerAd.registerViewForInteraction(activity10.adContainer, nativeAdIconView, clickableViews);
                }
                return;
            }
            // SelectedBookFree keeps its ad in nativeBannerAd, as ActivityMain and
            // ComparingBrokers do, and its inflated row in adContainer.
            case 10: {
                SelectedBookFree activity11 = (SelectedBookFree) activity;
                NativeBannerAd nativeBannerAd = activity11.nativeBannerAd;
                // The branch runs only for the exact NativeBannerAd this activity holds.
                if (nativeBannerAd != null && nativeBannerAd == ad) {
                    nativeBannerAd.unregisterView();
                    activity11.nativeAdLayout = activity11.findViewById(R.id.native_ad_container);
                    LayoutInflater layoutInflater = LayoutInflater.from(activity11);
                    NativeAdLayout activity11_nativeAdLayout = activity11.nativeAdLayout;
                    // Inflated against the container stored one line earlier.
                    activity11.adContainer = (LinearLayout) layoutInflater.inflate(R.layout.native_banner_ad_layout, activity11_nativeAdLayout, false);
                    activity11.nativeAdLayout.addView(activity11.adContainer);
                    RelativeLayout adOptionsContainer = activity11.adContainer.findViewById(R.id.ad_choices_container);
                    AdOptionsView optionsView = new AdOptionsView(activity11, nativeBannerAd, activity11.nativeAdLayout);
                    adOptionsContainer.removeAllViews();
                    // One options view, at index 0 of the emptied slot.
                    adOptionsContainer.addView(optionsView, 0);
                    TextView nativeAdTitle = activity11.adContainer.findViewById(R.id.advertiser_name);
                    TextView socialContext = activity11.adContainer.findViewById(R.id.social_context);
                    TextView sponsoredLabel = activity11.adContainer.findViewById(R.id.sponsored_label);
                    MediaView nativeAdIconView = activity11.adContainer.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = activity11.adContainer.findViewById(R.id.native_ad_call_to_action);
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    nativeAdCallToAction.setVisibility(!nativeBannerAd.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    socialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Clickable views: advertiser name and call-to-action button.
                    nativeBannerAd.registerViewForInteraction(activity11.adContainer, nativeAdIconView, clickableViews);
                }
                return;
            }
            // Every screenId not matched above lands here and is treated as SelectedPremiumBook,
            // which keeps its ad in nativeBannerAd.
            default: {
                SelectedPremiumBook activity12 = (SelectedPremiumBook) activity;
                NativeBannerAd nativeBannerAd = activity12.nativeBannerAd;
                // Same identity guard as the other branches.
                if (nativeBannerAd != null && nativeBannerAd == ad) {
                    nativeBannerAd.unregisterView();
                    activity12.nativeAdLayout = activity12.findViewById(R.id.native_ad_container);
                    LayoutInflater layoutInflater = LayoutInflater.from(activity12);
                    NativeAdLayout activity12_nativeAdLayout = activity12.nativeAdLayout;
                    // Stored in adContainer and attached on the next line.
                    activity12.adContainer = (LinearLayout) layoutInflater.inflate(R.layout.native_banner_ad_layout, activity12_nativeAdLayout, false);
                    activity12.nativeAdLayout.addView(activity12.adContainer);
                    RelativeLayout optionsContainer = activity12.adContainer.findViewById(R.id.ad_choices_container);
                    AdOptionsView optionsView = new AdOptionsView(activity12, nativeBannerAd, activity12.nativeAdLayout);
                    optionsContainer.removeAllViews();
                    // One options view for this ad.
                    optionsContainer.addView(optionsView, 0);
                    TextView nativeAdTitle = activity12.adContainer.findViewById(R.id.advertiser_name);
                    TextView socialContext = activity12.adContainer.findViewById(R.id.social_context);
                    TextView sponsoredLabel = activity12.adContainer.findViewById(R.id.sponsored_label);
                    MediaView nativeAdIconView = activity12.adContainer.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = activity12.adContainer.findViewById(R.id.native_ad_call_to_action);
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    nativeAdCallToAction.setVisibility(!nativeBannerAd.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    socialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Last branch; unlike the numbered cases it ends without a return because
                    // nothing follows the switch.
                    nativeBannerAd.registerViewForInteraction(activity12.adContainer, nativeAdIconView, clickableViews);
                }
            }
        }
    }

    /**
     * Load-failure callback: it finds the activity's log tag by screenId and passes the error to
     * the shared helper under that tag.
     */
    @Override
    public final void onError(Ad ad, AdError error) {
        String tag;
        // Same screenId-to-class mapping as in onAdClicked, including the default that falls back
        // to SelectedPremiumBook.
        switch (screenId) {
            case 0: {
                tag = ((ActivityMain) activity).logTag;
            } break;
            case 1: {
                tag = ((ComparingBrokers) activity).TAG;
            } break;
            case 2: {
                tag = ((DownloadActivity) activity).TAG;
            } break;
            case 3: {
                tag = ((DownloadAllBooks) activity).TAG;
            } break;
            case 4: {
                tag = ((ReviewAVATrade) activity).tag;
            } break;
            case 5: {
                tag = ((ReviewBinance) activity).tag;
            } break;
            case 6: {
                tag = ((ReviewFXTM) activity).tag;
            } break;
            case 7: {
                tag = ((ReviewForexSignals) activity).tag;
            } break;
            case 8: {
                tag = ((ReviewXM) activity).tag;
            } break;
            case 9: {
                tag = ((SelectedBook) activity).tag;
            } break;
            case 10: {
                tag = ((SelectedBookFree) activity).tag;
            } break;
            default: {
                tag = ((SelectedPremiumBook) activity).tag;
            }
        }
        // A fresh StringBuilder holding the failure prefix is passed in with the error and the
        // tag; how the message is built and written is up to ScreenHelpers.logAdError.
        ScreenHelpers.logAdError(error, new StringBuilder("Native ad failed to load: "), tag);
    }

    /**
     * Impression callback; it resolves the activity's tag through the same screenId mapping, so a
     * mismatched activity still throws here.
     */
    @Override
    public final void onLoggingImpression(Ad ad) {
        String str;
        // Cases and field names match onAdClicked exactly.
        switch (screenId) {
            case 0: {
                str = ((ActivityMain) activity).logTag;
            } break;
            case 1: {
                str = ((ComparingBrokers) activity).TAG;
            } break;
            case 2: {
                str = ((DownloadActivity) activity).TAG;
            } break;
            case 3: {
                str = ((DownloadAllBooks) activity).TAG;
            } break;
            case 4: {
                str = ((ReviewAVATrade) activity).tag;
            } break;
            case 5: {
                str = ((ReviewBinance) activity).tag;
            } break;
            case 6: {
                str = ((ReviewFXTM) activity).tag;
            } break;
            case 7: {
                str = ((ReviewForexSignals) activity).tag;
            } break;
            case 8: {
                str = ((ReviewXM) activity).tag;
            } break;
            case 9: {
                str = ((SelectedBook) activity).tag;
            } break;
            case 10: {
                str = ((SelectedBookFree) activity).tag;
            } break;
            default: {
                str = ((SelectedPremiumBook) activity).tag;
            }
        }
    }

    /**
     * Media-download callback: it resolves the tag and writes one fixed message.
     */
    @Override
    public final void onMediaDownloaded(Ad ad) {
        String str;
        // Same mapping and default as the other callbacks.
        switch (screenId) {
            case 0: {
                str = ((ActivityMain) activity).logTag;
            } break;
            case 1: {
                str = ((ComparingBrokers) activity).TAG;
            } break;
            case 2: {
                str = ((DownloadActivity) activity).TAG;
            } break;
            case 3: {
                str = ((DownloadAllBooks) activity).TAG;
            } break;
            case 4: {
                str = ((ReviewAVATrade) activity).tag;
            } break;
            case 5: {
                str = ((ReviewBinance) activity).tag;
            } break;
            case 6: {
                str = ((ReviewFXTM) activity).tag;
            } break;
            case 7: {
                str = ((ReviewForexSignals) activity).tag;
            } break;
            case 8: {
                str = ((ReviewXM) activity).tag;
            } break;
            case 9: {
                str = ((SelectedBook) activity).tag;
            } break;
            case 10: {
                str = ((SelectedBookFree) activity).tag;
            } break;
            default: {
                str = ((SelectedPremiumBook) activity).tag;
            }
        }
        // Written at error priority with Log.e, so it appears under filters that show errors only.
        Log.e(str, "Native ad finished downloading all assets.");
    }
}
