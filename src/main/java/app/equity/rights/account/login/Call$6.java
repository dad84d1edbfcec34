/*
 * Empty LoginStepBase subclass that login hands to the account SDK as its step callback.
 */
package app.equity.rights.account.login;

import app.account.login.core.step.LoginStepBase;

public final class Call$6
        extends LoginStepBase {
}
