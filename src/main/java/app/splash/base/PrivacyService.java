/*
 * Declares privacy-agreement operations and a provider, reached through PROVIDER, whose get always
 * returns the PrivacyAgreement singleton without any registry lookup or locking.
 */
package app.splash.base;

import android.content.Context;

public interface PrivacyService {
   PrivacyService.PrivacyServiceProvider PROVIDER = PrivacyService.PrivacyServiceProvider.INSTANCE;

   boolean isPrivacyAgreementAgreed(Context context);

   void revokeAgreement(Context context);

   void agree(Context context);

   public static final class PrivacyServiceProvider {
      public static final PrivacyService.PrivacyServiceProvider INSTANCE;

      public final PrivacyService get() {
         return PrivacyAgreement.INSTANCE;
      }

      static {
         INSTANCE = new PrivacyService.PrivacyServiceProvider();
      }
   }
}
