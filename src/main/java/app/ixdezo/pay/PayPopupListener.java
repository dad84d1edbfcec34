package app.ixdezo.pay;

/**
 * Receives the two outcomes of a payment popup: success or cancellation.
 */
public interface PayPopupListener {
    void onPaySuccess();
    void onPayCancelled();
}
