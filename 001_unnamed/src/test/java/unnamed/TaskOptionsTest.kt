/*
 * Uses the Alignments helpers on the project parsed from the /projects/good test resource. It
 * turns a preset into a RunConfiguration, builds a task's option tree from stored values and
 * defaults, and works out what a task's controller and resource filter requires. The first test
 * also saves an edited configuration through a DataStore built on UserConfigStore.instance and
 * reads it back with a second store over the same file. Each store has its own Job, which is
 * cancelled and joined so the first store is shut down before the second one opens the file.
 */
package unnamed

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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class TaskOptionsTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * JUnit builds a new instance for each test, so the project is parsed once per test; the cast
     * fails the test when parsing does not succeed.
     */
    private val project = (InterfaceLoader(ResourceSource(File(javaClass.getResource("/projects/good")!!.toURI()))).load() as ParseSuccess).project

    /**
     * single() makes a missing or duplicated task name fail the test.
     */
    private fun task(name: String) = project.tasks.map { it as TaskDef }.single { it.name == name }

    @Test
    fun presetBecomesARunConfigurationThatIsSavedAndLoadsBack() = runBlocking {
        // The list passed here names Mail twice and before Fight, yet the result holds Fight then
        // Mail, each once.
        val made = Alignments.createRunConfiguration(project, "daily", " ", listOf("Mail", "Fight", "Mail"))
        assertEquals("daily", made.name)
        // preset order, only the named tasks, with the preset's option values and enabled flags
        assertEquals(listOf("Fight" to true, "Mail" to false), made.tasks.map { (it as ConfiguredTask).let { task -> task.taskName to task.enabled } })
        assertEquals(`OptionValue$SingleCase`("Custom"), (made.tasks[0] as ConfiguredTask).optionValues["stage"])
        // the value the dialog sets is kept with the task
        val edited = RunConfiguration(made.id, made.name, listOf(ConfiguredTask("Fight", true, (made.tasks[0] as ConfiguredTask).optionValues + ("count" to `OptionValue$Inputs`(mapOf("times" to "5"))), 24)))
        val config = UserConfiguration(listOf(edited), made.id)

        val file = File(folder.root, "user_config.json")
        val job = Job()
        // updateData returns once the data is saved; cancelling and joining the job then shuts
        // this store down before the next one is created.
        DataStoreFactory.create(UserConfigStore.instance, scope = CoroutineScope(Dispatchers.IO + job)) { file }.updateData { config }
        job.cancelAndJoin()
        val again = Job()
        // The new store starts with no cached value, so data.first() reads what the first store
        // wrote to the file.
        val loaded = DataStoreFactory.create(UserConfigStore.instance, scope = CoroutineScope(Dispatchers.IO + again)) { file }.data.first()
        again.cancelAndJoin()
        assertEquals(config, loaded)
        assertNull(Alignments.createRunConfiguration(project, "weekly", null, null))
    }

    @Test
    fun optionTreeFollowsStoredValuesAndDefaults() {
        // count's stored inputs have only the key other, so its one field has no stored entry and
        // must fall back to its default.
        val stored = mapOf("stage" to `OptionValue$SingleCase`("Custom"), "drops" to `OptionValue$MultipleCases`(arrayListOf<String>()), "count" to `OptionValue$Inputs`(mapOf("other" to "x")))
        // Root nodes follow the order of the Fight task's options; the last argument names a
        // resource, as in resolveTaskFilter below.
        val nodes = Alignments.buildRootOptions(project, task("Fight").options, stored, "Official").map { it as OptionNode }
        assertEquals(listOf(OptionKind.Select, OptionKind.Checkbox, OptionKind.Input), nodes.map { it.kind })
        // the selected case shows its sub-option one level deeper; an empty checked list stays empty
        val custom = nodes[0].cases.map { it as OptionCaseNode }.single { it.selected }
        val nested = custom.children.single() as OptionNode
        assertEquals("count" to 1, nested.name to nested.depth)
        assertEquals(listOf(false, false), nodes[1].cases.map { (it as OptionCaseNode).selected })
        // a field without a stored value takes its default and keeps its pattern
        val field = nodes[2].fields.single() as InputFieldNode
        // Since other does not match the field, the field shows its default 1, and the pattern and
        // message come from the option definition.
        assertEquals(listOf("1", "^\\d+$", "Digits only"), listOf(field.value, field.pattern, field.patternMessage))
        // a stored case that no longer exists or a value of another kind falls back to the default case
        for (value in listOf(`OptionValue$SingleCase`("gone"), `OptionValue$MultipleCases`(arrayListOf("Custom")))) {
            // Limiting the options to stage and passing null as the resource isolates the
            // fallback: both values select 1-7, the default case.
            val stage = Alignments.buildRootOptions(project, listOf("stage"), mapOf("stage" to value), null).single() as OptionNode
            assertEquals(listOf("1-7"), stage.cases.map { it as OptionCaseNode }.filter { it.selected }.map { it.name })
        }
        // Mail has a single switch option, and with nothing stored the first of its two cases is
        // selected.
        val switch = Alignments.buildRootOptions(project, task("Mail").options, emptyMap<String, Any>(), null).single() as OptionNode
        assertEquals(OptionKind.Switch to listOf(true, false), switch.kind to switch.cases.map { (it as OptionCaseNode).selected })
    }

    @Test
    fun taskFilterNeedsTheTasksControllerAndResource() {
        // Each call returns null when the given controller and resource already satisfy the task:
        // Mail with resource Official and Fight with none. Otherwise it returns what the task
        // needs, as with Mail and no resource giving [Official].
        assertNull(Alignments.resolveTaskFilter(project, task("Mail"), "Official"))
        assertNull(Alignments.resolveTaskFilter(project, task("Fight"), null))
        assertEquals(listOf("Official"), Alignments.resolveTaskFilter(project, task("Mail"), null).resources)
        // Same project but with a Win32 controller, so Mail's controller requirement is no longer
        // met.
        val other = ProjectInfo(project.name, project.version, ControllerDef("PC", "Win32", null, null, false, null), project.resources, project.tasks, project.groups,
            project.optionDefs, project.globalOptions, project.presets, project.agents, project.appInfo, project.telemetry, project.strings)
        // Here the resource is satisfied while the controller is not, so the filter lists only the
        // needed Adb controllers.
        assertEquals(listOf("Adb"), Alignments.resolveTaskFilter(other, task("Mail"), "Official").controllers)
    }
}
