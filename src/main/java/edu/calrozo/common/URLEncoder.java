/*
 * Appends "?" and name=value pairs to a URI, encoding only the values in the given charset; every
 * pair, including the last, ends with "&".
 */
package edu.calrozo.common;

import java.io.UnsupportedEncodingException;

public class URLEncoder {
	/**
	 * names and values are matched by index, so values needs at least names.length entries.
	 */
	public static String encodeURL(String uri,String names[],String values[],String encoding) throws UnsupportedEncodingException{
		uri += "?";
		for(int i=0; i<names.length; i++){
			uri += names[i] + "=" + java.net.URLEncoder.encode(values[i], encoding) + "&";
		}
		return uri;
	}
}
