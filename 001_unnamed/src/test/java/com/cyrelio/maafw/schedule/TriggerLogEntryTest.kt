/*
 * Checks that a TriggerLogEntry survives a JSON round trip through its generated serializer. Null
 * or empty optional fields must be left out of the text and read back as the same values. Text
 * without the required result field must fail with a MissingFieldException that names it.
 */
package com.cyrelio.maafw.schedule

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TriggerLogEntryTest {
    /**
     * Widening the serializer to KSerializer<Any?> lets Json's encode and decode calls take it
     * with no type argument; the cast is unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private val serializer = TriggerLogEntry.`$serializer`.INSTANCE as KSerializer<Any?>

    @Test
    fun entryWithStepsEncodesAndDecodes() {
        val steps = listOf(TriggerStep("wake-unlock", TriggerStepOutcome.PASSED), TriggerStep("screen-saver", TriggerStepOutcome.FAILED))
        val entry = TriggerLogEntry("s1", "morning", 1_000L, 1_500L, TriggerResult.FAILED, FailureReason.HOOK_FAILED, "hook failed", steps)
        val text = Json.encodeToString(serializer, entry)
        assertEquals(entry, Json.decodeFromString(serializer, text))
        // The failed step is written as an object with hookId then outcome, and the enum appears
        // by name; the whole text is the assertion message.
        assertTrue(text, text.contains("{\"hookId\":\"screen-saver\",\"outcome\":\"FAILED\"}"))
    }

    @Test
    fun optionalElementsAreLeftOutAndReadBackAsDefaults() {
        val entry = TriggerLogEntry("s1", "morning", 1L, 2L, TriggerResult.STARTED, null, null, emptyList<TriggerStep>())
        val text = Json.encodeToString(serializer, entry)
        assertEquals("{\"strategyId\":\"s1\",\"strategyName\":\"morning\",\"scheduledAt\":1,\"actualAt\":2,\"result\":\"STARTED\"}", text)
        assertEquals(entry, Json.decodeFromString(serializer, text))
    }

    @Test
    fun missingRequiredElementIsReported() {
        val thrown = runCatching { Json.decodeFromString(serializer, "{\"strategyId\":\"s1\",\"strategyName\":\"m\",\"scheduledAt\":1,\"actualAt\":2}") }.exceptionOrNull()
        assertTrue(thrown is MissingFieldException && "result" in thrown.message!!)
    }
}
