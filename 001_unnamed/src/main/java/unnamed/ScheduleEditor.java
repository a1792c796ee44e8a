package unnamed;

/** A box of the modifier, padded by the given dp, that holds its content (ActionInvoker's body). */
public final class ScheduleEditor {
    private ScheduleEditor() {
    }

    public static void edit(Schedule modifier, float padding, Dispatcher content, Composer composer, int changed) {
        composer.layout(new BoxPolicy(Alignments.alignTopStart), PaddingModifiers.padding(modifier, padding), () -> content.invoke(composer, 0));
    }
}
