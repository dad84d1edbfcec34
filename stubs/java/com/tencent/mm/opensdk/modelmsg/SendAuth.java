// Stand-in for the WeChat OpenSDK sign-in (SendAuth) response.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    public static class Resp extends BaseResp {
        public String code;
        public int getType() { return 1; }
    }
}
