package com.braderex.android.core.net.api.bean;

/**
 * Adds no fields to ImageLink and reuses its image, text and action.
 */
public class CopyrightList extends ImageLink{
}
