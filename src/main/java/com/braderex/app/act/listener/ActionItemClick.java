/*
 * Item-click listener that calls a stored Method on a receiver through reflection, putting the
 * clicked position into the first argument before each call; the click is first reported to
 * MobileDispatcher.
 */
package com.braderex.app.act.listener;

import android.view.View;
import android.widget.AdapterView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.exception.ExceptionUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ActionItemClick implements AdapterView.OnItemClickListener {
	
	private Object receiver;
	private Method method;
	private Object[] args;
	
	public ActionItemClick(Object receiver, Method method, Object[] args){
		this.args = args;
		this.method = method;
		this.receiver = receiver;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {		
		List<Object> monitorArgs = new ArrayList<>();
		monitorArgs.add(adapterView);
		monitorArgs.add(view);
		monitorArgs.add(Integer.valueOf(position));
		monitorArgs.add(Long.valueOf(id));
		MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/act/listener/ActionItemClick", "onItemClick",
				"onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
		try {
			// Overwrites args[0] with the boxed position on every click, so args needs at least
			// one slot and the method's first parameter must accept an int; the array is shared
			// between clicks.
			args[0] = position;
			method.invoke(receiver, this.args);
		} catch (Exception e) {
			ExceptionUtil.showException(e);
		}
	}

}
