package com.google.gson.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Tag this field mean that this field should be skipped during serialization and deserialization to Json.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Skip {
}
