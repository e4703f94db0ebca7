package com.braderex.app.loginandregister.act;

/**
 * Empty class with no fields or methods, so it carries no behaviour.
 */
public class FastLogin {}
