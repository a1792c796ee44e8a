// Stand-in for the Compose runtime/UI: the composer under a second name; the only composer ever created, so it casts to Composer and ja1.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class UiComposer extends Composer {
    UiComposer(Context context, ViewGroup host) {
        super(context, host);
    }

    public void beginRestartGroup(int key) {
        startRestartGroup(key);
    }

    public void beginReplaceGroup(int key) {
        startReplaceGroup(key);
    }

    public boolean shouldRender(int parametersChanged, boolean mayRun) {
        return true;
    }

    public void skipGroup() {
        skipToGroupEnd();
    }

    public Object rememberedSlot() {
        return rememberedValue();
    }

    public void storeSlot(Object value) {
        updateRememberedValue(value);
    }

    public <T> T current(Object key) {
        return consume(key);
    }

    public void beginNode() {
        startNode();
    }

    public void reuseNode() {
        useNode();
    }
}
