package app.cache.annotation.resolve;

import app.settings.Parser;
import app.settings.Option;
import app.settings.Value;
import app.core.security.util.StringDecoder;
import app.base.net.SdkFacade;
import kotlin.jvm.internal.Intrinsics;

public final class KeyedProvider<ValueType extends Value<?>> extends Option<ValueType> {
    public final String key;

    public KeyedProvider(final String key, final String thirdLanguage, final ValueType value, final Parser<String, ValueType> context) {
        super(thirdLanguage, value, context);
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(thirdLanguage, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.key = key;
    }

    @Override
    public String read(final String thirdLanguage) {
        Intrinsics.checkNotNullParameter(thirdLanguage, StringDecoder.decode(""));
        return SdkFacade.resolveValue(this.key, thirdLanguage, null);
    }
}
