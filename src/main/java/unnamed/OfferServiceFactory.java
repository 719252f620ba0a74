/*
 * Supplies OfferService instances to the shared ContextServiceFactory, each constructed directly
 * from the given Context.
 */
package unnamed;

import android.content.Context;

final class OfferServiceFactory extends ContextServiceFactory {

   @Override
   public final ContextService createService(Context context) {
      return newService(context);
   }

   private static OfferService newService(Context context) {
      return new OfferService(context);
   }

}
