/*
 * Captures an exception's printed stack trace as a String by writing it into an in-memory buffer.
 */
package com.c0124.utility;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StaticUtilityMethods {
    public static String getExceptionStackTrace(Exception exp) {
        StringWriter sw = new StringWriter();
        exp.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
