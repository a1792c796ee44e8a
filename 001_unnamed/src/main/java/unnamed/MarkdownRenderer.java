package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.overflow65537.maafw.punish.R;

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

/**
 * Renders a markdown string either as plain text or through a cached markdown engine into an
 * Android view, loading the string first when the source needs it.
 */
public abstract class MarkdownRenderer {
    /**
     * A string with none of these characters, no URL and no list marker skips the markdown engine
     * and is shown as plain text.
     */
    public static final char[] specialChars = {'*', '_', '`', '#', '[', ']', '<', '>', '|', '~'};

    /**
     * Matches "- ", "+ " or "1. " at the start of any line, so plain-looking numbered or dashed
     * lists still go through the engine.
     */
    public static final PatternHolder listItemPattern = new PatternHolder(
            "^\\s*(?:[-+]\\s|\\d+\\.\\s)", PatternFlags.MULTILINE);
    public static final PatternHolder urlPattern = new PatternHolder(
            "https?://|www\\.", PatternFlags.IGNORE_CASE);
    // Markdown engines keyed by the theme colors they were built with
    public static final HashMap markdownRenderCache = new HashMap<>();
    public static final PatternHolder markdownImagePattern = new PatternHolder(
            "(!\\[[^\\]]*]\\()(?!https?://|file:|data:)([^)\\s]+)");
    /**
     * Same rule for the quoted src of an img tag, matched case-insensitively.
     */
    public static final PatternHolder htmlImagePattern = new PatternHolder(
            "(<img[^>]*\\bsrc=\")(?!https?://|file:|data:)([^\"]+)", PatternFlags.IGNORE_CASE);

    public static final void renderMarkdown(
            final String markdown,
            Modifier modifier,
            TextStyle style,
            final long textColor,
            int maxLines,
            boolean softWrap,
            Composer composer,
            final int dirtyFlags,
            final int additionalFlags) {
        composer.startRestartGroup(-253785845);
        // Each parameter has a 3-bit slot in changed. The markdown slot (bits 1 to 3) gets 4 when
        // the value differs and 2 when it is the same. The modifier slot is set to 0x30 without a
        // comparison.
        int changed = (composer.changed(markdown) ? 4 : 2) | dirtyFlags | 0x30;
        int styleFlag;
        TextStyle textStyle;
        // Bit 4 of additionalFlags means the caller left style at its default, so it is treated as
        // unchanged here and resolved from the theme below.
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
        int maxLinesDefault = additionalFlags & 0x10;
        // Bit 0x10 marks maxLines and bit 0x20 marks softWrap as defaulted. A slot the caller
        // already filled in dirtyFlags is not compared again.
        if (maxLinesDefault != 0) {
            changed |= 0x6000;
        } else if ((dirtyFlags & 0x6000) == 0) {
            changed |= composer.changed(maxLines) ? 16384 : 8192;
        }
        int softWrapDefault = additionalFlags & 0x20;
        if (softWrapDefault != 0) {
            changed |= 0x30000;
        } else if ((0x30000 & dirtyFlags) == 0) {
            changed |= composer.changed(softWrap) ? 131072 : 65536;
        }
        Modifier schedule;
        // The second argument is false only when bit 0 is clear and every tested slot carries its
        // "same" bit, which lets the whole body be skipped.
        if (composer.R(changed & 1, (0x12493 & changed) != 74898)) {
            composer.startDefaults();
            // Defaults were already resolved in an earlier composition, so the caller's modifier
            // is kept as is.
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
                    // A defaulted maxLines means unbounded, and a defaulted softWrap means
                    // wrapping.
                    maxLines = Integer.MAX_VALUE;
                }
                schedule = ModifierHolder.INSTANCE;
                if (softWrapDefault != 0) {
                    softWrap = true;
                }
            }
            composer.endDefaults();
            Context context = (Context) composer.consume(Locals.CONTEXT);
            int markdownChanged = changed & 0xe;
            boolean markdownDirty = markdownChanged == 4;
            Object remembered = composer.rememberedValue();
            EmptyValue empty = ComposerConstants.EMPTY;
            // The state is rebuilt whenever markdown changes. It starts as null for a source that
            // still needs loading, so the loading text shows until the effect fills it in.
            if (markdownDirty || remembered == empty) {
                remembered = ValueFactory.create(MarkdownSources.needsLoading(markdown) ? null : markdown);
                composer.updateRememberedValue(remembered);
            }
            StateHolder mutableStateHolder = (MutableStateHolder) remembered;
            if (MarkdownSources.needsLoading(markdown)) {
                // Each branch opens a group with its own key and closes it at once, so both paths
                // keep later remembered values in the same slots.
                composer.a0(-1391245368);
                boolean effectChanged = markdownChanged == 4
                        | (composer.changed(mutableStateHolder) | composer.changedInstance(context));
                Object effect = composer.rememberedValue();
                // The load effect is recreated when the markdown, the state holder or the context
                // changes.
                if (effectChanged || effect == empty) {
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
            // Null means loading has not finished.
            if (str == null) {
                composer.a0(924956850);
                str = Texts.stringResource(R.string.common_loading, composer);
            } else {
                composer.a0(924956602);
            }
            composer.q(false);
            // Stops at the first special character. Only a string that reaches the end and also
            // has no URL or list marker takes the plain-text path.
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
                        // The early return must still close the restart group and install the
                        // restart block, as the normal exit does.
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
            // These three colors key both the remembered engine and the shared engine cache.
            int argb = ColorConverter.toArgb(((ThemeTextColors) composer.consume(colorsLocal)).c0);
            int argb2 = ColorConverter.toArgb(((ThemeTextColors) composer.consume(colorsLocal)).links);
            int argb3 = ColorConverter.toArgb(((ThemeTextColors) composer.consume(colorsLocal)).codeBlock);
            boolean colorsChanged = composer.changed(argb) | composer.changed(argb2) | composer.changed(argb3);
            Object obj2 = composer.rememberedValue();
            if (colorsChanged || obj2 == empty) {
                // Engines are shared across compositions that use the same three colors, so
                // building happens once per color combination.
                List cacheKey = ListUtils.listOf(new Integer[]{argb, argb2, argb3});
                HashMap cache = MarkdownRenderer.markdownRenderCache;
                Object obj3 = cache.get(cacheKey);
                if (obj3 == null) {
                    // Only the application context's display density is read while building.
                    Context applicationContext = context.getApplicationContext();
                    ArrayList plugins = new ArrayList<>(3);
                    TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
                    plugins.add(new CoreMarkdownPlugin());
                    HtmlMarkdownPlugin htmlPlugin = new HtmlMarkdownPlugin();
                    ColoredTagHandler tagHandler = new ColoredTagHandler(argb, argb2);
                    TagRendererBuilder rendererBuilder = htmlPlugin.rendererBuilder;
                    if (rendererBuilder.built) {
                        BuilderErrors.fail("Builder has been already built");
                        return;
                    }
                    // One tag handler serves every tag it reports, and the colors are fixed at
                    // build time.
                    for (String tag : (Collection<String>) tagHandler.supportedTags()) {
                        ((HashMap) rendererBuilder.tagHandlers).put(tag, tagHandler);
                    }
                    plugins.add(htmlPlugin);
                    ConfigurablePlugin extensionPlugin = new ConfigurablePlugin();
                    ExtensionEntry extension = new ExtensionEntry(1);
                    ((ExtensionList) extensionPlugin.extensions).add(extension);
                    plugins.add(extensionPlugin);
                    PluginOptions options = new PluginOptions();
                    options.color = argb2;
                    options.mode = 1;
                    // The plugin receives a separate copy of the options.
                    PluginOptions optionsCopy = new PluginOptions();
                    optionsCopy.color = options.color;
                    optionsCopy.mode = options.mode;
                    plugins.add(new ConfigurablePlugin(optionsCopy));
                    plugins.add(new ModePlugin(0));
                    plugins.add(new ModePlugin(1));
                    plugins.add(new AccentColorPlugin(argb3));
                    if (plugins.isEmpty()) {
                        BuilderErrors.fail("No plugins were added to this builder. Use #usePlugin method to add them");
                        return;
                    }
                    // Plugins are configured in the registry's order, not in the order they were
                    // added.
                    PluginRegistry registry = new PluginRegistry(plugins);
                    int pluginCount = plugins.size();
                    int pluginIndex = 0;
                    while (pluginIndex < pluginCount) {
                        Object plugin = plugins.get(pluginIndex);
                        pluginIndex++;
                        registry.register((MarkdownPlugin) plugin);
                    }
                    ArrayList orderedPlugins = (ArrayList) registry.orderedPlugins;
                    MarkdownParser parserBuilder = new MarkdownParser();
                    // Sizes are dp times density, rounded to the nearest pixel. At density 2.75:
                    // 8dp gives 22, 24dp gives 66, 4dp gives 11 and 1dp gives 3.
                    float density = applicationContext.getResources().getDisplayMetrics().density;
                    // Theme sizes in pixels, rounded from dp
                    ThemeBuilder theme = new ThemeBuilder();
                    theme.codeBlockMargin = (int) (8.0F * density + 0.5F);
                    theme.blockMargin = (int) (24.0F * density + 0.5F);
                    int quoteWidth = theme.blockQuoteWidth = (int) (4.0F * density + 0.5F);
                    theme.headingBreakHeight = theme.bulletListItemStrokeWidth = (int) (1.0F * density + 0.5F);
                    // Thematic breaks use the same thickness as the block quote stripe.
                    theme.thematicBreakHeight = quoteWidth;
                    ConfigurationBuilder configuration = new ConfigurationBuilder();
                    RegistryMap visitorBuilder = new RegistryMap(1);
                    RegistryMap spanFactoryBuilder = new RegistryMap(0);
                    int orderedCount = orderedPlugins.size();
                    int orderedIndex = 0;
                    while (orderedIndex < orderedCount) {
                        Object item = orderedPlugins.get(orderedIndex);
                        orderedIndex++;
                        MarkdownPlugin plugin = (MarkdownPlugin) item;
                        // All five hooks run for one plugin before the next plugin, and they share
                        // the builders, so later plugins see and can override earlier settings.
                        plugin.configureParser(parserBuilder);
                        plugin.configureTheme(theme);
                        plugin.configureConfiguration(configuration);
                        plugin.configureVisitor(visitorBuilder);
                        plugin.configureSpansFactory(spanFactoryBuilder);
                    }
                    // The engine gets a copy taken after all plugins ran. linkColor is whatever a
                    // plugin set on theme.
                    ThemeBuilder themeCopy = new ThemeBuilder();
                    themeCopy.linkColor = theme.linkColor;
                    themeCopy.blockMargin = theme.blockMargin;
                    themeCopy.blockQuoteWidth = theme.blockQuoteWidth;
                    themeCopy.bulletListItemStrokeWidth = theme.bulletListItemStrokeWidth;
                    themeCopy.codeBlockMargin = theme.codeBlockMargin;
                    themeCopy.headingBreakHeight = theme.headingBreakHeight;
                    themeCopy.thematicBreakHeight = theme.thematicBreakHeight;
                    Map spanFactories = Collections.unmodifiableMap(spanFactoryBuilder.entries);
                    MappedValues factories = new MappedValues(26, spanFactories);
                    configuration.theme = themeCopy;
                    configuration.spanFactories = factories;
                    // Defaults fill only what no plugin configured.
                    if (configuration.drawableLoader == null) {
                        configuration.drawableLoader = new NoOpDrawableLoader();
                    }
                    if (configuration.syntaxHighlight == null) {
                        configuration.syntaxHighlight = new DefaultComponent(0);
                    }
                    if (configuration.linkResolver == null) {
                        configuration.linkResolver = new DefaultHandler(26);
                    }
                    if (configuration.imageDestinationProcessor == null) {
                        configuration.imageDestinationProcessor = new DefaultHandler(20);
                    }
                    if (configuration.imageSizeResolver == null) {
                        configuration.imageSizeResolver = new DefaultHandler(22);
                    }
                    ConfigurationBuilder configurationCopy = new ConfigurationBuilder();
                    configurationCopy.theme = configuration.theme;
                    configurationCopy.drawableLoader = configuration.drawableLoader;
                    configurationCopy.syntaxHighlight = configuration.syntaxHighlight;
                    configurationCopy.linkResolver = configuration.linkResolver;
                    configurationCopy.imageDestinationProcessor = configuration.imageDestinationProcessor;
                    configurationCopy.imageSizeResolver = configuration.imageSizeResolver;
                    configurationCopy.spanFactories = configuration.spanFactories;
                    // The visitor registry and a configuration snapshot are kept together, so
                    // every render builds its visitor from the same setup.
                    ValuePair visitorFactory = new ValuePair(7, visitorBuilder, configurationCopy);
                    MarkdownParser parser = new MarkdownParser(parserBuilder);
                    List pluginList = Collections.unmodifiableList(orderedPlugins);
                    obj3 = new MarkdownEngine(parser, visitorFactory, pluginList);
                    cache.put(cacheKey, obj3);
                }
                obj2 = (MarkdownEngine) obj3;
                composer.updateRememberedValue(obj2);
            }
            MarkdownEngine markwon = (MarkdownEngine) obj2;
            boolean contentChanged = composer.changed(markwon) | composer.changed(str);
            Object obj4 = composer.rememberedValue();
            // The rendered result is rebuilt only when the engine or the text changes.
            if (contentChanged || obj4 == empty) {
                File root = AppPaths.ROOT;
                // AppPaths.ROOT must be set before rendering; otherwise this throws.
                if (root == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ROOT");
                    throw null;
                }
                File fileImagesDir = new File(root, "pi");
                // Relative image paths are resolved against the local images directory
                ImagePathRewriter markdownImages = new ImagePathRewriter(0, fileImagesDir);
                String strReplace = markdownImagePattern.replace(markdownImages, str);
                ImagePathRewriter htmlImages = new ImagePathRewriter(1, fileImagesDir);
                String str3 = MarkdownRenderer.htmlImagePattern.replace(htmlImages, strReplace);
                List enginePlugins = markwon.plugins;
                MarkdownParser parser = markwon.parser;
                if (str3 == null) {
                    throw new NullPointerException("input must not be null");
                }
                BlockDocumentParser documentParser = new BlockDocumentParser(
                        (ArrayList) parser.blockParserFactories, (DefaultHandler) parser.component,
                        (ArrayList) parser.delimiterProcessors);
                // "\n", "\r" and "\r\n" each end one line. For example, "a\r\nb" parses "a" and
                // then "b".
                int lineStart = 0;
                while (true) {
                    int length = str3.length();
                    int lineEnd = lineStart;
                    while (true) {
                        if (lineEnd >= length) {
                            lineEnd = -1;
                            break;
                        }
                        char current = str3.charAt(lineEnd);
                        if (current == '\n' || current == '\r') {
                            break;
                        }
                        lineEnd++;
                    }
                    if (lineEnd == -1) {
                        // The tail after the last break is parsed only if non-empty. "a\n" parses
                        // just "a", and an empty input parses no line.
                        if (str3.length() > 0 && (lineStart == 0 || lineStart < str3.length())) {
                            documentParser.parseLine(str3.substring(lineStart));
                        }
                        // Block structure must be finalized before inline content is parsed,
                        // because inline parsing reads the collected link definitions.
                        documentParser.finalizeBlocks(documentParser.activeBlockParsers);
                        List delimiterProcessors = documentParser.delimiterProcessors;
                        LinkedHashMap definitions = documentParser.definitions;
                        ValuePair inlineContext = new ValuePair(3, delimiterProcessors, definitions);
                        InlineContentParser inlineParser = new InlineContentParser(inlineContext);
                        Iterator blockParsers = documentParser.allBlockParsers.iterator();
                        while (blockParsers.hasNext()) {
                            ((BlockParserBase) blockParsers.next()).parseInlines(inlineParser);
                        }
                        DocumentNode node = (DocumentNode) documentParser.documentBlockParser.document;
                        Iterator postProcessors = ((ArrayList) parser.postProcessors).iterator();
                        if (!postProcessors.hasNext()) {
                            // Plugins get beforeRender before the tree is visited and afterRender
                            // after, both in engine plugin order.
                            for (MarkdownPlugin plugin : (List<MarkdownPlugin>) enginePlugins) {
                                plugin.beforeRender();
                            }
                            ValuePair visitorFactory = markwon.visitorFactory;
                            RegistryMap visitorBuilder = (RegistryMap) visitorFactory.first;
                            ConfigurationBuilder configuration = (ConfigurationBuilder) visitorFactory.second;
                            RegistryMap renderProps = new RegistryMap(2);
                            DefaultBlockHandler blockHandler = new DefaultBlockHandler(27);
                            SpanTextBuilder spanBuilder = new SpanTextBuilder();
                            Map nodes = Collections.unmodifiableMap(visitorBuilder.entries);
                            MarkdownParser markwonVisitor = new MarkdownParser(configuration, renderProps, spanBuilder, nodes, blockHandler);
                            markwonVisitor.visit(node);
                            for (MarkdownPlugin plugin : (List<MarkdownPlugin>) enginePlugins) {
                                plugin.afterRender(markwonVisitor);
                            }
                            SpanTextBuilder output = (SpanTextBuilder) markwonVisitor.component;
                            StringBuilder builtText = output.text;
                            RenderedSpannable builderRender = new RenderedSpannable(builtText);
                            obj4 = builderRender;
                            // Spans are applied to the built text at their recorded ranges.
                            for (SpanEntry span : (ArrayDeque<SpanEntry>) output.spans) {
                                builderRender.setSpan(span.what, span.start, span.end, span.flags);
                            }
                            // If rendering produced no text from non-empty input, the raw text is
                            // shown instead of an empty view.
                            if (TextUtils.isEmpty(builderRender) && !TextUtils.isEmpty(str3)) {
                                obj4 = new SpannableStringBuilder(str3);
                            }
                            composer.updateRememberedValue(obj4);
                            break;
                        }
                        postProcessors.next();
                        ProcessingErrors.fail();
                        return;
                    }
                    documentParser.parseLine(str3.substring(lineStart, lineEnd));
                    lineStart = lineEnd + 1;
                    // A "\r\n" pair counts as one break, so the "\n" does not start an extra empty
                    // line.
                    if (lineStart < str3.length() && str3.charAt(lineEnd) == '\r' && str3.charAt(lineStart) == '\n') {
                        lineEnd += 2;
                        lineStart = lineEnd;
                    }
                }
            }
            Spanned spanned = (Spanned) obj4;
            int colorArgb = ColorConverter.toArgb(textColor);
            long fontSize = textStyle.spanStyle.fontSize;
            float textSize;
            // A font size with zero unit-type bits is unspecified, and 12 is used instead.
            if ((0xff00000000L & fontSize) == 0L) {
                textSize = 12.0F;
            } else {
                textSize = TextUnits.getValue(fontSize);
            }
            Modifier modifier4 = schedule.then(SizeModifiers.fillMaxWidth);
            Object objY2 = composer.rememberedValue();
            // The view factory is remembered once with no keys, so the view is created only once
            // per composition slot.
            if (objY2 == empty) {
                objY2 = new ApplierFactory(20);
                composer.updateRememberedValue(objY2);
            }
            Function1 function13 = (Function1) objY2;
            // The updater is replaced when the color, size, maxLines (slot reads 16384), engine,
            // rendered text or softWrap (slot reads 131072) changes.
            boolean updateChanged = composer.changed(colorArgb) | composer.changed(textSize)
                    | (changed & 0xe000) == 16384 | composer.changedInstance(markwon) | composer.changedInstance(spanned)
                    | (changed & 0x70000) == 131072;
            Object obj7 = composer.rememberedValue();
            if (updateChanged || obj7 == empty) {
                obj7 = new MarkdownViewUpdater(colorArgb, textSize, maxLines, markwon, spanned, softWrap);
                composer.updateRememberedValue(obj7);
            }
            AndroidView_androidKt.AndroidView(function13, modifier4, (Function1) obj7, composer, 6, 0);
        } else {
            // A skipped composition keeps the caller's modifier for the restart block.
            composer.skipToGroupEnd();
            schedule = modifier;
        }
        // The restart block re-invokes with the resolved values and the original flags.
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RenderMarkdownRestart(markdown, schedule, textStyle, textColor,
                    maxLines, softWrap, dirtyFlags, additionalFlags, 1);
        }
    }
}
