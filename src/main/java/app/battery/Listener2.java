package app.battery;

/** Called by PowerReceiver on every battery broadcast. */
public interface Listener2 {
    void init();
}
