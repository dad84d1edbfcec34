package app.account.login.core.step;

/**
 * Abstract base class for login steps; currently empty.
 */
public abstract class LoginStepBase {
}
