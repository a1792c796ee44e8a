/*
 * Renders a markdown string in a composable, either as plain text or as an Android view showing
 * text parsed by a Markwon engine. When MarkdownSources reports that the string needs loading, a
 * remembered state holds null and a LoadMarkdownEffect fills it, with a loading string shown
 * meanwhile. Text with no special character, link or list marker goes to BasicText and returns
 * early. Other text gets a Markwon engine from the static cache keyed by three theme colours, has
 * relative image paths rewritten to a local directory, and is parsed into a Spanned. That Spanned
 * is pushed into the hosted view by MarkdownViewUpdater, and both paths register a restart block
 * holding the same arguments.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.overflow65537.maafw.punish.R;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.linkify.LinkifyPlugin;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class MarkdownRenderer {
    /**
     * Finding any of these characters in the text stops the scan and sends it to the Markwon path.
     */
    public static final char[] specialChars = {'*', '_', '`', '#', '[', ']', '<', '>', '|', '~'};

    /**
     * Matches a line starting with optional whitespace and then "-", "+" or digits plus "."
     * followed by whitespace; MULTILINE lets "^" match after each newline, so "intro\n 2. item"
     * matches.
     */
    public static final PatternHolder listItemPattern = new PatternHolder(
            "^\\s*(?:[-+]\\s|\\d+\\.\\s)", PatternFlags.MULTILINE);
    public static final PatternHolder urlPattern = new PatternHolder(
            "https?://|www\\.", PatternFlags.IGNORE_CASE);
    // Markdown engines keyed by the theme colors they were built with
    public static final HashMap markdownRenderCache = new HashMap<>();
    /**
     * Group 1 captures "![alt](" and group 2 the target up to ")" or whitespace, only when the
     * target does not start with http(s)://, file: or data:; "![a](img/b.png)" gives group 2
     * "img/b.png".
     */
    public static final PatternHolder markdownImagePattern = new PatternHolder(
            "(!\\[[^\\]]*]\\()(?!https?://|file:|data:)([^)\\s]+)");
    /**
     * Same rule for HTML img tags, case-insensitive, matching only a double-quoted src value.
     */
    public static final PatternHolder htmlImagePattern = new PatternHolder(
            "(<img[^>]*\\bsrc=\")(?!https?://|file:|data:)([^\"]+)", PatternFlags.IGNORE_CASE);

    public static final void renderMarkdown(
            final String markdown,
            Modifier modifier,
            TextStyleSpec style,
            final long textColor,
            int maxLines,
            boolean softWrap,
            Composer composer,
            final int dirtyFlags,
            final int additionalFlags) {
        composer.startRestartGroup(-253785845);
        // The markdown slot (mask 0xe) is 4 when the value changed and 2 when not.
        int changed = (composer.changed(markdown) ? 4 : 2) | dirtyFlags | 0x30;
        int styleFlag;
        TextStyleSpec textStyle;
        // Bit 4 of additionalFlags means no style was passed; the slot is marked unchanged and the
        // theme default is read below.
        if ((additionalFlags & 4) == 0) {
            textStyle = style;
            if (composer.changed(style)) {
                styleFlag = 256;
            } else {
                styleFlag = 128;
            }
        } else {
            textStyle = style;
            styleFlag = 128;
        }
        changed = changed | styleFlag | (composer.changed(textColor) ? 2048 : 1024);
        // Bit 0x10 marks maxLines as defaulted, which later becomes Integer.MAX_VALUE; otherwise
        // it is compared only when the caller left its slot empty.
        int maxLinesDefault = additionalFlags & 0x10;
        if (maxLinesDefault != 0) {
            changed |= 0x6000;
        } else if ((dirtyFlags & 0x6000) == 0) {
            changed |= composer.changed(maxLines) ? 16384 : 8192;
        }
        // Bit 0x20 does the same for softWrap, which defaults to true.
        int softWrapDefault = additionalFlags & 0x20;
        if (softWrapDefault != 0) {
            changed |= 0x30000;
        } else if ((0x30000 & dirtyFlags) == 0) {
            changed |= composer.changed(softWrap) ? 131072 : 65536;
        }
        Modifier schedule;
        if (composer.R(changed & 1, (0x12493 & changed) != 74898)) {
            composer.startDefaults();
            // With dirtyFlags bit 1 set and defaults still valid, the caller's values are kept and
            // default evaluation is skipped.
            if ((dirtyFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((additionalFlags & 4) != 0) {
                    changed &= ~0x380;
                }
                schedule = modifier;
            } else {
                if ((additionalFlags & 4) != 0) {
                    textStyle = ((ThemeColors) composer.consume(ThemeColorsLocal.local)).defaultTextStyle;
                    changed &= ~0x380;
                }
                if (maxLinesDefault != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                schedule = ModifierHolder.INSTANCE;
                if (softWrapDefault != 0) {
                    softWrap = true;
                }
            }
            composer.endDefaults();
            Context context = (Context) composer.consume(Locals.CONTEXT);
            // A value of 4 means the markdown argument changed, so the state holder is rebuilt and
            // stale content for the old markdown is not shown.
            int markdownChanged = changed & 0xe;
            boolean markdownDirty = markdownChanged == 4;
            Object remembered = composer.rememberedValue();
            EmptyValue empty = ComposerConstants.EMPTY;
            if (markdownDirty || remembered == empty) {
                // Holds null when the markdown must be loaded, so the loading string shows until
                // the effect stores a result; otherwise it holds the markdown itself.
                remembered = ValueFactory.create(MarkdownSources.needsLoading(markdown) ? null : markdown);
                composer.updateRememberedValue(remembered);
            }
            StateHolder mutableStateHolder = (MutableStateHolder) remembered;
            if (MarkdownSources.needsLoading(markdown)) {
                composer.a0(-1391245368);
                boolean effectChanged = markdownChanged == 4
                        | (composer.changed(mutableStateHolder) | composer.changedInstance(context));
                Object effect = composer.rememberedValue();
                if (effectChanged || effect == empty) {
                    // The effect is rebuilt when the markdown, the state holder or the context
                    // changes, and it is keyed on the markdown.
                    effect = new LoadMarkdownEffect(context, markdown, mutableStateHolder, null, 4);
                    composer.updateRememberedValue(effect);
                }
                RememberFactory.effect((SuspendFunction2) effect, composer, markdown);
                composer.q(false);
            } else {
                composer.a0(-1391138697);
                composer.q(false);
            }
            String str = (String) mutableStateHolder.getValue();
            if (str == null) {
                composer.a0(924956850);
                str = Texts.stringResource(R.string.common_loading, composer);
            } else {
                composer.a0(924956602);
            }
            composer.q(false);
            // Example: "Hello world" reaches the end with no match and goes to BasicText; "Hi *x*"
            // breaks at index 3; "1. one" has no special character but matches the list pattern,
            // so it also goes to Markwon.
            int index = 0;
            while (true) {
                if (index >= str.length()) {
                    // No markdown characters, links or list markers: show as plain text
                    if (!MarkdownRenderer.urlPattern.pattern.matcher(str).find()
                            && !MarkdownRenderer.listItemPattern.pattern.matcher(str).find()) {
                        composer.a0(-1390834463);
                        BasicText.text(str, schedule.then(SizeModifiers.fillMaxWidth), textColor, 0L, null, null, 0L, null, 0L,
                                maxLines == Integer.MAX_VALUE ? 1 : 2, false, maxLines, 0, textStyle, composer,
                                changed >> 3 & 0x380, changed & 0xe000 | changed << 15 & 0x1c00000, 110584);
                        composer.q(false);
                        // The plain path registers its own restart block and returns before any
                        // Markwon work.
                        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
                        if (endRestartGroup != null) {
                            endRestartGroup.block = new RenderMarkdownRestart(markdown, schedule, textStyle, textColor,
                                    maxLines, softWrap, dirtyFlags, additionalFlags, 0);
                            return;
                        }
                        return;
                    }
                    break;
                }
                char current = str.charAt(index);
                if (CharUtils.contains(MarkdownRenderer.specialChars, current)) {
                    break;
                }
                index++;
            }
            composer.a0(-1390536553);
            composer.q(false);
            ProvidableLocal colorsLocal = ThemeTextColorsLocal.local;
            // The link and code-block colours feed the theme; the first colour only takes part in
            // the change check and the cache key.
            int argb = ColorConverter.toArgb(((ThemeTextColors) composer.consume(colorsLocal)).c0);
            int argb2 = ColorConverter.toArgb(((ThemeTextColors) composer.consume(colorsLocal)).links);
            int argb3 = ColorConverter.toArgb(((ThemeTextColors) composer.consume(colorsLocal)).codeBlock);
            boolean colorsChanged = composer.changed(argb) | composer.changed(argb2) | composer.changed(argb3);
            Object obj2 = composer.rememberedValue();
            if (colorsChanged || obj2 == empty) {
                List cacheKey = ListUtils.listOf(new Integer[]{argb, argb2, argb3});
                HashMap cache = MarkdownRenderer.markdownRenderCache;
                Object obj3 = cache.get(cacheKey);
                if (obj3 == null) {
                    // The cached engine is built from the application context, since it is kept in
                    // a static map and outlives any single screen.
                    Context applicationContext = context.getApplicationContext();
                    float density = applicationContext.getResources().getDisplayMetrics().density;
                    // Sizes are dp times density, rounded to the nearest pixel; links and code
                    // blocks take the theme's colours.
                    obj3 = Markwon.builder(applicationContext)
                            .usePlugin(CorePlugin.create())
                            .usePlugin(HtmlPlugin.create())
                            .usePlugin(LinkifyPlugin.create())
                            .usePlugin(StrikethroughPlugin.create())
                            .usePlugin(new AbstractMarkwonPlugin() {
                                @Override
                                public void configureTheme(MarkwonTheme.Builder theme) {
                                    // With density 2.75: 4*2.75+0.5 = 11.5 gives 11 px, code
                                    // margin 22.5 gives 22, block margin 66.5 gives 66; the quote
                                    // width is reused as the thematic break height.
                                    int quoteWidth = (int) (4.0F * density + 0.5F);
                                    theme.linkColor(argb2).codeBlockBackgroundColor(argb3).codeBackgroundColor(argb3)
                                            .codeBlockMargin((int) (8.0F * density + 0.5F)).blockMargin((int) (24.0F * density + 0.5F))
                                            .blockQuoteWidth(quoteWidth).headingBreakHeight((int) (1.0F * density + 0.5F))
                                            .bulletListItemStrokeWidth((int) (1.0F * density + 0.5F)).thematicBreakHeight(quoteWidth);
                                }
                            })
                            .build();
                    cache.put(cacheKey, obj3);
                }
                obj2 = (Markwon) obj3;
                composer.updateRememberedValue(obj2);
            }
            Markwon markwon = (Markwon) obj2;
            // Image rewriting and parsing are redone only when the engine or the text changes.
            boolean contentChanged = composer.changed(markwon) | composer.changed(str);
            Object obj4 = composer.rememberedValue();
            if (contentChanged || obj4 == empty) {
                File root = AppPaths.ROOT;
                // AppPaths.ROOT must be set before markdown reaches this path, or an exception is
                // thrown here.
                if (root == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ROOT");
                    throw null;
                }
                File fileImagesDir = new File(root, "pi");
                // Relative image paths are resolved against the local images directory
                ImagePathRewriter markdownImages = new ImagePathRewriter(0, fileImagesDir);
                // Markdown image syntax is rewritten first, then HTML img tags in that result,
                // each by its own rewriter mode.
                String strReplace = markdownImagePattern.replace(markdownImages, str);
                ImagePathRewriter htmlImages = new ImagePathRewriter(1, fileImagesDir);
                String str3 = MarkdownRenderer.htmlImagePattern.replace(htmlImages, strReplace);
                obj4 = markwon.toMarkdown(str3);
                // If parsing yields nothing for non-empty input, the raw text is shown so the
                // content does not vanish.
                if (TextUtils.isEmpty((Spanned) obj4) && !TextUtils.isEmpty(str3)) {
                    obj4 = new SpannableStringBuilder(str3);
                }
                composer.updateRememberedValue(obj4);
            }
            Spanned spanned = (Spanned) obj4;
            int colorArgb = ColorConverter.toArgb(textColor);
            float fontSize = textStyle.fontSize;
            float textSize;
            // A font size of 0 is unspecified, and 12 is used instead.
            if (fontSize == 0.0F) {
                textSize = 12.0F;
            } else {
                textSize = fontSize;
            }
            Modifier modifier4 = schedule.then(SizeModifiers.fillMaxWidth);
            Object objY2 = composer.rememberedValue();
            // The view factory is remembered with no keys, so it is created only on first
            // composition.
            if (objY2 == empty) {
                objY2 = new ApplierFactory(20);
                composer.updateRememberedValue(objY2);
            }
            Function1 function13 = (Function1) objY2;
            // The maxLines slot counts as changed only at 16384; a defaulted maxLines sets 0x6000,
            // and 0x6000 & 0xe000 = 0x6000 is not 16384, so it does not force a rebuild. softWrap
            // works the same way with 131072.
            boolean updateChanged = composer.changed(colorArgb) | composer.changed(textSize)
                    | (changed & 0xe000) == 16384 | composer.changedInstance(markwon) | composer.changedInstance(spanned)
                    | (changed & 0x70000) == 131072;
            Object obj7 = composer.rememberedValue();
            if (updateChanged || obj7 == empty) {
                obj7 = new MarkdownViewUpdater(colorArgb, textSize, maxLines, markwon, spanned, softWrap);
                composer.updateRememberedValue(obj7);
            }
            // The factory creates the view once, and the updater applies colour, size, line limit,
            // wrapping and the Spanned on each update.
            AndroidView_androidKt.AndroidView(function13, modifier4, (Function1) obj7, composer, 6, 0);
        } else {
            // When skipped, nothing is rendered again and the passed modifier is kept for the
            // restart block.
            composer.skipToGroupEnd();
            schedule = modifier;
        }
        // The restart block calls this method again with the same arguments when recomposition is
        // needed.
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RenderMarkdownRestart(markdown, schedule, textStyle, textColor,
                    maxLines, softWrap, dirtyFlags, additionalFlags, 1);
        }
    }
}
