/*
 * Turns a numeric step code into a concrete login step and declares the two ways a step is run.
 * Callers go through Factory, which checks the code with DeviceParams first and then builds the
 * matching step, passing it the context provider and the same code.
 */
package app.account.login.core.step;

import android.content.Context;
import android.os.Bundle;
import app.account.error.CodedAccountException;
import app.data.store.sql.util.DeviceParams;
import app.login.flow.AccountLoginActivity;
import app.login.flow.PhoneLoginActivity;
import app.login.flow.PreLoginHelper;
import app.login.flow.PreLoginSmsHelper;
import app.login.flow.RefreshLogin;
import app.login.flow.SessionLogin;
import app.login.flow.TokenLogin;
import app.login.flow.TokenLoginStep;
import app.core.security.util.StringDecoder;

public interface LoginStep {

  public static class Factory {
    // Step 11 accepts any Context; all other steps require an Activity.
    public static LoginStep createStepFromContext(Context context, int step) throws CodedAccountException {
      // Any other code with a non-Activity context, such as 3 with a Service, fails this cast with
      // ClassCastException before createStep is reached.
      return createStep(step == 11 ? new ContextHolder(context) : new ActivityContextProvider(context), step);
    }

    public static LoginStep createStep(ContextProvider contextProvider, int step) throws CodedAccountException
    {
      // An unsupported code throws with the step itself as the error code, so no step is built.
      if(!DeviceParams.isSupported(step))
        throw new CodedAccountException(step, StringDecoder.decode("DA4AVAQeFTAEQRoKOAQP"));

      switch(step) {
        case 3:
          return new SessionLogin(contextProvider, step);
        case 7:
          return new PhoneLoginActivity(contextProvider, step);
        case 8:
          return new PreLoginHelper(contextProvider, step);
        case 9:
          return new PreLoginSmsHelper(contextProvider, step);
        case 11:
          return new RefreshLogin(contextProvider, step);
        case 12:
          return new AccountLoginActivity(contextProvider, step);
        case 14:
          return new TokenLogin(contextProvider, step);
        case 15:
          return new TokenLoginStep(contextProvider, step);
      }

      // A code that passes the support check but has no case here, such as 4, yields null, so
      // callers must check the result.
      return null;
    }

  }

  void execute(LoginListener loginListener);

  void executeWithBundle(Bundle bundle, LoginListener loginListener);
}
