/*
 * Names each JSON field from its @Keyword value when that value has non-whitespace text, otherwise
 * from the Java field name.
 */
package com.google.gson.strategy;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.annotations.Keyword;
import com.google.gson.utils.AnnotationUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public class JavaKeywordFieldNamingStrategy implements FieldNamingStrategy {

    @Override
    public String translateName(Field f) {
        Annotation annotation = AnnotationUtil.getAnnotation(f.getAnnotations(), Keyword.class);
        String name = null;
        if (annotation != null) {
            name = ((Keyword) annotation).value();
        }
        // A blank or whitespace-only value, such as " ", falls back to the field name, so the JSON
        // key is never empty.
        if (name != null && name.trim().length() > 0) {
            return name;
        }
        return f.getName();
    }
}
