package com.google.gson.utils;

import java.lang.annotation.Annotation;
import java.util.Collection;

/**
 * Looks up an annotation of a given type among the annotations of a field, for the naming and
 * exclusion strategies of com.google.gson.strategy.
 */
public final class AnnotationUtil {

    private AnnotationUtil() {
    }

    /** The first annotation of the given type, or null when there is none. */
    public static Annotation getAnnotation(Annotation[] annotations, Class<? extends Annotation> type) {
        if (annotations == null) {
            return null;
        }
        for (Annotation annotation : annotations) {
            if (type.isInstance(annotation)) {
                return annotation;
            }
        }
        return null;
    }

    /** Whether one of the annotations is of the given type. */
    public static boolean contains(Collection<Annotation> annotations, Class<? extends Annotation> type) {
        if (annotations == null) {
            return false;
        }
        for (Annotation annotation : annotations) {
            if (type.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }
}
