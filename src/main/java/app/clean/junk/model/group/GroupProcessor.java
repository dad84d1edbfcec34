/*
 * Contract that turns one list of junk groups into another.
 */
package app.clean.junk.model.group;

import java.util.ArrayList;

import app.clean.junk.model.JunkGroup;

public interface GroupProcessor {
    ArrayList<JunkGroup> process(ArrayList<JunkGroup> data);
}
