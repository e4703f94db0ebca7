/*
 * Contract for an indicator tied to a ViewFlow, which receives the flow, its view switches and its
 * scroll offsets.
 */
package com.qualenor.androidutils.views;

public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

	public void setViewFlow(ViewFlow view);

	public void onScrolled(int h, int v, int oldh, int oldv);
}
