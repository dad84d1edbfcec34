/*
 * Computes a digest of the app's first signing certificate once and keeps it in a static field for
 * later calls.
 */
package app.core.security.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import app.base.net.SdkFacade;
import codec.text.base.decoder.StringDecoder;

public class AppSignature {

	public static byte[] signature;

	static {
		StringDecoder.decode("AVFARVNEHDpFB0dcO1sHEEtfGVADQExSQ048QwBPB28=");
		StringDecoder.decode("UVRERVFKGj1BVEJXaV1ZEhFbQAFWEhZWREA7FwcUB2g=");
	}

	public static byte[] getSignature() {
		// A null field means either not yet computed or a failed attempt, so a failure is retried
		// on the next call; there is no locking, so concurrent first calls may each compute it.
		if (signature == null) {
			try {
				Context context = SdkFacade.getContext();
				PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
						PackageManager.GET_SIGNATURES);
				byte[] rawSignature = info.signatures[0].toByteArray();
				signature = DigestUtils.digest(StringDecoder.decode("LyVB"), rawSignature);
			} catch (Exception ignored) {
			}
		}
		return signature;
	}
}
