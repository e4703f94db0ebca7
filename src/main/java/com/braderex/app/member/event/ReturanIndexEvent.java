/*
 * Empty marker class with no fields; an instance carries only its type.
 */
package com.braderex.app.member.event;

public class ReturanIndexEvent {
}
