/* Stand-in for the MSA (移动安全联盟) OAID SDK's answer listener. */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
