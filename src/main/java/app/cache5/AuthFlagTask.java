package app.cache5;

import android.content.Context;

import app.base.net.SdkFacade;
import app.core.security.util.DeviceInfo;
import app.prefs.sync.StorageManager2;
import app.cache.task.TaskSource;
import app.cache.task.base.NetworkBroadcastHub;
import app.net.parse.ResponseParser;
import okio.BufferedSource;
import java.nio.ByteBuffer;

/**
 * Applies the first "auth_flag" entry. authFlag stays -1 on a non-zero error code or when no entry
 * is present.
 */
public final class AuthFlagTask extends ResponseParser {
    public int authFlag = -1;

    @Override
    public final void readHeader(final BufferedSource input) {
        try {
            input.readShort();
        } catch (Throwable thrown) {
            // readHeader declares no checked exception, so the IOException is rethrown unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final Object parse(ByteBuffer buffer) {
        RecordBundle recordBundle = RecordBundle.parse(buffer);
        recordBundle.getName();
        short errorCode = recordBundle.getErrorCode();
        recordBundle.getInterval();
        int count = recordBundle.getCount();
        if (errorCode != 0) {
            return -1;
        }
        for (int i5 = 0; i5 < count; i5 += 1) {
            NameTable recordAt = recordBundle.get(i5);
            if (!"auth_flag".equals(recordAt.getSummary())) {
                continue;
            }
            // Any value other than "1", including null, turns the flag off.
            if ("1".equals(recordAt.getValue())) {
                this.authFlag = 1;
                StorageManager2.setAuthFlag(true);
            } else {
                this.authFlag = 0;
                StorageManager2.setAuthFlag(false);
            }
            TaskSource source = NetworkBroadcastHub.getSource();
            TaskSource.Kind kind;
            if (source != null) {
                kind = source.getKind();
            } else {
                kind = null;
            }
            // The device id is fetched only when the current source is LOGIN and the SDK is
            // enabled.
            if (kind == TaskSource.Kind.LOGIN && SdkFacade.isEnabled()) {
                DeviceInfo.getDeviceId(SdkFacade.getContext());
            }
            // Release runs only once an auth_flag entry has been applied. The loop then stops at
            // that first entry.
            NetworkBroadcastHub.release();
            break;
        }
        // Returns 0 whether or not the entry was found.
        return 0;
    }

    public AuthFlagTask(Context context) {
        super(context);
    }
}
