/*
 * Gives one UUID per install that stays the same across launches. The first construction derives
 * it and stores it in its own preferences file, and later launches read it back. getInstance
 * builds the single instance lazily with double-checked locking.
 */
package com.braderex.androidutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * 设备唯一标识：由ANDROID_ID生成(取不到时随机生成)，首次生成后保存，之后一直不变
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    /**
     * 部分设备共用的错误ANDROID_ID
     */
    private static final String INVALID_ANDROID_ID = "9774d56d682e549c";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile DeviceUuidFactory instance;
    private final UUID uuid;

    private DeviceUuidFactory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id != null) {
            // UUID.fromString throws IllegalArgumentException if the stored text is not in UUID
            // form.
            uuid = UUID.fromString(id);
        } else {
            // An ANDROID_ID that is present and not the shared invalid value gives a name-based
            // UUID, so the same ID always maps to the same UUID. A null or shared ID gives a
            // random one.
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            UUID generated;
            try {
                generated = androidId != null && !INVALID_ANDROID_ID.equals(androidId)
                        ? UUID.nameUUIDFromBytes(androidId.getBytes("utf8"))
                        : UUID.randomUUID();
            } catch (UnsupportedEncodingException e) {
                generated = UUID.randomUUID();
            }
            uuid = generated;
            // commit writes synchronously, so the ID is on disk before the constructor returns.
            prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
        }
    }

    public static DeviceUuidFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceUuidFactory.class) {
                if (instance == null) {
                    // Uses the application context so the singleton does not hold on to an
                    // activity.
                    instance = new DeviceUuidFactory(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
