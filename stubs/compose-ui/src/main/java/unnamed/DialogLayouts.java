// Stand-in for the Compose runtime/UI: AlertDialog, rememberScrollState and the verticalScroll and padding modifiers used with it.
package unnamed;

public final class DialogLayouts {
    /** AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, four colours, properties, composer, changed, defaults). */
    public static void AlertDialog(Object onDismiss, Object confirmButton, Object modifier, Object dismissButton, Object icon, Object title, Object text, Object shape, long containerColor, long iconColor, long titleColor, long textColor, Object properties, Object composer, int changed, int defaults) {
        Widgets.dialog(onDismiss, title, text, confirmButton, dismissButton, Widgets.composer(composer));
    }

    public static ScrollState rememberScroll(Object composer) {
        Composer c = Widgets.composer(composer);
        Object state = c.rememberedValue();
        if (state == RememberSlots.empty) {
            state = new ScrollState();
            c.updateRememberedValue(state);
        }
        return (ScrollState) state;
    }

    public static SizeModifier verticalScroll(Object modifier, ScrollState state) {
        return ModifierHolder.of(ModifierHolder.SCROLL, modifier, state);
    }

    public static SizeModifier padding(Object modifier, float start, float top, float end, float bottom) {
        return PaddingModifiers.paddingOf(modifier, start, top, end, bottom, 0);
    }
}
