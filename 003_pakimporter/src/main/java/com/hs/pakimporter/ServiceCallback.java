/*
 * Interface with no methods; implementing it only marks a type as a ServiceCallback.
 */
package com.hs.pakimporter;

public interface ServiceCallback {
}
