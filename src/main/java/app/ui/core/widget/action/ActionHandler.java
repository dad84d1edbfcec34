package app.ui.core.widget.action;

import app.notify.builder.Record;

/** Gives the look (Record) of the notification with this id, or null for the default. */
public interface ActionHandler {
    Record find(int id);
}
