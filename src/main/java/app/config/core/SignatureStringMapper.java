/*
 * Stateless shared mapper: after rejecting a null input, it returns the string that
 * VipRepository.access$parsePrepayId produces from it, so the result comes from the prepay id
 * parser.
 */
package app.config.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SignatureStringMapper extends Lambda<String> implements Function1<Object, String> {
    public static final SignatureStringMapper INSTANCE = new SignatureStringMapper();

    @Override
    public final String invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return VipRepository.access$parsePrepayId(VipRepository.INSTANCE, it);
    }

    public SignatureStringMapper() {
        super(1);
    }
}
