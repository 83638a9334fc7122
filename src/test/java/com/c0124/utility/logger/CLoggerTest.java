/*
 * Checks that CLogger hands out one logger per name, gives its own "c0124" names DEBUG, and leaves
 * the root appenders with a console appender and a fixed layout.
 */
package com.c0124.utility.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Enumeration;

import org.apache.log4j.Appender;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.junit.Test;

public class CLoggerTest {
	@Test
	public void loggersWriteToTheConsoleAndOwnNamesAreDebug() {
		Logger own = CLogger.getInstance().getLogger("c0124.test");
		assertSame(own, CLogger.getInstance().getLogger("c0124.test"));
		assertEquals(Level.DEBUG, own.getLevel());
		// A name outside the "c0124" prefix gets no level of its own, so getLevel is null.
		assertNull(CLogger.getInstance().getLogger("other.test").getLevel());

		boolean console = false;
		@SuppressWarnings("unchecked")
		Enumeration<Appender> apps = Logger.getRootLogger().getAllAppenders();
		while (apps.hasMoreElements()) {
			Appender app = apps.nextElement();
			console |= app instanceof ConsoleAppender;
			// Every root appender must use this pattern. The cast fails on any appender whose
			// layout is not a PatternLayout.
			assertEquals("%-7r[T:%-8t] %-5p [%C{2}.%M:%L] %x - %m%n",
					((PatternLayout) app.getLayout()).getConversionPattern());
		}
		assertTrue(console);
	}
}
