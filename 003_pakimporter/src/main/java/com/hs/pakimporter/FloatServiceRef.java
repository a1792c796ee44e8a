package com.hs.pakimporter;

public final class FloatServiceRef implements ServiceCallback {
    public final int index;
    public final FloatService service;

    public FloatServiceRef(FloatService service, int index) { this.index = index; this.service = service; }
}
