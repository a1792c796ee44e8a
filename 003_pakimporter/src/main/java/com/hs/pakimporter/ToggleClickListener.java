/*
 * Handles a tap on a settings switch row: it flips the boolean kept in the clicked view's tag and
 * optionally persists it. Next it runs the FloatService action chosen by the row's ToggleAction
 * kind, then stores the new state and repaints the toggle background.
 */
package com.hs.pakimporter;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
        public final FloatService svc;
        public final String key;              // 持久化键；"" 表示临时开关
        public final ToggleRow row;
        public final View toggle;
        public ToggleClickListener(FloatService svc, String key, ToggleRow row, View toggle) {
            this.svc = svc; this.key = key; this.row = row; this.toggle = toggle;
        }
        @Override
        public final void onClick(View v) {
            // A view with no tag counts as off, so the first tap turns it on.
            boolean cur = v.getTag() != null && (boolean) v.getTag();
            boolean nv = !cur;
            if (key != null && key.length() > 0)
                ShellRunner.getPrefs(svc).edit().putBoolean(key, nv).apply();
            // The row must be a ToggleAction; any other ToggleRow throws ClassCastException here.
            ToggleAction action = (ToggleAction) row;
            FloatService target = action.service;
            switch (action.kind) {
                case 0:
                    if (!nv) { ToastHelper.showToastAsync(target, "已关闭"); }
                    else if (!(target.debugOn() ? target.applyLocal() : target.importInternal())) return;
                    break;
                case 1:
                case 2:
                    target.applyHud();
                    break;
                case 3:
                    if (nv) {
                        target.ensureVolObserver();
                        target.volLast = target.volCur();
                    } else if (target.volHidden) {
                        target.showBallByVol();
                    }
                    break;
                // Kind 4 and any other value add or remove the fake aim view.
                default:
                    if (nv) {
                        target.addFakeAim();
                    } else {
                        target.removeFakeAim();
                    }
                    break;
            }
            v.setTag(nv);
            toggle.setBackground(svc.toggleBg(nv));
        }
    }
