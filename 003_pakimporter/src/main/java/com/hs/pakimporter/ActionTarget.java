/*
 * Interface with no methods; implementing it only marks a type as an ActionTarget.
 */
package com.hs.pakimporter;

public interface ActionTarget {

}
