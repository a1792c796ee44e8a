package com.cyrelio.maafw.domain;

/**
 * The value chosen for one task option: a single case, several cases or input fields. Encoded as
 * a sealed class whose type names the subclass.
 */
public interface OptionValue {
    OptionValue$Companion Companion = OptionValue$Companion.instance;
}
