/*
 * Runs one of many small actions chosen by the int `kind` fixed at construction, so a single
 * `Applier` type can stand in for many one-argument callbacks. `invoke` casts its argument to the
 * type the chosen case expects. It then either changes that object and returns `Unit`, or returns
 * a value derived from it. The actions include setting up a JSON builder, filtering markdown
 * nodes, reading fields, building slide-and-fade transitions, resetting settings entries, writing
 * preference keys and parsing "key:value" text. The transition cases build further dispatchers of
 * kinds 7, 11 and 12 to serve as slide offset functions.
 */
package unnamed;

import kotlin.Unit;

import com.cyrelio.maafw.RemoteService;
import com.cyrelio.maafw.remote.AgentRuntimeDescriptor;

import kotlin.Pair;
import kotlinx.serialization.json.JsonBuilder;

public final class ActionDispatcher implements Applier {

    /**
     * Cases exist for 0 through 28; any other value goes to the default branch, which expects a
     * `Layer`. An argument of the wrong type for the chosen kind throws `ClassCastException`.
     */
    public final int kind;

    public ActionDispatcher(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                KeySerializer receiver = (KeySerializer) obj;
                Schedule schedule = DefaultsHolder.schedule;
                return unit;
            }
            case 1: {
                JsonBuilder builder = (JsonBuilder) obj;
                AgentRuntimeDescriptor.Companion companion = AgentRuntimeDescriptor.Companion;
                builder.getClass();
                // The JSON format accepts lenient input, skips keys that have no matching
                // property, and writes properties even when they hold their default values.
                builder.setLenient(true);
                builder.setIgnoreUnknownKeys(true);
                builder.setEncodeDefaults(true);
                return unit;
            }
            case 2:
                // Yields true for every commonmark node except `Text` nodes, so it can serve as a
                // filter that keeps only the non-text nodes.
                return !((org.commonmark.node.Node) obj instanceof org.commonmark.node.Text);
            case 3: {
                ValueHolder holder = (ValueHolder) obj;
                holder.getClass();
                return holder.value;
            }
            case 4:
                ((TransitionScope) obj).getClass();
                // The slide offset comes from a kind-12 dispatcher, which negates the integer it
                // is given. The slide is joined with a fade-out built with a null spec and the int
                // 3.
                return Flows.slideOut(new ActionDispatcher(12)).plus(Flows.fadeOut(null, 3));
            case 5:
                ((TransitionScope) obj).getClass();
                // Pairs a slide-in with a fade-in; its offset comes from kind 11, which also
                // negates its input.
                return Flows.slideIn(new ActionDispatcher(11)).plus(Flows.fadeIn(null, 3));
            case 6:
                ((TransitionScope) obj).getClass();
                // Uses kind 7 as the offset function, which returns its integer unchanged, so the
                // sign of the offset is the reverse of cases 4 and 5.
                return Flows.slideOut(new ActionDispatcher(7)).plus(Flows.fadeOut(null, 3));
            case 7: {
                Integer integer = (Integer) obj;
                // Unboxing throws `NullPointerException` on a null argument; otherwise the same
                // `Integer` is returned.
                integer.intValue();
                return integer;
            }
            case 8: {
                SettingsEntryHolder store = (SettingsEntryHolder) obj;
                store.getClass();
                SettingsEntry set = store.entry;
                // Case 8 resets the key and also sets the label to "new" and turns the entry on.
                // Cases 9 and 10 reset only the key.
                set.key = ConfigHolder.defaultConfig;
                set.label = "new";
                set.enabled = true;
                return unit;
            }
            case 9: {
                SettingsEntryHolder store = (SettingsEntryHolder) obj;
                store.getClass();
                store.entry.key = ConfigHolder.defaultConfig;
                return unit;
            }
            case 10: {
                SettingsEntryHolder store = (SettingsEntryHolder) obj;
                store.getClass();
                store.entry.key = ConfigHolder.defaultConfig;
                return unit;
            }
            case 11:
                // Plain int negation, so 5 becomes -5; `Integer.MIN_VALUE` overflows and comes
                // back unchanged.
                return -((Integer) obj).intValue();
            case 12:
                return -((Integer) obj).intValue();
            case 13:
                ((TransitionScope) obj).getClass();
                // Mirrors case 6 on the enter side: the offset passes through unchanged from kind
                // 7.
                return Flows.slideIn(new ActionDispatcher(7)).plus(Flows.fadeIn(null, 3));
            case 14: {
                PaintTarget target = (PaintTarget) obj;
                int value = Constants.DEFAULT_VALUE;
                return unit;
            }
            case 15:
                ((Task) obj).run();
                return unit;
            case 16: {
                Tracked tracked = (Tracked) obj;
                tracked.getClass();
                TrackedNode node = (TrackedNode) tracked;
                // The node is marked inactive before `refresh`, so the refresh sees the new state.
                // The cast to `TrackedNode` throws if the argument is some other `Tracked` type.
                node.active = false;
                SessionManager.refresh(node);
                return Boolean.FALSE;
            }
            case 17:
                // Cases 17 and 18 differ only in the type number, 0 or 1, passed to `setType`.
                PreferenceUtils.setType((KeySerializer) obj, 0);
                return unit;
            case 18:
                PreferenceUtils.setType((KeySerializer) obj, 1);
                return unit;
            case 19: {
                ItemRecord record = (ItemRecord) obj;
                record.getClass();
                return record.value;
            }
            case 20: {
                Template template = (Template) obj;
                template.getClass();
                // For an id "abc" this gives "template-abc"; `String.concat` throws on a null id.
                return "template-".concat(template.id);
            }
            case 21: {
                Section section = (Section) obj;
                section.getClass();
                return section.key;
            }
            case 22: {
                TransitionScope scope = (TransitionScope) obj;
                scope.getClass();
                // Moving to a deeper destination slides forward, otherwise backward.
                boolean z = ((Destination) scope.targetState()).getDepth() > ((Destination) scope.initialState()).getDepth();
                // Case 22 builds the enter and exit transitions from a single direction flag `z`:
                // true when the target destination is deeper than the initial one.
                EasingCurve easing = MotionDefaults.easing;
                EnterAnim fadeIn = Flows.fadeIn(MotionDefaults.spec(), 2);
                AnimSpec enterSpec = MotionDefaults.spec();
                // Both slide offsets receive `z`; the first `SlideOffset` argument, 0 here and 1
                // for the exit, tells enter from exit.
                OffsetLambda enterOffset = new OffsetLambda(new SlideOffset(0, z), 0);
                EnterAnim enter = fadeIn.plus(new EnterAnim(new TransitionData(null, new SlideSpec(enterOffset, enterSpec), null, null, null, 125)));
                EasingCurve exitEasing = MotionDefaults.exitEasing;
                // The exit fade and the exit slide each use a 150-unit tween with `exitEasing`,
                // while the enter side uses `MotionDefaults.spec()`.
                ExitAnim fadeOut = Flows.fadeOut(AnimationFactory.tween(150, 2, exitEasing), 2);
                AnimSpec exitSpec = AnimationFactory.tween(150, 2, exitEasing);
                OffsetLambda exitOffset = new OffsetLambda(new SlideOffset(1, z), 2);
                return AnimationFactory.combine(enter, fadeOut.plus(new ExitAnim(new TransitionData(null, new SlideSpec(exitOffset, exitSpec), null, null, null, 125))));
            }
            case 23: {
                // Splits "key:value" into a trimmed pair; null when no key precedes the colon.
                String s = (String) obj;
                s.getClass();
                Pair pair = null;
                int colon = StringOps.indexOf(':', 0, 6, s);
                // The test colon > 0 rejects both a missing colon and a colon at index 0. For
                // "host: x" the colon is at 4, which gives ("host", "x").
                if (colon > 0) {
                    String key = StringOps.trim(s.substring(0, colon)).toString();
                    String value = StringOps.trim(s.substring(colon + 1)).toString();
                    pair = new Pair(key, value);
                }
                return pair;
            }
            case 24: {
                KeySerializer receiver = (KeySerializer) obj;
                SettingKeyType[] properties = PreferenceUtils.properties;
                PropertyKey key = PropertyKeys.flagKey;
                SettingKeyType property = PreferenceUtils.properties[5];
                // Cases 24 and 25 do the same thing: both set the flag key to true.
                receiver.set(key, Boolean.TRUE);
                return unit;
            }
            case 25: {
                KeySerializer receiver = (KeySerializer) obj;
                SettingKeyType[] properties = PreferenceUtils.properties;
                PropertyKey key = PropertyKeys.flagKey;
                SettingKeyType property = PreferenceUtils.properties[5];
                receiver.set(key, Boolean.TRUE);
                return unit;
            }
            case 26: {
                Integer integer = (Integer) obj;
                integer.intValue();
                return integer;
            }
            case 27: {
                KeySerializer receiver = (KeySerializer) obj;
                // Both ends of the range come from `SwitchSupplier(15)`, and the range is stored
                // under the range key.
                ValueRange range = new ValueRange(new SwitchSupplier(15), new SwitchSupplier(15));
                SettingKeyType[] properties = PreferenceUtils.properties;
                PropertyKey key = PropertyKeys.rangeKey;
                SettingKeyType property = PreferenceUtils.properties[12];
                receiver.set(key, range);
                return unit;
            }
            case 28: {
                RemoteService service = (RemoteService) obj;
                service.getClass();
                // Passes on whatever the remote service's `clearForcedDisplaySize` returns.
                return service.clearForcedDisplaySize();
            }
            default: {
                Layer layer = (Layer) obj;
                float f = FloatDefaults.value;
                return unit;
            }
        }
    }
}
