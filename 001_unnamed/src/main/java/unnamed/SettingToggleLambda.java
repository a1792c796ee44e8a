package unnamed;

import kotlin.Unit;

/**
 * A quick setting's switch: hands the setting and its new value to onEvent. code tells the
 * settings apart: 20 automatic screen saver, 21 close the app after the task, 22 touch preview.
 */
public final class SettingToggleLambda implements OneArgFunction {
    public final OneArgFunction onEvent;
    public final int code;
    public boolean enabled;

    public SettingToggleLambda(OneArgFunction onEvent, int code) {
        this.onEvent = onEvent;
        this.code = code;
    }

    @Override
    public Object invoke(Object checked) {
        enabled = (Boolean) checked;
        onEvent.invoke(this);
        return Unit.INSTANCE;
    }
}
