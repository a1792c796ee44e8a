package com.hs.pakimporter;

import android.view.View;

public final class ScanClickListener implements View.OnClickListener {
    public final int which;
    public final ScanActivity activity;
    public ScanClickListener(ScanActivity activity, int which) { this.which = which; this.activity = activity; }
    @Override
    public final void onClick(View v) {
        switch (which) {
            case 0: activity.doScan(); break;
            case 1: activity.pickFiles(); break;
            default: activity.submit(); break;
        }
    }
}
