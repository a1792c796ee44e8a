/*
 * Interface with no methods; implementing it only marks a type as a Marker.
 */
package com.hs.pakimporter;

public interface Marker {
}
