/*
 * A type 24 response built from a Bundle. It adds no fields, so only the base class's fields are
 * read.
 */
package app.request.message.model.response;

import android.os.Bundle;

import app.request.message.model.base.BaseResponse;

public class MessageResponse extends BaseResponse {

    public MessageResponse(Bundle bundle) {
        fromBundle(bundle);
    }

    @Override
    public int getType() {
        return 24;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
    }
}
