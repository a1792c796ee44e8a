/*
 * Writes a Preferences object through Alignments.typeTwo into bytes, reads them back from a
 * temporary file, and compares the values key by key. Three cases must fail: malformed bytes, a
 * value of an unsupported type, and a change to the serializer's default preferences.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** Alignments as DataStore's preferences serializer: the settings file's values of each kind. */
class PreferencesSerializerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val serializer = Alignments.typeTwo

    /**
     * The sink copies each written byte into an in-memory buffer, so the returned array is exactly
     * the serialized form.
     */
    private fun write(preferences: Preferences): ByteArray {
        val out = ByteArrayOutputStream()
        serializer.writeTo(preferences, object : OutputSink() {
            override fun write(b: Int) = out.write(b)
        }, null)
        return out.toByteArray()
    }

    /**
     * Reading goes through a file stream and returns the decoded map, keyed by PreferenceKey
     * rather than by plain name.
     */
    private fun read(bytes: ByteArray): Map<*, *> {
        val file = File(folder.root, "settings.preferences_pb")
        file.writeBytes(bytes)
        return (FileInputStream(file).use { serializer.readFrom(it) } as Preferences).asMap()
    }

    @Test
    fun valuesOfEachKindReadBackUnderTheirKeys() {
        val preferences = Preferences(false)
        // There is one value of each kind: string, boolean, float, double, int, a long beyond int
        // range (1 shl 40 = 1099511627776) and a string set. The byte array is added separately
        // because arrays compare by identity, so a map equality check would fail.
        val values = mapOf("run_mode" to "BACKGROUND", "debug_mode" to true, "scale" to 1.5f, "ratio" to 0.25, "count" to 7, "since" to (1L shl 40), "packages" to setOf("a", "b"))
        values.forEach { (name, value) -> preferences.setUnchecked(PreferenceKey(name), value) }
        preferences.setUnchecked(PreferenceKey("token"), byteArrayOf(1, 2, 3))

        val back = read(write(preferences))
        assertEquals(values, values.keys.associateWith { back[PreferenceKey(it)] })
        assertArrayEquals(byteArrayOf(1, 2, 3), back[PreferenceKey("token")] as ByteArray)
        // The seven named values plus token make 8 entries, so nothing extra was written or read.
        assertEquals(8, back.size)
        // an empty file is a store with no values yet
        assertTrue(read(ByteArray(0)).isEmpty())
    }

    @Test
    fun unreadableFileUnsupportedValueAndFrozenPreferencesFail() {
        assertThrows(CorruptionException::class.java) { read(byteArrayOf(0x0a, 0x7f, 0x01)) }

        val preferences = Preferences(false)
        preferences.setUnchecked(PreferenceKey("when"), java.util.Date(0))
        val failure = assertThrows(IllegalStateException::class.java) { write(preferences) }
        assertEquals("PreferencesSerializer does not support type: java.util.Date", failure.message)

        val frozen = serializer.createDefault() as Preferences
        assertThrows(IllegalStateException::class.java) { frozen.setUnchecked(PreferenceKey("debug_mode"), true) }
    }
}
