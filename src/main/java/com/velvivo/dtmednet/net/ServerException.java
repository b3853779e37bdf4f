/*
 * Server error that keeps its code and message in its own fields, which hide the parent's fields.
 * getMessage returns that field, so it is empty, not Throwable's text, when no message was given.
 */
package com.velvivo.dtmednet.net;

public class ServerException extends NetworkException {

	private static final long serialVersionUID = 1L;

	private String errCode = "";
	private String message = "";

	public ServerException() {
		super();
	}

	public ServerException(Exception e) {
		super(e);
		// A null exception gives an empty message.
		this.message = e == null ? "" : e.toString();
	}

	public ServerException(String errCode) {
		super();
		this.errCode = errCode;
	}

	public ServerException(String msg, Exception e) {
		super(msg, e);
		this.message = msg;
	}

	public ServerException(String errCode, String message) {
		super(errCode, message);
		this.message = message;
		this.errCode = errCode;
	}

	public String getErrCode() {
		return this.errCode;
	}

	@Override
	public String getMessage() {
		return this.message;
	}
}
