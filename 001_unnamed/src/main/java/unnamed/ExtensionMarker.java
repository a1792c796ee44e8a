/*
 * Declares no members of its own; it only extends kf.
 */
package unnamed;

public interface ExtensionMarker extends kf {}
