/*
 * Interface with no methods; implementing it only marks a type as a CardListener.
 */
package com.hs.pakimporter;

public interface CardListener {
}
