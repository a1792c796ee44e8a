package com.hs.pakimporter;

public final class PakFileInfo {
    public String path;
    public String name;
    public long size;
    /** 是否勾选生效 */
    public boolean enabled = true;
    /** 备注（来源，如压缩包名） */
    public String note = "";
}
