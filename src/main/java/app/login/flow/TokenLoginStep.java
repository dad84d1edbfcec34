/*
 * Logs in with a token read from an extras Bundle and reports progress and the outcome to a
 * LoginListener. Only executeWithBundle does any work: it sends the token through RequestSender
 * with an anonymous LoginCallback whose onStart, onSuccess and onError map onto onPreLogin,
 * onLoginSuccess and onLoginFailed. execute reaches only the empty doExecute, so calling it does
 * nothing.
 */
package app.login.flow;

import android.os.Bundle;
import app.account.model.AccountRecord;
import app.login.api.LoginCallback;
import app.account.login.core.step.BaseLoginStep;
import app.account.login.core.step.ContextProvider;
import app.account.login.core.step.LoginListener;
import app.core.security.util.StringDecoder;

/**
 * LoginStep implementation that performs a login with a token taken from the extras.
 * Sends the token with a callback that saves the account and notifies the provided LoginListener.
 */
public class TokenLoginStep extends BaseLoginStep {
  static {
    StringDecoder.decode("AwIXGxAcDXECEA==");
  }

  public TokenLoginStep(ContextProvider contextProvider, int step) {
    super(contextProvider, step);
  }

  @Override
  public void executeWithBundle(Bundle extras, LoginListener listener) {
    if (listener != null) {
      listener.onPrePrepare(this.stepType);
    }
    // With null extras the step reports onPrepareFinish and stops; no request is sent, and the
    // listener gets neither success nor failure.
    if (extras == null) {
      if (listener != null) {
        listener.onPrepareFinish();
      }
    } else {
      String token = extras.getString(StringDecoder.decode("AQ4QEQ=="));
      RequestSender sender = new RequestSender(this.contextProvider.getContext());
      LoginCallback<AccountRecord> loginCallback = new LoginCallback<AccountRecord>() {
        @Override
        public void onError(int errorCode, String errorDescription) {
          if (listener != null) {
            // The request's own code and description are dropped, so the listener always receives
            // -1 with one fixed message.
            listener.onLoginFailed(-1, StringDecoder.decode("hfjPkdjnnPvCicLA"));
          }
        }

        @Override
        public void onSuccess(AccountRecord accountRecord) {
          // The record is saved with the step's context before onLoginSuccess fires.
          accountRecord.save(TokenLoginStep.this.contextProvider.getContext(), true);
          if (listener != null) {
            listener.onLoginSuccess(accountRecord);
          }
        }

        @Override
        public void onStart() {
          if (listener != null) {
            listener.onPreLogin(TokenLoginStep.this.stepType);
          }
        }

        @Override
        public void onFinish() {
        }
      };
      sender.send(token, StringDecoder.decode("Uw=="), loginCallback);
    }
  }

  @Override
  public void doExecute(LoginListener listener) {
  }
}
