/*
 * Stand-in for the offers SDK's featured-offer data (the offer service is not rebuilt): the fields that
 * OfferService and the offer screens read.
 */
package unnamed;

public final class OfferInfo {
    public int showLimit;
    public int credits;
    public String title;
    public String description;
    public String iconUrl;
}
