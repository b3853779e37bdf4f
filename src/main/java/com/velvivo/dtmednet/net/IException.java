/*
 * Base checked exception for the network layer; each constructor passes its message and cause
 * straight to Exception.
 */
package com.velvivo.dtmednet.net;

public class IException extends Exception {

	private static final long serialVersionUID = 1L;

	public IException() {
		super();
	}

	public IException(String detailMessage) {
		super(detailMessage);
	}

	public IException(String detailMessage, Exception e) {
		super(detailMessage, e);
	}

	public IException(Exception e) {
		super(e);
	}

}
