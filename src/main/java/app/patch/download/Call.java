package app.patch.download;

import app.base.net.SdkFacade;
import util.codec.text.core.StringDecoder;

public final class Call implements SdkFacade.LogCallback {
    @Override
    public final void onLog(String str) {
        if (StringDecoder.decode("").equals(str)) {
            PatchLoadHandler.getInstance().handler.sendEmptyMessage(3);
        }
    }
}
