package app.cache.model;

import app2.AppContext.ApplicationLifecycleListener.BatteryInfo.util.StringChecks;

public class DeviceInfo extends BaseInfo {

  public String packageName;

  public String uuid;

  public String oaid;

  public String androidId;

  public String token;

  public String vendor;

  public String appId;

  /**
   * "1" means tracking is limited.
   */
  public String trackLimited;

  public String version = "";

  public boolean isTrackLimited() {
    return "1".equals(trackLimited);
  }

  /**
   * Returns "0" instead of null, so callers always get a non-null value.
   */
  public String getOaid() {
    return oaid == null ? "0" : oaid;
  }

  /**
   * Status code derived from validity, the app id check and the error code.
   */
  public int getStatusCode() {
    // Valid gives 2 if the app id passes the check, else 1. Invalid gives 3 only for APPKEY_ERROR,
    // otherwise 2.
    if (valid) {
      return StringChecks.isValidKey(appId) ? 2 : 1;
    } else {
      if ("APPKEY_ERROR".equals(errorCode)) {
        return 3;
      } else {
        return 2;
      }
    }
  }
}
