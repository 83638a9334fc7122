/*
 * Gates crash reports, exception reports, local key dumps and a folder view by a release level,
 * held in one lazily built instance, plus a static flag choosing the service URL.
 */
package com.c0124.utility;

public class DebugPolicy {
    enum DebugLevel {
        Developer,
        Alpha,
        Beta,
        Release;
    }
    
    DebugLevel level = DebugLevel.Developer;
    /**
     * C0124Helper reads this once, in its static initializer, so a later change leaves serviceUrl
     * as first set.
     */
    static boolean usingIntegrationService = false;
    
    private DebugPolicy() {
    }    
    
    public boolean toSendCrashReport() {
        return level == DebugLevel.Developer
                || level == DebugLevel.Alpha;
    }
    
    public boolean toDumpKeysLocally() {
        return false;
    }
    
    /**
     * The answer always equals toSendCrashReport: true only at Developer or Alpha.
     */
    public boolean toSendUnexpectedExceptionReport() {
        if (!toSendCrashReport()) {
            return false;
        } else {
            return level == DebugLevel.Developer
                    || level == DebugLevel.Alpha;
        }
    }
    
    public boolean toShowEncryptAndDecryptFolder() {
        return level == DebugLevel.Developer;
    }
    
    public static boolean isUsingIntegrationService() {
    	return usingIntegrationService;
    }
    
    public static DebugPolicy getInstance() {
    	return LazyHolder.INSTANCE;
    }
    
    /**
     * The holder class is initialized on the first getInstance call, so the instance is built
     * then, once.
     */
    private static class LazyHolder {
    	private static final DebugPolicy INSTANCE = new DebugPolicy();
    }
}
