/*
 * Checks OfferService's credit rules on the instance getInstance returns: credits granted by
 * adjustCredits, spent by daily, permanent and quota-limited offers, and not taken by an offer
 * once the server makes credits unlimited.
 */
package unnamed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The credit rules of OfferService, on the service the application started. */
@RunWith(RobolectricTestRunner.class)
public class CreditsTest {
    OfferService service;

    @Before
    public void setUp() {
        service = OfferService.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void dailyOfferCostsOneCreditPerDay() {
        assertFalse(service.tryOfferDaily("ads-disabled", null));
        // A change of -1 gives one credit, which the offer then takes, leaving 0; a second try the
        // same day is free.
        service.adjustCredits(-1, null); // earned
        assertTrue(service.tryOfferDaily("ads-disabled", null));
        assertEquals(0, service.getCredits());
        assertTrue(service.tryOfferDaily("ads-disabled", null));
        // With the paid time put 25 hours back the day is over, and with no credits left the offer
        // fails.
        service.storeTime("ads-disabled", System.currentTimeMillis() - 25 * 3600000L);
        assertFalse(service.tryOfferDaily("ads-disabled", null));
    }

    @Test
    public void permanentOfferIsPaidOnce() {
        assertFalse(service.tryOfferPermanent("DISABLE_ANALYTICS", null));
        service.adjustCredits(-1, null); // earned
        assertTrue(service.tryOfferPermanent("DISABLE_ANALYTICS", null));
        assertEquals(0, service.getCredits());
        assertTrue(service.tryOfferPermanent("DISABLE_ANALYTICS", null));
        assertEquals(0, service.getCredits());
    }

    @Test
    public void threeFreeUsesADayThenOneCreditEach() {
        service.adjustCredits(-5, null); // earned
        // Quota reads 3, 2, 1 before each use; these free uses leave the five credits alone, as
        // checked after the loop.
        for (int i = 3; i > 0; i--) {
            assertEquals(i, service.remainingQuota("wbl-downloads"));
            assertTrue(service.tryLimitedOffer("wbl-downloads", null));
        }
        assertEquals(0, service.remainingQuota("wbl-downloads"));
        assertEquals(5, service.getCredits());
        // With the quota used up, the fourth use takes one credit: 5 becomes 4.
        assertTrue(service.tryLimitedOffer("wbl-downloads", null));
        assertEquals(4, service.getCredits());
    }

    @Test
    public void premiumIsUnlimited() {
        // The maximum int marks unlimited credits; the offer below leaves the count unchanged.
        service.applyServerCredits(Integer.MAX_VALUE); // the credits server's premium answer
        assertTrue(service.isUnlimited());
        assertTrue(service.hasCredits(1000));
        assertTrue(service.tryOfferDaily("ads-disabled", null));
        assertEquals(Integer.MAX_VALUE, service.getCredits());
    }
}
