/*
 * An empty class, so an instance carries no data beyond its type.
 */
package com.braderex.app.membercentre.event;

public class ChangeUserInfoEvent {
}
