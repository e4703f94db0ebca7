/*
 * Unchecked exception for stat failures, with constructors for message only, message with cause,
 * and cause only.
 */
package com.braderex.stat.internal.exception;

public class StatUnexpectException extends RuntimeException {

	public StatUnexpectException(String detailMessage) {
		super(detailMessage);
	}

	public StatUnexpectException(String detailMessage, Throwable detailCause) {
		super(detailMessage, detailCause);
	}

	public StatUnexpectException(Throwable detailCause) {
		super(detailCause);
	}


}
