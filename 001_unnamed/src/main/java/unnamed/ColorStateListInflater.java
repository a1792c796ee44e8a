/*
 * Builds an Android ColorStateList from a selector XML resource. createFromXml moves the parser to
 * the first start tag and hands off to createFromXmlInner. That method walks each item child of
 * the selector and resolves the item's color, following a referenced resource into a nested
 * selector when the reference is not a plain color. It then applies an optional alpha multiplier
 * and an optional target L* tone, and records the item's state set. Colors and state sets are kept
 * in parallel arrays that grow as items arrive and are trimmed to the item count at the end. A
 * per-thread TypedValue is reused for resource lookups, and nested selectors recurse through
 * createFromXml.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.overflow65537.maafw.punish.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {
    /**
     * Holds one TypedValue per thread, created the first time an item on that thread needs a
     * lookup and reused for every later one, so threads never share the object.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal();

    public static ColorStateList createFromXml(Resources resources, XmlResourceParser xmlResourceParser, Resources.Theme theme) throws IOException, XmlPullParserException {
        AttributeSet attrs = Xml.asAttributeSet(xmlResourceParser);
        int next;
        // Event 2 is XmlPullParser.START_TAG and 1 is END_DOCUMENT, so whitespace, comments and
        // processing instructions before the root element are skipped.
        do {
            next = xmlResourceParser.next();
        } while (next != 2 && next != 1);
        if (next == 2) {
            return createFromXmlInner(resources, xmlResourceParser, attrs, theme);
        }
        // Reached when the document ends before any element appears, for example an empty
        // resource.
        throw new XmlPullParserException("No start tag found");
    }

    public static ColorStateList createFromXmlInner(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        float f;
        float f2;
        String name = xmlPullParser.getName();
        if (name.equals("selector")) {
            // The selector's direct children sit at this depth; the depth2 <= depth test below
            // ignores item tags nested any deeper.
            int depth = xmlPullParser.getDepth() + 1;
            // Both parallel arrays start with room for 20 items, and i2 counts the items stored so
            // far.
            int[][] iArr2 = new int[20][];
            int[] iArr3 = new int[20];
            int i2 = 0;
            while (true) {
                int next = xmlPullParser.next();
                if (next == 1) {
                    break;
                }
                int depth2 = xmlPullParser.getDepth();
                // An END_TAG (3) shallower than the children can only be the selector's own
                // closing tag, so the loop stops there instead of reading past the selector.
                if (depth2 < depth && next == 3) {
                    break;
                }
                if (next == 2 && depth2 <= depth && xmlPullParser.getName().equals("item")) {
                    // With a theme, theme attribute references in the item can be resolved;
                    // without one, only plain resource values are read.
                    TypedArray obtainAttributes = theme == null ? resources.obtainAttributes(attributeSet, ColorStateListAttrs.ITEM) : theme.obtainStyledAttributes(attributeSet, ColorStateListAttrs.ITEM, 0, 0);
                    // A value of -1 means the color at index 0 was written inline rather than as a
                    // resource reference.
                    int resourceId = obtainAttributes.getResourceId(0, -1);
                    int color;
                    if (resourceId != -1) {
                        TypedValue typedValue = (TypedValue) typedValueCache.get();
                        if (typedValue == null) {
                            typedValue = new TypedValue();
                            typedValueCache.set(typedValue);
                        }
                        // Passing true resolves reference chains down to the final value before
                        // its type is checked.
                        resources.getValue(resourceId, typedValue, true);
                        // 引用的不是颜色值时，按嵌套的颜色状态列表解析
                        if (typedValue.type < 28 || typedValue.type > 31) {
                            // try-with-resources closes the nested parser. The nested list's
                            // default color becomes this item's single color, and any failure
                            // falls back to reading index 0 directly as a color.
                            try (XmlResourceParser nested = resources.getXml(resourceId)) {
                                color = createFromXml(resources, nested, theme).getDefaultColor();
                            } catch (Exception e) {
                                color = obtainAttributes.getColor(0, -65281);
                            }
                        } else {
                            color = obtainAttributes.getColor(0, -65281);
                        }
                    } else {
                        color = obtainAttributes.getColor(0, -65281);
                    }
                    // The alpha multiplier comes from index 1, otherwise from index 3, otherwise
                    // it is 1.0, which leaves alpha unchanged.
                    if (obtainAttributes.hasValue(1)) {
                        f = obtainAttributes.getFloat(1, 1.0f);
                    } else if (obtainAttributes.hasValue(3)) {
                        f = obtainAttributes.getFloat(3, 1.0f);
                    } else {
                        f = 1.0f;
                    }
                    // Index 2 supplies the L* target only on API 31 and above when present;
                    // otherwise index 4 is used, and -1 means no target.
                    if (Build.VERSION.SDK_INT < 31 || !obtainAttributes.hasValue(2)) {
                        f2 = obtainAttributes.getFloat(4, -1.0f);
                    } else {
                        f2 = obtainAttributes.getFloat(2, -1.0f);
                    }
                    // The TypedArray must not be read after recycle, so every attribute read above
                    // happens first.
                    obtainAttributes.recycle();
                    // Every attribute except the four color, alpha and lStar ones is treated as a
                    // state. A true value keeps the positive id, and false negates it, so
                    // state_pressed="false" yields the negative id. trimStateSet keeps the first
                    // i3 entries.
                    int attributeCount2 = attributeSet.getAttributeCount();
                    int[] iArr4 = new int[attributeCount2];
                    int i3 = 0;
                    for (int i4 = 0; i4 < attributeCount2; i4++) {
                        int attributeNameResource = attributeSet.getAttributeNameResource(i4);
                        if (attributeNameResource != 16843173 && attributeNameResource != 16843551 && attributeNameResource != R.attr.alpha && attributeNameResource != R.attr.lStar) {
                            if (!attributeSet.getAttributeBooleanValue(i4, false)) {
                                attributeNameResource = -attributeNameResource;
                            }
                            iArr4[i3] = attributeNameResource;
                            i3++;
                        }
                    }
                    int[] trimStateSet = StateSet.trimStateSet(iArr4, i3);
                    // Only targets in 0..100 inclusive count, so the -1 default disables the tone
                    // step.
                    boolean z = f2 >= 0.0f && f2 <= 100.0f;
                    if (f != 1.0f || z) {
                        // Scales and rounds the alpha, then clamps it to 0..255; for example, 255
                        // * 0.5 + 0.5 = 128.
                        int alpha = (int) ((Color.alpha(color) * f) + 0.5f);
                        int c3;
                        if (alpha < 0) {
                            c3 = 0;
                        } else {
                            c3 = 255;
                            if (alpha <= 255) {
                                c3 = alpha;
                            }
                        }
                        // The label lets a match found on the first pass leave both search loops
                        // and the block at once.
                        lstar:
                        if (z) {
                            LabColor fromArgb = LabColor.fromArgb(color);
                            float f4 = fromArgb.hue;
                            float f5 = fromArgb.chroma;
                            // Colors with chroma below 1, and targets that round to 0 or 100, skip
                            // the search and use lstarToArgb in the else branch.
                            if (!(f5 < 1.0d) && (!(Math.round(f2) <= 0.0d)) && (!(Math.round(f2) >= 100.0d))) {
                                float f3;
                                if (f4 < 0.0f) {
                                    f3 = 0.0f;
                                } else {
                                    f3 = Math.min(360.0f, f4);
                                }
                                // 保持色相不变，二分查找色度，使结果的 L* 接近目标值
                                float f6 = 0.0f;
                                float f17 = f5;
                                LabColor labColor = null;
                                char c5 = 1;
                                while (true) {
                                    // Bisects chroma between f6, the highest chroma with a match
                                    // so far, and f5, the current upper bound, stopping once they
                                    // are within 0.4.
                                    if (Math.abs(f6 - f5) < 0.4f) {
                                        break;
                                    }
                                    float f7 = 1000.0f;
                                    LabColor labColor2 = null;
                                    float f8 = 100.0f;
                                    float f9 = 0.0f;
                                    float f10 = 1000.0f;
                                    // The inner loop bisects tone over 0..100 at chroma f17 until
                                    // the interval is narrower than 0.01, measuring the actual L*
                                    // of each midpoint once it is converted to sRGB.
                                    while (Math.abs(f9 - f8) > 0.01f) {
                                        float f11 = ((f8 - f9) / 2.0f) + f9;
                                        int argb = LabColor.fromHct(f11, f17, f3).toArgb(ColorSpaceType.SRGB);
                                        float linearizeChannel = ColorMath.linearizeChannel(Color.red(argb));
                                        float linearizeChannel2 = ColorMath.linearizeChannel(Color.green(argb));
                                        float linearizeChannel3 = ColorMath.linearizeChannel(Color.blue(argb));
                                        // Row 1 of the matrix yields Y, which is divided by 100
                                        // and mapped to L*: values at or below 0.008856452 use a
                                        // straight line, the rest use 116 * cbrt(Y) - 16, so Y =
                                        // 0.18 gives about 49.5.
                                        float[] fArr = ColorMath.srgbToXyzMatrix[1];
                                        float f12 = ((linearizeChannel3 * fArr[2]) + ((linearizeChannel2 * fArr[1]) + (linearizeChannel * fArr[0]))) / 100.0f;
                                        if (f12 <= 0.008856452f) {
                                            f12 *= 903.2963f;
                                        } else {
                                            f12 = (((float) Math.cbrt(f12)) * 116.0f) - 16.0f;
                                        }
                                        float abs = Math.abs(f2 - f12);
                                        // A midpoint becomes a candidate only if its L* is within
                                        // 0.2 of the target. The sRGB round trip is then rebuilt
                                        // at the requested hue, and the difference of the x, y and
                                        // z fields is scaled by pow(d, 0.63) * 1.41; the candidate
                                        // is accepted when that result is at most 1.
                                        if (abs < 0.2f) {
                                            LabColor fromArgb2 = LabColor.fromArgb(argb);
                                            LabColor fromHct = LabColor.fromHct(fromArgb2.tone, fromArgb2.chroma, f3);
                                            float f13 = fromArgb2.x - fromHct.x;
                                            float f14 = fromArgb2.y - fromHct.y;
                                            float f15 = fromArgb2.z - fromHct.z;
                                            float distance = (float) (Math.pow(Math.sqrt((f15 * f15) + ((f14 * f14) + (f13 * f13))), 0.63d) * 1.41d);
                                            if (distance <= 1.0f) {
                                                f10 = distance;
                                                labColor2 = fromArgb2;
                                                f7 = abs;
                                            }
                                        }
                                        // f7 and f10 start at 1000, so this early exit happens
                                        // only on an exact hit.
                                        if (f7 == 0.0f && f10 == 0.0f) {
                                            break;
                                        }
                                        // A measured L* below the target means the tone must rise,
                                        // so the lower bound moves up.
                                        if (f12 < f2) {
                                            f9 = f11;
                                        } else {
                                            f8 = f11;
                                        }
                                    }
                                    // On the first pass a match at the full source chroma is used
                                    // as is; otherwise the search switches to bisecting from 0 up
                                    // to that chroma.
                                    if (c5 != 0) {
                                        if (labColor2 != null) {
                                            color = labColor2.toArgb(ColorSpaceType.SRGB);
                                            break lstar;
                                        }
                                        f17 = ((f5 - f6) / 2.0f) + f6;
                                        c5 = 0;
                                    } else {
                                        // A miss lowers the chroma upper bound, while a hit raises
                                        // the lower bound and keeps that color as the best so far.
                                        if (labColor2 == null) {
                                            f5 = f17;
                                        } else {
                                            labColor = labColor2;
                                            f6 = f17;
                                        }
                                        f17 = ((f5 - f6) / 2.0f) + f6;
                                    }
                                }
                                // If no chroma produced a match, the color is derived from the L*
                                // target alone.
                                if (labColor == null) {
                                    color = ColorMath.lstarToArgb(f2);
                                } else {
                                    color = labColor.toArgb(ColorSpaceType.SRGB);
                                }
                            } else {
                                color = ColorMath.lstarToArgb(f2);
                            }
                        }
                        // Keeps the low 24 RGB bits and replaces the alpha byte with the clamped
                        // c3.
                        color = (color & 16777215) | ((c3 & 255) << 24);
                    }
                    int i5 = i2 + 1;
                    // Capacity grows to 8 while i2 is at most 4, otherwise to twice i2, so the
                    // 21st item grows the arrays from 20 to 40.
                    if (i5 > iArr3.length) {
                        int[] iArr5 = new int[i2 <= 4 ? 8 : i2 * 2];
                        System.arraycopy(iArr3, 0, iArr5, 0, i2);
                        iArr3 = iArr5;
                    }
                    iArr3[i2] = color;
                    if (i5 > iArr2.length) {
                        int[][] iArr6 = new int[i2 <= 4 ? 8 : i2 * 2][];
                        System.arraycopy(iArr2, 0, iArr6, 0, i2);
                        iArr2 = iArr6;
                    }
                    iArr2[i2] = trimStateSet;
                    i2 = i5;
                }
            }
            // Trims both arrays to the exact item count; a selector with no items yields an empty
            // ColorStateList.
            int[] iArr7 = new int[i2];
            int[][] iArr8 = new int[i2][];
            System.arraycopy(iArr3, 0, iArr7, 0, i2);
            System.arraycopy(iArr2, 0, iArr8, 0, i2);
            return new ColorStateList(iArr8, iArr7);
        }
        // Any root tag other than selector is rejected, with the parser position in the message.
        throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
    }
}
