/*
 * Checks the static helpers: the time stamp and GMT calendar, replacing the shared service
 * address, mapping a language tag to a locale, the debug policy's default flags, and stack trace
 * text.
 */
package com.c0124.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

public class UtilityTest {
    @Test
    public void utcTimeStampIsNowAndCalendarIsInGmt() {
        long before = System.currentTimeMillis();
        long stamp = C0124Helper.getUtcTimeStamp();
        // The stamp must fall between two clock readings taken around the call.
        assertTrue(stamp >= before && stamp <= System.currentTimeMillis());
        Calendar calendar = C0124Helper.getUtcCalendar();
        assertEquals(TimeZone.getTimeZone("GMT"), calendar.getTimeZone());
    }

    @Test
    public void serviceUrlIsTheMainAddressUntilReplaced() {
        String mainUrl = C0124Helper.getServiceUrl();
        assertEquals("https://main.service.example/api", mainUrl);
        // The address is static state that other tests read, so the finally block puts the main
        // address back even when an assertion fails.
        try {
            C0124Helper.setServiceUrl("http://localhost:8080/api");
            assertEquals("http://localhost:8080/api", C0124Helper.getServiceUrl());
        } finally {
            C0124Helper.setServiceUrl(mainUrl);
        }
    }

    @Test
    public void languageTagGivesItsLocaleAndNullGivesEnglish() {
        assertEquals(Locale.FRENCH, C0124Helper.getLocalLanguage("fr"));
        // A null tag does not fail; it gives English.
        assertEquals(Locale.ENGLISH, C0124Helper.getLocalLanguage(null));
    }

    @Test
    public void developerLevelReportsAndShowsFoldersButKeepsKeys() {
        DebugPolicy policy = DebugPolicy.getInstance();
        assertTrue(policy.toSendCrashReport());
        assertTrue(policy.toSendUnexpectedExceptionReport());
        assertTrue(policy.toShowEncryptAndDecryptFolder());
        assertFalse(policy.toDumpKeysLocally());
    }

    @Test
    public void stackTraceTextHoldsTheCause() {
        String trace = StaticUtilityMethods.getExceptionStackTrace(
                new Exception("outer", new IllegalStateException("inner")));
        assertTrue(trace.startsWith("java.lang.Exception: outer"));
        // The text must carry the wrapped cause's "Caused by:" line as well as the outer
        // exception.
        assertTrue(trace.contains("Caused by: java.lang.IllegalStateException: inner"));
    }
}
