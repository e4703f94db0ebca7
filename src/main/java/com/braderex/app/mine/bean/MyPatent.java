/*
 * Declares a class with no fields or methods of its own.
 */
package com.braderex.app.mine.bean;

public class MyPatent {
}
