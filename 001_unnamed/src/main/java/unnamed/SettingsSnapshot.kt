/*
 * Holds 36 text settings and the preference keys they are stored under, with every field
 * defaulting to "". readSettings builds a snapshot from a Preferences object, taking field
 * settingN from key SETTING_KEY_N. StagedSuspendTask stage 15 calls readSettings on the
 * preferences being edited, compares the stored snapshot with the new one field by field, and puts
 * only the fields that differ. The field list, the key list and the argument order in readSettings
 * must stay aligned, because the pairing depends only on position and number.
 */
package unnamed

/** A snapshot of the 36 text settings that StagedSuspendTask 15 writes, each under its key. */
class SettingsSnapshot(
    @JvmField val setting1: String = "",
    @JvmField val setting2: String = "",
    @JvmField val setting3: String = "",
    @JvmField val setting4: String = "",
    @JvmField val setting5: String = "",
    @JvmField val setting6: String = "",
    @JvmField val setting7: String = "",
    @JvmField val setting8: String = "",
    @JvmField val setting9: String = "",
    @JvmField val setting10: String = "",
    @JvmField val setting11: String = "",
    @JvmField val setting12: String = "",
    @JvmField val setting13: String = "",
    @JvmField val setting14: String = "",
    @JvmField val setting15: String = "",
    @JvmField val setting16: String = "",
    @JvmField val setting17: String = "",
    @JvmField val setting18: String = "",
    @JvmField val setting19: String = "",
    @JvmField val setting20: String = "",
    @JvmField val setting21: String = "",
    @JvmField val setting22: String = "",
    @JvmField val setting23: String = "",
    @JvmField val setting24: String = "",
    @JvmField val setting25: String = "",
    @JvmField val setting26: String = "",
    @JvmField val setting27: String = "",
    @JvmField val setting28: String = "",
    @JvmField val setting29: String = "",
    @JvmField val setting30: String = "",
    @JvmField val setting31: String = "",
    @JvmField val setting32: String = "",
    @JvmField val setting33: String = "",
    @JvmField val setting34: String = "",
    @JvmField val setting35: String = "",
    @JvmField val setting36: String = "",
) {
    // readSettings and stage 15 both pair field settingN with key SETTING_KEY_N. Adding a setting
    // means adding a field, a key, a readSettings argument and a compare-and-put step in stage 15.
    // Otherwise the new value is never read or never written.
    companion object {
        /**
         * The string passed to PreferenceKey is the name the value is saved under. Changing
         * "setting_1" makes earlier saved text unreachable, and readSettings then returns "" for
         * it.
         */
        @JvmField val SETTING_KEY_1 = PreferenceKey("setting_1")
        @JvmField val SETTING_KEY_2 = PreferenceKey("setting_2")
        @JvmField val SETTING_KEY_3 = PreferenceKey("setting_3")
        @JvmField val SETTING_KEY_4 = PreferenceKey("setting_4")
        @JvmField val SETTING_KEY_5 = PreferenceKey("setting_5")
        @JvmField val SETTING_KEY_6 = PreferenceKey("setting_6")
        @JvmField val SETTING_KEY_7 = PreferenceKey("setting_7")
        @JvmField val SETTING_KEY_8 = PreferenceKey("setting_8")
        @JvmField val SETTING_KEY_9 = PreferenceKey("setting_9")
        @JvmField val SETTING_KEY_10 = PreferenceKey("setting_10")
        @JvmField val SETTING_KEY_11 = PreferenceKey("setting_11")
        @JvmField val SETTING_KEY_12 = PreferenceKey("setting_12")
        @JvmField val SETTING_KEY_13 = PreferenceKey("setting_13")
        @JvmField val SETTING_KEY_14 = PreferenceKey("setting_14")
        @JvmField val SETTING_KEY_15 = PreferenceKey("setting_15")
        @JvmField val SETTING_KEY_16 = PreferenceKey("setting_16")
        @JvmField val SETTING_KEY_17 = PreferenceKey("setting_17")
        @JvmField val SETTING_KEY_18 = PreferenceKey("setting_18")
        @JvmField val SETTING_KEY_19 = PreferenceKey("setting_19")
        @JvmField val SETTING_KEY_20 = PreferenceKey("setting_20")
        @JvmField val SETTING_KEY_21 = PreferenceKey("setting_21")
        @JvmField val SETTING_KEY_22 = PreferenceKey("setting_22")
        @JvmField val SETTING_KEY_23 = PreferenceKey("setting_23")
        @JvmField val SETTING_KEY_24 = PreferenceKey("setting_24")
        @JvmField val SETTING_KEY_25 = PreferenceKey("setting_25")
        @JvmField val SETTING_KEY_26 = PreferenceKey("setting_26")
        @JvmField val SETTING_KEY_27 = PreferenceKey("setting_27")
        @JvmField val SETTING_KEY_28 = PreferenceKey("setting_28")
        @JvmField val SETTING_KEY_29 = PreferenceKey("setting_29")
        @JvmField val SETTING_KEY_30 = PreferenceKey("setting_30")
        @JvmField val SETTING_KEY_31 = PreferenceKey("setting_31")
        @JvmField val SETTING_KEY_32 = PreferenceKey("setting_32")
        @JvmField val SETTING_KEY_33 = PreferenceKey("setting_33")
        @JvmField val SETTING_KEY_34 = PreferenceKey("setting_34")
        @JvmField val SETTING_KEY_35 = PreferenceKey("setting_35")
        /**
         * This key and setting36 close both lists. Each list has 36 entries, the same count
         * readSettings passes and stage 15 checks.
         */
        @JvmField val SETTING_KEY_36 = PreferenceKey("setting_36")

        /** The stored snapshot: each setting's text, "" when none is stored. */
        @JvmStatic
        fun readSettings(preferences: Preferences) = SettingsSnapshot(text(preferences, SETTING_KEY_1), text(preferences, SETTING_KEY_2), text(preferences, SETTING_KEY_3), text(preferences, SETTING_KEY_4), text(preferences, SETTING_KEY_5), text(preferences, SETTING_KEY_6), text(preferences, SETTING_KEY_7), text(preferences, SETTING_KEY_8), text(preferences, SETTING_KEY_9), text(preferences, SETTING_KEY_10), text(preferences, SETTING_KEY_11), text(preferences, SETTING_KEY_12), text(preferences, SETTING_KEY_13), text(preferences, SETTING_KEY_14), text(preferences, SETTING_KEY_15), text(preferences, SETTING_KEY_16), text(preferences, SETTING_KEY_17), text(preferences, SETTING_KEY_18), text(preferences, SETTING_KEY_19), text(preferences, SETTING_KEY_20), text(preferences, SETTING_KEY_21), text(preferences, SETTING_KEY_22), text(preferences, SETTING_KEY_23), text(preferences, SETTING_KEY_24), text(preferences, SETTING_KEY_25), text(preferences, SETTING_KEY_26), text(preferences, SETTING_KEY_27), text(preferences, SETTING_KEY_28), text(preferences, SETTING_KEY_29), text(preferences, SETTING_KEY_30), text(preferences, SETTING_KEY_31), text(preferences, SETTING_KEY_32), text(preferences, SETTING_KEY_33), text(preferences, SETTING_KEY_34), text(preferences, SETTING_KEY_35), text(preferences, SETTING_KEY_36))

        /**
         * A missing key gives null, and the safe cast turns it into "". A value of another type
         * stored under the key, such as a Boolean, also becomes "". Every field therefore stays a
         * non-null String, which stage 15 needs because it calls equals on the stored values. For
         * example, with nothing saved under "setting_5", setting5 reads as "". A new snapshot
         * whose setting5 is also "" causes no write for that key.
         */
        private fun text(preferences: Preferences, key: PreferenceKey) = preferences.asMap()[key] as? String ?: ""
    }
}
