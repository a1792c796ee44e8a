package unnamed

import java.text.SimpleDateFormat
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** A log line's detail as shown: the title picked from its JSON and the JSON re-encoded. */
class LogLabels(@JvmField val title: String?, @JvmField val body: String?)

/** The log's colours beside the theme's: success, warning and info. */
class LogColors(@JvmField val success: ColorValue, @JvmField val warning: ColorValue, @JvmField val info: ColorValue)

object LogColorsLocals {
    @JvmField val LOCAL = CompositionLocalKey(
        LogColors(ColorValue(ThemeTextColors.of(0xFF2E7D32.toInt())), ColorValue(ThemeTextColors.of(0xFFB26A00.toInt())), ColorValue(ThemeTextColors.of(0xFF1565C0.toInt()))),
    )
}

/** The colour of an ANSI SGR colour code (30-37, 90-97) among the log's colours; null for the others. */
class LogColorSet(private val error: Long, private val success: Long, private val warning: Long, private val primary: Long, private val info: Long) : Applier {
    override fun apply(value: Any?): Any? = when ((value as Int) % 60) {
        31 -> ColorValue(error)
        32 -> ColorValue(success)
        33 -> ColorValue(warning)
        34 -> ColorValue(primary)
        35, 36 -> ColorValue(info)
        else -> null
    }
}

/** The colour an ANSI sequence set, until one resets it. */
class ColorStyleHolder {
    @JvmField var color: ColorValue? = null
}

/** Whether an ANSI sequence set bold, until one resets it. */
class FlagStyleHolder {
    @JvmField var bold = false
}

/** The run log's "essential" checkbox: turns the filter on. */
class SetFilterAction(private val kind: Int, private val state: MutableStateHolder) : Provider {
    override fun get(): Any {
        state.setValue(true)
        return kotlin.Unit
    }
}

/** The run log's "all" checkbox: turns the filter off. */
class ClearFilterAction(private val kind: Int, private val state: MutableStateHolder) : Provider {
    override fun get(): Any {
        state.setValue(false)
        return kotlin.Unit
    }
}

/** Kind 11: the run log's rows, each its time and line; a tap shows or hides its detail. */
class LogRowsFactory(private val items: List<*>, private val format: SimpleDateFormat, private val expandedId: MutableStateHolder, private val kind: Int) : Applier {
    override fun apply(value: Any?): Any {
        val composer = value as Composer
        for (item in items) {
            val entry = item as RunLogEntry
            val expanded = expandedId.getValue<Long?>() == entry.id
            val toggle = Provider { expandedId.setValue(if (expanded) null else entry.id); kotlin.Unit }
            composer.startGroup(entry.id.toInt())
            RunLogComposables.LogEntryItem(entry, format.format(entry.atMillis), expanded, toggle, composer, 0)
            composer.end(false)
        }
        return kotlin.Unit
    }
}

/** The run log panel's restart with its arguments (kept by the restart scope). */
class PanelRefresh(val entries: Provider, val onLeading: Provider, val onTrailing: Provider, val modifier: Schedule, val changed: Int, val defaults: Int)

/** A log row's restart with its arguments (kept by the restart scope). */
class EntryRefresh(val entry: RunLogEntry, val time: String, val showDetail: Boolean, val onClick: Provider, val changed: Int, val kind: Int)

/** Kind 14: JSON read leniently (a line's detail); kind 15: JSON written for reading (indented). */
class JsonConfigLambda(private val kind: Int) : (JsonBuilder) -> kotlin.Unit {
    override fun invoke(builder: JsonBuilder) {
        if (kind == 14) builder.isLenient = true else builder.prettyPrint = true
    }
}

object JsonFactory {
    @JvmStatic
    fun create(config: JsonConfigLambda): Json = Json(builderAction = config)
}
