/*
 * A two-variant composable lambda, with the variant fixed by whichever constructor built it.
 * Variant 0 draws a clickable padded row with a 16-unit icon and a label. Variant 1 draws a task
 * field followed by an add button and a close-or-log button. The fields subject, secondary and
 * tertiary hold different types per variant, and invoke casts them to match. Any Throwable raised
 * while composing, including XML parsing errors, is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;

import com.overflow65537.maafw.punish.R;

import org.xmlpull.v1.XmlPullParserException;

public final class TaskDialogLambda implements SuspendFunction2 {

    /**
     * Set to 0 or 1 by the constructors. In invoke, any value other than 0 takes the default
     * branch.
     */
    public final int variant;

    /**
     * Holds an ImageSource in variant 0 and a NameHolder in variant 1. The casts in invoke only
     * hold if the matching constructor was used.
     */
    public final Object subject;

    public final boolean flag;

    /**
     * In variant 0 this becomes the row's click action; in variant 1 it is passed to taskField.
     */
    public final Provider action;

    public final Object secondary;

    /**
     * In variant 0 it picks the accent or the muted icon color. In variant 1 it picks the close or
     * the log label and sets the last boolean flag passed to the second textButton.
     */
    public final boolean active;

    public final Object tertiary;

    public TaskDialogLambda(boolean flag, Provider action, ImageSource icon, boolean active, ThemeTextColors colors, String label) {
        this.variant = 0;
        this.flag = flag;
        this.action = action;
        this.subject = icon;
        this.active = active;
        this.secondary = colors;
        this.tertiary = label;
    }

    public TaskDialogLambda(NameHolder nameHolder, boolean flag, Provider action, Provider secondary, Provider tertiary, boolean active) {
        this.variant = 1;
        this.subject = nameHolder;
        this.flag = flag;
        this.action = action;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.active = active;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        try {
            Object tertiaryValue = this.tertiary;
            Object secondaryValue = this.secondary;
            Object subjectValue = this.subject;
            Composer composer = (Composer) composerArg;
            // The low bits of changedArg feed shouldExecute. When it returns false, skipToGroupEnd
            // keeps the earlier output instead of composing again.
            int intValue = (Integer) changedArg;
            switch (this.variant) {
                case 0: {
                    ImageSource icon = (ImageSource) subjectValue;
                    ThemeTextColors themeTextColors = (ThemeTextColors) secondaryValue;
                    String label = (String) tertiaryValue;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        final boolean selected = this.active;
                        Schedule modifier = PaddingModifiers.padding(ClickableModifiers.clickable(2, this.action, SizeModifiers.defaultShape, this.flag), 8.0f, 6.0f);
                        Alignment alignment = Alignments.verticalBiasCenter;
                        // The row is built with 8-unit spacing between its children.
                        ArrangedPolicy combinedModifier = RowPolicyFactory.create(new SpacedArrangement(8.0f, true, new SpacedAlignment(0)), alignment, composer, 54);
                        int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LayoutNodeRef currentCompositionLocalMap = composer.getLayoutNode();
                        Schedule composedModifier = RememberFactory.remember(composer, modifier);
                        NodeComponentsHolder.instance.getClass();
                        NodeFactory constructor = NodeComponents.constructor;
                        // startNode must come before createNode, which runs on first insertion, or
                        // before useNode, which reuses the existing node. The setters below then
                        // update that node, and endGroup(true) closes it.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ValueFactory.set(NodeComponents.modifierSetter, composer, combinedModifier);
                        ValueFactory.set(NodeComponents.layoutNodeSetter, composer, currentCompositionLocalMap);
                        ValueFactory.set(NodeComponents.versionSetter, composer, compoundKeyHash);
                        ValueFactory.reset(composer, NodeComponents.reconcile);
                        ValueFactory.set(NodeComponents.densitySetter, composer, composedModifier);
                        // The icon is sized to 16, and its tint follows selected.
                        IconComposable.icon(icon, null, SizeModifiers.sized(ModifierHolder.empty, 16.0f), selected ? themeTextColors.accentColor : themeTextColors.mutedColor, composer, 432, 0);
                        // The label uses bodyStyle from the theme colors read through the
                        // composer.
                        ThemedComponents.RenderStyledText(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0,
                                ((ThemeColors) composer.consume(ThemeColorsLocal.key)).bodyStyle, composer, 0, 24576, 114686);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    NameHolder nameHolder = (NameHolder) subjectValue;
                    Provider provider = (Provider) secondaryValue;
                    Provider provider2 = (Provider) tertiaryValue;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Schedule taskListModifier = SizeModifiers.fill(new FillParams(1.0f, true), 1.0f);
                        final boolean busy = this.flag;
                        Equality.taskField(nameHolder, busy, this.action, taskListModifier, composer, 0);
                        // The add button is enabled only when not busy and a nameHolder exists.
                        boolean canAdd = !busy && nameHolder != null;
                        // The add icon stays empty unless the non-DEFAULT theme branch replaces it
                        // with the parsed vector drawable.
                        ImageSource emptyImageSource = ImageSources.empty();
                        final boolean closing = this.active;
                        switch ((ThemeStyle) composer.consume(ThemeLocals.themeStyle)) {
                            case SEMI_DESIGN:
                                composer.startReplaceableGroup(-696232031);
                                Context context = (Context) composer.consume(PlatformLocals.context);
                                Resources resources = (Resources) composer.consume(PlatformLocals.resources);
                                Resources.Theme theme = context.getTheme();
                                Configuration configuration = resources.getConfiguration();
                                // The parsed vector is rebuilt when the drawable id, resources,
                                // theme or configuration change. The non-short-circuit | makes all
                                // four changed calls run on every pass.
                                boolean equal = composer.changed(R.drawable.ic_semi_plus) | composer.changed(resources) | composer.changed(theme);
                                boolean changed = composer.changed(configuration) | equal;
                                Object rememberedValue = composer.rememberedValue();
                                if (changed || rememberedValue == RememberedEmpty.value) {
                                    TypedValue typedValue = new TypedValue();
                                    // Passing true resolves references. The resulting
                                    // changingConfigurations value is handed to the vector parser.
                                    resources.getValue(R.drawable.ic_semi_plus, typedValue, true);
                                    XmlResourceParser xml = resources.getXml(R.drawable.ic_semi_plus);
                                    int next;
                                    // skip ahead to the first start tag or the end of the document
                                    do {
                                        next = xml.next();
                                        if (next == 2) break;
                                    } while (next != 1);
                                    if (next != 2) {
                                        throw new XmlPullParserException("No start tag found");
                                    }
                                    rememberedValue = VectorResources.parseVectorImage(theme, resources, xml, typedValue.changingConfigurations).value;
                                    xml.close();
                                    composer.updateRememberedValue(rememberedValue);
                                }
                                emptyImageSource = (ImageSource) rememberedValue;
                                composer.endGroup(false);
                                break;
                            case DEFAULT:
                                // Opening and closing an empty group keeps the group structure
                                // matched with the other branch; the add icon stays empty here.
                                composer.startReplaceableGroup(-696230500);
                                composer.endGroup(false);
                                break;
                            default:
                                // Any ThemeStyle value other than the two handled ones throws.
                                throw ComposeErrors.invalidBranch(composer, -696234489, false);
                        }
                        Equality.textButton(provider, canAdd, emptyImageSource, Texts.stringResource(R.string.tasks_add_task, composer), null, false, composer, 0, 48);
                        composer.startReplaceableGroup(-831896829);
                        // The second button is always enabled, while its label and flag depend on
                        // closing.
                        Equality.textButton(provider2, true, null, Texts.stringResource(closing ? R.string.common_close : R.string.tasks_log, composer), null, closing, composer, 432, 16);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown as is, without wrapping it in another exception.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase the cast to T, so the original throwable is thrown. The return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
