/*
 * Excludes every field carrying the @Skip annotation from serialization and deserialization, while
 * never excluding whole classes. Each check only looks up @Skip among the field's annotations
 * through AnnotationUtil.
 */
package com.google.gson.strategy;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.annotations.Skip;
import com.google.gson.utils.AnnotationUtil;

import java.lang.annotation.Annotation;
import java.util.Collection;

/**
 * Skip the field which annotated "@Skip"
 */
public class SkipFieldStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return isSkip(f.getAnnotations());
    }

    private boolean isSkip(Collection<Annotation> annotations) {
        return AnnotationUtil.contains(annotations, Skip.class);
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
