/*
 * Receives runner callbacks through the IMaaRunnerCallback stub and turns each into a session
 * event, a state change on the shared ScopeOwner, or both. Agent, event and task-start callbacks
 * emit through session.events with tryEmit. Task-start, task-finish and finish callbacks rewrite
 * the RunnerState held in session.state. onEvent tries to read the detail as JSON; when its
 * "focus" object has an entry for the event name, it emits a FocusMessage carrying text, display
 * targets, a trace flag and the detail's top-level scalar fields, and otherwise emits the raw name
 * and detail. Task callbacks update the active Execution in compare-and-set retry loops, and
 * onFinished replaces the state with a terminal RunResult holding the task results gathered so
 * far.
 */
package unnamed;

import com.cyrelio.maafw.IMaaRunnerCallback;
import com.overflow65537.maafw.punish.R;

import kotlin.Triple;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Most string arguments are replaced by an empty string when null; the detail passed to
 * onTaskFinished is the exception and reaches TaskResult unchanged.
 */
public final class RunnerCallbackAdapter extends IMaaRunnerCallback.Stub {
    /**
     * Shared with the rest of the session: its events flow receives every emitted event, and its
     * state cell holds the RunnerState that the task and finish callbacks rewrite.
     */
    public final ScopeOwner session;

    public RunnerCallbackAdapter(ScopeOwner session) {
        this.session = session;
    }

    @Override
    public final void onAgentConnected(int status, int code, String message) {
        session.events.tryEmit(new AgentConnectedEvent(status, code, message == null ? "" : message));
    }

    @Override
    public final void onAgentOutput(String output, boolean error) {
        session.events.tryEmit(new AgentOutputEvent(output == null ? "" : output, error));
    }

    @Override
    public final void onEvent(String type, String detail) {
        // The type and detail default to empty strings, so every branch below works on non-null
        // text; an event without a type name becomes an UntypedEvent carrying just the detail.
        EventFlow events = this.session.events;
        String message = "";
        String eventName;
        if (type == null) {
            eventName = "";
        } else {
            eventName = type;
        }
        if (detail == null) {
            detail = "";
        }
        Object event;
        if (eventName.length() == 0) {
            event = new UntypedEvent(detail);
        } else {
            JsonFormat format = EventJson.format;
            FocusEvent focusEvent;
            resolve: {
                // Only a detail carrying a non-null "focus" object can become a focus notification
                if (eventName.length() != 0 && StringsKt.contains(detail, "\"focus\"", false) && !StringsKt.contains(detail, "\"focus\":null", false)) {
                    Object parsed;
                    try {
                        // The substring test is only a cheap filter. Spacing such as "focus": null
                        // passes it, but the value then parses as JsonNull and the object check
                        // below rejects it. Malformed JSON is caught and turned into null, so the
                        // event falls back to a RawEvent instead of throwing.
                        parsed = EventJson.parser.parseToJsonElement(detail);
                    } catch (Throwable e) {
                        parsed = new Failure(e);
                    }
                    if (parsed instanceof Failure) {
                        parsed = null;
                    }
                    JsonObject root;
                    if (parsed instanceof JsonObject) {
                        root = (JsonObject) parsed;
                    } else {
                        root = null;
                    }
                    if (root != null) {
                        Object focusValue = root.get("focus");
                        JsonObject focus;
                        if (focusValue instanceof JsonObject) {
                            focus = (JsonObject) focusValue;
                        } else {
                            focus = null;
                        }
                        if (focus != null) {
                            // Entries are looked up by the exact event name, so a focus object
                            // keyed only for other events yields no FocusEvent for this one.
                            JsonElement entry = (JsonElement) focus.get(eventName);
                            if (entry != null) {
                                Triple spec;
                                // A bare scalar entry is shorthand: its text becomes the message,
                                // it goes to the log only, and tracing is on just for
                                // Node.PipelineNode.Failed.
                                if (entry instanceof JsonPrimitive) {
                                    JsonPrimitive primitive = (JsonPrimitive) entry;
                                    String content = primitive instanceof JsonNull ? null : primitive.getContent();
                                    Set targets = SetsJvmKt.setOf(DisplayTarget.Log);
                                    Boolean trace = eventName.equals("Node.PipelineNode.Failed");
                                    spec = new Triple(content, targets, trace);
                                } else {
                                    // Arrays are not valid entries, so the event is emitted raw.
                                    if (!(entry instanceof JsonObject)) {
                                        focusEvent = null;
                                        break resolve;
                                    }
                                    JsonObject entryObject = (JsonObject) entry;
                                    Object contentValue = entryObject.get("content");
                                    JsonPrimitive contentPrimitive;
                                    if (contentValue instanceof JsonPrimitive) {
                                        contentPrimitive = (JsonPrimitive) contentValue;
                                    } else {
                                        contentPrimitive = null;
                                    }
                                    // A missing, null or non-scalar content leaves content null;
                                    // the event can still be emitted if trace ends up true.
                                    String content = contentPrimitive != null && !(contentPrimitive instanceof JsonNull) ? contentPrimitive.getContent() : null;
                                    JsonElement display = (JsonElement) entryObject.get("display");
                                    List displayNames = EmptyList.INSTANCE;
                                    // display may be a single scalar or an array. Nulls and nested
                                    // objects or arrays inside it are dropped, and any other shape
                                    // leaves the list empty.
                                    if (display != null) {
                                        if (display instanceof JsonPrimitive) {
                                            JsonPrimitive displayPrimitive = (JsonPrimitive) display;
                                            String displayName;
                                            if (displayPrimitive instanceof JsonNull) {
                                                displayName = null;
                                            } else {
                                                displayName = displayPrimitive.getContent();
                                            }
                                            if (displayName != null) {
                                                displayNames = CollectionsJvmKt.listOf(displayName);
                                            }
                                        } else if (display instanceof JsonArray) {
                                            Iterable iterable = (Iterable) display;
                                            ArrayList list = new ArrayList<>();
                                            displayNames = list;
                                            for (JsonElement item : (Iterable<JsonElement>) iterable) {
                                                JsonPrimitive itemPrimitive;
                                                if (item instanceof JsonPrimitive) {
                                                    itemPrimitive = (JsonPrimitive) item;
                                                } else {
                                                    itemPrimitive = null;
                                                }
                                                String displayName;
                                                if (itemPrimitive != null && !(itemPrimitive instanceof JsonNull)) {
                                                    displayName = itemPrimitive.getContent();
                                                } else {
                                                    displayName = null;
                                                }
                                                if (displayName != null) {
                                                    list.add(displayName);
                                                }
                                            }
                                        }
                                    }
                                    Collection targets;
                                    // With no usable display names, the target falls back to the
                                    // log alone.
                                    if (displayNames.isEmpty()) {
                                        targets = SetsJvmKt.setOf(DisplayTarget.Log);
                                    } else {
                                        targets = new LinkedHashSet<>();
                                        Iterator iterator = displayNames.iterator();
                                        while (iterator.hasNext()) {
                                            // Names are matched case-insensitively using
                                            // Locale.ROOT, and unknown names map to Log. The
                                            // LinkedHashSet drops repeats while keeping first-seen
                                            // order, e.g. ["Toast", "foo", "LOG"] gives {Toast,
                                            // Log}.
                                            String displayName = ((String) iterator.next()).toLowerCase(Locale.ROOT);
                                            targets.add(displayName.equals("toast") ? DisplayTarget.Toast
                                                    : displayName.equals("notification") ? DisplayTarget.Notification : DisplayTarget.Log);
                                        }
                                    }
                                    Object traceValue = entryObject.get("trace");
                                    JsonPrimitive tracePrimitive;
                                    if (traceValue instanceof JsonPrimitive) {
                                        tracePrimitive = (JsonPrimitive) traceValue;
                                    } else {
                                        tracePrimitive = null;
                                    }
                                    String traceText;
                                    Boolean parsedTrace;
                                    boolean traceFlag;
                                    // Only the exact text true or false, from a boolean or a
                                    // string primitive, is accepted. Anything else, such as "yes"
                                    // or 1, falls back to the event-name default.
                                    if (tracePrimitive != null && (traceText = tracePrimitive.getContent()) != null && (parsedTrace = StringsKt.toBooleanStrictOrNull(traceText)) != null) {
                                        traceFlag = parsedTrace;
                                    } else {
                                        traceFlag = eventName.equals("Node.PipelineNode.Failed");
                                    }
                                    Boolean trace = traceFlag;
                                    spec = new Triple(content, targets, trace);
                                }
                                String content = (String) spec.getFirst();
                                Set targets = (Set) spec.getSecond();
                                boolean trace = (Boolean) spec.getThird();
                                // An entry is surfaced only when it has non-blank text or asks for
                                // tracing; otherwise the event is emitted raw. With trace on and
                                // no content, the message stays empty.
                                if (content != null && !StringsKt.isBlank(content) || trace) {
                                    if (content != null) {
                                        message = content;
                                    }
                                    MapBuilder fields = new MapBuilder();
                                    // Only the root object's scalar members are copied, as
                                    // strings. For example, {"task":"A","count":3,"focus":{...}}
                                    // yields task=A and count=3, while the focus object itself and
                                    // any null members are left out.
                                    for (Map.Entry field : (Set<Map.Entry>) ((Map) root).entrySet()) {
                                        String key = (String) field.getKey();
                                        JsonElement value = (JsonElement) field.getValue();
                                        JsonPrimitive valuePrimitive;
                                        if (value instanceof JsonPrimitive) {
                                            valuePrimitive = (JsonPrimitive) value;
                                        } else {
                                            valuePrimitive = null;
                                        }
                                        if (valuePrimitive != null) {
                                            String text;
                                            if (valuePrimitive instanceof JsonNull) {
                                                text = null;
                                            } else {
                                                text = valuePrimitive.getContent();
                                            }
                                            if (text != null) {
                                                fields.put(key, text);
                                            }
                                        }
                                    }
                                    MapBuilder builtFields = fields.build();
                                    focusEvent = new FocusEvent(eventName, message, targets, trace, builtFields);
                                } else {
                                    focusEvent = null;
                                }
                            } else {
                                focusEvent = null;
                            }
                        } else {
                            focusEvent = null;
                        }
                    } else {
                        focusEvent = null;
                    }
                } else {
                    focusEvent = null;
                }
            }
            // Any path that produced no FocusEvent, including a parse failure or no matching
            // entry, keeps the original name and detail in a RawEvent.
            event = focusEvent != null ? new FocusMessage(focusEvent) : new RawEvent(eventName, detail);
        }
        events.tryEmit(event);
    }

    @Override
    public final void onFinished(int status, String message) {
        List results;
        UiText text;
        RunResult result;
        StateCell state = this.session.state;
        // Results are read from the state before it is replaced; this read and the later
        // updateState are separate steps, not one compare-and-set loop.
        Execution execution = ((RunnerState) state.getValue()).activeExecution;
        if (execution != null) {
            results = execution.taskResults;
        } else {
            results = null;
        }
        if (results == null) {
            results = EmptyList.INSTANCE;
        }
        // Status codes map as 0 completed, 1 cancelled and 2 interrupted. Any other value is a
        // failure whose text is the callback message, or a default string resource when that
        // message is null or blank.
        if (status == 0) {
            result = new CompletedResult(results);
        } else if (status == 1) {
            result = new CancelledResult(results);
        } else if (status != 2) {
            if (message == null || StringsKt.isBlank(message)) {
                text = UiText.resource(R.string.msg_fail_default);
            } else {
                text = UiText.raw(message);
            }
            result = new FailedResult(text, results);
        } else {
            result = new InterruptedResult(results);
        }
        state.updateState(null, new RunnerState(result, 2));
    }

    @Override
    public final void onTaskFinished(String name, boolean success, String detail) {
        if (name == null) {
            name = "";
        }
        TaskResult taskResult = new TaskResult(name, detail, success);
        StateCell state = this.session.state;
        Object expected;
        RunnerState updated;
        // Retry loop: the new state is computed from a snapshot and written only if the cell still
        // holds that same snapshot, so concurrent callbacks do not lose each other's appended
        // results.
        do {
            Object value;
            expected = value = state.getValue();
            updated = (RunnerState) value;
            Execution execution = updated.activeExecution;
            // With no active execution the snapshot is written back unchanged, so a task result
            // arriving outside a run is discarded.
            if (execution != null) {
                // plus returns a new list and leaves the snapshot's list untouched, so a retry
                // after a failed compareAndSet starts from unchanged data. The new list size is
                // passed along with it; with three earlier results, the size passed is 4.
                ArrayList results = CollectionsKt.plus(execution.taskResults, taskResult);
                updated = RunnerState.copyState(updated, null, Execution.copy(execution, null, results.size(), 0, results, 87), 5);
            }
        } while (!state.compareAndSet(expected, updated));
    }

    @Override
    public final void onTaskStarted(String name, int completed, int total) {
        String taskName = name == null ? "" : name;
        ScopeOwner session = this.session;
        StateCell state = session.state;
        Object expected;
        RunnerState current;
        Execution started;
        do {
            Object value;
            expected = value = state.getValue();
            current = (RunnerState) value;
            Execution execution = current.activeExecution;
            if (execution != null) {
                // The task name and total from the callback are copied into the active execution.
                // The completed argument is not passed here and only travels in the TaskStarted
                // event.
                started = Execution.copy(execution, taskName, 0, total, null, 107);
            } else {
                started = null;
            }
        } while (!state.compareAndSet(expected, RunnerState.copyState(current, null, started, 5)));
        // The event is emitted only after the state update succeeds, so listeners reacting to it
        // already find the new task name in the state.
        session.events.tryEmit(new TaskStarted(taskName, completed, total));
    }
}
