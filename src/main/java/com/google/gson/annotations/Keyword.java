/*
 * Marks a field with the JSON name that JavaKeywordFieldNamingStrategy should use instead of its
 * Java name.
 */
package com.google.gson.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Keyword {

    String value();
}
