package com.cyrelio.maafw.schedule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.io.File
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.koin.java.KoinJavaComponent
import unnamed.ScheduleStatus
import unnamed.ScheduleType
import unnamed.WorkLauncher

/**
 * The strategy's first fire after the moment (epoch milliseconds), or null when it never fires: a
 * FIXED_TIME strategy at each of its times on each of its weekdays, an INTERVAL strategy at its
 * start and then every intervalDays days and intervalHours hours.
 */
@JvmOverloads
fun nextFire(strategy: ScheduleStrategy, after: Long, zone: ZoneId = ZoneId.systemDefault()): Long? = when (strategy.type) {
    ScheduleType.FIXED_TIME -> {
        val today = Instant.ofEpochMilli(after).atZone(zone).toLocalDate()
        (0L..7L).map { today.plusDays(it) }.filter { it.dayOfWeek in strategy.weekdays }
            .flatMap { day -> strategy.times.map { day.atTime(it as LocalTime).atZone(zone).toInstant().toEpochMilli() } }
            .filter { it > after }.minOrNull()
    }
    ScheduleType.INTERVAL -> {
        val start = strategy.intervalStart
        val period = ((strategy.intervalDays ?: 0) * 24L + (strategy.intervalHours ?: 0)) * 3_600_000L
        when {
            start == null || period <= 0 -> null
            after < start -> start
            else -> start + ((after - start) / period + 1) * period
        }
    }
}

/** A strategy as the list tells it: off or never firing, firing within the hour, within the day, or later. */
fun scheduleStatus(strategy: ScheduleStrategy, next: Long?, now: Long): ScheduleStatus = when {
    !strategy.enabled || next == null -> ScheduleStatus.IGNORED
    next - now <= 3_600_000L -> ScheduleStatus.IMMINENT
    next - now <= 86_400_000L -> ScheduleStatus.SCHEDULED
    else -> ScheduleStatus.DEFERRED
}

/** The strategies (schedules.json in the app's files) and the trigger log (trigger_log.jsonl, one entry a line). */
class ScheduleStore(context: Context) {
    private val file = File(context.filesDir, "schedules.json")
    private val logFile = File(context.filesDir, "trigger_log.jsonl")

    @Suppress("UNCHECKED_CAST")
    private val entrySerializer = TriggerLogEntry.`$serializer`.INSTANCE as KSerializer<TriggerLogEntry>

    val strategies = MutableStateFlow(if (file.isFile) Json.parseToJsonElement(file.readText()).jsonArray.map { decode(it.jsonObject) } else emptyList())

    /** The log's entries, newest first, each attempt once. */
    val log = MutableStateFlow(if (logFile.isFile) logFile.readLines().filter { it.isNotBlank() }.map { Json.decodeFromString(entrySerializer, it) }.distinctBy { it.key() }.reversed() else emptyList())

    fun find(id: String?) = strategies.value.firstOrNull { it.id == id }

    /** Saves the strategy in its place, or adds it. */
    @Synchronized
    fun save(strategy: ScheduleStrategy) = write(if (find(strategy.id) != null) strategies.value.map { if (it.id == strategy.id) strategy else it } else strategies.value + strategy)

    @Synchronized
    fun delete(id: String) = write(strategies.value.filter { it.id != id })

    @Synchronized
    fun append(entry: TriggerLogEntry) {
        logFile.appendText(Json.encodeToString(entrySerializer, entry) + "\n")
        log.value = listOf(entry) + log.value.filter { it.key() != entry.key() }
    }

    private fun write(all: List<ScheduleStrategy>) {
        file.writeText(JsonArray(all.map { encode(it) }).toString())
        strategies.value = all
    }

    private fun encode(s: ScheduleStrategy) = JsonObject(
        listOfNotNull(
            "id" to JsonPrimitive(s.id), "name" to JsonPrimitive(s.name), "type" to JsonPrimitive(s.type.name),
            "weekdays" to JsonArray(s.weekdays.map { JsonPrimitive((it as DayOfWeek).name) }),
            "times" to JsonArray(s.times.map { JsonPrimitive(it.toString()) }),
            s.intervalStart?.let { "intervalStart" to JsonPrimitive(it) }, s.intervalDays?.let { "intervalDays" to JsonPrimitive(it) },
            s.intervalHours?.let { "intervalHours" to JsonPrimitive(it) }, "enabled" to JsonPrimitive(s.enabled),
            s.configurationId?.let { "configurationId" to JsonPrimitive(it) },
        ).toMap(),
    )

    private fun decode(o: JsonObject) = ScheduleStrategy(
        o["id"]!!.jsonPrimitive.content, o["name"]!!.jsonPrimitive.content, ScheduleType.valueOf(o["type"]!!.jsonPrimitive.content),
        o["weekdays"]!!.jsonArray.map { DayOfWeek.valueOf(it.jsonPrimitive.content) }.toSet(),
        o["times"]!!.jsonArray.map { LocalTime.parse(it.jsonPrimitive.content) },
        o["intervalStart"]?.jsonPrimitive?.long, o["intervalDays"]?.jsonPrimitive?.int, o["intervalHours"]?.jsonPrimitive?.int,
        o["enabled"]!!.jsonPrimitive.boolean, o["configurationId"]?.jsonPrimitive?.content,
    )
}

/** Where a schedule's alarm goes off: the launcher fires the strategy that the alarm was set for. */
class ScheduleAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val launcher = KoinJavaComponent.get<WorkLauncher>(WorkLauncher::class.java)
        val pending = goAsync()
        launcher.scope.launch {
            try {
                launcher.fire(intent.data!!.schemeSpecificPart, intent.getLongExtra(WorkLauncher.AT, 0L))
            } finally {
                pending?.finish()
            }
        }
    }
}
