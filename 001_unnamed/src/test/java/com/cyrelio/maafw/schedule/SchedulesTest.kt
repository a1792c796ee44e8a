/*
 * Tests schedule strategies. It checks nextFire's rules for fixed-time and interval types in UTC.
 * With MainActivity started and a project imported, it checks how WorkLauncher turns saved
 * strategies into alarms in the shadow AlarmManager, how a fired alarm is logged in ScheduleStore,
 * and how the editor screen refuses a schedule or saves it. The UI tests call started() first,
 * which loads the project and queues the "daily" configuration their strategies name.
 */
package com.cyrelio.maafw.schedule

import com.cyrelio.maafw.click
import com.cyrelio.maafw.control
import com.cyrelio.maafw.texts
import android.app.AlarmManager
import com.cyrelio.maafw.MainActivity
import com.cyrelio.maafw.domain.ConfiguredTask
import com.cyrelio.maafw.domain.RunConfiguration
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import unnamed.AutomationViewModel
import unnamed.ImportProject
import unnamed.LoadedState
import unnamed.ScheduleType
import unnamed.WorkLauncher

@RunWith(RobolectricTestRunner::class)
class SchedulesTest {
    /**
     * Reads the local date-time as UTC, so these values can be compared directly with nextFire
     * given ZoneOffset.UTC.
     */
    private fun at(text: String) = LocalDateTime.parse(text).toInstant(ZoneOffset.UTC).toEpochMilli()

    /**
     * The three null slots are the interval fields: start, days and hours, as filled in interval
     * below. Every strategy here names configuration "daily".
     */
    private fun fixed(weekdays: Set<*>, times: List<*>, enabled: Boolean = true) =
        ScheduleStrategy("f", "Fixed", ScheduleType.FIXED_TIME, weekdays, times, null, null, null, enabled, "daily")

    private fun interval(start: Long?, days: Int?, hours: Int?) = ScheduleStrategy("i", "Interval", ScheduleType.INTERVAL, emptySet<Any>(), emptyList<Any>(), start, days, hours, true, "daily")

    @Test
    fun nextFireFollowsEachTypesRules() {
        // 2026-12-16 is a Wednesday
        val twice = fixed(setOf(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY), listOf(LocalTime.of(18, 30), LocalTime.of(8, 0)))
        // At 09:00, that day's 08:00 has passed, so the fire is the later 18:30. The times are
        // listed out of order, so nextFire must not rely on list order.
        assertEquals(at("2026-12-16T18:30"), nextFire(twice, at("2026-12-16T09:00"), ZoneOffset.UTC))
        // a fire moment itself is past; the next is the following weekday chosen
        assertEquals(at("2026-12-21T08:00"), nextFire(twice, at("2026-12-16T18:30"), ZoneOffset.UTC))
        // today's weekday again, a week on
        assertEquals(at("2026-12-23T08:00"), nextFire(fixed(setOf(DayOfWeek.WEDNESDAY), listOf(LocalTime.of(8, 0))), at("2026-12-16T09:00"), ZoneOffset.UTC))
        // No times, or no weekdays on the next line, give no fire at all.
        assertNull(nextFire(fixed(setOf(DayOfWeek.WEDNESDAY), emptyList<Any>()), 0L, ZoneOffset.UTC))
        assertNull(nextFire(fixed(emptySet<Any>(), listOf(LocalTime.NOON)), 0L, ZoneOffset.UTC))

        // every 1 day 12 hours from its start: the start first, then each period on
        val start = at("2026-12-16T10:00")
        // 1 day 12 hours = 36 h = 129,600,000 ms.
        val period = 36 * 3_600_000L
        // One millisecond before the start, the start itself is the next fire.
        assertEquals(start, nextFire(interval(start, 1, 12), start - 1, ZoneOffset.UTC))
        // At the start exactly, the fire moves one period on. A fire must be strictly after now.
        assertEquals(start + period, nextFire(interval(start, 1, 12), start, ZoneOffset.UTC))
        // Just past start plus one period, the next fire is start plus two periods.
        assertEquals(start + 2 * period, nextFire(interval(start, 1, 12), start + period + 1, ZoneOffset.UTC))
        // Null days counts as zero, so the period is one hour.
        assertEquals(start + 3_600_000L, nextFire(interval(start, null, 1), start, ZoneOffset.UTC))
        // A zero period gives no fire, and so does a missing start on the next line.
        assertNull(nextFire(interval(start, 0, 0), 0L, ZoneOffset.UTC))
        assertNull(nextFire(interval(null, 1, 0), 0L, ZoneOffset.UTC))
    }

    /**
     * Polls for at most 10 seconds, running main-thread work every 10 ms while the import loads in
     * the background. A timeout does not fail here, but the steps that follow depend on
     * LoadedState. Then it queues the "daily" configuration with task "Fight".
     */
    private fun started(): Pair<MainActivity, WorkLauncher> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = activity.lazyHolder.value as AutomationViewModel
        viewModel.onAction(ImportProject(File(javaClass.getResource("/projects/run")!!.toURI())))
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.projectState !is LoadedState && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        runBlocking { viewModel.queue.add(RunConfiguration("daily", "Daily", listOf(ConfiguredTask("Fight", true, emptyMap<Any, Any>(), null, "1")))) }
        return activity to KoinJavaComponent.get(WorkLauncher::class.java)
    }

    @Test
    fun aFiredScheduleStartsLikeTheRunControlAndLogsWhyItFailed() {
        val (activity, launcher) = started()
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
        val start = System.currentTimeMillis() + 3_600_000L
        // Days 0 and hours 1 give a one-hour period starting an hour from now.
        launcher.save(ScheduleStrategy("i", "Hourly", ScheduleType.INTERVAL, emptySet<Any>(), emptyList<Any>(), start, 0, 1, true, "daily"))
        // single also checks that exactly one alarm was set.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(start, alarm.triggerAtTime)

        // the clock reaches it (the system hands the alarm's intent to its receiver): without the
        // service the run cannot start, which the log says
        ScheduleAlarmReceiver().onReceive(activity, shadowOf(alarm.operation).savedIntent)
        // The receiver's work finishes later, so this polls for at most 10 seconds until the log
        // has an entry.
        val end = System.currentTimeMillis() + 10_000
        while (launcher.store.log.value.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        val entry = launcher.store.log.value.single()
        // scheduledAt is the planned start, not the moment the receiver ran.
        assertEquals(listOf("i", "Hourly", start, TriggerResult.FAILED, FailureReason.SERVICE_UNAVAILABLE, "The service must be running first"),
            listOf(entry.strategyId, entry.strategyName, entry.scheduledAt, entry.result, entry.failureReason, entry.detail))
        // the log is kept in the app's files, and the next fire is set
        assertEquals(listOf(entry), ScheduleStore(activity).log.value)
        // The clock is still about an hour before start, yet the new alarm is at start plus one
        // hour. The next fire is counted from the fired moment, not from the clock.
        assertEquals(start + 3_600_000L, alarms.scheduledAlarms.single().triggerAtTime)
    }

    @Test
    fun aDisabledScheduleHasNoAlarmAndDoesNotFire() {
        val (activity, launcher) = started()
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
        // Noon on all seven days, under id "f".
        val strategy = fixed(setOf(*DayOfWeek.values()), listOf(LocalTime.NOON))
        launcher.save(strategy)
        assertEquals(1, alarms.scheduledAlarms.size)
        // Saving the same id disabled replaces the strategy and removes its alarm.
        launcher.save(fixed(strategy.weekdays, strategy.times, enabled = false))
        assertTrue(alarms.scheduledAlarms.isEmpty())

        // Firing it directly logs nothing and sets no new alarm.
        runBlocking { launcher.fire("f", System.currentTimeMillis()) }
        assertTrue(launcher.store.log.value.isEmpty())
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    /** Clicks the control showing the text; the message the app shows then, or null. */
    @Test
    fun theEditorRefusesAScheduleWithoutATimeAndSavesItWithOne() {
        val (activity, launcher) = started()
        activity.click("Schedule")
        assertTrue(texts(activity.window.decorView).toString(), "No schedules" in texts(activity.window.decorView))
        activity.click("Add")
        val editor = texts(activity.window.decorView)
        // the configuration it starts with (Daily) is a known one, so its field refuses nothing
        assertTrue(editor.toString(), listOf("New schedule", "Add a time", "Choose a weekday", "Daily").all { it in editor } && "Choose a configuration" !in editor)
        activity.click("Wed")
        // click returns the message the app shows, so "Add a time" is the refusal and nothing is
        // stored.
        assertEquals("Add a time", activity.click("Save"))
        assertTrue(launcher.store.strategies.value.isEmpty())

        activity.click("Add time")
        // Accepting the time dialog without changes adds 08:00, as the next check shows.
        activity.click("OK")
        assertTrue("08:00 \u2715" in texts(activity.window.decorView))
        // A null message means the save was accepted.
        assertEquals(null, activity.click("Save"))
        val saved = launcher.store.strategies.value.single()
        assertEquals(listOf(setOf(DayOfWeek.WEDNESDAY), listOf(LocalTime.of(8, 0)), "daily"), listOf(saved.weekdays, saved.times, saved.configurationId))
        // back on the list: its summary and next fire, whose alarm is set
        val list = texts(activity.window.decorView)
        // Uses nextFire's default zone, the same one the list and the alarm are expected to show.
        val next = nextFire(saved, System.currentTimeMillis())!!
        // The list shows "Unnamed schedule" and a line ending in the formatted next fire.
        assertTrue(list.toString(), "Unnamed schedule" in list && list.any { it.endsWith(unnamed.ScheduleFormatting.formatTimestamp(next)) })
        assertEquals(next, shadowOf(activity.getSystemService(AlarmManager::class.java)).scheduledAlarms.single().triggerAtTime)
    }
}
