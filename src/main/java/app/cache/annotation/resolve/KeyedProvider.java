package app.cache.annotation.resolve;

import app.cache.core.settings.option.EventTracker;
import app.settings.Option;
import app.settings.Value;
import app.util.text.codec.StringDecoder;
import app.base.net.SdkFacade;
import u907u92cu93cu942u930u92eu942u942u91c.u92bu91fu91cu91cu92cu92eu932u94bu94b.u932u93cu92cu91f.u932u94bu942u942u942u942u932_2;

public final class KeyedProvider<ValueType extends Value<?>> extends Option<ValueType> {
    public final String key;

    public KeyedProvider(final String key, final String thirdLanguage, final ValueType value, final EventTracker<String, ValueType> context) {
        super(thirdLanguage, value, context);
        u932u94bu942u942u942u942u932_2.ललजाटऱज(key, StringDecoder.decode(""));
        u932u94bu942u942u942u942u932_2.ललजाटऱज(thirdLanguage, StringDecoder.decode(""));
        u932u94bu942u942u942u942u932_2.ललजाटऱज(value, StringDecoder.decode(""));
        u932u94bu942u942u942u942u932_2.ललजाटऱज(context, StringDecoder.decode(""));
        this.key = key;
    }

    @Override
    public String resolve(final String thirdLanguage) {
        u932u94bu942u942u942u942u932_2.ललजाटऱज(thirdLanguage, StringDecoder.decode(""));
        return SdkFacade.lookup(this.key, thirdLanguage, null);
    }
}
