/*
 * Empty class with no fields or methods; an instance carries no data.
 */
package com.braderex.app.content.event;

public class CollectEvent {
}
