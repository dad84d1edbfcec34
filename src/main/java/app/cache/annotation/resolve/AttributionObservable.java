package app.cache.annotation.resolve;

import app.zenrolor.core.AdHelper;
import app.settings.Option;
import app.settings.Parser;
import app.settings.Value;

public final class AttributionObservable<ValueType extends Value<?>> extends Option<ValueType> {
    public AttributionObservable(String k, ValueType v, Parser<String, ValueType> p) {
        super(k, v, p);
    }

    @Override
    public String read(String key) {
        return AdHelper.instance.resolve(key, null);
    }
}
