/*
 * Creates a new ProviderStore on every call and serves as the initializer of
 * ServiceLocator.lazySecond.
 */
package app.cleaner.scan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.bootstrap.Placeholder;
import app.provider.ProviderStore;

public final class MarkShownAction extends Lambda implements Function0 {

    public static final MarkShownAction INSTANCE = new MarkShownAction();

    @Override
    public Object invoke() {
        // Reading ServiceLocator.placeholder makes sure ServiceLocator's static fields are
        // initialized before the store is created.
        Placeholder factory = ServiceLocator.placeholder;
        return new ProviderStore();
    }

    public MarkShownAction() {
        super(0);
    }
}
