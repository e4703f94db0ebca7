/*
 * Reads the application's manifest meta-data and instantiates, by reflection, each class whose
 * entry carries the exact value "ConfigModule". It then returns the modules sorted by level().
 */
package com.braderex.common.basic.integration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Finds the ConfigModules named in the application's manifest meta-data:
 * {@code <meta-data android:name="com.example.MyConfig" android:value="ConfigModule"/>}.
 */
public final class ManifestParser {

    /**
     * Compared with equals, so the match is case-sensitive, and a non-string meta-data value never
     * matches.
     */
    private static final String MODULE_VALUE = "ConfigModule";

    private final Context context;

    public ManifestParser(Context context) {
        this.context = context;
    }

    /**
     * Instances of every listed module, in ascending level() order.
     */
    public List<ConfigModule> parse() {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // With no meta-data at all, the result is an empty list rather than an error.
            if (appInfo.metaData != null) {
                for (String key : appInfo.metaData.keySet()) {
                    if (MODULE_VALUE.equals(appInfo.metaData.get(key))) {
                        modules.add(parseModule(key));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Reading its own package is not expected to fail; if it does, startup stops with an
            // unchecked exception.
            throw new RuntimeException("Unable to find metadata to parse ConfigModule", e);
        }
        // Collections.sort is stable, so modules with equal levels keep the order in which the
        // keys were iterated.
        Collections.sort(modules, new Comparator<ConfigModule>() {
            @Override
            public int compare(ConfigModule o1, ConfigModule o2) {
                // Integer.compare avoids the overflow that subtracting extreme levels could cause.
                return Integer.compare(o1.level(), o2.level());
            }
        });
        return modules;
    }

    private static ConfigModule parseModule(String className) {
        Object module;
        try {
            // Requires a public no-argument constructor; otherwise InstantiationException or
            // IllegalAccessException is thrown.
            module = Class.forName(className).newInstance();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find ConfigModule implementation " + className, e);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Unable to instantiate ConfigModule implementation for " + className, e);
        }
        // Catches a manifest entry naming a class that exists but does not implement ConfigModule.
        if (!(module instanceof ConfigModule)) {
            throw new RuntimeException("Expected instanceof ConfigModule, but found: " + module);
        }
        return (ConfigModule) module;
    }
}
