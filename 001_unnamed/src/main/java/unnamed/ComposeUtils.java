/*
 * Static helpers for one Android app, grouped in a single class. They fall into a few families:
 * the settings screen built with a composer, color and drawable loading through a small
 * color-state-list cache, percent encoding and decoding, hex and byte helpers, and bridging of
 * view translation requests and responses. There are also HTTP cacheability checks, a JSON integer
 * reader and styled-text appending. SettingsScreen lays out two nested columns and then calls each
 * section composable in a fixed order. It passes each section the slice of its own change mask
 * that matches that section's parameter order. Every section opens with beginRestartGroup and must
 * reach endRestartGroup exactly once on every path, and must register a restart callback there.
 * Apart from the composable state kept in composer slots, the only shared mutable data are the
 * public static fields and the lock-guarded color-state-list cache.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.text.Spanned;
import android.text.format.Formatter;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.widget.TextView;

import com.overflow65537.maafw.punish.R;

import java.io.IOException;
import java.lang.reflect.Array;
import java.security.NoSuchAlgorithmException;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Declared abstract only for the five instance methods further down. Every other member is static
 * and is reached through the class name.
 */
public abstract class ComposeUtils {
   /**
    * Three public mutable slots that the static initializer leaves null. Any reader has to allow
    * for null until something assigns them.
    */
   public static SharedState primaryState;
   public static SharedState secondaryState;
   public static SharedState tertiaryState;
   public static final ColorRole inversePrimaryColor = ColorRole.InversePrimary;
   public static final TypographyRole labelLargeTypography = TypographyRole.LabelLarge;
   public static final ColorRole inverseSurfaceColor = ColorRole.InverseSurface;
   public static final float cornerRadiusDp;
   public static final ShapeRole extraSmallShape;
   public static final ColorRole inverseOnSurfaceColor;
   public static final ColorRole inverseOnSurfaceTextColor;
   public static final TypographyRole bodyMediumTypography;
   public static final float minTouchSize;
   public static final float twoLineHeight;
   public static final SizedCache sizedCache;
   public static final Object lockObject;
   public static final Object sentinelObject;
   public static final Object markerObject;
   public static final Object tokenObject;
   public static final Object guardObject;
   public static final ObjectPool objectPool;
   public static final char[] hexDigits;
   /** The quick settings' close-after-tasks icon, built on first use. */
   public static unnamed.Drawable cancelIcon;

   static {
      cornerRadiusDp = 6.0F;
      extraSmallShape = ShapeRole.CornerExtraSmall;
      inverseOnSurfaceColor = ColorRole.InverseOnSurface;
      // Holds the very same enum constant as inverseOnSurfaceColor, so the two fields always
      // compare equal.
      inverseOnSurfaceTextColor = inverseOnSurfaceColor;
      bodyMediumTypography = TypographyRole.BodyMedium;
      minTouchSize = 48.0F;
      twoLineHeight = 68.0F;
      sizedCache = new SizedCache(6);
      lockObject = new Object();
      sentinelObject = new Object();
      markerObject = new Object();
      tokenObject = new Object();
      guardObject = new Object();
      objectPool = new ObjectPool(1022);
      // Uppercase hex digits. percentEncodeWithOptions indexes this table by nibble, so escapes
      // come out as %2F rather than %2f.
      hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
   }

   /**
    * Builds a StackTraceElement whose class is "_COROUTINE." plus the CoroutineFrame simple name
    * and whose method is "_".
    */
   public static void createCoroutineStackFrame() {
      Throwable exception = new Exception();
      String simpleName = CoroutineFrame.class.getSimpleName();
      // Frame 0 of a freshly created exception is this method's own frame, so the file name and
      // line number copied below point here.
      StackTraceElement element = exception.getStackTrace()[0];
      new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
   }

   /**
    * These five abstract methods are the class's only instance members. A concrete subclass
    * supplies just these updates of PendingResult and WaitNode fields, and the three boolean ones
    * report their outcome to the caller.
    */
   public abstract void setNextWaiter(WaitNode waiter, WaitNode next);

   public abstract void setWaiterThread(WaitNode waiter, Thread thread);

   public abstract boolean swapListener(PendingResult future, CompletionListener listener);

   public abstract boolean compareAndSetValue(PendingResult future, Object expect, Object update);

   public abstract boolean compareAndSetWaiters(PendingResult future, WaitNode expect, WaitNode update);

   /**
    * Reads the same static flag that newDebugInstance tests before creating an instance.
    */
   public static boolean isFeatureEnabled() {
      return DebugSupport.enabled;
   }

   /**
    * Looks in a per-(resources, theme) cache first. On a miss it parses the resource XML itself,
    * caches only what that parse returns, and otherwise falls back to Resources.getColorStateList.
    */
   public static ColorStateList loadColorStateList(Context context, int id) {
      Resources resources = context.getResources();
      Resources.Theme theme = context.getTheme();
      ResourcesKey key = new ResourcesKey(resources, theme);
      ColorStateList cached = null;
      // Every read and write of ColorStateListCache.cache holds this lock, because the WeakHashMap
      // and the SparseArrays inside it are not thread-safe.
      synchronized (ColorStateListCache.lock) {
         SparseArray entries = (SparseArray) ColorStateListCache.cache.get(key);
         if (entries != null && entries.size() > 0) {
            ColorStateListEntry entry = (ColorStateListEntry) entries.get(id);
            if (entry != null) {
               // An entry is reused only if it was built under an equal Configuration and the same
               // theme. A null theme is recorded as hash 0, so a null-theme entry matches only a
               // null-theme request.
               if (entry.configuration.equals(resources.getConfiguration())
                       && (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())) {
                  cached = entry.value;
               } else {
                  // A stale entry, for example one left over from before a configuration change,
                  // is removed so that the fresh result replaces it below.
                  entries.remove(id);
               }
            }
         }
      }

      if (cached != null) {
         return cached;
      }

      // One TypedValue is kept per thread and reused on each call, so getValue has a scratch
      // object without allocating one every time.
      ThreadLocal holder = ColorStateListCache.typedValueHolder;
      TypedValue value = (TypedValue) holder.get();
      if (value == null) {
         value = new TypedValue();
         holder.set(value);
      }

      // Passing true resolves references, so value.type describes the final value rather than a
      // reference to it.
      resources.getValue(id, value, true);
      int type = value.type;
      ColorStateList list = null;
      // Plain color values are left to the framework.
      if (type < 28 || type > 31) {
         XmlResourceParser xml = resources.getXml(id);
         try {
            list = ColorStateListParser.parse(resources, xml, theme);
         } catch (Exception e) {
            // A parse failure is only logged. list stays null and the framework call in the else
            // branch below loads the resource instead.
            Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
         }
      }

      // Only lists this method parsed itself are cached. Results from the framework fallback are
      // returned without storing them.
      if (list != null) {
         synchronized (ColorStateListCache.lock) {
            WeakHashMap cache = ColorStateListCache.cache;
            SparseArray entries = (SparseArray) cache.get(key);
            if (entries == null) {
               entries = new SparseArray<>();
               cache.put(key, entries);
            }

            // The entry records the configuration at insert time and the theme, which are the two
            // things the lookup above checks before reusing it.
            entries.append(id, new ColorStateListEntry(list, key.resources.getConfiguration(), theme));
         }
      } else {
         list = resources.getColorStateList(id, theme);
      }

      return list;
   }

   /**
    * Delegates to the shared DrawableLoader instance.
    */
   public static Drawable loadDrawable(Context context, int id) {
      return DrawableLoader.getInstance().getDrawable(context, id);
   }

   /**
    * Lazily creates one shared segmenter on first use. The null check is not synchronized.
    */
   public static WordSegmenter getDefaultSegmenter() {
      if (WordSegmenter.defaultInstance == null) {
         WordSegmenter.defaultInstance = new WordSegmenter(2);
      }

      return WordSegmenter.defaultInstance;
   }

   /**
    * Only the first call's locale is used. Later calls return the same word-break segmenter
    * whatever locale they pass.
    */
   public static WordSegmenter getSegmenterForLocale(Locale locale) {
      if (WordSegmenter.wordInstance == null) {
         WordSegmenter segmenter = new WordSegmenter(1);
         segmenter.breakIterator = BreakIterator.getWordInstance(locale);
         WordSegmenter.wordInstance = segmenter;
      }

      return WordSegmenter.wordInstance;
   }

   public static float getHandwritingLineMargin(ViewConfiguration configuration) {
      return configuration.getScaledHandwritingGestureLineMargin();
   }

   public static float getHandwritingSlop(ViewConfiguration configuration) {
      return configuration.getScaledHandwritingSlop();
   }

   /**
    * Walks every response. Where the response carries a text value and the session still has a
    * node for that key with a set-text action, it invokes that action with the translated text.
    */
   public static void applyTranslationResponses(TranslationSession session, LongSparseArray responses) {
      int size = responses.size();

      for (int index = 0; index < size; ++index) {
         long key = responses.keyAt(index);
         ViewTranslationResponse response = (ViewTranslationResponse) responses.get(key);
         if (response != null) {
            TranslationResponseValue value = TranslationApi.getTextValue(response);
            if (value != null) {
               CharSequence text = value.getText();
               if (text != null) {
                  // The long response key is narrowed to int to index currentNodes, so only keys
                  // that fit in an int find their node.
                  TranslationRecord record = (TranslationRecord) session.currentNodes().get((int) key);
                  if (record != null) {
                     TranslationData data = record.node;
                     if (data != null) {
                        TranslationNode config = data.config;
                        SettingKey setTextKey = TranslationKeys.setTextAction;
                        // getOrNull yields null when the node has no set-text action, and such
                        // nodes are skipped quietly.
                        TranslationValue action = (TranslationValue) config.properties.getOrNull(setTextKey);
                        if (action != null) {
                           ValueCallback callback = (ValueCallback) action.action;
                           if (callback != null) {
                              // The translated CharSequence is flattened to a String before it is
                              // wrapped for the action. The action's Boolean result is not used
                              // afterwards.
                              Boolean handled = (Boolean) callback.invoke(new TextValue(text.toString()));
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   public static final boolean intsEqual(int first, int second) {
      return first == second;
   }

   /**
    * For each requested id that still has a node with a text list, it builds one
    * ViewTranslationRequest and hands it to the consumer. Ids without a node or without text
    * produce nothing.
    */
   public static void dispatchTranslationRequests(TranslationSession session, long[] ids, Consumer consumer) {
      for (long id : ids) {
         TranslationRecord record = (TranslationRecord) session.currentNodes().get((int) id);
         if (record != null) {
            TranslationData data = record.node;
            if (data != null) {
               TranslationApi.ensureAvailable();
               // The request pairs the host view's autofill id with the node's own id, which is
               // how the matching response is routed back to this node.
               ViewTranslationRequest.Builder builder = TranslationApi.newRequestBuilder(session.view.getAutofillId(), data.id);
               TranslationNode config = data.config;
               SettingKey textKey = TextKeys.textList;
               List texts = (List) config.properties.getOrNull(textKey);
               if (texts != null) {
                  // Multiple text entries of a node are joined with newlines into a single request
                  // value.
                  String joined = ListJoiner.join(texts, "\n", null, 62);
                  TranslationApi.setTextValue(builder, TranslationRequestValue.forText(new TextValue(joined)));
                  consumer.accept(builder.build());
               }
            }
         }
      }
   }

   /**
    * The platform translation APIs used here exist only from API 31, so on older devices responses
    * are ignored.
    */
   public static void dispatchTranslationResponses(TranslationSession session, LongSparseArray responses) {
      if (Build.VERSION.SDK_INT < 31) {
         return;
      }

      // Node actions have to run on the main thread. Off the main thread, the work is posted to
      // the session's view instead of being applied directly.
      if (StringPredicates.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread())) {
         applyTranslationResponses(session, responses);
      } else {
         session.view.post(new TranslationRunnable(0, session, responses));
      }
   }

   /**
    * Throws unless [offset, offset + byteCount) lies within [0, size).
    */
   public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
      // OR-ing the two values is negative if either one is. Comparing size - offset avoids the
      // overflow that offset + byteCount could hit. Example: size 10, offset 4, byteCount 7 gives
      // 6 < 7, so it throws.
      if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
         throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
      }
   }

   /**
    * Bits in defaults replace arguments: bit 1 makes start 0, bit 2 makes end the string length,
    * and bit 4 turns off reading '+' as a space. Text without escapes comes back as a plain
    * substring.
    */
   public static String percentDecode(String s, int start, int end, int defaults) {
      boolean plusIsSpace = false;
      if ((defaults & 1) != 0) {
         start = 0;
      }

      if ((defaults & 2) != 0) {
         end = s.length();
      }

      if ((defaults & 4) == 0) {
         plusIsSpace = true;
      }

      // getClass() forces a NullPointerException right away for a null string.
      s.getClass();
      int index = start;

      // Fast path: this scan looks for the first '%', or the first '+' when '+' means space. Only
      // then is a decode buffer created.
      while (index < end) {
         char ch = s.charAt(index);
         if (ch != '%' && (ch != '+' || !plusIsSpace)) {
            ++index;
            continue;
         }

         // The plain prefix before the first escape is copied as-is, and decoding starts at that
         // escape.
         ByteQueue out = new ByteQueue(0);
         out.appendRange(start, index, s);

         while (index < end) {
            int codePoint = s.codePointAt(index);
            int lowIndex;
            // A '%' is decoded only when two more characters fit before end and both are hex
            // digits. Example: "a%20b" finds digits 2 and 0 at the '%', writes byte 0x20, and
            // resumes at 'b', giving "a b".
            if (codePoint == 37 && (lowIndex = index + 2) < end) {
               int high = HexUtil.digitValue(s.charAt(index + 1));
               int low = HexUtil.digitValue(s.charAt(lowIndex));
               if (high != -1 && low != -1) {
                  out.appendByte((high << 4) + low);
                  // Skips the '%' and both hex digits: the '%' counts one char, lowIndex points at
                  // the second digit, so the index lands just past it.
                  index = Character.charCount(codePoint) + lowIndex;
                  continue;
               }
            } else if (codePoint == 43 && plusIsSpace) {
               out.appendByte(32);
               ++index;
               continue;
            }

            // A malformed escape such as "%G1", or a '%' too close to end, is not an error. The
            // '%' is copied through literally and the following characters are handled on their
            // own.
            out.appendCodePoint(codePoint);
            index += Character.charCount(codePoint);
         }

         // Decoded bytes and copied code points share one buffer, which readText turns back into a
         // String.
         return out.readText();
      }

      // No escape was found, so only the requested range is returned.
      return s.substring(start, end);
   }

   /**
    * Turns flag bits into explicit options. Bits 1 and 2 widen the range to the whole string, bit
    * 8 forces alreadyEncoded off, and bits 16, 32 and 64 turn off strict checking, '+'-as-space
    * and non-ASCII pass-through. It then delegates with 128, a value that has none of the override
    * bits percentEncodeWithOptions tests.
    */
   public static String percentEncode(int start, int end, int defaults, String s, String encodeSet, boolean alreadyEncoded) {
      int from = (defaults & 1) != 0 ? 0 : start;
      int to = (defaults & 2) != 0 ? s.length() : end;
      boolean encoded = (defaults & 8) != 0 ? false : alreadyEncoded;
      boolean strict = (defaults & 16) == 0;
      boolean plusIsSpace = (defaults & 32) == 0;
      boolean unicodeAllowed = (defaults & 64) == 0;
      s.getClass();
      return percentEncodeWithOptions(s, from, to, encodeSet, encoded, strict, plusIsSpace, unicodeAllowed, 128);
   }

   /**
    * Returns s[start, end) with every code point that must be escaped written as %XX per byte.
    * Control characters, DEL, members of encodeSet, non-ASCII when not allowed, '%' that isn't an
    * accepted escape, and '+' when '+' means space all get escaped. Bits in defaults override
    * arguments as in percentEncode.
    */
   public static String percentEncodeWithOptions(String s, int start, int end, String encodeSet, boolean alreadyEncoded, boolean strict, boolean plusIsSpace, boolean unicodeAllowed, int defaults) {
      boolean allowUnicode = false;
      if ((defaults & 1) != 0) {
         start = 0;
      }

      if ((defaults & 2) != 0) {
         end = s.length();
      }

      if ((defaults & 8) != 0) {
         alreadyEncoded = false;
      }

      if ((defaults & 16) != 0) {
         strict = false;
      }

      // Non-ASCII code points pass through unescaped only when bit 64 is clear and unicodeAllowed
      // is true.
      if ((defaults & 64) == 0) {
         allowUnicode = unicodeAllowed;
      }

      s.getClass();
      int index = start;

      // Fast path: it advances while each code point may stay as it is. The test matches the
      // pass-through branch of the loop below, so an input needing no change comes back as a
      // substring with no buffer allocated.
      while (index < end) {
         int codePoint = s.codePointAt(index);
         // A '%' stays only if the input is already encoded. In strict mode, a valid two-digit
         // escape must also follow it, so "%41" is kept while "%4" is rewritten as "%254".
         if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || allowUnicode) && !StringUtil.contains(encodeSet, (char) codePoint)
                 && (codePoint != 37 || alreadyEncoded && (!strict || isPercentEncoded(index, end, s))) && (codePoint != 43 || !plusIsSpace)) {
            index += Character.charCount(codePoint);
            continue;
         }

         // The prefix that passed the scan is copied, and encoding starts at the first code point
         // that failed it.
         ByteQueue out = new ByteQueue(0);
         out.appendRange(start, index, s);
         ByteQueue utf8 = null;
         int current;

         for (; index < end; index += Character.charCount(current)) {
            current = s.codePointAt(index);
            // With alreadyEncoded set, tab, line feed, form feed and carriage return are dropped
            // from the output entirely rather than escaped.
            if (!alreadyEncoded || current != 9 && current != 10 && current != 12 && current != 13) {
               String plus = "+";
               // A space becomes '+' only when encodeSet is that exact literal instance, since ==
               // compares references. An equal string built elsewhere falls through to normal
               // escaping as %20.
               if (current == 32 && encodeSet == " !\"#$&'()+,/:;<=>?@[\\]^`{|}~") {
                  out.appendText("+");
               } else if (current == 43 && plusIsSpace) {
                  if (!alreadyEncoded) {
                     plus = "%2B";
                  }

                  out.appendText(plus);
               } else if (current >= 32 && current != 127 && (current < 128 || allowUnicode)
                       && !StringUtil.contains(encodeSet, (char) current) && (current != 37 || alreadyEncoded && (!strict || isPercentEncoded(index, end, s)))) {
                  out.appendCodePoint(current);
               } else {
                  // The byte buffer for escapes is created once, on first need, and is drained
                  // completely after each code point.
                  if (utf8 == null) {
                     utf8 = new ByteQueue(0);
                  }

                  utf8.appendCodePoint(current);

                  // Each byte of the code point gets its own escape. Example: '#' is byte 0x23 and
                  // is written as "%23".
                  while (!utf8.isEmpty()) {
                     byte value = utf8.readByte();
                     out.appendByte(37);
                     char[] digits = hexDigits;
                     // Masking with 0xff before shifting keeps a negative byte from
                     // sign-extending. Byte 0xC3 gives digits C and 3.
                     out.appendByte(digits[(value & 0xff) >> 4 & 0xf]);
                     out.appendByte(digits[value & 0xf]);
                  }
               }
            }
         }

         return out.readText();
      }

      return s.substring(start, end);
   }

   /**
    * True when s has a '%' at pos followed by two hex digits, all before limit. The length test
    * comes first, so charAt is never called past limit.
    */
   public static final boolean isPercentEncoded(int pos, int limit, String s) {
      s.getClass();
      int last = pos + 2;
      return last < limit && s.charAt(pos) == '%' && HexUtil.digitValue(s.charAt(pos + 1)) != -1 && HexUtil.digitValue(s.charAt(last)) != -1;
   }

   /**
    * Returns null when the DebugSupport flag is off, so callers have to check for null.
    */
   public static DebugSupport newDebugInstance() {
      if (DebugSupport.enabled) {
         return new DebugSupport();
      }

      return null;
   }

   /**
    * Shows the About card for the loaded project and meta info. It keeps a remembered, nullable
    * DialogMessage and, while one is set, shows a message dialog whose dismiss callback is
    * remembered on first display.
    */
   public static final void SettingsAboutSection(SessionUiState state, UiComposer composer, int changed) {
      composer.beginRestartGroup(-1176896207);
      int dirty;
      // Bits 1 to 3 of the change mask belong to state. If the caller left them at 0, this method
      // compares by identity itself and stores 4 for changed or 2 for same.
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // (dirty & 3) == 2 means state is known to be unchanged and bit 0 is clear. Only then is the
      // second argument false, letting the composer skip to the group end instead of rebuilding.
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         Context context = (Context) composer.consume(CompositionLocals.localContext);
         MetaInfo metaInfo = state.metaInfo;
         ProjectState loadState = state.projectState;
         LoadedState loaded;
         if (loadState instanceof LoadedState) {
            loaded = (LoadedState) loadState;
         } else {
            loaded = null;
         }

         // Project info is only available once the project state is a LoadedState. Otherwise the
         // content receives null.
         ProjectInfo project = loaded != null ? loaded.info.project : null;
         // A slot holding SlotDefaults.empty means this is the first composition, so the null
         // message state is created and stored once. Later passes reuse the same holder.
         Object slot = composer.rememberedSlot();
         EmptyMarker empty = SlotDefaults.empty;
         if (slot == empty) {
            slot = ValueFactory.mutableState(null);
            composer.storeSlot(slot);
         }

         MutableStateHolder messageState = (MutableStateHolder) slot;
         SectionCards.Section(null, StringResources.get(R.string.settings_about, composer), null, null, true, null,
                 ComposableLambdas.composableLambda(-1984797907, new AboutContent(project, metaInfo, messageState, context, 4), composer), composer, 1597440, 45);
         // The About content may set the message. Reading it here makes a change re-run this
         // function and show or hide the dialog.
         DialogMessage message = (DialogMessage) messageState.getValue();
         if (message == null) {
            // The two branches use different group keys, so the composer does not confuse the
            // dialog's remembered slot with an empty group.
            composer.beginReplaceGroup(-1094852534);
            composer.endGroup(false);
         } else {
            composer.beginReplaceGroup(-1094852533);
            String title = StringResources.get(message.titleRes, composer);
            String text = message.text;
            Object dismissSlot = composer.rememberedSlot();
            if (dismissSlot == empty) {
               dismissSlot = new StateToggle(12, messageState);
               composer.storeSlot(dismissSlot);
            }

            Dialogs.MessageDialog(title, text, (ActionCallback) dismissSlot, composer, 384);
            composer.endGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      // A non-null scope means this function read state that may change. Its restart callback
      // re-invokes the function with the original changed mask.
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.onRestart = new ScopeUpdate(changed, 3, state);
      }
   }

   /**
    * Fails for an empty list or a single color. Two or more colors return silently.
    */
   public static final void checkColorStopsSize(List colors) {
      if (colors.size() >= 2) {
         return;
      }

      Checks.failArgument("colors must have length of at least 2 if colorStops is omitted.");
   }

   /**
    * Shows the display settings card. It compares state (4 or 2 in bits 1 to 3) and
    * onSettingChange (32 or 16 in bits 4 to 6) unless the caller already filled those slots.
    */
   public static final void DisplaySection(SessionUiState state, ValueCallback onSettingChange, UiComposer composer, int changed) {
      composer.beginRestartGroup(-380730311);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onSettingChange) ? 32 : 16;
      }

      // Mask 0x13 keeps bit 0 and the "same" bit of both slots. The value 18 means both parameters
      // are unchanged and nothing is forced, which is the only case where the body may be skipped.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         SectionCards.Section(null, StringResources.get(R.string.settings_section_display, composer), null, null, true, null,
                 ComposableLambdas.composableLambda(800182325, new SectionContent(state, onSettingChange, 3), composer), composer, 1597440, 45);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.onRestart = new SectionRestarter(state, onSettingChange, changed, 1);
      }
   }

   /**
    * Shows the global option card only when the state has global options. Otherwise it emits
    * nothing but still registers a restart so that it reappears once options exist.
    */
   public static final void GlobalOptionSection(SessionUiState state, ValueCallback onSettingChange, UiComposer composer, int changed) {
      composer.beginRestartGroup(1629563403);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onSettingChange) ? 32 : 16;
      }

      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         // An empty list returns early, so endRestartGroup has to be called here as well. Every
         // path must close the group that beginRestartGroup opened.
         if (state.globalOptions.isEmpty()) {
            RestartScope scope = composer.endRestartGroup();
            if (scope != null) {
               scope.onRestart = new SectionRestarter(state, onSettingChange, changed, 2);
            }

            return;
         }

         SectionCards.Section(null, StringResources.get(R.string.settings_section_global_option, composer), null, null, true, null,
                 ComposableLambdas.composableLambda(1243216783, new SectionContent(state, onSettingChange, 1), composer), composer, 1597440, 45);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.onRestart = new SectionRestarter(state, onSettingChange, changed, 3);
      }
   }

   /**
    * Same change tracking as DisplaySection, wrapping the schedule settings card.
    */
   public static final void ScheduleSection(SessionUiState state, ValueCallback onSettingChange, UiComposer composer, int changed) {
      composer.beginRestartGroup(1873377642);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onSettingChange) ? 32 : 16;
      }

      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         SectionCards.Section(null, StringResources.get(R.string.settings_section_schedule, composer), null, null, true, null,
                 ComposableLambdas.composableLambda(-173036306, new SectionContent(state, onSettingChange, 2), composer), composer, 1597440, 45);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.onRestart = new SectionRestarter(state, onSettingChange, changed, 4);
      }
   }

   /**
    * Maps a java.util.logging level to an Android priority. Above INFO gives 5 (WARN), exactly
    * INFO gives 4 (INFO), and anything lower, such as FINE, gives 3 (DEBUG).
    */
   public static final int toAndroidLogPriority(LogRecord record) {
      int intValue = record.getLevel().intValue();
      Level level = Level.INFO;
      if (intValue > level.intValue()) {
         return 5;
      }

      if (record.getLevel().intValue() == level.intValue()) {
         return 4;
      }

      return 3;
   }

   /**
    * The tag acts as a marker that drawables were scheduled. Only a view carrying it is cleared,
    * and clearing the tag first makes a second call do nothing.
    */
   public static void clearSpanDrawables(TextView view) {
      if (view.getTag(R.id.markwon_drawables_scheduler_last_text_hashcode) != null) {
         view.setTag(R.id.markwon_drawables_scheduler_last_text_hashcode, null);
         ImageSpanEntry[] spans = getSpannableSpans(view);
         if (spans != null && spans.length > 0) {
            for (ImageSpanEntry span : spans) {
               // Removing each span drawable's callback stops those drawables from invalidating
               // this view.
               span.drawable.setCallback(null);
            }
         }
      }
   }

   /**
    * Returns null, not an empty array, for null, empty or non-Spanned text. Callers check for
    * both.
    */
   public static ImageSpanEntry[] getSpannableSpans(TextView view) {
      CharSequence text = view.getText();
      int length;
      if (text != null) {
         length = text.length();
      } else {
         length = 0;
      }

      if (length != 0 && text instanceof Spanned) {
         return ((Spanned) text).getSpans(0, length, ImageSpanEntry.class);
      }

      return null;
   }

   /**
    * Offers three language choices: follow system (a null tag), zh-CN and en. The choice is
    * disabled while the session is running, and a secondary hint line sits below it.
    */
   public static final void LanguageSection(ContentScope scope, SessionUiState state, ValueCallback onSettingChange, UiComposer composer, int changed) {
      composer.beginRestartGroup(-1794301268);
      int dirty;
      // scope is not compared. state takes bits 4 to 6 (32 or 16) and onSettingChange takes bits 7
      // to 9 (256 or 128).
      if ((changed & 0x30) == 0) {
         dirty = (composer.changedInstance(state) ? 32 : 16) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onSettingChange) ? 256 : 128;
      }

      // Mask 0x91 keeps bit 0 and the "same" bits of state and onSettingChange. A value of 144
      // means both are unchanged.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x91) != 144)) {
         GroupedTasks[] options = new GroupedTasks[3];
         String followSystem = StringResources.get(R.string.settings_follow_system, composer);
         options[0] = new GroupedTasks(null, followSystem);
         options[1] = new GroupedTasks("zh-CN", "\u7b80\u4f53\u4e2d\u6587");
         options[2] = new GroupedTasks("en", "English");
         List optionList = ListFactory.of(options);
         Object slot = composer.rememberedSlot();
         EmptyMarker empty = SlotDefaults.empty;
         if (slot == empty) {
            // The initial selection is computed only on first composition, from the first current
            // app locale. Afterwards it lives only in the remembered state.
            Locale locale = AppLocales.current().get(0);
            String tag;
            if (locale != null) {
               tag = locale.toLanguageTag();
            } else {
               tag = null;
            }

            // Any tag starting with "zh" maps to "zh-CN" and every other tag maps to "en", so
            // "zh-TW" selects zh-CN and "fr-FR" selects en. No locale gives null, which is the
            // follow-system option.
            slot = ValueFactory.mutableState(tag != null ? (Strings.startsWith(tag, "zh", false) ? "zh-CN" : "en") : null);
            composer.storeSlot(slot);
         }

         MutableStateHolder selectedState = (MutableStateHolder) slot;
         String selected = (String) selectedState.getValue();
         boolean enabled = !state.isRunning();
         // The onSettingChange slot equal to 256 means it changed. The change handler is then
         // rebuilt so it doesn't keep calling the old callback.
         boolean callbackChanged = (dirty & 0x380) == 256;
         Object changeSlot = composer.rememberedSlot();
         if (callbackChanged || changeSlot == empty) {
            changeSlot = new LanguageChange(onSettingChange, selectedState, 1);
            composer.storeSlot(changeSlot);
         }

         StringPredicates.OptionSelector(optionList, selected, (ValueCallback) changeSlot, null, enabled, composer, 0, 8);
         String hint = StringResources.get(R.string.settings_language_hint, composer);
         TextStyleSpec style = ((ThemeColors) composer.consume(ThemeColorsLocal.local)).labelStyle;
         Texts.Text(hint, null, ((ThemeTextColors) composer.consume(ThemeTextColorsLocal.local)).secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.onRestart = new RecomposeBlock(scope, state, onSettingChange, changed, 7);
      }
   }

   /**
    * Shows the Other card. The running flag is read here and passed into the content together with
    * both callbacks and the update state.
    */
   public static final void OtherSection(SessionUiState state, UpdateState updateState, ValueCallback onSettingChange, ValueCallback onUpdateAction, UiComposer composer, int changed) {
      composer.beginRestartGroup(1253324780);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         // For updateState, bit 0x40 in the caller's mask chooses an identity check with
         // changedInstance over the equality check that changed performs.
         dirty |= ((changed & 0x40) == 0 ? composer.changed(updateState) : composer.changedInstance(updateState)) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onSettingChange) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onUpdateAction) ? 2048 : 1024;
      }

      // Mask 0x493 keeps bit 0 and the "same" bit of all four slots. The value 1170 means all four
      // are unchanged.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         boolean running = state.isRunning();
         SectionCards.Section(null, StringResources.get(R.string.settings_section_other, composer), null, null, true, null,
                 ComposableLambdas.composableLambda(-1640869912, new OtherContent(updateState, running, onUpdateAction, state, onSettingChange), composer), composer, 1597440, 45);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.onRestart = new OtherRestart(state, updateState, onSettingChange, onUpdateAction, changed, 3);
      }
   }

   /**
    * Wraps content with a request spec that is remembered for a fixed background dispatcher,
    * provided through wrapper.wrap. The content also gets a remembered alignment-policy state
    * holder.
    */
   public static final void ProfileSection(Schedule modifier, ContentWrapper wrapper, Dispatcher content, UiComposer composer, int changed) {
      // background is always ComposeComponents.defaultContent, yet it is still tracked in the
      // third slot (256 or 128) like a real parameter.
      Dispatcher background = ComposeComponents.defaultContent;
      composer.beginRestartGroup(-714464401);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(wrapper) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(background) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(content) ? 2048 : 1024;
      }

      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         // The policy holder is created once, on first composition, and reused on every later
         // pass.
         Object slot = composer.rememberedSlot();
         if (slot == SlotDefaults.empty) {
            Alignments policy = Alignments.sharedInstance;
            PolicyHolder holder = new PolicyHolder(null, policy);
            composer.storeSlot(holder);
            slot = holder;
         }

         MutableStateHolder holderState = (MutableStateHolder) slot;
         // Shifting right by 6 moves background's slot (bits 7 to 9) down to bits 1 to 3, where
         // rememberRequestSpec expects its content argument.
         RequestSpec spec = rememberRequestSpec(background, composer, dirty >> 6 & 0xe);
         Providers.Provide(wrapper.wrap(spec), ComposableLambdas.composableLambda(274270255, new ProfileContent(modifier, holderState, content, spec, 1), composer), composer, 56);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.onRestart = new RecomposeBlock(modifier, wrapper, content, changed, 1);
      }
   }

   /**
    * Shows the resource option card only when there are resource options and the loaded project
    * names a resource. Each of the three exits registers its own restart callback.
    */
   public static final void ResourceOptionSection(SessionUiState state, ValueCallback onSettingChange, UiComposer composer, int changed) {
      composer.beginRestartGroup(-474880650);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onSettingChange) ? 32 : 16;
      }

      RestartScope scope;
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         if (state.resourceOptions.isEmpty()) {
            scope = composer.endRestartGroup();
            if (scope != null) {
               scope.onRestart = new SectionRestarter(state, onSettingChange, changed, 5);
            }

            return;
         }

         LoadedProject project = state.projectConfig;
         LoadedProject.Resource resource;
         String resourceName;
         // A missing project config, resource or resource name all end the group without drawing
         // the card, so later recompositions can still show it.
         if (project == null || (resource = project.resource) == null || (resourceName = resource.name) == null) {
            scope = composer.endRestartGroup();
            if (scope != null) {
               scope.onRestart = new SectionRestarter(state, onSettingChange, changed, 6);
            }

            return;
         }

         SectionCards.Section(null, StringResources.get(R.string.settings_section_resource_option, composer), null, null, true, null,
                 ComposableLambdas.composableLambda(1908172282, new ResourceOptionContent(state, onSettingChange, resourceName, 2), composer), composer, 1597440, 45);
      } else {
         composer.skipToGroupEnd();
      }

      scope = composer.endRestartGroup();
      if (scope == null) {
         return;
      }

      scope.onRestart = new SectionRestarter(state, onSettingChange, changed, 7);
   }

   /**
    * Shows the notification card, whose content calls action. Change tracking covers only that one
    * parameter.
    */
   public static final void NotificationSection(ActionCallback action, UiComposer composer, int changed) {
      composer.beginRestartGroup(1094747704);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(action) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         SectionCards.Section(null, StringResources.get(R.string.settings_section_notification, composer), null, null, true, null,
                 ComposableLambdas.composableLambda(2090294580, new NotificationContent(1, action), composer), composer, 1597440, 45);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.onRestart = new ScopeUpdate(changed, 2, action);
      }
   }

   /**
    * Shows the log card with three action callbacks. A remembered Boolean controls a confirmation
    * dialog, which the card content can open.
    */
   public static final void LogSection(SessionUiState state, ValueCallback onSettingChange, ActionCallback primaryAction, ActionCallback secondaryAction, ActionCallback tertiaryAction, UiComposer composer, int changed) {
      composer.beginRestartGroup(-238583145);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onSettingChange) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(primaryAction) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(secondaryAction) ? 2048 : 1024;
      }

      // If the caller already put something in the fifth slot (bits 13 and 14), tertiaryAction is
      // not compared here. SettingsScreen always passes 0x6000 for this slot.
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(tertiaryAction) ? 16384 : 8192;
      }

      // Mask 0x2493 keeps bit 0 and the "same" bit of all five slots. The value 9362 means every
      // parameter is unchanged.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
         Object slot = composer.rememberedSlot();
         EmptyMarker empty = SlotDefaults.empty;
         if (slot == empty) {
            slot = ValueFactory.mutableState(Boolean.FALSE);
            composer.storeSlot(slot);
         }

         MutableStateHolder dialogVisible = (MutableStateHolder) slot;
         SectionCards.Section(null, StringResources.get(R.string.settings_section_log, composer), null, null, true, null,
                 ComposableLambdas.composableLambda(1579125651, new LogContent(primaryAction, secondaryAction, tertiaryAction, state, onSettingChange, dialogVisible), composer), composer, 1597440, 45);
         // The visibility flag is read here, so turning it on or off re-runs this function and
         // adds or removes the dialog group.
         if ((Boolean) dialogVisible.getValue()) {
            composer.beginReplaceGroup(542130902);
            Object dismissSlot = composer.rememberedSlot();
            if (dismissSlot == empty) {
               dismissSlot = new StateToggle(7, dialogVisible);
               composer.storeSlot(dismissSlot);
            }

            // The dismiss callback and the second button both close the dialog. The first button's
            // content also receives onSettingChange, so it can apply the setting while it hides
            // the dialog.
            DialogLayouts.AlertDialog((ActionCallback) dismissSlot, ComposableLambdas.composableLambda(-582586262, new ToggleContent(onSettingChange, dialogVisible, 0), composer), null,
                    ComposableLambdas.composableLambda(-1368584152, new StateToggle(3, dialogVisible), composer),
                    null, ComposeComponents.logDialogTitle, ComposeComponents.logDialogText, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
            composer.endGroup(false);
         } else {
            composer.beginReplaceGroup(542827627);
            composer.endGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.onRestart = new LogRestart(state, onSettingChange, primaryAction, secondaryAction, tertiaryAction, changed, 1);
      }
   }

   /**
    * Same dialog pattern as LogSection, tracking only onSettingChange. The card content toggles
    * the dialog flag, and the dialog's first button can apply the setting.
    */
   public static final void PiSection(ValueCallback onSettingChange, UiComposer composer, int changed) {
      composer.beginRestartGroup(1572907529);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = changed | (composer.changedInstance(onSettingChange) ? 4 : 2);
      } else {
         dirty = changed;
      }

      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         Object slot = composer.rememberedSlot();
         EmptyMarker empty = SlotDefaults.empty;
         if (slot == empty) {
            slot = ValueFactory.mutableState(Boolean.FALSE);
            composer.storeSlot(slot);
         }

         MutableStateHolder dialogVisible = (MutableStateHolder) slot;
         SectionCards.Section(null, StringResources.get(R.string.settings_section_pi, composer), null, null, true, null,
                 ComposableLambdas.composableLambda(1408027653, new StateContent(8, dialogVisible), composer), composer, 1597440, 45);
         if ((Boolean) dialogVisible.getValue()) {
            composer.beginReplaceGroup(395453277);
            Object dismissSlot = composer.rememberedSlot();
            if (dismissSlot == empty) {
               dismissSlot = new StateToggle(8, dialogVisible);
               composer.storeSlot(dismissSlot);
            }

            DialogLayouts.AlertDialog((ActionCallback) dismissSlot, ComposableLambdas.composableLambda(2125398300, new ToggleContent(onSettingChange, dialogVisible, 1), composer), null,
                    ComposableLambdas.composableLambda(-167682726, new StateToggle(4, dialogVisible), composer),
                    null, ComposeComponents.piDialogTitle, ComposeComponents.piDialogText, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
            composer.endGroup(false);
         } else {
            composer.beginReplaceGroup(396125977);
            composer.endGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.onRestart = new CallbackRestart(onSettingChange, changed, 2);
      }
   }

   /**
    * Returns the MD5 digest of input.value, as hex text produced by the byte-sequence helper. A
    * null input fails at once through getClass().
    */
   public static String computeMd5(Input input) throws NoSuchAlgorithmException {
      input.getClass();
      return ByteSequenceFactory.encode(input.value).digest("MD5").hex();
   }

   /**
    * Compares byteCount bytes with no bounds checks of its own. A range past either array's end
    * throws ArrayIndexOutOfBoundsException, and a byteCount of 0 returns true.
    */
   public static final boolean regionMatches(int offset, int otherOffset, int byteCount, byte[] bytes, byte[] other) {
      bytes.getClass();
      other.getClass();

      for (int index = 0; index < byteCount; ++index) {
         if (bytes[index + offset] != other[index + otherOffset]) {
            return false;
         }
      }

      return true;
   }

   /**
    * Uppercase hex without leading zeros. 0x1A fills the eight digits "0000001A", the loop stops
    * at index 6, and "1A" is returned.
    */
   public static final String toHexString(int value) {
      // Zero is handled first. The zero-skipping loop would otherwise consume all eight digits and
      // return an empty string.
      if (value == 0) {
         return "0";
      }

      char[] digits = HexChars.digits;
      char[] chars = new char[]{
              digits[value >> 28 & 0xf], digits[value >> 24 & 0xf], digits[value >> 20 & 0xf], digits[value >> 16 & 0xf],
              digits[value >> 12 & 0xf], digits[value >> 8 & 0xf], digits[value >> 4 & 0xf], digits[value & 0xf]
      };
      int first = 0;

      for (; first < 8 && chars[first] == '0'; first++) {
      }

      if (first >= 0) {
         if (first <= 8) {
            return new String(chars, first, 8 - first);
         }

         Checks.failArgument(ComposeErrors.join(first, "startIndex: ", " > endIndex: 8"));
         return null;
      }

      Checks.failIndex(ComposeErrors.join(first, "startIndex: ", ", endIndex: 8, size: 8"));
      return null;
   }

   /**
    * Always two digits. The mask after the shift cancels sign extension, so byte -1 gives "FF" and
    * 0x0A gives "0A".
    */
   public static final String toHexByte(byte value) {
      char[] digits = HexChars.digits;
      char[] chars = new char[]{digits[value >> 4 & 0xf], digits[value & 0xf]};
      return new String(chars);
   }

   /**
    * Adds the platform set-progress accessibility action, using the node's label, only for an
    * enabled node that defines a progress action.
    */
   public static final void addSetProgressAction(NodeInfoWrapper info, TranslationData node) {
      if (SemanticsChecks.isEnabled(node)) {
         TranslationNode config = node.config;
         SettingKey progressKey = TranslationKeys.setProgressAction;
         TranslationValue action = (TranslationValue) config.properties.getOrNull(progressKey);
         if (action != null) {
            info.addAction(new AccessibilityActionEntry(null, android.R.id.accessibilityActionSetProgress, action.label, null));
         }
      }
   }

   /**
    * Appends text to the builder. When a color is set or the text is bold, the appended text is
    * wrapped in a style range. Empty text adds nothing, not even an empty range.
    */
   public static final void appendStyled(StyledFragment fragment, FontFlags flags, AnnotatedBuilder builder, String text) {
      StringBuilder buffer = builder.text;
      if (text.length() == 0) {
         return;
      }

      Object color = fragment.color;
      if (color == null && !flags.bold) {
         buffer.append(text);
         return;
      }

      ColorValue colorValue;
      SpanStyling style = new SpanStyling((colorValue = (ColorValue) color) != null ? colorValue.value : ColorValue.unspecified, 0L, flags.bold ? FontWeights.bold : null, null, null, null, null, 0L,
              null, null, null, 0L, null, null, 65530);
      // The range opens at the current text length and is also pushed onto openRanges, so pop can
      // find it again by its index in styleRanges.
      StyleRange range = new StyleRange(style, buffer.length(), 0, 12);
      ArrayList ranges = builder.styleRanges;
      ranges.add(range);
      builder.openRanges.add(range);
      int index = ranges.size() - 1;
      // pop runs in finally, so the range opened here is popped even if appending throws.
      try {
         buffer.append(text);
      } finally {
         builder.pop(index);
      }
   }

   /**
    * Remembers one RequestSpec per content dispatcher and a disposer tied to that spec. Both are
    * rebuilt when their key changes, and the disposer is registered as a disposable effect keyed
    * on the spec.
    */
   public static final RequestSpec rememberRequestSpec(Dispatcher content, UiComposer composer, int changed) {
      // Slot value 0 (unknown) XOR 6 gives 6, which is above 4, so the composer is asked. 2 (same)
      // gives 4 and is trusted as unchanged. 4 (changed) fails that test, but the second test,
      // (changed & 6) == 4, catches it.
      boolean contentChanged = ((changed & 0xe) ^ 6) > 4 && composer.changed(content) || (changed & 6) == 4;
      Object slot = composer.rememberedSlot();
      EmptyMarker empty = SlotDefaults.empty;
      if (contentChanged || slot == empty) {
         slot = new RequestSpec(content);
         composer.storeSlot(slot);
      }

      RequestSpec spec = (RequestSpec) slot;
      // The disposer is keyed on the spec itself. A new spec gets a new disposer, and the old
      // effect is disposed.
      boolean specChanged = composer.changed(spec);
      Object disposerSlot = composer.rememberedSlot();
      if (specChanged || disposerSlot == empty) {
         disposerSlot = new SpecDisposer(6, spec);
         composer.storeSlot(disposerSlot);
      }

      RuntimeSupport.disposableEffect(spec, (ValueCallback) disposerSlot, composer);
      return spec;
   }

   /**
    * From an attached node, searches up the tree for the nearest ancestor of kind bit 0x80000 that
    * is a TerminalNode. It looks through delegating ParentNodes on the way and hands the event and
    * action to that node's handle. Returns the suspend marker when handle suspends, and Unit
    * otherwise, including for an unattached node or when nothing is found.
    */
   public static final Object visitAncestors(NodeDelegate node, ActionCallback action, ContinuationRef continuation) {
      if (((BaseTask) node).node.isAttached) {
         BaseTask self = (BaseTask) node;
         if (!self.node.isAttached) {
            InternalErrors.raise("visitAncestors called on an unattached node");
         }

         BaseTask current = self.node.parent;
         NodeOwner owner = ComposableLambdas.requireLayoutNode(node);

         while (true) {
            BaseTask found = null;
            search: {
               if (owner != null) {
                  // The layout's aggregated kind bits let a whole layout be skipped when none of
                  // its nodes carries bit 0x80000.
                  if ((owner.layout.head.aggregateKinds & 0x80000) != 0) {
                     for (; current != null; current = current.parent) {
                        if ((current.kindSet & 0x80000) != 0) {
                           found = current;
                           NodeStack stack = null;
                           while (found != null) {
                              if (found instanceof TerminalNode) {
                                 break search;
                              }

                              // A matching ParentNode is opened through its delegate chain. With
                              // exactly one matching child, the search moves straight to it. With
                              // several, all of them go onto a stack and are tried in pop order.
                              if ((found.kindSet & 0x80000) != 0 && found instanceof ParentNode) {
                                 BaseTask child = ((ParentNode) found).delegate;
                                 int count = 0;
                                 for (; child != null; child = child.next) {
                                    if ((child.kindSet & 0x80000) != 0) {
                                       // The first match is held in found. When a second one turns
                                       // up, the first is moved onto the stack, so no candidate is
                                       // lost.
                                       if (++count == 1) {
                                          found = child;
                                       } else {
                                          if (stack == null) {
                                             stack = new NodeStack(new BaseTask[16]);
                                          }

                                          if (found != null) {
                                             stack.add(found);
                                             found = null;
                                          }

                                          stack.add(child);
                                       }
                                    }
                                 }

                                 if (count == 1) {
                                    continue;
                                 }
                              }

                              // The node isn't terminal and offers no single child to descend
                              // into, so the next stacked candidate is tried. When the stack is
                              // empty, the walk resumes at the next ancestor.
                              found = ComposableLambdas.popOrNull(stack);
                           }
                        }
                     }
                  }

                  // After this layout's chain is used up, the search continues from the tail of
                  // the parent layout. With no parent, current becomes null and the next pass ends
                  // the search with nothing found.
                  owner = owner.parent();
                  if (owner != null) {
                     NodeLayout layout = owner.layout;
                     if (layout != null) {
                        current = layout.tail;
                        continue;
                     }
                  }

                  current = null;
                  continue;
               }
            }

            TerminalNode terminal = (TerminalNode) found;
            if (terminal == null) {
               break;
            }

            // The event goes to handle, and it is also captured in the VisitAction that wraps the
            // caller's action.
            Event event = ComposableLambdas.requireOwner(node);
            Object result = terminal.handle(event, new VisitAction(3, action, event), continuation);
            if (result == SuspendMarker.COROUTINE_SUSPENDED) {
               return result;
            }

            break;
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Reads one decimal int from the source, allowing a leading '-'. The rest of the line must be
    * empty and the value must lie in 0..2147483647. Every failure leaves this method as an
    * unchecked throw.
    */
   public static int readJsonInt(BufferedByteSource source) {
      try {
         try {
            ByteQueue buffer = source.buffer;
            // Requires at least one byte. An empty source fails here, before any digit is checked.
            source.require(1L);
            long index = 0L;

            while (true) {
               long next = index + 1L;
               if (!source.request(next)) {
                  break;
               }

               byte value = buffer.getByte(index);
               // Digits are accepted at any position, '-' only at position 0. The loop also stops
               // when the source cannot supply another byte.
               if (value >= 48 && value <= 57 || index == 0L && value == 45) {
                  index = next;
                  continue;
               }

               // A first byte that is neither a digit nor '-' is reported as hex: a space (0x20)
               // gives "Expected a digit or '-' but was 0x20".
               if (index == 0L) {
                  RuntimeSupport.checkRadix(16);
                  String hex = Integer.toString(value, 16);
                  throw new NumberFormatException("Expected a digit or '-' but was 0x".concat(hex));
               }

               break;
            }

            long parsed = buffer.parseDecimal();
            String rest = source.readLine(Long.MAX_VALUE);
            // Negative values fail along with values over the int range and trailing text. For
            // example, "-5" gives parsed -5 and throws "expected an int but was "-5"".
            if (parsed < 0L || parsed > 2147483647L || rest.length() > 0) {
               throw new IOException("expected an int but was \"" + parsed + rest + "\"");
            }

            return (int) parsed;
         } catch (NumberFormatException e) {
            Checks.failNumberFormat(e.getMessage());
            return 0;
         }
      } catch (Throwable thrown) {
         // sneakyThrow lets the IOException and any other checked throwable escape, although the
         // method declares no checked exceptions.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * If array is shorter than size, returns a new array with the same component type and exactly
    * size elements. Otherwise returns array itself, with a null written just past the first size
    * slots when there is room, for example at index 3 when size is 3 and length is 5.
    */
   public static Object[] resizeArray(int size, Object[] array) {
      if (array.length < size) {
         return (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
      }

      if (array.length > size) {
         array[size] = null;
      }

      return array;
   }

   /**
    * Builds the whole settings page: a full-size column holding a top bar and a weighted,
    * vertically scrolling, padded column. The sections appear in a fixed order: global option,
    * resource option, display, schedule, notification, log, pi, update, other, about.
    */
   public static final void SettingsScreen(SessionUiState state, ValueCallback onSettingChange, UpdateState updateState, ValueCallback onUpdateAction, ActionCallback logPrimaryAction, ActionCallback logSecondaryAction, ActionCallback notificationAction, ActionCallback logTertiaryAction, Schedule modifier, UiComposer composer, int changed) {
      // Each getClass() call throws NullPointerException up front if that required parameter is
      // null. modifier and composer are not checked this way.
      state.getClass();
      onSettingChange.getClass();
      updateState.getClass();
      onUpdateAction.getClass();
      logPrimaryAction.getClass();
      logSecondaryAction.getClass();
      notificationAction.getClass();
      logTertiaryAction.getClass();
      composer.beginRestartGroup(-671574440);
      // Each parameter gets a three-bit slot from bit 1 upward in argument order, with changed or
      // same encoded as 4 or 2 shifted into place. logTertiaryAction and modifier are not compared
      // here, so their slots hold only what changed carried in.
      int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(onSettingChange) ? 32 : 16) | (composer.changed(updateState) ? 256 : 128)
              | (composer.changedInstance(onUpdateAction) ? 2048 : 1024) | (composer.changedInstance(logPrimaryAction) ? 16384 : 8192)
              | (composer.changedInstance(logSecondaryAction) ? 131072 : 65536) | (composer.changedInstance(notificationAction) ? 1048576 : 524288);
      // 0x2492493 keeps bit 0 and the "same" bit of nine slots. The value 38347922 (0x2492492) is
      // the only one that lets the page be skipped.
      if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
         Schedule filled = modifier.then(SizeModifiers.fillSize);
         Spacing topArrangement = Dialogs.topArrangement;
         HorizontalAlignment start = Alignments.start;
         ColumnPolicy columnPolicy = ColumnPolicies.create(topArrangement, start, composer, 0);
         int hashCode = Long.hashCode(composer.compoundKeyHash);
         LayoutNodeRef locals = composer.currentLocals();
         Schedule materialized = RuntimeSupport.materialize(composer, filled);
         NodeConstructor constructor = NodeComponents.constructor;
         // While inserting, a new layout node is created. Otherwise the existing node at this
         // position is reused, and the setters below update its measure policy, locals, hash and
         // modifier.
         composer.beginNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.reuseNode();
         }

         NodeSetter setMeasurePolicy = NodeComponents.setMeasurePolicy;
         ValueFactory.setProperty(setMeasurePolicy, composer, columnPolicy);
         NodeSetter setLocals = NodeComponents.setLocals;
         ValueFactory.setProperty(setLocals, composer, locals);
         Integer hash = hashCode;
         NodeSetter setCompositeHash = NodeComponents.setCompositeHash;
         ValueFactory.setProperty(setCompositeHash, composer, hash);
         NodeBlock applyHash = NodeComponents.applyHash;
         ValueFactory.applyBlock(composer, applyHash);
         NodeSetter setModifier = NodeComponents.setModifier;
         ValueFactory.setProperty(setModifier, composer, materialized);
         Dispatcher header = ComposeComponents.headerContent;
         JustifyScope insets = new JustifyScope();
         CompositionLocalKey colorsLocal = ThemeTextColorsLocal.local;
         AppBars.TopBar(header, null, null, null, 0.0F, insets,
                 BarColors.colors(((ThemeTextColors) composer.consume(colorsLocal)).surface, ((ThemeTextColors) composer.consume(colorsLocal)).onSurface, ((ThemeTextColors) composer.consume(colorsLocal)).primary, composer, 38),
                 composer, 6, 158);
         // The inner column takes all remaining height through weight 1, scrolls vertically and is
         // padded 16 at the sides, 8 on top and 16 at the bottom. Sections inside it are spaced 16
         // apart.
         Schedule scrolling = DialogLayouts.padding(DialogLayouts.verticalScroll(ComposableLambdas.fillWidth(new WeightElement(1.0F, true).then(SizeModifiers.empty)), DialogLayouts.rememberScroll(composer)), 16.0F, 8.0F, 16.0F, 16.0F);
         ColumnPolicy contentPolicy = ColumnPolicies.create(new SpacedArrangement(16.0F, true, new Checks(0)), start, composer, 6);
         int contentHash = Long.hashCode(composer.compoundKeyHash);
         LayoutNodeRef contentLocals = composer.currentLocals();
         Schedule contentModifier = RuntimeSupport.materialize(composer, scrolling);
         composer.beginNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.reuseNode();
         }

         ValueFactory.setProperty(setMeasurePolicy, composer, contentPolicy);
         ValueFactory.setProperty(setLocals, composer, contentLocals);
         ComposeErrors.applyCompositeHash(contentHash, composer, setCompositeHash, composer, applyHash);
         ValueFactory.setProperty(setModifier, composer, contentModifier);
         // stateDirty is state's slot alone. sectionDirty keeps the state and onSettingChange
         // slots in the same bit positions the section functions use.
         int stateDirty = dirty & 0xe;
         int sectionDirty = dirty & 0x7e;
         GlobalOptionSection(state, onSettingChange, composer, sectionDirty);
         ResourceOptionSection(state, onSettingChange, composer, sectionDirty);
         DisplaySection(state, onSettingChange, composer, sectionDirty);
         ScheduleSection(state, onSettingChange, composer, sectionDirty);
         // notificationAction's slot sits at bits 19 to 21. Shifting right by 18 moves it to bits
         // 1 to 3, NotificationSection's first slot.
         NotificationSection(notificationAction, composer, dirty >> 18 & 0xe);
         int shiftedBy6 = dirty >> 6;
         // Shifting right by 6 moves logPrimaryAction from slot 5 to slot 3 and logSecondaryAction
         // from slot 6 to slot 4. 0x6000 fills slot 5, so LogSection does not compare
         // tertiaryAction.
         LogSection(state, onSettingChange, logPrimaryAction, logSecondaryAction, logTertiaryAction, composer, sectionDirty | shiftedBy6 & 0x380 | shiftedBy6 & 0x1c00 | 0x6000);
         int shiftedBy3 = dirty >> 3;
         // Shifting right by 3 moves onSettingChange from bits 4 to 6 down to PiSection's single
         // slot at bits 1 to 3.
         PiSection(onSettingChange, composer, shiftedBy3 & 0xe);
         // Shifting right by 6 moves updateState and onUpdateAction from slots 3 and 4 down to
         // slots 1 and 2, matching UpdateSection's parameter order.
         UpdateSection(updateState, onUpdateAction, composer, shiftedBy6 & 0x7e);
         // Reorders the slots into OtherSection's order: updateState goes from slot 3 to 2, state
         // stays in slot 1, onSettingChange goes from slot 2 to 3, and onUpdateAction stays in
         // slot 4.
         OtherSection(state, updateState, onSettingChange, onUpdateAction, composer, shiftedBy3 & 0x70 | stateDirty | dirty << 3 & 0x380 | dirty & 0x1c00);
         SettingsAboutSection(state, composer, stateDirty);
         // The two endGroup calls close the inner and the outer column nodes, in reverse order of
         // the two beginNode calls.
         composer.endGroup(true);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.onRestart = new SettingsRestart(state, onSettingChange, updateState, onUpdateAction, logPrimaryAction, logSecondaryAction, notificationAction, logTertiaryAction, modifier, changed);
      }
   }

   /**
    * Shows the update card built from the current update status. updateState is compared by
    * equality unless bit 8 selects identity, and onUpdateAction by identity.
    */
   public static final void UpdateSection(UpdateState updateState, ValueCallback onUpdateAction, UiComposer composer, int changed) {
      composer.beginRestartGroup(-124029301);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? composer.changed(updateState) : composer.changedInstance(updateState)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onUpdateAction) ? 32 : 16;
      }

      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         UpdateStatus status = updateState.status;
         SectionCards.Section(null, StringResources.get(R.string.settings_section_update, composer), null, null, true, null,
                 ComposableLambdas.composableLambda(1056883335, new UpdateSectionContent(5, status, onUpdateAction), composer), composer, 1597440, 45);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.onRestart = new UpdateSectionRestart(changed, 6, updateState, onUpdateAction);
      }
   }

   /**
    * Shows the outcome of the last update check, then any status message, download progress and an
    * installer-started note. Each optional part sits in its own keyed group, so a part that
    * appears or disappears does not shift the others' slots.
    */
   public static final void UpdateStatusContent(UpdateStatus status, UiComposer composer, int changed) {
      composer.beginRestartGroup(114089372);
      int dirty = changed | (composer.changed(status) ? 4 : 2);
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         UpdateResult result = status.result;
         long totalBytes = status.totalBytes;
         // An available update is shown as its version and its source joined by " · ". A source
         // other than the two handled ones throws.
         if (result instanceof UpdateAvailable) {
            composer.beginReplaceGroup(-2029258615);
            String title = StringResources.get(R.string.settings_update_available, composer);
            UpdateAvailable available = (UpdateAvailable) result;
            String version = available.version;
            UpdateSource source = available.source;
            String sourceName;
            switch (source) {
               case MIRROR_CHYAN:
                  composer.beginReplaceGroup(96923232);
                  sourceName = StringResources.get(R.string.settings_update_source_mirror, composer);
                  composer.endGroup(false);
                  break;
               case GITHUB:
                  composer.beginReplaceGroup(96925856);
                  sourceName = StringResources.get(R.string.settings_update_source_github, composer);
                  composer.endGroup(false);
                  break;
               default:
                  throw ComposeErrors.unexpectedBranch(composer, 96921859, false);
            }

            SectionCards.InfoRow(title, ComposeErrors.concat(version, " \u00b7 ", sourceName), composer, 0);
            composer.endGroup(false);
         } else if (result instanceof UpToDate) {
            composer.beginReplaceGroup(-2029251713);
            SectionCards.InfoRow(StringResources.get(R.string.settings_update_result, composer), StringResources.get(R.string.settings_update_up_to_date, composer), composer, 0);
            composer.endGroup(false);
         } else if (result instanceof UpdateFailed) {
            composer.beginReplaceGroup(1517916271);
            UpdateFailed failed = (UpdateFailed) result;
            String detail = failed.detail;
            UpdateSource source = failed.source;
            String reason;
            // A failure shows its source plus the detail text when there is one. Otherwise it
            // shows the error value, for example "SOURCE: detail".
            if (detail != null) {
               reason = source + ": " + detail;
            } else {
               UpdateError error = failed.error;
               reason = source + ": " + error;
            }

            String failureText = StringResources.format(R.string.settings_update_failed, new Object[]{reason}, composer);
            TextStyleSpec style = ((ThemeColors) composer.consume(ThemeColorsLocal.local)).labelStyle;
            Texts.Text(failureText, null, ((ThemeTextColors) composer.consume(ThemeTextColorsLocal.local)).error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                    131066);
            composer.endGroup(false);
         } else {
            // A null result draws an empty group. Any result type not handled above throws.
            if (result != null) {
               throw ComposeErrors.unexpectedBranch(composer, -2029260878, false);
            }

            composer.beginReplaceGroup(-2029237696);
            composer.endGroup(false);
         }

         String statusMessage = status.message;
         if (statusMessage == null) {
            composer.beginReplaceGroup(1518181630);
            composer.endGroup(false);
         } else {
            composer.beginReplaceGroup(1518181631);
            TextStyleSpec style = ((ThemeColors) composer.consume(ThemeColorsLocal.local)).labelStyle;
            Texts.Text(statusMessage, null, ((ThemeTextColors) composer.consume(ThemeTextColorsLocal.local)).error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                    131066);
            composer.endGroup(false);
         }

         if (status.isDownloading) {
            composer.beginReplaceGroup(1518403467);
            if (totalBytes > 0L) {
               composer.beginReplaceGroup(1518413759);
               // The progress provider captures status. It is rebuilt when the status slot reads
               // changed, so the bar follows the latest byte counts.
               boolean statusChanged = (dirty & 0xe) == 4;
               Object slot = composer.rememberedSlot();
               if (statusChanged || slot == SlotDefaults.empty) {
                  slot = new ProgressProvider(22, status);
                  composer.storeSlot(slot);
               }

               ProgressIndicators.LinearProgress((ActionCallback) slot, SizeModifiers.empty, 0L, 0L, 0, 0.0F, null, composer, 48);
               composer.endGroup(false);
            } else {
               composer.beginReplaceGroup(1518613523);
               ProgressIndicators.IndeterminateProgress(SizeModifiers.empty, 0L, 0L, 0, 0.0F, composer, 6);
               composer.endGroup(false);
            }

            Context context = (Context) composer.consume(CompositionLocals.localContext);
            long downloaded = status.downloadedBytes;
            // Negative byte counts are shown as 0. Without a positive total only the downloaded
            // size appears, and with one both sizes are shown.
            String downloadedText = Formatter.formatShortFileSize(context, downloaded < 0L ? 0L : downloaded);
            String progressText;
            if (totalBytes > 0L) {
               composer.beginReplaceGroup(1518943673);
               Object[] args = new Object[2];
               args[0] = downloadedText;
               args[1] = Formatter.formatShortFileSize(context, totalBytes);
               progressText = StringResources.format(R.string.settings_update_progress_known, args, composer);
               composer.endGroup(false);
            } else {
               composer.beginReplaceGroup(1519180513);
               progressText = StringResources.format(R.string.settings_update_progress_unknown, new Object[]{downloadedText}, composer);
               composer.endGroup(false);
            }

            TextStyleSpec style = ((ThemeColors) composer.consume(ThemeColorsLocal.local)).labelStyle;
            Texts.Text(progressText, null, ((ThemeTextColors) composer.consume(ThemeTextColorsLocal.local)).secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                    131066);
            composer.endGroup(false);
         } else {
            composer.beginReplaceGroup(1519413478);
            composer.endGroup(false);
         }

         if (status.isInstallerStarted) {
            composer.beginReplaceGroup(1519463481);
            String startedText = StringResources.get(R.string.settings_update_installer_started, composer);
            TextStyleSpec style = ((ThemeColors) composer.consume(ThemeColorsLocal.local)).labelStyle;
            Texts.Text(startedText, null, ((ThemeTextColors) composer.consume(ThemeTextColorsLocal.local)).primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                    131066);
            composer.endGroup(false);
         } else {
            composer.beginReplaceGroup(1519666438);
            composer.endGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.onRestart = new UpdateRestart(changed, 20, status);
      }
   }

   /**
    * Gathers the comma-separated names from every Vary header into one case-insensitive sorted
    * set. "Accept-Encoding" and "accept-encoding" count once. With no Vary header, the shared
    * empty set is returned.
    */
   public static Set parseVaryHeader(HeaderList headers) {
      int size = headers.size();
      Set names = null;

      for (int index = 0; index < size; ++index) {
         if ("Vary".equalsIgnoreCase(headers.name(index))) {
            String value = headers.value(index);
            if (names == null) {
               names = new TreeSet<>(Objects.requireNonNull(String.CASE_INSENSITIVE_ORDER));
            }

            // Each part is trimmed, so "Accept, Cookie" yields "Accept" and "Cookie".
            for (String part : (List<String>) StringUtil.split(value, new char[]{','})) {
               names.add(StringUtil.trim(part).toString());
            }
         }
      }

      if (names == null) {
         return EmptySets.instance;
      }

      return names;
   }

   /**
    * True only when the status code allows caching and neither the response nor the request
    * carries no-store.
    */
   public static boolean isCacheableResponse(HttpReply response, RequestState request) {
      int code = response.code;
      check: {
         // Codes 200, 203, 204, 300, 301, 308, 404, 405, 410, 414 and 501 qualify by status alone.
         // 302 and 307 go on to the freshness check below, and every other code returns false.
         if (code != 200 && code != 410 && code != 414 && code != 501 && code != 203 && code != 204) {
            if (code != 307) {
               if (code == 308 || code == 404 || code == 405) {
                  break check;
               }

               switch (code) {
                  case 300:
                  case 301:
                     break check;
                  case 302:
                     break;
                  default:
                     return false;
               }
            }

            // Temporary redirects are only cacheable with explicit freshness information.
            String expires = response.headers.get("Expires");
            if (expires == null && response.cacheControl().maxAgeSeconds == -1 && !response.cacheControl().isPublic && !response.cacheControl().isPrivate) {
               return false;
            }
         }
      }

      // A response that passed the status check can still be refused by its own no-store directive
      // or by the request's.
      if (!response.cacheControl().noStore) {
         // The request's parsed cache policy is computed from its headers on first use and stored
         // back on the request, so later calls reuse it.
         CachePolicy policy = (CachePolicy) request.cachePolicy;
         if (policy == null) {
            policy = CacheControlParser.parse((HeaderList) request.headers);
            request.cachePolicy = policy;
         }

         if (!policy.noStore) {
            return true;
         }
      }

      return false;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased, so the cast does nothing at run time and the original throwable propagates
      // unchanged. The declared RuntimeException return lets callers write throw sneakyThrow(t).
      throw (T) thrown;
   }

   /** Appends the text to the builder in the colour and weight that the ANSI sequences so far set. */
   public static void appendStyledText(ColorStyleHolder color, FlagStyleHolder flags, AnnotatedBuilder builder, String text) {
      // start is taken before appending, so the range covers exactly the new text.
      int start = builder.text.length();
      builder.text.append(text);
      // Unlike appendStyled, the text is appended even when unstyled, and only a non-empty, styled
      // run adds a range.
      if (!text.isEmpty() && (color.color != null || flags.bold)) {
         long argb = color.color != null ? color.color.value : ColorValue.unspecified;
         SpanStyling style = new SpanStyling(argb, 0L, flags.bold ? new FontWeightValue(700) : null, null, null, null, null, 0L, null, null, null, 0L, null, null, 0);
         // The range is stored closed, with both ends known. Nothing is pushed onto openRanges.
         builder.styleRanges.add(new StyleRange(style, start, builder.text.length(), 0));
      }
   }
}
