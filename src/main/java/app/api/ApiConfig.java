/*
 * Declares API configuration as a kind of Creator, adding no members.
 */
package app.api;

import app.factory.Creator;

public interface ApiConfig extends Creator {

}
