package app.patch.download;

import app.base.net.SdkFacade;
import app.core.security.util.StringDecoder;

public final class Call implements SdkFacade.LogCallback {
    @Override
    public final void onLog(String str) {
        if (StringDecoder.decode("").equals(str)) {
            PatchLoadHandler.getInstance().handler.sendEmptyMessage(3);
        }
    }
}
