/*
 * Checked IOException subtype with only the implicit no-argument constructor.
 */
package app.http;

import java.io.IOException;

public class NetworkException extends IOException {
}
