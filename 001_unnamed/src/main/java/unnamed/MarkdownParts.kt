package unnamed

import android.content.Context
import android.text.Spanned
import android.util.TypedValue
import android.widget.TextView
import io.noties.markwon.Markwon
import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.concurrent.thread

/** MarkdownRenderer's text that is loaded first: an address (http or https); a file of the project was read when it loaded. */
object MarkdownSources {
    @JvmStatic
    fun needsLoading(markdown: String?) = markdown != null && (markdown.startsWith("http://", true) || markdown.startsWith("https://", true))
}

/**
 * Kind 4: loads MarkdownRenderer's text from its address into its state off the main thread,
 * through the description's HTTP cache (StagedSuspendTask 11; the address itself when it can't be had).
 */
class LoadMarkdownEffect(
    private val context: Context,
    private val markdown: String,
    private val state: StateHolder,
    completion: Any?,
    private val kind: Int,
) : SuspendFunction2 {
    override fun invoke(first: Any?, second: Any?): Any {
        thread { (state as MutableStateHolder).setValue(HttpCacheHolder.Companion.fetch(context, markdown)) }
        return kotlin.Unit
    }
}

/** The flags of a PatternHolder. */
object PatternFlags {
    const val MULTILINE = Pattern.MULTILINE
    const val IGNORE_CASE = Pattern.CASE_INSENSITIVE
}

/** A regular expression; replace hands each match to a rewriter. */
class PatternHolder @JvmOverloads constructor(regex: String, flags: Int = 0) {
    @JvmField val pattern: Pattern = Pattern.compile(regex, flags)

    fun replace(rewriter: ImagePathRewriter, input: String): String {
        val matcher = pattern.matcher(input)
        val out = StringBuffer()
        while (matcher.find()) matcher.appendReplacement(out, Matcher.quoteReplacement(rewriter.rewrite(matcher)))
        return matcher.appendTail(out).toString()
    }
}

/** Points a relative image path (group 2, after its prefix in group 1) at the file in the images folder; kind 0 markdown, 1 html. */
class ImagePathRewriter(private val kind: Int, private val dir: File) {
    fun rewrite(match: Matcher): String = match.group(1) + File(dir, match.group(2)).toURI()
}

object ListUtils {
    @JvmStatic
    fun listOf(elements: Array<Any?>): List<Any?> = elements.toList()
}

object CharUtils {
    @JvmStatic
    fun contains(chars: CharArray, char: Char) = char in chars
}

/** MarkdownRenderer's restart with its arguments (kept by the restart scope). */
class RenderMarkdownRestart(
    val markdown: String, val modifier: Any?, val style: Any?, val color: Long, val maxLines: Int, val softWrap: Boolean,
    val changed: Int, val defaults: Int, val kind: Int,
)

/** Kind 20: the rendered markdown's view, a TextView. */
class ApplierFactory(private val kind: Int) : Function1 {
    override fun invoke(value: Any?): Any = TextView(value as Context)
}

/** Sets the rendered markdown into its TextView with the colour, size (sp), line limit and wrapping given. */
class MarkdownViewUpdater(
    private val color: Int, private val size: Float, private val maxLines: Int, private val markwon: Markwon,
    private val spanned: Spanned, private val softWrap: Boolean,
) : Function1 {
    override fun invoke(value: Any?): Any {
        val view = value as TextView
        view.setTextColor(color)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        view.maxLines = maxLines
        view.setHorizontallyScrolling(!softWrap)
        markwon.setParsedMarkdown(view, spanned)
        return kotlin.Unit
    }
}
