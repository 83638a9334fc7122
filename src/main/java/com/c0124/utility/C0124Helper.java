package com.c0124.utility;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class C0124Helper {
	/**
	 * The "GMT" zone has zero offset and no daylight saving, so calendars built from it read as
	 * UTC.
	 */
	private static TimeZone utcTimeZone = TimeZone.getTimeZone("GMT");
	
	/**
	 * @returns UTC timestamp in milliseconds of now
	 */
	public static long getUtcTimeStamp() {
		// Epoch milliseconds do not depend on the zone; the zone only affects the calendar fields.
		return Calendar.getInstance(utcTimeZone).getTimeInMillis();
	}
	
	public static Calendar getUtcCalendar() {
		return Calendar.getInstance(utcTimeZone);
	}
	
	private static volatile String serviceUrl;
	static {
		// Runs once at class load, so the URL reflects the integration flag as it stands at that
		// moment.
		setServiceUrlAccordingToIsUsingIntegrationService();
	}
	
	public static String getServiceUrl() {
		return serviceUrl;
	}
	
	public static void setServiceUrl(String p_serviceUrl) {
		synchronized (C0124Helper.class) {
			serviceUrl = p_serviceUrl;
		}
	}
	
	/**
	 * @param languageTag - ISO 639 language tag
	 * @return - the Locale for the tag, English when the tag is null
	 */
	public static Locale getLocalLanguage(String languageTag) {
		if (languageTag == null) {
			// A null tag falls back to English instead of failing in the Locale constructor.
			return new Locale("en");
		} else {
			return new Locale(languageTag);
		}
	}
	
	private static void setServiceUrlAccordingToIsUsingIntegrationService() {
		if (DebugPolicy.isUsingIntegrationService()) {
			serviceUrl = "https://integration.service.example/api";
		} else {
			serviceUrl = "https://main.service.example/api";
		}
	}
}
