package unnamed;

/**
 * Interface which defines callback functions to inform listener classes to load featured app.
 */
public interface OfferLoadListener
{
	public void onFeaturedAppLoaded(OfferInfo featuredApp);
	/**
	 * Receives a readable failure message, not an exception.
	 */
	public void onError(String error);
}
