/*
 * Defines ZERO as 0 and, when the class initializes, registers Level.DEFAULT with Registry.
 */
package app.di;

public abstract class AppConstants {
   public static final int ZERO;

   static {
      ZERO = 0;
      RegistryEntry entry = Registry.DEFAULT;
      Registry.register(Level.DEFAULT);
      Integer.toString(0, 36);
      Integer.toString(1, 36);
   }
}
