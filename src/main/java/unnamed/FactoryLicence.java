/*
 * A Licence that only holds the LicenceFactory that created it.
 */
package unnamed;

final class FactoryLicence implements Licence {
   final LicenceFactory factory;

   FactoryLicence(LicenceFactory licenceFactory) {
      this.factory = licenceFactory;
   }

}
