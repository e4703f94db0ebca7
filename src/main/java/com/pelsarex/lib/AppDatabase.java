/*
 * Marker type that DBManager registers as the DBFlow database; VERSION is 1.
 */
package com.pelsarex.lib;

public final class AppDatabase {

    protected static final int VERSION = 1;
}
