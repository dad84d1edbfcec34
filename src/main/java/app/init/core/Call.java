/*
 * A single shared Observable that wakes its registered ChangeListeners each time notifyChanged is
 * called; each listener receives the Call instance itself through onChanged.
 */
package app.init.core;

import java.util.Observable;
import java.util.Observer;

import kotlin.jvm.internal.Intrinsics;

// Notifies its listeners once the privacy agreement has been accepted.
public final class Call extends Observable {
    public static final Call INSTANCE = new Call();

    public final void addListener(Call.ChangeListener observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.addObserver(observer);
    }

    public final void notifyChanged() {
        // setChanged must come first, because Observable.notifyObservers does nothing unless the
        // changed flag is set, and it clears the flag again afterwards.
        this.setChanged();
        this.notifyObservers();
    }

    public abstract static class ChangeListener implements Observer {
        public final void update(Observable observable, Object arg) {
            Intrinsics.checkNotNullParameter(observable, "observable");
            this.onChanged((Call) observable);
        }

        public abstract void onChanged(Call observable);
    }
}
