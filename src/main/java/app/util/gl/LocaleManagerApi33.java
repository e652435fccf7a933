/*
 * Static helpers that cast the given object to LocaleManager and return its per-app or system
 * locales. LocaleManager exists only from API 33.
 */
package app.util.gl;

import android.app.LocaleManager;
import android.os.LocaleList;

public abstract class LocaleManagerApi33 {
   public static LocaleList getApplicationLocales(Object localeManager) {
      return ((LocaleManager)localeManager).getApplicationLocales();
   }

   public static LocaleList getSystemLocales(Object localeManager) {
      return ((LocaleManager)localeManager).getSystemLocales();
   }
}
