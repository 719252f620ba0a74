/*
 * Creates a LicenceFactory, preferring a class loaded by name at runtime. It falls back to a plain
 * instance when loading, instantiating or casting that class throws. getLicence wraps the factory
 * in a new FactoryLicence on each call.
 */
package unnamed;

public final class LicenceFactory {

   public LicenceFactory() {
   }

   public static LicenceFactory create() {
      LicenceFactory factory;

      try {
         Class<?> clazz = Class.forName("com.dravadex.android.licence.LicenceManagerFactory");
         factory = (LicenceFactory) clazz.newInstance();
      } catch (Exception e) {
         factory = new LicenceFactory();
      }
      return factory;
   }

   public final Licence getLicence() {
      return newLicence();
   }

   private Licence newLicence() {
      return new FactoryLicence(this);
   }

}
