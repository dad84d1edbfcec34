package app.config.event;

/** A report listener (see Events.Listener); register it with SdkFacade.registerListener. */
public interface Listener2 extends Events.Listener {
}
