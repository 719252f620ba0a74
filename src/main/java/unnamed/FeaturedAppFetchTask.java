/*
 * Fetches featured-app offers over HTTP using FeaturedAppManager's shared request parameters, and
 * gives the response text to the owning manager.
 */
package unnamed;

final class FeaturedAppFetchTask implements Runnable {

	// Reference to enclosing class instance
	final FeaturedAppManager owner;

	FeaturedAppFetchTask( FeaturedAppManager o )
	{
		owner = o;
	}

	public final void run()
	{
		boolean success = false;
        String responseText = HttpClient.get("https://ws.tapjoyads.com/get_offers/featured?", FeaturedAppManager.requestParams);

        if (responseText != null) {
            success = owner.processResponse(responseText);
        }

        // A null response and a false return from processResponse both count as failure, and both
        // report one error to the shared logger.
        if (!success)
        {
            FeaturedAppManager.logger.onError("Error retrieving featured app data from the server.");
        }
	}
}
