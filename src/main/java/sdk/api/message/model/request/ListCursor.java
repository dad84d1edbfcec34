package sdk.api.message.model.request;

import android.os.Bundle;

/** The media message of a WeChat request: title, description and thumbnail, with WeChat's limits. */
public class ListCursor {
    public String title;
    public String description;
    public byte[] thumbData;

    public boolean isValid() {
        return (thumbData == null || thumbData.length <= 65536)
                && (title == null || title.length() <= 512)
                && (description == null || description.length() <= 1024);
    }

    public static class Serializer {
        public static Bundle toBundle(ListCursor cursor) {
            Bundle bundle = new Bundle();
            if (cursor != null) {
                bundle.putString("_wxobject_title", cursor.title);
                bundle.putString("_wxobject_description", cursor.description);
                bundle.putByteArray("_wxobject_thumbdata", cursor.thumbData);
            }
            return bundle;
        }

        public static ListCursor fromBundle(Bundle bundle) {
            ListCursor cursor = new ListCursor();
            cursor.title = bundle.getString("_wxobject_title");
            cursor.description = bundle.getString("_wxobject_description");
            cursor.thumbData = bundle.getByteArray("_wxobject_thumbdata");
            return cursor;
        }
    }
}
