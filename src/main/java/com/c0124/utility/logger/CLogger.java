/*
 * Hands out one lazily built instance that, on first use, gives all of log4j's root appenders one
 * pattern layout and caches named log4j loggers. Loggers whose names start with "c0124" are set to
 * DEBUG while the static DEBUG flag is true. Other loggers are returned as log4j configured them.
 */
package com.c0124.utility.logger;

import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Appender;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

public class CLogger {
	
	/**
	 * INSTANCE is built the first time getInstance touches this holder class, so the root-logger
	 * setup in the constructor runs once, and JVM class initialisation handles concurrent first
	 * calls.
	 */
	private static class InstanceHolder {
		private static final CLogger INSTANCE = new CLogger();
	}

	public static CLogger getInstance() {
		return InstanceHolder.INSTANCE;
	}
	
	/**
	 * Read when the singleton is built and on every getLogger call; turning it off after
	 * getInstance has run leaves the console appender already added.
	 */
	public static boolean DEBUG = true;
	public ConcurrentHashMap<String, Logger> loggerMap = new ConcurrentHashMap<String, Logger>();

	public Logger getLogger(String loggerName){
		Logger logger = loggerMap.get(loggerName);
		// The check and the put are not atomic, but racing callers still end up with the same
		// logger, because Logger.getLogger returns one instance per name.
		if(logger == null){
			logger = Logger.getLogger(loggerName);
			loggerMap.put(loggerName, logger);
		}
		// Runs on every call, cached or not, so the level is applied again each time.
		if(loggerName.startsWith("c0124")){
			configMyLogger(logger);
		}
		return logger;
	}
	
	private void simpleConfiguration() {
			PatternLayout layout = new PatternLayout();
	        String conversionPattern = "%-7r[T:%-8t] %-5p [%C{2}.%M:%L] %x - %m%n";

	        layout.setConversionPattern(conversionPattern); 
	        if(DEBUG) {
	        	ConsoleAppender console = new ConsoleAppender(layout, ConsoleAppender.SYSTEM_OUT);
	        	Logger.getRootLogger().addAppender(console);
	        }
	        // apply the same layout to every root appender
	        @SuppressWarnings("unchecked")
			Enumeration<Appender> apps = Logger.getRootLogger().getAllAppenders();
	        while(apps.hasMoreElements()){
	        	Appender app = apps.nextElement();
	        	app.setLayout(layout);
	        }
	}
		
	private void configMyLogger(Logger myLogger){
		if(DEBUG)
			myLogger.setLevel(Level.DEBUG);
	}
	
	private CLogger(){
		simpleConfiguration();
	}
}
