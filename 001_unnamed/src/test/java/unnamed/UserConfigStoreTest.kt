/*
 * Checks how UserConfigStore.instance stores a UserConfiguration. A saved configuration
 * round-trips through two DataStore instances on one file, the file carries schemaVersion 1, and a
 * blank file or another schema version gives the defaults. An unknown key or a missing config is a
 * CorruptionException. load hands a string straight to the serializer's readFrom, without any
 * DataStore or file. The last two tests decode ConfiguredTask alone to show which field is
 * required and which fields take defaults.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreFactory
import com.cyrelio.maafw.domain.ConfiguredTask
import com.cyrelio.maafw.domain.`OptionValue$Inputs`
import com.cyrelio.maafw.domain.`OptionValue$MultipleCases`
import com.cyrelio.maafw.domain.`OptionValue$SingleCase`
import com.cyrelio.maafw.domain.RunConfiguration
import com.cyrelio.maafw.domain.UserConfiguration
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class UserConfigStoreTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * readFrom suspends, hence runBlocking; this lets the parsing rules be tested without a file.
     */
    private fun load(text: String) = runBlocking { UserConfigStore.instance.readFrom(text.byteInputStream()) }

    @Test
    fun savedConfigurationLoadsBackEqual() = runBlocking {
        val file = File(folder.root, "user_config.json")
        // One value of each OptionValue kind, so all three must serialize and come back equal.
        val options = mapOf(
            "stage" to `OptionValue$SingleCase`("1-7"),
            "drops" to `OptionValue$MultipleCases`(arrayListOf("a", "b")),
            "count" to `OptionValue$Inputs`(mapOf("times" to "3")),
        )
        // The second task has an empty option map and a null label, so absent values are covered
        // too.
        val tasks = listOf(ConfiguredTask("Fight", false, options, "label", "id-1"), ConfiguredTask("Mail", true, emptyMap<String, Any>(), null, "id-2"))
        val config = UserConfiguration(listOf(RunConfiguration("c1", "daily", tasks)), "c1")

        val job = Job()
        // The job is cancelled and joined after the write so this store is shut down before a
        // second store reads the same file.
        DataStoreFactory.create(UserConfigStore.instance, scope = CoroutineScope(Dispatchers.IO + job)) { file }.updateData { config }
        job.cancelAndJoin()
        val again = Job()
        val loaded = DataStoreFactory.create(UserConfigStore.instance, scope = CoroutineScope(Dispatchers.IO + again)) { file }.data.first()
        again.cancelAndJoin()

        assertEquals(config, loaded)
        assertTrue(file.readText().contains("\"schemaVersion\":1"))
    }

    @Test
    fun blankFileAndOtherSchemaGiveDefaults() {
        assertEquals(UserConfigStore.defaults, load(" \n"))
        // Version 2 gives the defaults rather than an error, whatever its config holds.
        assertEquals(UserConfigStore.defaults, load("{\"schemaVersion\":2,\"config\":{\"selectedId\":\"x\"}}"))
    }

    @Test
    fun unknownOrMissingFieldIsCorruption() {
        // At schema 1, both an extra top-level key and a missing config become
        // CorruptionException.
        for (text in listOf("{\"schemaVersion\":1,\"config\":{},\"extra\":0}", "{\"schemaVersion\":1}")) {
            val thrown = runCatching { load(text) }.exceptionOrNull()
            assertTrue(text, thrown is CorruptionException)
        }
        // taskName has no default, so decoding without it throws, and the message names the field.
        val missing = runCatching { Json.decodeFromString(ConfiguredTask.`$serializer`.INSTANCE, "{\"enabled\":false}") }.exceptionOrNull()
        assertTrue(missing is MissingFieldException && "taskName" in missing.message!!)
    }

    @Test
    fun absentTaskElementsTakeTheirDefaults() {
        val task = Json.decodeFromString(ConfiguredTask.`$serializer`.INSTANCE, "{\"taskName\":\"Fight\"}") as ConfiguredTask
        // enabled defaults to true, optionValues to an empty map and customLabel to null.
        assertEquals(listOf(true, emptyMap<String, Any>(), null), listOf(task.enabled, task.optionValues, task.customLabel))
        // instanceId gets a value although the input lacks it and is written back, while the
        // fields left at their defaults are omitted.
        assertEquals("{\"taskName\":\"Fight\",\"instanceId\":\"${task.instanceId}\"}", Json.encodeToString(ConfiguredTask.`$serializer`.INSTANCE, task))
    }
}
