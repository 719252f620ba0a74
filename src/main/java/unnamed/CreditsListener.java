/*
 * Notifications from OfferService when the credit balance changes or a refresh starts or finishes.
 */
package unnamed;

public interface CreditsListener {
	void onCreditsChanged(int oldCredits, int newCredits);
	void onRefreshStarted();
	void onCreditsLoaded();
}
