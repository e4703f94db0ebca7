/*
 * Click listener that calls a method through reflection. It stores a receiver, a Method and an
 * argument array; each click is reported to MobileDispatcher, then the method is invoked with
 * those arguments, and reflection failures go to ExceptionUtil.showException under the
 * Tags.AndroidRuntime tag instead of propagating.
 */
package com.braderex.app.act.listener;

import android.view.View;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.exception.ExceptionUtil;
import com.braderex.app.io.Tags;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ActionClick implements View.OnClickListener {
	
	private Object receiver;
	private Method method;
	private Object[] args;
	
	public ActionClick(Object receiver, Method method, Object[] args){
		this.args = args;
		this.method = method;
		this.receiver = receiver;
	}

	@Override
	public void onClick(View view) {
		List<Object> monitorArgs = new ArrayList<>();
		monitorArgs.add(view);
		MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/act/listener/ActionClick", "onClick",
				"onClick(Landroid/view/View;)V");
		try {
			// The same args array is passed on every click, so its length and types must match the
			// method's parameters, or an IllegalArgumentException is caught below; exceptions
			// thrown inside the method arrive wrapped as InvocationTargetException.
			method.invoke(receiver, this.args);
		} catch (IllegalArgumentException e) {
			ExceptionUtil.showException(Tags.AndroidRuntime.toString(), e); 
		} catch (IllegalAccessException e) {
			ExceptionUtil.showException(Tags.AndroidRuntime.toString(), e); 
		} catch (InvocationTargetException e) {
			ExceptionUtil.showException(Tags.AndroidRuntime.toString(), e); 
		}
	}

}
