/*
 * A context service that loads a licence when it is first created and then drives OfferService
 * through activity creation, destruction and offer display. AppManager.getInstance obtains the
 * shared instance through AppFactory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class AppManager extends ContextService implements ActivityHandler {
	
    public OfferService settings;
	private Licence config;
	
    private static ContextServiceFactory factory = new AppFactory();
	
    public static synchronized AppManager getInstance(Context context) {
        return (AppManager) factory.getService(context);
    }
	
    AppManager(Context context) {
        super(context);
        // Stores this instance in the static AdsManager.listener field as soon as the factory
        // builds the manager.
        AdsManager.listener = this;
    }

    @Override
    protected final void onFirstCreate(Context ctx) {
        super.onFirstCreate(ctx);
        config = LicenceFactory.create().getLicence();
        Licence licence = config;
        // The static flag is assigned before OfferService.getInstance is called.
        OfferService.useLicence = true;
        // settings is assigned only here, so onLastDestroy and handle rely on this method having
        // run first.
        settings = OfferService.getInstance(ctx);
     
        OfferService offers1 = settings;
        Licence licence1 = config;
        offers1.clearUnlimited();
        settings.activityCreated(ctx);
    }

    @Override
    protected final void onLastDestroy(Context ctx) {
        super.onLastDestroy(ctx);
        Licence licence = config;
        settings.activityDestroyed(ctx);
    }

    public final void handle(Activity activity) {
        settings.showOffers(activity, false);
    }

}
