/*
 * Has no fields of its own; appVersion comes from BaseReq, defaulting to 1.6.
 */
package com.braderex.android.core.net.api.req;

public class CategoryReq extends BaseReq {
    /**
     * appVersion : 1.6
     */

}
