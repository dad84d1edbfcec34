package app.battery.event;

/** Posted on the event bus once the one-key save knows the time it gains, in milliseconds. */
public final class SaveTimeEvent {
    public final long time;

    public SaveTimeEvent(long time) {
        this.time = time;
    }
}
