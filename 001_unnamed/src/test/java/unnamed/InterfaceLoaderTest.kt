/*
 * Loads sample projects through InterfaceLoader, from test resources and from temporary folders,
 * and checks both the parsed project and the issues reported. A folder that cannot be read, is not
 * JSON or declares an unsupported interface_version gives a ParseFailure. Otherwise the result is
 * a ParseSuccess that carries the project and any issues. The texts helper turns each issue into a
 * "severity location: message" line for comparison. The language test changes the JVM's default
 * locale and restores it in a finally block, so later tests are unaffected.
 */
package unnamed

import com.cyrelio.maafw.domain.`OptionValue$Inputs`
import com.cyrelio.maafw.domain.`OptionValue$MultipleCases`
import com.cyrelio.maafw.domain.`OptionValue$SingleCase`
import java.io.File
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class InterfaceLoaderTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Resolves a folder under /projects on the test classpath; the non-null assertion fails the
     * test if that resource is absent.
     */
    private fun load(name: String) = InterfaceLoader(ResourceSource(File(javaClass.getResource("/projects/$name")!!.toURI()))).load()

    /**
     * The issue lists are typed List<*>, so each element is cast to Issue before it is formatted.
     */
    private fun texts(issues: List<*>) = issues.map { (it as Issue).let { issue -> "${issue.severity} ${issue.location}: ${issue.message}" } }

    @Test
    fun goodProjectLoadsEveryPart() {
        val outcome = load("good") as ParseSuccess
        assertEquals(emptyList<String>(), texts(outcome.issues))
        val project = outcome.project
        assertEquals(listOf("Sample", "v1.2.0", "Phone", 720), listOf(project.name, project.version, project.device.name, project.device.displayShortSide))
        // tasks keep their groups; the imported task joins the fallback group
        val tasks = project.tasks.map { it as TaskDef }
        assertEquals(listOf("Fight" to listOf("daily"), "Mail" to emptyList(), "Shop" to emptyList()), tasks.map { it.name to it.groups })
        assertEquals("Fight stages", tasks[0].label)
        // Groups keep their order: the declared group with its label, then the fallback group,
        // which has no label.
        assertEquals(listOf("daily" to "Daily", "未分组" to null), project.groups.map { (it as GroupDef).name to it.label })
        // one option of each kind, with nested cases and an input pattern
        val options = project.optionDefs
        assertTrue(options["stage"] is SelectOptionDef && options["auto"] is SwitchOptionDef && options["drops"] is CheckboxOptionDef)
        // Index 1 is the select's second case, whose option list names the input option count, so
        // cases refer to nested options by name.
        val custom = (options["stage"] as SelectOptionDef).cases[1] as OptionCase
        assertEquals("Custom" to listOf("count"), custom.name to custom.options)
        assertEquals(listOf("a"), (options["drops"] as CheckboxOptionDef).defaultCases)
        val times = (options["count"] as InputOptionDef).fields[0] as InputFieldDef
        assertEquals(listOf("times", "1", "^\\d+$", "Digits only", "int"), listOf(times.name, times.defaultValue, times.pattern, times.patternMessage, times.inputType))
        // presets carry option values of each kind and the tasks' labels
        val preset = project.presets[0] as PresetDef
        val fight = preset.tasks[0] as PresetTask
        assertEquals("Fight stages", fight.label)
        // Each option kind has its own value class: a select holds one case, a checkbox a list of
        // cases, and an input a map from field name to text.
        assertEquals(mapOf("stage" to `OptionValue$SingleCase`("Custom"), "drops" to `OptionValue$MultipleCases`(arrayListOf("a", "b")), "count" to `OptionValue$Inputs`(mapOf("times" to "3"))), fight.options)
        assertEquals(listOf(false, "Shop"), listOf((preset.tasks[1] as PresetTask).enabled, (preset.tasks[2] as PresetTask).label))
        val resource = project.resources[0] as ResourceGroup
        assertEquals(listOf("Official", listOf("resource/base"), "Official server", listOf("server")), listOf(resource.name, resource.paths, resource.label, resource.options))
        assertEquals(listOf("server", "count"), project.globalOptions)
        assertEquals("python" to listOf("agent.py"), (project.agents[0] as AgentDef).let { it.command to it.arguments })
        val info = project.appInfo
        assertEquals(listOf("Hello", "owner/sample", "sample"), listOf(info.welcome, info.repository, info.mirrorchyanRid))
        // Only the length of welcomeHash is checked, 16 characters, not its value.
        assertEquals(16, info.welcomeHash.length)
        assertEquals(1.0, project.telemetry.sampleRate, 0.0)
    }

    @Test
    fun unreadableOrWrongVersionLoadsNothing() {
        // Other issues from the broken project are filtered out, so only the version message must
        // match exactly.
        assertEquals(listOf("Error interface.json: interface_version 3 is not supported; only 2 is"),
            texts((load("broken") as ParseFailure).issues).filter { "version" in it })
        val empty = folder.newFolder("empty")
        val missing = InterfaceLoader(ResourceSource(empty)).load() as ParseFailure
        assertTrue(texts(missing.issues).single().startsWith("Error interface.json: Cannot read"))
        File(empty, "interface.json").writeText("{ not json")
        val invalid = texts((InterfaceLoader(ResourceSource(empty)).load() as ParseFailure).issues)
        // Malformed JSON gives exactly two issues: the parse error first, then interface_version
        // reported as missing.
        assertEquals(2, invalid.size)
        assertTrue(invalid[0].startsWith("Error interface.json: Not valid JSON"))
        assertEquals("Error interface.json: interface_version is missing", invalid[1])
    }

    @Test
    fun loadableProjectReportsItsErrors() {
        val outcome = load("errors") as ParseSuccess
        val issues = texts(outcome.issues)
        for (expected in listOf(
            "Error interface.json: Resource \"NoPath\" has no path",
            "Error interface.json: controller \"Win32\" has no \"type\"",
            "Error interface.json: A agent has no \"child_exec\"",
            "Error interface.json: Duplicate task \"A\"; the first one is kept",
            "Warning missing.json: Cannot read the import: ",
            "Error task:A: Unknown option \"ghost\"",
            "Error option:loop1: Options depend on each other in a cycle: loop1 -> loop2 -> loop1",
            "Warning preset:p: Unknown task \"Nope\"",
            "Warning task:A: Unknown group \"other\"",
            "Warning interface.json: No Adb controller is declared; a default one is used",
        )) {
            // Prefix matching lets a message carry trailing detail, such as the reason after
            // "Cannot read the import: "; on failure, the message lists every issue found.
            assertTrue("$expected in $issues", issues.any { it.startsWith(expected) })
        }
        val project = outcome.project
        assertEquals("errors", project.name)
        assertEquals(listOf("main", "未分组"), project.groups.map { (it as GroupDef).name })
        assertEquals(listOf(listOf("main"), emptyList<String>()), project.tasks.map { (it as TaskDef).groups })
        // without declared resources the folders are used, base first and under every other
        assertEquals(listOf("base" to listOf("resource/base"), "en" to listOf("resource/base", "resource/en")),
            project.resources.map { (it as ResourceGroup).let { group -> group.name to group.paths } })
        // No Adb controller is declared, so the default device is used, named Android with type
        // ADB. Telemetry that is not declared is null.
        assertEquals("Android" to "ADB", project.device.name to project.device.type)
        assertNull(project.telemetry)
    }

    @Test
    fun languageIsChosenByTagThenPrimaryLanguageThenFirst() {
        val dir = folder.newFolder("lang")
        // fr points to a file that is not valid JSON, and en_GB to en.json with a ./ prefix.
        // Labels that start with $ are translation keys.
        File(dir, "interface.json").writeText("""{"interface_version": 2, "languages": {"fr": "fr.json", "en_GB": "./en.json"},
            "resource": [{"name": "r", "label": "${'$'}r", "path": "resource/r"}, {"name": "s", "label": "${'$'}missing", "path": "resource/s"}]}""")
        File(dir, "en.json").writeText("""{"r": "Resource R"}""")
        File(dir, "fr.json").writeText("{ not json")
        val saved = Locale.getDefault()
        try {
            // The tag en-US matches no key exactly, so the primary language en selects en_GB.
            Locale.setDefault(Locale.US)
            val english = InterfaceLoader(ResourceSource(dir)).load() as ParseSuccess
            // a key without translation falls back to the name and is reported
            assertEquals(listOf("Resource R", "s"), english.project.resources.map { (it as ResourceGroup).label })
            assertTrue(texts(english.issues).contains("Warning languages: No translation for \"missing\""))
            // The language ja matches neither key, so the first declared language, fr, is used.
            // Its file fails to parse, and every label falls back to the resource name.
            Locale.setDefault(Locale.JAPAN)
            val first = InterfaceLoader(ResourceSource(dir)).load() as ParseSuccess
            assertTrue(texts(first.issues).any { it.startsWith("Error fr.json: The language file is not valid JSON") })
            assertEquals(listOf("r", "s"), first.project.resources.map { (it as ResourceGroup).label })
        } finally {
            Locale.setDefault(saved)
        }
    }
}
