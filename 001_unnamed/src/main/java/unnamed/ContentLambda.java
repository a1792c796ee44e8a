/*
 * Holds one of several three-argument callbacks in a single class, picked by the kind value given
 * at construction, with two captured objects whose types depend on that kind. Kinds 0, 1 and the
 * default branch emit UI through the UiComposer passed as the second argument: a block of info
 * rows, a project load status, and an optional icon followed by a label. Kind 2 instead computes
 * which of two bounds a pager should settle on, kind 3 forwards progress events, and kind 4 sets a
 * typeface span on a range of text. Every branch except kind 2 returns Unit.
 */
package unnamed;

import kotlin.Unit;

import android.graphics.Typeface;
import android.text.Spannable;

import com.overflow65537.maafw.punish.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ContentLambda implements TriFunction {
    /**
     * Selects the branch in invoke: 0 to 4 match their cases and any other value falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so a kind must always be paired with captures of
     * the types its branch expects.
     */
    public final Object firstCapture;
    public final Object secondCapture;

    public ContentLambda(int kind, Object firstCapture, Object secondCapture) {
        this.kind = kind;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int i = this.kind;
        ModifierHolder modifierHolder = ModifierHolder.empty;
        Unit unit = Unit.INSTANCE;
        Object second = this.secondCapture;
        Object first = this.firstCapture;
        switch (i) {
            case 0: {
                DisplayResolution displayResolution = (DisplayResolution) first;
                SessionUiState sessionUiState = (SessionUiState) second;
                ContentScope contentScope = (ContentScope) arg1;
                UiComposer composer = (UiComposer) arg2;
                int flags = ((Integer) arg3).intValue();
                contentScope.getClass();
                // When shouldRender returns false, skipGroup is called and no rows are emitted;
                // the same guard opens the other composable branches.
                if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    composer.skipGroup();
                    break;
                } else {
                    InfoRow.labelValue(Texts.string(R.string.home_display_resolution, composer), displayResolution.width + " × " + displayResolution.height, composer, 0);
                    String resourceLabel = Texts.string(R.string.home_resource, composer);
                    LoadedProject loadedProject = sessionUiState.projectInfo;
                    // Null when no project is loaded or the project has no resource; the localized
                    // home_none text is then shown instead.
                    String str = loadedProject != null && loadedProject.resource != null ? loadedProject.resource.name : null;
                    if (str == null) {
                        // The two branches open groups with different keys, and the one endGroup
                        // below closes whichever was opened, so each branch must start exactly one
                        // group.
                        composer.startGroup(-301620633);
                        str = Texts.string(R.string.home_none, composer);
                    } else {
                        composer.startGroup(-301621811);
                    }
                    composer.endGroup(false);
                    InfoRow.labelValue(resourceLabel, str, composer, 0);
                    InfoRow.labelValue(Texts.string(R.string.settings_version, composer), "3.10.34", composer, 48);
                    // The status cell receives a nested StatusLambda of kind 2 that captures the
                    // session state, rather than a plain string value.
                    InfoRow.labelContent(Texts.string(R.string.home_service_status, composer), null, ((ThemeColors) composer.current(ThemeColorsLocal.key)).bodyStyle, ((ThemeTextColors) composer.current(ThemeTextColorsLocal.key)).normalColor, null, AppPaths.lambda(810791738, new StatusLambda(2, sessionUiState), composer), composer, 196608, 18);
                    break;
                }
            }
            case 1: {
                ProjectState loadState = (ProjectState) first;
                ArrayList arrayList = (ArrayList) second;
                ContentScope contentScope = (ContentScope) arg1;
                UiComposer composer = (UiComposer) arg2;
                int flags = ((Integer) arg3).intValue();
                contentScope.getClass();
                if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    composer.skipGroup();
                    break;
                } else if (loadState instanceof LoadingState) {
                    composer.startGroup(934616761);
                    AlignmentSpec alignment = Alignments.rowCenter;
                    SpacedAlignment arcStyle = new SpacedAlignment(0);
                    ArrangedPolicy indicatorState = RowPolicyFactory.create(new SpacedArrangement(12.0f, true, arcStyle), alignment, composer, 54);
                    int hashCode = Long.hashCode(composer.groupKey);
                    LayoutNodeRef locals = composer.currentLocals();
                    Schedule modifier = RememberFactory.resolve(composer, modifierHolder);
                    NodeFactory nodeFactory = NodeComponents.factory;
                    // A node is created while inserting and reused otherwise; its layout, locals,
                    // key hash and modifier are then set in that order.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ValueFactory.set(NodeComponents.setLayout, composer, indicatorState);
                    ValueFactory.set(NodeComponents.setLocals, composer, locals);
                    ValueFactory.set(NodeComponents.setKeyHash, composer, Integer.valueOf(hashCode));
                    ValueFactory.apply(composer, NodeComponents.onKeyHash);
                    ValueFactory.set(NodeComponents.setModifier, composer, modifier);
                    CircularProgress.render(PaddingModifiers.padding(modifierHolder, 4.0f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62);
                    ThemedComponents.RenderStyledText(Texts.string(R.string.home_project_loading, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer.current(ThemeColorsLocal.key)).bodyStyle, composer, 0, 0, 131070);
                    // The first endGroup(true) closes the row node opened by startNode, and the
                    // second closes group 934616761.
                    composer.endGroup(true);
                    composer.endGroup(false);
                    break;
                } else if (loadState instanceof FailedState) {
                    composer.startGroup(935105538);
                    String failedTitle = Texts.string(R.string.home_project_load_failed, composer);
                    TextStyleSpec textStyle = ((ThemeColors) composer.current(ThemeColorsLocal.key)).titleStyle;
                    ThemedComponents.RenderStyledText(failedTitle, null, ((ThemeTextColors) composer.current(ThemeTextColorsLocal.key)).errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
                    // No more than the first five failure details are passed on for display.
                    InfoRow.details(CollectionUtil.take(5, ((FailedState) loadState).details), composer, 0);
                    composer.endGroup(false);
                    break;
                } else if (loadState instanceof LoadedState) {
                    composer.startGroup(935468858);
                    List list = arrayList;
                    Iterator it = list.iterator();
                    // Counts entries whose status is Error; a counter that wraps negative is
                    // reported through countOverflow.
                    int errorCount = 0;
                    while (it.hasNext()) {
                        if (((IssueCategories) it.next()).status() == TaskStatus.Error) {
                            errorCount++;
                            if (errorCount < 0) {
                                CollectionsUtil.countOverflow();
                                throw null;
                            }
                        }
                    }
                    // The plural summary is built from the total entry count and the error count,
                    // for example 8 entries with 2 errors.
                    String summary = PluralStrings.resolve(FlowUtils.summary(list.size(), errorCount), composer);
                    TextStyleSpec textStyle = ((ThemeColors) composer.current(ThemeColorsLocal.key)).labelStyle;
                    long color;
                    // Any error at all turns the summary to the error colour; with zero errors the
                    // normal colour is used.
                    if (errorCount > 0) {
                        composer.startGroup(935765652);
                        color = ((ThemeTextColors) composer.current(ThemeTextColorsLocal.key)).errorColor;
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(935850313);
                        color = ((ThemeTextColors) composer.current(ThemeTextColorsLocal.key)).normalColor;
                        composer.endGroup(false);
                    }
                    ThemedComponents.RenderStyledText(summary, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
                    composer.endGroup(false);
                    break;
                } else {
                    throw ComposeErrors.unexpectedBranch(composer, 1415621443, false);
                }
            }
            case 2: {
                PageScrollState pageState = (PageScrollState) first;
                LayoutDirectionValue layoutDirection = (LayoutDirectionValue) second;
                float velocity = ((Float) arg1).floatValue();
                float lowerBound = ((Float) arg2).floatValue();
                float upperBound = ((Float) arg3).floatValue();
                boolean forward = PagerMath.isForward(pageState, velocity);
                // Horizontal scrolling in a non left-to-right layout runs the other way
                if (pageState.layoutInfo().orientation != ScrollOrientation.Vertical && layoutDirection != LayoutDirectionValue.Ltr) {
                    forward = !forward;
                }
                // Without the zero check a zero page size would make the offset infinite or NaN;
                // the offset is set to 0 instead.
                int pageSize = pageState.layoutInfo().pageSize;
                float pageOffset;
                if (pageSize == 0) {
                    pageOffset = 0.0f;
                } else {
                    pageOffset = PagerMath.offset(pageState) / pageSize;
                }
                // The cast truncates toward zero, so an offset of -1.3 gives a fraction of -0.3,
                // and the checks below use its absolute value.
                float fraction = pageOffset - (int) pageOffset;
                int direction = SnapMath.direction(velocity, pageState.density);
                // Starts at the lower bound, which is also what a direction of 2 returns, since
                // that case leaves it unchanged.
                float result = lowerBound;
                // Direction 0 decides by position: a fraction above one half picks the upper bound
                // only when moving forward.
                if (IntValues.same(direction, 0)) {
                    if (Math.abs(fraction) > 0.5f) {
                        if (forward) {
                            result = upperBound;
                        }
                    } else {
                        // Example: page extent 1000 px and 56 dp equal to 147 px give a threshold
                        // of 0.147; an offset of 0.3 is past it, so the upper bound is chosen only
                        // if forward.
                        float absOffset = Math.abs(pageOffset);
                        DensityScale density = pageState.density;
                        SnapPolicy snapPolicy = SnapDefaults.instance;
                        // Past the positional threshold the scroll direction decides, otherwise the nearer bound
                        if (absOffset >= Math.abs(Math.min(density.dpToPx(56.0f), pageState.pageExtent() / 2.0f) / pageState.pageExtent()) ? forward
                                : !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                            result = upperBound;
                        }
                    }
                } else if (!IntValues.same(direction, 1)) {
                    if (!IntValues.same(direction, 2)) {
                        result = 0.0f;
                    }
                } else {
                    result = upperBound;
                }
                return result;
            }
            case 3: {
                AtomicInteger atomicInteger = (AtomicInteger) first;
                ProgressChannel progressChannel = ((ProgressHolder) second).channel;
                int current = ((Integer) arg1).intValue();
                int total = ((Integer) arg2).intValue();
                String message = (String) arg3;
                // With a known total, progress is turned into whole percents, for example 7 of 20
                // gives 35, and an event is sent only when the percent rises above the last one
                // sent.
                if (total > 0) {
                    int percent = (current * 100) / total;
                    int last = atomicInteger.get();
                    // compareAndSet makes sure that only one of several concurrent callers that
                    // see the same last value sends an event for a given increase.
                    if (percent > last && atomicInteger.compareAndSet(last, percent)) {
                        progressChannel.update(null, new ProgressEvent(current, total, message));
                        break;
                    }
                } else if (current == 1 || current % 32 == 0) {
                    progressChannel.update(null, new ProgressEvent(current, 0, message));
                    break;
                }
                break;
            }
            case 4: {
                Spannable spannable = (Spannable) first;
                TextRenderContext textRenderContext = (TextRenderContext) second;
                TextSpanStyle textSpanStyle = (TextSpanStyle) arg1;
                int start = ((Integer) arg2).intValue();
                int end = ((Integer) arg3).intValue();
                FontFamilyRef fontFamilyRef = textSpanStyle.fontFamily;
                FontWeightValue fontWeight = textSpanStyle.fontWeight;
                // A missing weight falls back to normal, a missing style to 0 and a missing width
                // to 65535 before the resolver is asked.
                if (fontWeight == null) {
                    fontWeight = FontWeightValue.normal;
                }
                FontStyleValue fontStyleValue = textSpanStyle.fontStyle;
                int fontStyle = fontStyleValue != null ? fontStyleValue.value : 0;
                FontWidth fontWidth = textSpanStyle.fontWidth;
                FontState fontState = textRenderContext.fontState;
                FontSuccess result = ((TypefaceResolver) fontState.resolver).resolve(fontFamilyRef, fontWeight, fontStyle, fontWidth != null ? fontWidth.value : 65535);
                Typeface typeface;
                // A non-success result is wrapped in a FontCache linked to the previous cache, and
                // the typeface is then taken from that cache.
                if (!(result instanceof FontSuccess)) {
                    fontState.cache = new FontCache(result, fontState.cache);
                    typeface = fontState.cache.typeface();
                } else {
                    typeface = (Typeface) result.value;
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of
                // the range does not receive the typeface.
                spannable.setSpan(new AppTypefaceSpan(2, typeface), start, end, 33);
                break;
            }
            default: {
                ImageSource imageSource = (ImageSource) first;
                String label = (String) second;
                ScopeReceiver scopeReceiver = (ScopeReceiver) arg1;
                UiComposer composer = (UiComposer) arg2;
                int flags = ((Integer) arg3).intValue();
                scopeReceiver.getClass();
                if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
                    composer.skipGroup();
                    break;
                } else {
                    // A 16-unit icon and a 4-unit spacer come before the label only when an image
                    // is given; otherwise an empty group is opened and closed so the group
                    // structure stays the same.
                    if (imageSource != null) {
                        composer.startGroup(-1955046125);
                        IconComposable.render(imageSource, null, SizeModifiers.size(modifierHolder, 16.0f), 0L, composer, 432, 8);
                        Spacer.render(SizeModifiers.size(modifierHolder, 4.0f), composer, 6);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1954803953);
                        composer.endGroup(false);
                    }
                    // The label is passed with most styling arguments left at their defaults.
                    ThemedComponents.RenderStyledText(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 24576, 245758);
                    break;
                }
            }
        }
        // Reached by every branch except kind 2, which returns its computed bound earlier.
        return unit;
    }
}
