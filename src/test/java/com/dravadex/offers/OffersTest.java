/*
 * Robolectric tests cover the offer screen, its dialog form on a large screen, and the ad frame
 * AdsManager places around the home screen. They check that OfferActivity shows and tracks the
 * OfferService balance, that a w800dp-h1280dp configuration shows the offers in a dialog fragment,
 * and that turning ads off through the default shared preferences hides both ad views.
 */
package com.dravadex.offers;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravadex.android.wobble.HomeActivity;
import com.dravadex.android.wobble.HomeTest;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdsManager;
import unnamed.OfferService;
import unnamed.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    @Test
    public void offerScreenShowsTheBalanceWithoutFeaturedOfferOrMarket() {
        OfferActivity activity = Robolectric.buildActivity(OfferActivity.class).setup().get();
        // Runs the tasks posted during setup, including the reload that keeps the progress bar
        // visible.
        shadowOf(activity.getMainLooper()).idle();

        TextView balance = (TextView) activity.findViewById(ViewIds.tvCredits);
        assertEquals("0", balance.getText().toString());
        // the reload started when the screen opened; the credits server refuses, so the balance stays
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.pbReload).getVisibility());
        // the offers SDK has no featured offer and there is no billing
        assertEquals(View.GONE, activity.findViewById(ViewIds.featuredBtn).getVisibility());
        assertNull(activity.findViewById(ViewIds.marketPanel));
        assertTrue(activity.findViewById(ViewIds.tapjoyBtn).performClick());

        // earned credits show up on the open screen
        OfferService.getInstance(activity).adjustCredits(-2, null);
        // A negative adjustment adds credits: the shown balance goes from "0" to "2" once the main
        // looper delivers the change.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("2", balance.getText().toString());
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void largeScreenShowsTheOffersAsADialog() {
        OfferActivity activity = Robolectric.buildActivity(OfferActivity.class).setup().get();
        // On this large configuration the offers come up as the fragment tagged "offer-dialog".
        OfferService.getInstance(activity).showOffers(activity, false);
        shadowOf(activity.getMainLooper()).idle();

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("offer-dialog"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(ViewIds.tvCredits));
    }

    @Test
    public void adsFrameWrapsHomeOpensOffersAndCollapsesWhenAdsAreOff() throws Exception {
        // The ad container's first child is the banner, and the home content still holds its grid.
        HomeActivity home = HomeTest.startHome();
        ViewGroup ads = (ViewGroup) home.findViewById(ViewIds.adContainer);
        assertTrue(ads.getChildAt(0) instanceof MobclixMMABannerXLAdView);
        assertNotNull(((ViewGroup) home.findViewById(ViewIds.content)).findViewById(ViewIds.gridview));

        home.findViewById(ViewIds.homeAd).performClick();
        // Clicking the home ad starts OfferActivity.
        assertEquals(OfferActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // commit writes synchronously; idling lets the home screen react to the preference change.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("disableAdsPref", true).commit();
        shadowOf(home.getMainLooper()).idle();
        assertEquals(View.GONE, ads.getVisibility());
        assertEquals(View.GONE, home.findViewById(ViewIds.homeAd).getVisibility());
    }

    @Test
    public void adsFrameMovesBetweenContainersAndLeavesTheHostsInPlace() {
        OfferActivity activity = Robolectric.buildActivity(OfferActivity.class).setup().get();
        AdsManager ads = new AdsManager(activity);
        FrameLayout screen = new FrameLayout(activity), first = new FrameLayout(activity), second = new FrameLayout(activity);
        screen.addView(first);

        // Setting null detaches the frame but leaves first inside screen, now empty.
        ads.setAdContainer(first);
        ads.setAdContainer(null);
        assertSame(screen, first.getParent());
        assertEquals(0, first.getChildCount());
        ads.setAdContainer(second);
        // The mainAdsContainer frame now sits directly in the second host.
        assertSame(second, second.findViewById(ViewIds.mainAdsContainer).getParent());
        ads.onDestroy();
    }
}
