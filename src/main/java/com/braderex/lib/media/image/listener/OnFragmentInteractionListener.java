/*
 * Callback interface with a single no-argument method named onClick.
 */
package com.braderex.lib.media.image.listener;

public interface OnFragmentInteractionListener {

    void onClick();
}
