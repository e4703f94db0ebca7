/*
 * Checked exception declaring nothing of its own, so only a no-argument constructor exists.
 */
package com.braderex.android.core.exception;

public class RequestFailException extends Exception{
}
