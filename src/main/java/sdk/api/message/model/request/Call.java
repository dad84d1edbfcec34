/*
 * Request of type 2 that adds nothing to its base get request and fills itself from a Bundle when
 * constructed.
 */
package sdk.api.message.model.request;

import android.os.Bundle;
import sdk.api.message.model.base.BaseGetRequest;

public class Call extends BaseGetRequest {
    public Call(Bundle bundle) {
        fromBundle(bundle);
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
    }
}
