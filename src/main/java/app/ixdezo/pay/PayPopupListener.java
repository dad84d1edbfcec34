package app.ixdezo.pay;

/**
 * Receives the two outcomes of a payment popup: success or cancellation.
 */
public interface PayPopupListener {
    void onPaySuccess();
    void onPayCancelled();
    // WeChat is missing, or sending the order failed.
    void onPayFail();
    void onPayError();
}
