/*
 * Abstract class with no members; it holds no state and cannot be instantiated.
 */
package com.hs.pakimporter;

public abstract class Placeholder {
    }
