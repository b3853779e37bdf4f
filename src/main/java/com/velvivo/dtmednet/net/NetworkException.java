/*
 * Network exception that can carry an error code and message. Only the two-string constructor sets
 * them; otherwise the code stays null and the message empty.
 */
package com.velvivo.dtmednet.net;

public class NetworkException extends IException {

	private static final long serialVersionUID = 1L;

	protected String errCode = null;
	protected String errMsg = "";

	public NetworkException() {
		super();
	}

	public NetworkException(Exception e) {
		super(e);
	}

	public NetworkException(String msg, Exception e) {
		super(msg, e);
	}

	public NetworkException(String errCode, String errMsg) {
		super();
		this.errCode = errCode;
		this.errMsg = errMsg;
	}

	public String getErrorCode() {
		return errCode;
	}

	public String getMsg() {
		return errMsg;
	}
}
