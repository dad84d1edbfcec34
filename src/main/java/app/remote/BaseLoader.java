/*
 * Abstract generic base that adds no members of its own to LoginRequest.
 */
package app.remote;

import app.login.api.LoginRequest;

public abstract class BaseLoader<T> implements LoginRequest<T> {}
