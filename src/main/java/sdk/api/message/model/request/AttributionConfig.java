/*
 * Carries a reply's language, country and list cursor through an Android Bundle, reading them when
 * constructed and writing them back with toBundle. getType reports 4, and the reply counts as
 * valid only when a cursor was read and that cursor reports itself valid.
 */
package sdk.api.message.model.request;

import android.os.Bundle;
import sdk.api.message.model.base.BaseReply;

public class AttributionConfig extends BaseReply {
    public ListCursor cursor;
    public String country;
    public String lang;

    public AttributionConfig(Bundle bundle) {
        fromBundle(bundle);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        this.lang = bundle.getString("_wxapi_showmessage_req_lang");
        this.country = bundle.getString("_wxapi_showmessage_req_country");
        this.cursor = ListCursor.Serializer.fromBundle(bundle);
    }

    @Override
    public boolean isValid() {
        // A null cursor, for example when the bundle held no cursor data, makes the reply invalid
        // without calling into the cursor.
        return this.cursor == null ? false : this.cursor.isValid();
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public void toBundle(Bundle bundle) {
        Bundle bCursor = ListCursor.Serializer.toBundle(this.cursor);

        // Base fields go into the cursor's bundle, which is merged into the caller's bundle last,
        // so any key there with the same name replaces the lang or country just written.
        super.toBundle(bCursor);
        bundle.putString("_wxapi_showmessage_req_lang", lang);
        bundle.putString("_wxapi_showmessage_req_country", country);
        bundle.putAll(bCursor);
    }
}
