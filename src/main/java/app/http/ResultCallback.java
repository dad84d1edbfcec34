package app.http;

import network.HttpClient;

/**
 * Receives the client builder to act on before it is used.
 */
public interface ResultCallback {
    void apply(HttpClient.HttpClientBuilder client);
}
