/* Stand-in for the Shuzilm (数盟) device-id SDK's answer listener. */
package cn.shuzilm.core;

public interface Listener {
    void handler(String result);
}
