/*
 * Two fixed tag constants, AndroidRuntime and REPORT, with no other members.
 */
package com.braderex.app.io;

public enum Tags {

    AndroidRuntime,
    REPORT
}
