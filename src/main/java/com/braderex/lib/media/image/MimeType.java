package com.braderex.lib.media.image;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

/**
 * The picture types the selector can show, with the MIME type the media store records for each.
 */
public enum MimeType {

    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /** The MIME type names of a set, for a media store query. */
    public static Set<String> names(Set<MimeType> types) {
        Set<String> names = new HashSet<>();
        for (MimeType type : types) {
            names.add(type.mimeTypeName);
        }
        return Collections.unmodifiableSet(names);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
