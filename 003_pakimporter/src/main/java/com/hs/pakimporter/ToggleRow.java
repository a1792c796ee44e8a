/*
 * A switch row of the floating panel, as ToggleClickListener holds it; ToggleAction is the row's
 * action. It has no methods.
 */
package com.hs.pakimporter;

public interface ToggleRow {
}
