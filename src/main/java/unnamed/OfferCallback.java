/*
 * Receives the OfferInfo once OfferService has an offer available to show.
 */
package unnamed;

public interface OfferCallback {
	void onOffer(OfferInfo offerInfo);
}
