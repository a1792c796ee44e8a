/*
 * Reduces a string response to its first trimmed line and hands it to a ConfigResultHandler; both
 * kinds do exactly the same thing.
 */
package com.hs.pakimporter;

public final class ResultDispatcher implements StringCallback {
    public final int kind;
    public final ActionTarget target;

    public ResultDispatcher(ConfigResultHandler activity, int count) {
        // kind only selects a switch branch.
        this.kind = count;
        this.target = activity;
    }

    @Override
    public final void onResult(String response) {
        String safe = null;
        switch (this.kind) {
            case 0:
                // A null response and a blank one both reach the handler as null, so the handler
                // cannot tell them apart.
                if (response != null) {
                    String trimmed = response.trim();
                    ConfigResultHandler activity = (ConfigResultHandler) this.target;
                    if (trimmed.length() > 0) {
                        // Example: '\n  v2 \nx' trims to 'v2 \nx' and yields v2.
                        safe = trimmed.split("\n")[0].trim();
                    }
                    activity.onResult(safe);
                    return;
                }
                ((ConfigResultHandler) this.target).onResult(null);
                return;
            default:
                if (response != null) {
                    String trimmed = response.trim();
                    ConfigResultHandler activity = (ConfigResultHandler) this.target;
                    if (trimmed.length() > 0) {
                        safe = trimmed.split("\n")[0].trim();
                    }
                    activity.onResult(safe);
                    return;
                }
                ((ConfigResultHandler) this.target).onResult(null);
                return;
        }
    }
}
