/*
 * Executor task that reports a spend of amount credits to the server and discards the returned
 * balance.
 */
package unnamed;

final class UseCreditsTask implements Runnable {
   final int amount;
   final OfferService service;
   
   UseCreditsTask(OfferService service, int amount) {
      this.service = service;
      this.amount = amount;
   }

   public final void run() {
      service.client.useCredits(amount);
   }

}
