/*
 * Declares an empty class whose instances carry no state beyond their type.
 */
package com.braderex.app.community.model;

public class CommentEvent {
}
