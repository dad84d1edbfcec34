/*
 * Broadcasts AttributionInfo to registered observers through java.util.Observable: publish marks
 * the singleton as changed and notifies observers, whose update casts the argument and forwards it
 * to onAttributionChanged.
 */
package app.init.core;

import java.util.Observable;
import java.util.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class AttributionObservable extends Observable {
    public static final AttributionObservable INSTANCE = new AttributionObservable();

    public final void addAttributionObserver(AttributionObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        addObserver(observer);
    }

    public final void publish(AttributionInfo info) {
        Intrinsics.checkNotNullParameter(info, "attribution");
        // Without setChanged, notifyObservers would skip every observer.
        setChanged();
        notifyObservers(info);
    }

    static public abstract class AttributionObserver implements Observer {

        public abstract void onAttributionChanged(AttributionObservable instance, AttributionInfo info);

        @Override
        public final void update(Observable observable, Object arg) {
            Intrinsics.checkNotNullParameter(observable, "observable");
            Intrinsics.checkNotNullParameter(arg, "arg");
            // Assumes each notification came from an AttributionObservable carrying an
            // AttributionInfo; anything else throws ClassCastException.
            AttributionInfo info = (AttributionInfo) arg;
            onAttributionChanged((AttributionObservable) observable, info);
        }
    }
}
