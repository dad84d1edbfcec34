/*
 * Holds a language and a country. It fills both from a Bundle when constructed and writes them
 * back under the same two keys, so a round trip keeps both values.
 */
package app.request.message.model.request;

import android.os.Bundle;

import app.request.message.model.base.BaseRequest;

public class LocaleRequest extends BaseRequest {

    /**
     * 操作的语言
     */
    public String language;

    /**
     * 操作的国家、地区
     */
    public String country;

    public LocaleRequest(Bundle bundle) {
        fromBundle(bundle);
    }

    @Override
    public boolean checkArgs() {
        // No check is made, so a null or empty language or country still passes.
        return true;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        // Base fields are read first, then the two locale strings.
        super.fromBundle(bundle);
        language = bundle.getString("_wxapi_getmessage_req_lang");
        country = bundle.getString("_wxapi_getmessage_req_country");
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putString("_wxapi_getmessage_req_lang", language);
        bundle.putString("_wxapi_getmessage_req_country", country);
    }

}
