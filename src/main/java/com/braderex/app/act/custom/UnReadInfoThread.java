/*
 * Runs until interrupted: whenever the WaterDrop's text parses to 0, it writes counter i as the
 * text, shows the view, increments i and sleeps five seconds. i wraps back to 0 at 10.
 */
package com.braderex.app.act.custom;

import android.view.View;

public class UnReadInfoThread extends Thread {
	private WaterDrop waterDrop = null;


	public UnReadInfoThread(WaterDrop waterDrop) {
		super();
		this.waterDrop = waterDrop;
	}

	@Override
	public void run() {
		int i = 0;
		while (!isInterrupted()) {
			if (waterDrop.getText()
					!= null && Integer.parseInt(waterDrop.getText()) == 0) {
				waterDrop.setText(i+"");
				waterDrop.setVisibility(View.VISIBLE);
				i++;

				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
					return;
				}
			}

			if (i == 10) {
				i = 0;
			}
		}
	}

}
