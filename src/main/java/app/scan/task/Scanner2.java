package app.scan.task;

import app.factory.Creator;

/**
 * Declares no members of its own beyond those of Creator.
 */
public interface Scanner2 extends Creator {
}
