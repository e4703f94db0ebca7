/*
 * Enumerates the HTTP verbs POST, GET, PUT and DELETE.
 */
package com.braderex.android.core.net;

public enum RequestMethod {
    POST,
    GET,
    PUT,
    DELETE,
}
