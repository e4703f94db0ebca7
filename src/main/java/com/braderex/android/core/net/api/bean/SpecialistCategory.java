/*
 * ImageLink subtype with no fields of its own, held in lists by SpecialistLand.
 */
package com.braderex.android.core.net.api.bean;

public class SpecialistCategory extends ImageLink {
}
