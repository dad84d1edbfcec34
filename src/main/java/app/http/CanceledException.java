package app.http;

import java.io.IOException;

/** Thrown by AsyncHttpCall.checkCanceled once the call is canceled. */
public class CanceledException extends IOException {
}
