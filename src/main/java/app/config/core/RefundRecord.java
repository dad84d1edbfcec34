/*
 * Immutable value object for one refund outcome: an order id, whether the refund succeeded, a
 * timestamp and a signature. equals, hashCode and toString cover all four fields.
 */
package app.config.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Refund Data Class
 * 退款记录
 */
public final class RefundRecord {
    
    public final String orderId;
    
    public final boolean refundResult;
    
    public final long timestamp;

    public final String signature;

    /**
     * orderId and signature must be non-null. Intrinsics.checkNotNullParameter throws on null,
     * which is what lets hashCode call their hashCode without its own checks.
     */
    public RefundRecord(String orderId, boolean refundResult, long timestamp, String signature) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(signature, "signature");
        
        this.orderId = orderId;
        this.refundResult = refundResult;
        this.timestamp = timestamp;
        this.signature = signature;
    }


    public final boolean isRefundResult() {
        return refundResult;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RefundRecord)) return false;
        
        RefundRecord refundRecord = (RefundRecord) other;
        
        if (!Intrinsics.areEqual(orderId, refundRecord.orderId)) return false;
        if (refundResult != refundRecord.refundResult) return false;
        if (timestamp != refundRecord.timestamp) return false;
        if (!Intrinsics.areEqual(signature, refundRecord.signature)) return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined in order with the usual 31 multiplier. A true result adds 1 and
        // false adds 0, and Long.hashCode folds the 64-bit timestamp into an int, so records that
        // are equal under equals share a hash.
        int result = orderId.hashCode();
        result = result * 31 + (refundResult ? 1 : 0);
        result = result * 31 + Long.hashCode(timestamp);
        result = result * 31 + signature.hashCode();
        return result;
    }
    
    @Override
    public String toString() {
        return "Refund(orderId=" + orderId + 
               ", refundResult=" + refundResult +
               ", timestamp=" + timestamp +
               ", signature=" + signature + ")";
    }
}
