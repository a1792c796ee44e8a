/*
 * Holds a static local a that carries a text style, a function a that provides a merged style to
 * content, and two text functions b and c. b and c fill in defaulted arguments, choose a text
 * colour, build a style with wj4.e and pass it on to oj.d or oj.c. Each function builds flag
 * integers from the caller's changed bits and the composer's comparison calls. It runs its body
 * only when composer.R returns true and calls U otherwise. When s returns a scope, it stores in
 * scope.d a restart object that holds the arguments.
 */
package unnamed;

import java.util.Map;

public abstract class MaterialText {
    public static final StaticCompositionLocal a;

    static {
        m12 defaultValue = new m12(22);
        a = new StaticCompositionLocal(defaultValue);
    }

    public static final void a(wj4 textStyle, ComposableContent content, ja1 composer, int changed) {
        composer.b0(15327438);
        // textStyle adds 4 when composer.f returns true and 2 otherwise; content adds 32 or 16
        // only when changed has neither bit 0x10 nor 0x20 set.
        int flag = (composer.f(textStyle) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            flag |= composer.h(content) ? 32 : 16;
        }
        // When changed is 0 and both comparisons return false, flag is 2 | 16 = 18, so R gets
        // false as its second argument.
        if (composer.R(flag & 1, (flag & 0x13) != 18)) {
            StaticCompositionLocal local = MaterialText.a;
            // The value provided is the local's current value passed through d with textStyle, so
            // content sees the merged style rather than textStyle alone.
            Providers.Provide(
                local.a(((wj4) composer.j(local)).d(textStyle)),
                content,
                composer,
                flag & 0x70 | 8
            );
        }
        else {
            composer.U();
        }
        // The stored ProvideTextStyleRestart gets the caller's changed, not the computed flag.
        RecomposeScope scope = composer.s();
        if (scope != null) {
            ProvideTextStyleRestart block = new ProvideTextStyleRestart(changed, 9, textStyle, content);
            scope.d = block;
        }
    }

    /**
     * defaults holds one bit for each argument that should take its default: 2 modifier, 4 color,
     * 0x40 fontWeight, 0x80 fontFamily, 0x400 textAlign, 0x1000 overflow, 0x4000 maxLines and
     * 0x20000 textStyle.
     */
    public static final void b(String text, yb2 modifier, long color, long fontSize, FontWeightValue fontWeight, FontFamilyRef fontFamily,
            long letterSpacing, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, wj4 textStyle, ja1 composer, int changed, int changed1, int defaults) {
        composer.b0(1809465675);
        int flag;
        // Each argument adds its bit pair only when the caller's changed leaves that pair zero,
        // the higher value if the composer's comparison returns true; for example text with
        // changed 0 and f true gives 4.
        if ((changed & 6) == 0) {
            flag = (composer.f(text) ? 4 : 2) | changed;
        } else {
            flag = changed;
        }
        int modifierDefault = defaults & 2;
        yb2 modifierValue;
        if (modifierDefault != 0) {
            // A defaulted modifier sets both bits 0x30 without asking the composer.
            flag |= 0x30;
            modifierValue = modifier;
        } else if ((changed & 0x30) == 0) {
            modifierValue = modifier;
            flag |= composer.f(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int colorDefault = defaults & 4;
        if (colorDefault != 0) {
            flag |= 0x180;
        } else if ((changed & 0x180) == 0) {
            flag |= composer.e(color) ? 256 : 128;
        }
        // 0x36c00 fills the pairs 0xc00, 0x6000 and 0x30000 with fixed values; the defaulted
        // fontWeight case below also adds 0x180000.
        int flagWide = 0x36c00 | flag;
        int fontWeightDefault = defaults & 0x40;
        FontWeightValue fontWeightValue;
        if (fontWeightDefault != 0) {
            flagWide = 0x1b6c00 | flag;
            fontWeightValue = fontWeight;
        } else if ((0x180000 & changed) == 0) {
            fontWeightValue = fontWeight;
            flagWide |= composer.f(fontWeight) ? 1048576 : 524288;
        } else {
            fontWeightValue = fontWeight;
        }
        int fontFamilyDefault = defaults & 0x80;
        int unchangedBit = 4194304;
        FontFamilyRef fontFamilyValue;
        if (fontFamilyDefault != 0) {
            flagWide |= 0xc00000;
            fontFamilyValue = fontFamily;
        } else {
            fontFamilyValue = fontFamily;
            if ((changed & 0xc00000) == 0) {
                flagWide |= composer.f(fontFamily) ? 8388608 : 4194304;
            }
        }
        // 0x36000000 fixes the pairs 0x6000000 and 0x30000000 of dirty.
        int dirty = flagWide | 0x36000000;
        int textAlignDefault = defaults & 0x400;
        TextAlign textAlignValue;
        int flag1;
        if (textAlignDefault != 0) {
            // changed1 carries a second set of pairs for the later arguments, with textAlign in
            // bits 0x6.
            flag1 = changed1 | 6;
            textAlignValue = textAlign;
        } else {
            textAlignValue = textAlign;
            if ((changed1 & 6) == 0) {
                flag1 = changed1 | (composer.f(textAlign) ? 4 : 2);
            } else {
                flag1 = changed1;
            }
        }
        int flag1Base = flag1 | 0x30;
        int overflowDefault = defaults & 0x1000;
        int flag1Overflow;
        if (overflowDefault != 0) {
            flag1Overflow = flag1 | 0x1b0;
        } else {
            // overflow is compared with composer.d, which takes the int, and adds 256 or 128.
            flag1Overflow = (changed1 & 0x180) == 0 ? flag1Base | (composer.d(overflow) ? 256 : 128) : flag1Base;
        }
        int flag1MaxLines = flag1Overflow | 0xc00;
        int maxLinesDefault = defaults & 0x4000;
        if (maxLinesDefault != 0) {
            flag1MaxLines = flag1Overflow | 0x6c00;
        } else if ((changed1 & 0x6000) == 0) {
            flag1MaxLines |= composer.d(maxLines) ? 16384 : 8192;
        }
        // 0x1b0000 fixes the pairs 0x30000 and 0x180000 of dirty1.
        int dirty1 = flag1MaxLines | 0x1b0000;
        if ((changed1 & 0xc00000) == 0) {
            // A defaulted textStyle always gets the lower value 4194304: the && skips composer.f.
            dirty1 |= (
                (defaults & 0x20000) == 0 && composer.f(textStyle)
                ? 8388608
                : unchangedBit
            );
        }
        boolean softWrapValue = true;
        wj4 textStyleValue;
        TextAlign textAlignResult;
        if (composer.R(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x492493) != 4793490)) {
            composer.W();
            // When changed has bit 1 set and composer.z() returns false, the passed values are
            // kept after U and no defaults are applied.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.U();
                if ((defaults & 0x20000) != 0) {
                    // Clears bits 0x1c00000 of dirty1, the range that holds the textStyle pair
                    // 0xc00000.
                    dirty1 &= 0xfe3fffff;
                }
                softWrapValue = softWrap;
                textStyleValue = textStyle;
                textAlignResult = textAlignValue;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = ModifierCompanion.a;
                }
                if (colorDefault != 0) {
                    color = ColorValue.unspecified;
                }
                // fontSize takes TextUnits.c on this path; letterSpacing and lineHeight copy it
                // below, and minLines becomes 1.
                fontSize = TextUnits.c;
                // textAlignResult stays null unless textAlign was passed without its default bit;
                // a null becomes 0 when the style is built.
                textAlignResult = null;
                if (fontWeightDefault != 0) {
                    fontWeightValue = null;
                }
                if (fontFamilyDefault != 0) {
                    fontFamilyValue = null;
                }
                if (textAlignDefault == 0) {
                    textAlignResult = textAlignValue;
                }
                if (overflowDefault != 0) {
                    // A defaulted overflow becomes 1, and a defaulted maxLines becomes
                    // Integer.MAX_VALUE.
                    overflow = 1;
                }
                if (maxLinesDefault != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                if ((defaults & 0x20000) != 0) {
                    // A defaulted textStyle reads the style currently held by the local a.
                    textStyleValue = (wj4) composer.j(a);
                    dirty1 &= 0xfe3fffff;
                    letterSpacing = fontSize;
                    minLines = 1;
                    lineHeight = letterSpacing;
                } else {
                    textStyleValue = textStyle;
                    letterSpacing = fontSize;
                    lineHeight = letterSpacing;
                    minLines = 1;
                }
            }
            composer.r();
            composer.a0(-565217106);
            long textColor;
            // 16L marks an unset color: the style's color is used next, then the value from ContentColorLocal.a
            // if that is 16L too.
            if (color != 16L) {
                textColor = color;
            } else {
                composer.a0(-565216333);
                textColor = textStyleValue.b();
                if (textColor == 16L) {
                    textColor = ((ColorValue) composer.j(ContentColorLocal.a)).value;
                }
                composer.q(false);
            }
            composer.q(false);
            // The resolved colour, size, weight, family, spacing, alignment value and line height
            // are applied over textStyleValue to make the style that oj.d receives.
            wj4 textStyle2 = wj4.e(
                textStyleValue,
                textColor,
                fontSize,
                fontWeightValue,
                fontFamilyValue,
                letterSpacing,
                textAlignResult != null ? textAlignResult.a : 0,
                lineHeight,
                16609104
            );
            // The shifts move bits of dirty and dirty1 into the layout passed to oj.d; for example
            // dirty << 18 & 0x70000000 carries dirty's 0x1c00 bits to 0x70000000, and shifted &
            // 0xe000 carries dirty1's 0x380 bits.
            int shifted = dirty1 << 6;
            oj.d(
                text,
                modifierValue,
                textStyle2,
                overflow,
                softWrapValue,
                maxLines,
                minLines,
                composer,
                dirty1 >> 9 & 0x1c00 | dirty & 0x7e | shifted & 0xe000 | shifted & 0x70000 | shifted & 0x380000
                        | shifted & 0x1c00000 | dirty << 18 & 0x70000000,
                256
            );
        } else {
            composer.U();
            softWrapValue = softWrap;
            textStyleValue = textStyle;
            textAlignResult = textAlignValue;
        }
        RecomposeScope scope = composer.s();
        if (scope != null) {
            // The restart receives the values actually used, including the defaults filled in
            // above, together with the caller's changed, changed1 and defaults.
            scope.d = new TextRestart(text, modifierValue, color, fontSize, fontWeightValue, fontFamilyValue, letterSpacing,
                    textAlignResult, lineHeight, overflow, softWrapValue, maxLines, minLines, textStyleValue, changed,
                    changed1, defaults);
        }
    }

    /**
     * There is no defaults mask. The default path replaces modifier, fontSize, overflow,
     * letterSpacing, lineHeight, maxLines, minLines, inlineContent and onLayout, and leaves
     * softWrap true. It keeps color, fontFamily and textStyle as passed.
     */
    public static final void c(AnnotatedText text, yb2 modifier, long color, long fontSize, FontFamilyRef fontFamily, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent,
            m81 onLayout, wj4 textStyle, ja1 composer, int changed) {
        composer.b0(292247417);
        // Only text, color, fontFamily and textStyle are compared; every other pair gets a fixed
        // value, so the other arguments do not affect flag or flag1.
        int flag = changed | (composer.f(text) ? 4 : 2) | 0x30 | (composer.e(color) ? 256 : 128) | 0x1b6c00
                | (composer.f(fontFamily) ? 8388608 : 4194304) | 0x36000000;
        int flag1 = (composer.f(textStyle) ? 67108864 : 33554432) | 0xdb6db6;
        boolean softWrapValue = true;
        yb2 modifierValue;
        m81 onLayoutValue;
        Map inlineContentValue;
        if (composer.R(flag & 1, (0x12492493 & flag) != 306783378 || (flag1 & 0x2492493) != 38347922)) {
            composer.W();
            oa3 empty = j70.a;
            boolean alwaysTrue;
            if ((changed & 1) != 0 && !composer.z()) {
                composer.U();
                modifierValue = modifier;
                inlineContentValue = inlineContent;
                onLayoutValue = onLayout;
                alwaysTrue = true;
                softWrapValue = softWrap;
            } else {
                fontSize = TextUnits.c;
                Object remembered = composer.M();
                // When the slot read by M holds j70.a, a new wu3 is built and stored with k0;
                // otherwise the stored one is reused.
                if (remembered == empty) {
                    remembered = new wu3(15);
                    composer.k0(remembered);
                }
                onLayoutValue = (m81) remembered;
                modifierValue = ModifierCompanion.a;
                dv0 emptyMap = dv0.f;
                overflow = 1;
                letterSpacing = fontSize;
                lineHeight = letterSpacing;
                maxLines = Integer.MAX_VALUE;
                inlineContentValue = emptyMap;
                minLines = 1;
                alwaysTrue = true;
            }
            composer.r();
            composer.a0(1676919644);
            long textColor;
            if (color != 16L) {
                textColor = color;
            } else {
                composer.a0(1676920417);
                textColor = textStyle.b();
                if (textColor == 16L) {
                    textColor = ((ColorValue) composer.j(ContentColorLocal.a)).value;
                }
                composer.q(false);
            }
            composer.q(false);
            long accentColor = ((x20) composer.j(z20.a)).a;
            boolean colorChanged = composer.e(accentColor);
            Object linkStylesSlot = composer.M();
            // The link style is built from the accent colour read from z20.a, and is rebuilt when
            // composer.e(accentColor) returns true or the slot holds j70.a.
            if (colorChanged || linkStylesSlot == empty) {
                linkStylesSlot = new jj4(new l64(accentColor, 0L, null, null, null, null, null, 0L, null, null, null,
                        0L, wg4.c, null, 61438));
                composer.k0(linkStylesSlot);
            }
            jj4 linkStyles = (jj4) linkStylesSlot;
            // The text pair equals 4 when composer.f(text) returned true and changed added nothing
            // in 0xe; the non-short-circuit | runs composer.f(linkStyles) on every pass.
            boolean invalid = ((flag & 0xe) != 4 ? false : alwaysTrue) | composer.f(linkStyles);
            Object styledText = composer.M();
            // The styled text is rebuilt by applying styler through a builder over text and then
            // cached; otherwise the cached value is reused.
            if (invalid || styledText == empty) {
                i43 styler = new i43(15, linkStyles);
                uf builder = new uf(text);
                builder.b(styler);
                styledText = builder.d();
                composer.k0(styledText);
            }
            // fontWeight and alignment go in as null and 0, and the int arguments to oj.c are
            // fixed values rather than derived from flag.
            oj.c((AnnotatedText) styledText, modifierValue, wj4.e(textStyle, textColor, fontSize, null, fontFamily,
                    letterSpacing, 0, lineHeight, 16609104), onLayoutValue, overflow, softWrapValue, maxLines,
                    minLines, inlineContentValue, composer, 115043376, 6);
        } else {
            composer.U();
            modifierValue = modifier;
            softWrapValue = softWrap;
            inlineContentValue = inlineContent;
            onLayoutValue = onLayout;
        }
        RecomposeScope scope = composer.s();
        if (scope != null) {
            // The restart gets text, color, fontFamily and textStyle as passed, and the other
            // values as resolved above.
            scope.d = new AnnotatedTextRestart(text, modifierValue, color, fontSize, fontFamily, letterSpacing, lineHeight, overflow,
                    softWrapValue, maxLines, minLines, inlineContentValue, onLayoutValue, textStyle, changed);
        }
    }
}
