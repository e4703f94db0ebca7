/*
 * Checked exception without message or cause that carries one of the four SDCartExceptionType
 * values, readable through its getter.
 */
package com.qualenor.androidutils.exception;

public class SDCartException extends Exception {
	
	public enum SDCartExceptionType{
		canotRead,canotWrite,notExist,unMount
	}
	
	private SDCartExceptionType type;
	
	public SDCartException(SDCartExceptionType type){
		super();
		this.type = type;
	}
	
	public SDCartExceptionType getSDCartExceptionType(){
		return this.type;
	}

}
