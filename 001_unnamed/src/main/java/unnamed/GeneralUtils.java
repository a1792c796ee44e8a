/*
 * Static helpers used across the app. Composition helpers emit a layout node or resolve theme
 * colours. A multi-value layer over SlotMap stores either one value or a SlotSet under each key.
 * Range clamping and progression builders sit beside a permission layer, which caches a
 * PermissionState per type, checks it without letting failures escape, and builds requests around
 * a cancellable call that wraps the caller's continuation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyrelio.maafw.service.AccessibilityHelperService;

import java.util.ArrayList;
import java.util.regex.Pattern;

public abstract class GeneralUtils {
    public static final float DEFAULT_SIZE = 64.0F;
    public static ImageSource sharedInstance;

    /**
     * Emits one layout node. A reusable node is started, then created with the NodeComponents
     * constructor when the composer is inserting, or reused otherwise. It then gets the empty
     * measure policy, the current local map, its init step, the materialized modifier and the key
     * hash before it is closed. The key hash is the composer's compound key folded to an int by
     * Long.hashCode.
     */
    public static final void persistSnapshot(Composer composer, Schedule modifier) {
        EmptyMeasurePolicy policy = EmptyMeasurePolicy.INSTANCE;
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        Schedule materialized = ModifierMaterializer.materialize(composer, modifier);
        LayoutNodeRef localMap = composer.currentLocalMap();
        NodeComponentsHolder.companion.getClass();
        NodeFactory factory = NodeComponents.constructor;
        // The setters between this call and endNode act on the node opened here, so they must stay
        // between the two calls.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ValueFactory.set(NodeComponents.setMeasurePolicy, composer, policy);
        ValueFactory.set(NodeComponents.setLocalMap, composer, localMap);
        ValueFactory.update(composer, NodeComponents.initNode);
        ValueFactory.set(NodeComponents.setModifier, composer, materialized);
        Integer keyHashValue = keyHash;
        ValueFactory.set(NodeComponents.setKeyHash, composer, keyHashValue);
        composer.endNode(true);
    }

    // A key holds a single value, or a set once several values are stored for it.
    public static final void putOrMergeValue(SlotMap map, Object key, Object value) {
        // findInsertIndex returns a non-negative index for a present key and the bitwise
        // complement of a free slot otherwise; ~index decodes that below, so -4 becomes slot 3.
        int index = map.findInsertIndex(key);
        boolean absent = index < 0;
        Object existing = absent ? null : map.values[index];
        // A SlotSet grows in place and stays the stored value. The same instance stored again is
        // left alone. A different single value is promoted to a new SlotSet that holds both.
        // Identity, not equals, decides what counts as a duplicate here.
        if (existing != null) {
            if (existing instanceof SlotSet) {
                ((SlotSet) existing).add(value);
                value = existing;
            } else if (existing != value) {
                SlotSet merged = new SlotSet();
                merged.add(existing);
                merged.add(value);
                value = merged;
            }
        }
        if (absent) {
            int slot = ~index;
            map.keys[slot] = key;
            map.values[slot] = value;
        } else {
            map.values[index] = value;
        }
    }

    /**
     * Forces value into the range from minimumValue to maximumValue: clampDouble(7.5, 0, 5)
     * returns 5, and clampDouble(-1, 0, 5) returns 0. A minimum above the maximum throws even when
     * the value would fit. A NaN value fails both comparisons and comes back unchanged.
     */
    public static double clampDouble(double value, double minimumValue, double maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        } else if (value < minimumValue) {
            return minimumValue;
        } else {
            return value > maximumValue ? maximumValue : value;
        }
    }

    /**
     * Same rules as clampDouble, including the NaN pass-through, for floats.
     */
    public static float clampFloat(float value, float minimumValue, float maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        } else if (value < minimumValue) {
            return minimumValue;
        } else {
            return value > maximumValue ? maximumValue : value;
        }
    }

    /**
     * Integer version: clampInt(12, 1, 10) returns 10, and equal bounds always return that bound.
     */
    public static int clampInt(int value, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        } else if (value < minimumValue) {
            return minimumValue;
        } else {
            return value > maximumValue ? maximumValue : value;
        }
    }

    /**
     * Long version with the same empty-range check.
     */
    public static long clampLong(long value, long minimumValue, long maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        } else if (value < minimumValue) {
            return minimumValue;
        } else {
            return value > maximumValue ? maximumValue : value;
        }
    }

    /**
     * Returns a new empty SlotMap on every call, so no two callers share one.
     */
    public static SlotMap emptyObjectMap() {
        long[] emptyMetadata = SlotDefaults.EMPTY_METADATA;
        return new SlotMap();
    }

    /**
     * Returns the node's parent data only when it is WeightData, otherwise null; through
     * getValueOrZero, a node without weight reads as 0.
     */
    public static final WeightData getValueOrNull(MeasureScope nodeCoordinator) {
        Object c = nodeCoordinator.getParentData();
        return c instanceof WeightData ? (WeightData) c : null;
    }

    public static final float getValueOrZero(WeightData animationInfo) {
        return animationInfo != null ? animationInfo.weight : 0.0f;
    }

    /**
     * Asks the type's cached PermissionState and wraps any Throwable in a Failure. A failure is
     * logged with the type and reported as not granted, so callers get false instead of an
     * exception. A null context or type still throws first through the getClass() checks.
     */
    public static boolean isPermissionGranted(Context context, PermissionType type) {
        Object result;
        context.getClass();
        type.getClass();
        try {
            result = getPermissionState(type).isGranted(context, true);
        } catch (Throwable e) {
            result = new Failure(e);
        }
        Throwable error = Results.exceptionOrNull(result);
        if (error != null) {
            AppLogger.INSTANCE.error(error, "Failed to read permission state: " + type);
        }
        Boolean fallback = Boolean.FALSE;
        return (Boolean) (result instanceof Failure ? fallback : result);
    }

    /**
     * Draws a random int from the span through RangeRandom. An IllegalArgumentException from that
     * draw has its message passed to Errors.noSuchElement, and the method then yields 0.
     */
    public static int toIntOrZero(IntSpan localDate) {
        RandomBase random = RandomSource.DEFAULT;
        try {
            return RangeRandom.nextInt(localDate);
        } catch (IllegalArgumentException e) {
            Errors.noSuchElement(e.getMessage());
            return 0;
        }
    }

    /**
     * Reverses putOrMergeValue for one pair. A SlotSet loses the value, and the key is dropped
     * once the set is empty. A single value must be equal, by equals rather than identity, for its
     * key to go. Returns whether anything was removed; a missing key gives false.
     */
    public static final boolean removeMapping(SlotMap map, Object key, Object value) {
        Object existing = map.get(key);
        if (existing == null) {
            return false;
        }
        if (existing instanceof SlotSet) {
            SlotSet set = (SlotSet) existing;
            boolean removed = set.remove(value);
            if (removed && set.isEmpty()) {
                map.remove(key);
            }
            return removed;
        } else if (!existing.equals(value)) {
            return false;
        } else {
            map.remove(key);
            return true;
        }
    }

    // Walks the metadata in groups of eight slots; a byte below 0x80 marks a full slot.
    public static final void removeValueEverywhere(SlotMap map, Object value) {
        long[] metadata = map.metadata;
        // The scan stops at the word with index metadata.length - 2; metadata shorter than two
        // words means nothing is scanned.
        int length = metadata.length - 2;
        if (length < 0) {
            return;
        }
        long fullMask = -9187201950435737472L;
        int i = 0;
        while (true) {
            long word = metadata[i];
            // A word that fails this test is skipped whole, without visiting its slots.
            if (((((~word) << 7) & word) & fullMask) != fullMask) {
                // Each word before the last gives 8 slots; for the last word (i == length), ~0 >>>
                // 31 is 1, so it gives 7.
                int slotCount = 8 - ((~(i - length)) >>> 31);
                long bits = word;
                int slot = 0;
                while (slot < slotCount) {
                    // A low byte below 128 is a full slot whose index is the word number times
                    // eight plus the byte position: word 2, byte 5 is slot 21.
                    if ((bits & 255) < 128) {
                        int index = (i << 3) + slot;
                        boolean matched = false;
                        Object stored = map.values[index];
                        // A set loses the value, and its key goes only once the set is empty; a
                        // single value goes only when it is the same instance.
                        if (stored instanceof SlotSet) {
                            SlotSet set = (SlotSet) stored;
                            set.remove(value);
                            matched = set.isEmpty();
                        } else if (stored == value) {
                            matched = true;
                        }
                        if (matched) {
                            map.removeValueAt(index);
                        }
                    }
                    bits >>= 8;
                    slot++;
                }
                // A partial last word ends the scan here.
                if (slotCount != 8) {
                    return;
                }
            }
            if (i != length) {
                i++;
                fullMask = -9187201950435737472L;
            } else {
                return;
            }
        }
    }

    /**
     * Returns true at once when the permission is already granted. Otherwise it wraps the caller's
     * intercepted continuation in a cancellable call, hands that call to the ErrorHandler used by
     * both result paths below, and returns call.getResult().
     */
    public static Object requestPermission(Activity activity, PermissionType type, ContinuationBase continuation) {
        if (isPermissionGranted(activity, type)) {
            return Boolean.TRUE;
        }
        CancellableCall call = new CancellableCall(1, AppPaths.intercepted(continuation));
        call.initCancellability();
        ArrayList<PermissionState> requested = new ArrayList<>();
        PermissionState permissionState = getPermissionState(type);
        // Removing before adding keeps the state in the list once, at its end.
        requested.remove(permissionState);
        requested.add(permissionState);
        ErrorHandler handler = new ErrorHandler(call, 3);
        PermissionFlow flow = new PermissionFlow(7);
        PermissionFlow secondaryFlow = new PermissionFlow(6);
        ArrayList<PermissionState> requestedList = requested;
        ArrayList pending = new ArrayList(requestedList);
        Activity host = PermissionChecks.findActivity(activity);
        // Debug mode is read once and cached in PluralStrings.debugMode. The activity state and
        // manifest checks run only when it is true.
        if (PluralStrings.debugMode == null) {
            PluralStrings.debugMode = PermissionChecks.isDebugMode(activity);
        }
        Boolean debug = PluralStrings.debugMode;
        if (debug.booleanValue()) {
            PermissionChecks.checkActivityState(host);
            PermissionChecks.checkManifest(host, pending, ManifestReader.read(activity));
        }
        // When the host activity is gone, no dispatch or flow starts here, and the call's result
        // is returned as it stands.
        boolean gone = PermissionChecks.isActivityGone(host);
        if (!gone) {
            PermissionUtils.normalize(host, pending);
            // When normalisation leaves every permission granted, the result is dispatched
            // directly with an empty second list, and no request flow starts.
            if (PermissionUtils.allGranted(activity, pending)) {
                PermissionFlow.dispatchResult(pending, new ArrayList(), handler);
            } else {
                RequestHost requestHost;
                // A HostActivity uses its support fragment manager with mode 1; any other activity
                // uses the platform fragment manager with mode 0.
                if (host instanceof HostActivity) {
                    HostActivity hostActivity = (HostActivity) host;
                    requestHost = new RequestHost(hostActivity, hostActivity.supportFragmentManager(), 1);
                } else {
                    requestHost = new RequestHost(host, host.getFragmentManager(), 0);
                }
                flow.start(host, pending, requestHost, secondaryFlow, handler);
            }
        }
        return call.getResult();
    }

    /**
     * A width of 0 or less returns the modifier unchanged. Otherwise a ShadowElement is appended
     * with the shape and the default shadow colour in both colour slots. hasElevation is true
     * exactly when width is positive, so the early-return test reduces to that one comparison.
     */
    public static Schedule applyBorderModifier(final Schedule $this$border, final float width, final OutlineShape shape) {
        final boolean hasElevation = DpCompare.compare(width, 0.0f) > 0;
        final long shadowColor = ShadowDefaults.COLOR;
        if (DpCompare.compare(width, 0.0f) <= 0 && !hasElevation) {
            return $this$border;
        }
        return $this$border.then(new ShadowElement(width, shape, hasElevation, shadowColor, shadowColor));
    }

    /**
     * Keeps the span's first and last values and replaces its step with the given size, negated
     * when the span's own step is zero or less. A span from 10 down to 1 with step -1, given 3,
     * gets step -3. A step of zero or less throws.
     */
    public static IntStepProgression withStep(IntSpan integerProgression, int step) {
        integerProgression.getClass();
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + Integer.valueOf(step) + ".");
        }
        int first = integerProgression.first;
        int last = integerProgression.last;
        if (integerProgression.step <= 0) {
            step = -step;
        }
        return new IntStepProgression(first, last, step);
    }

    /**
     * Four of the types each map to one permission key in PermissionRegistry.cache: the state is
     * created on the first request, and that same instance is returned after that. Accessibility
     * skips the cache and builds a new AccessibilityPermission for the helper service's class name
     * on every call.
     */
    public static PermissionState getPermissionState(PermissionType type) {
        switch (type) {
            case Notification:
                PermissionCache permissionCache = PermissionRegistry.cache;
                PermissionState permissionState = (PermissionState) permissionCache.get("android.permission.POST_NOTIFICATIONS");
                if (permissionState != null) {
                    return permissionState;
                }
                NotificationPermission notification = new NotificationPermission(0);
                permissionCache.put("android.permission.POST_NOTIFICATIONS", notification);
                return notification;
            case BatteryWhitelist:
                PermissionCache permissionCache2 = PermissionRegistry.cache;
                PermissionState permissionState2 = (PermissionState) permissionCache2.get("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                if (permissionState2 != null) {
                    return permissionState2;
                }
                BatteryWhitelistPermission batteryWhitelist = new BatteryWhitelistPermission(1);
                permissionCache2.put("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", batteryWhitelist);
                return batteryWhitelist;
            case Overlay:
                PermissionCache permissionCache3 = PermissionRegistry.cache;
                PermissionState permissionState3 = (PermissionState) permissionCache3.get("android.permission.SYSTEM_ALERT_WINDOW");
                if (permissionState3 != null) {
                    return permissionState3;
                }
                OverlayPermission overlay = new OverlayPermission(1);
                permissionCache3.put("android.permission.SYSTEM_ALERT_WINDOW", overlay);
                return overlay;
            case Storage:
                PermissionCache permissionCache4 = PermissionRegistry.cache;
                PermissionState permissionState4 = (PermissionState) permissionCache4.get("android.permission.MANAGE_EXTERNAL_STORAGE");
                if (permissionState4 != null) {
                    return permissionState4;
                }
                StoragePermission storage = new StoragePermission(1);
                permissionCache4.put("android.permission.MANAGE_EXTERNAL_STORAGE", storage);
                return storage;
            case Accessibility:
                PermissionCache permissionCache5 = PermissionRegistry.cache;
                return new AccessibilityPermission(AccessibilityHelperService.class.getName());
            default:
                SpacedAlignment.unreachable();
                return null;
        }
    }

    /**
     * Bits 8 and 16 of mask reset the two disabled colours to ColorValues.UNSPECIFIED. The theme's
     * full ItemColorSet is built once from tokens and stored on ThemeTextColors for later calls.
     */
    public static ItemColorSet resolveColorScheme(long contentColor, long disabledContentColor, long disabledLeadingColor, Composer composer, int mask) {
        if ((mask & 8) != 0) {
            disabledContentColor = ColorValues.UNSPECIFIED;
        }
        if ((mask & 16) != 0) {
            disabledLeadingColor = ColorValues.UNSPECIFIED;
        }
        final ThemeTextColors themeTextColors = (ThemeTextColors) composer.consume(ThemeTextColorsLocal.localColors);
        ItemColorSet colors = themeTextColors.cachedItemColors;
        if ((colors == null) && (colors = themeTextColors.cachedItemColors) == null) {
            colors = new ItemColorSet(ThemeTextColorsLocal.fromToken(themeTextColors, AppPaths.contentToken), ThemeTextColorsLocal.fromToken(themeTextColors, AppPaths.leadingToken), ThemeTextColorsLocal.fromToken(themeTextColors, AppPaths.trailingToken), ThemeTextColorsLocal.fromToken(themeTextColors, AppPaths.disabledContentToken), ThemeTextColorsLocal.fromToken(themeTextColors, AppPaths.disabledLeadingToken), ThemeTextColorsLocal.fromToken(themeTextColors, AppPaths.disabledTrailingToken));
            themeTextColors.cachedItemColors = colors;
        }
        // A colour argument equal to 16 is replaced by the theme's matching colour.
        if (contentColor == 16) {
            contentColor = colors.contentColor;
        }
        long leadingColor = ColorValues.UNSPECIFIED == 16 ? colors.leadingColor : ColorValues.UNSPECIFIED;
        long trailingColor = ColorValues.UNSPECIFIED == 16 ? colors.trailingColor : ColorValues.UNSPECIFIED;
        if (disabledContentColor == 16) {
            disabledContentColor = colors.disabledContentColor;
        }
        if (disabledLeadingColor == 16) {
            disabledLeadingColor = colors.disabledLeadingColor;
        }
        return new ItemColorSet(contentColor, leadingColor, trailingColor, disabledContentColor, disabledLeadingColor, ColorValues.UNSPECIFIED == 16 ? colors.disabledTrailingColor : ColorValues.UNSPECIFIED);
    }

    /**
     * With base "notes.txt 2", extension ".txt" and existing ["notes.txt", "notes.txt 2"],
     * stripping gives "notes.txt". That name and "notes.txt 2" are both taken, so the result is
     * "notes.txt 3". A base without the extension simply gains it.
     */
    public static final String makeUniqueName(String base, String extension, ArrayList existing) {
        // Drop a trailing extension with an optional counter, then append the extension again
        Pattern regex = Pattern.compile(Pattern.quote(extension) + "( \\d+)?$");
        String stripped = regex.matcher(base).replaceAll("") + extension;
        if (!existing.contains(stripped)) return stripped;
        // Counters start at 2, so the first copy of a taken name gets the suffix " 2".
        int i2 = 2;
        while (existing.contains(stripped + " " + i2)) i2++;
        return stripped + " " + i2;
    }

    /**
     * Turns a half-open start..end into an inclusive IntSpan ending at end - 1 with step 1, so (0,
     * 5) gives 0..4. An end of Integer.MIN_VALUE returns IntSpan.EMPTY, because end - 1 would wrap
     * around.
     */
    public static IntSpan untilExclusive(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return IntSpan.EMPTY;
        }
        return new IntSpan(start, end - 1, 1);
    }

    /** A top bar's colours: the container's, then the title's and the actions' (0 takes the theme's text colour). */
    public static TopBarColors topBarColors(long container, long title, long action, Object composer, int defaults) {
        ThemeTextColors colors = ((Composer) composer).consume(ThemeTextColorsLocal.key);
        return new TopBarColors(container, title != 0L ? title : colors.normalColor, action != 0L ? action : colors.primaryColor);
    }
}
