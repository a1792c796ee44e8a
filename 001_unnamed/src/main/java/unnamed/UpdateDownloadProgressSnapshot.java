/*
 * Immutable value describing an update-download progress notification: a title resource, two
 * texts, a progress number and three flags. equals compares exactly these seven fields. hashCode
 * and toString also fold in a bar color and a channel id that are fixed constants rather than
 * fields. Every instance therefore shares them, and equals stays consistent with hashCode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateDownloadProgressSnapshot {
    public final int titleRes;
    public final String contentText;
    public final String shortCriticalText;
    public final int progress;
    public final boolean indeterminate;
    public final boolean ongoing;
    public final boolean autoCancel;

    public UpdateDownloadProgressSnapshot(int titleRes, String contentText, String shortCriticalText, int progress, boolean indeterminate, boolean ongoing, boolean autoCancel) {
        this.titleRes = titleRes;
        this.contentText = contentText;
        this.shortCriticalText = shortCriticalText;
        this.progress = progress;
        this.indeterminate = indeterminate;
        this.ongoing = ongoing;
        this.autoCancel = autoCancel;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UpdateDownloadProgressSnapshot) {
                UpdateDownloadProgressSnapshot it = (UpdateDownloadProgressSnapshot) object;
                // The two strings go through Intrinsics.areEqual, so either may be null on both
                // sides.
                if (titleRes == it.titleRes && Intrinsics.areEqual(contentText, it.contentText) && Intrinsics.areEqual(shortCriticalText, it.shortCriticalText) && progress == it.progress && indeterminate == it.indeterminate && ongoing == it.ongoing && autoCancel == it.autoCancel) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = HashSteps.b(Integer.hashCode(titleRes) * 31, 31, contentText);
        String shortCriticalText = this.shortCriticalText;
        // A null shortCriticalText adds 0 here, matching equals, which treats two nulls as equal.
        int i = (hashCode + (shortCriticalText == null ? 0 : shortCriticalText.hashCode())) * 31;
        // The fixed bar color and channel id are mixed in as constants.
        int hash = HashSteps.d(HashSteps.a(-14575885, HashSteps.d(HashSteps.a(progress, i, 31), 31, indeterminate), 31), 31, ongoing);
        // The final constant shifts every hash by the same amount and does not tell instances
        // apart.
        return (Boolean.hashCode(autoCancel) + hash) * 31 + 2100909132;
    }

    @Override
    public final String toString() {
        // barColor and channelId are printed as literal text, not read from fields.
        return "UpdateDownloadProgressSnapshot(titleRes=" + titleRes + ", contentText=" + contentText + ", shortCriticalText=" + shortCriticalText
                + ", progress=" + progress + ", indeterminate=" + indeterminate + ", barColor=-14575885, ongoing=" + ongoing + ", autoCancel="
                + autoCancel + ", channelId=maa_update_download)";
    }
}
