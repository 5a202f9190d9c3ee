/*
 * Splits a raw payment result on ";" and keeps the text of the resultStatus and memo parts. Any
 * other part, such as result, is skipped.
 */
package com.solnelix.app.shop.net;

/**
 * Reads a payment result string such as
 * resultStatus={9000};memo={...};result={...}.
 */
public final class PayResult {

	private String resultStatus;
	private String memo;

	public PayResult(String raw) {
		// For example, "resultStatus={9000};memo={ok}" gives resultStatus "9000" and memo "ok". If
		// a key appears twice, the later part wins.
		for (String part : raw.split(";")) {
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part, "resultStatus");
			} else if (part.startsWith("memo")) {
				memo = valueOf(part, "memo");
			}
		}
	}

	/**
	 * The text between "key={" and the last "}" of the part.
	 */
	private static String valueOf(String part, String key) {
		String prefix = key + "={";
		// The value runs from just past "key={" to the last "}", so for "memo={a}" it is "a".
		return part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}"));
	}

	public String getMemo() {
		return memo;
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
