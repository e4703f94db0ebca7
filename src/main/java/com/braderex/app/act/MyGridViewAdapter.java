/*
 * Declares an empty class with no fields or methods.
 */
package com.braderex.app.act;

public class MyGridViewAdapter {
}
