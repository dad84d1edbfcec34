// Stand-in for the WeChat OpenSDK pay response.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public int getType() { return 5; }
}
