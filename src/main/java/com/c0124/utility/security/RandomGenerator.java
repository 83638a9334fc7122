/*
 * Produces random strings of lowercase letters and digits from a SHA1PRNG SecureRandom. The
 * generator is replaced and reseeded at construction, and again whenever a call lands on a
 * timestamp divisible by the interval. A read-write lock lets callers draw bytes together while
 * regenerateSeed swaps the generator under the write lock. The Android flag asks for the default
 * provider instead of naming SUN.
 */
package com.c0124.utility.security;

import com.c0124.utility.C0124Helper;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RandomGenerator {
	SecureRandom random;
	/**
	 * Static, so every instance shares it; with 3457, a call at timestamp 6914 reseeds and one at
	 * 6915 does not.
	 */
	static int regenerateSeedInterval = 3457;
	final ReentrantReadWriteLock rwl = new ReentrantReadWriteLock();
	/**
	 * Counts only successful reseeds; the fallback paths in regenerateSeed leave it unchanged.
	 */
	long seededTimes = 0;
	boolean isOnAndroid = false;
	
	public RandomGenerator() {
		regenerateSeed();
	}
	
	public RandomGenerator(boolean isOnAndroid) {
		this.isOnAndroid = isOnAndroid;
		regenerateSeed();
	}
	
	public long getSeededTimes(){
		return seededTimes;
	}
	public String GetRandomString(int size) {
		if(C0124Helper.getUtcTimeStamp() % regenerateSeedInterval == 0) {
			regenerateSeed();
		}
		// Holding the read lock keeps regenerateSeed from swapping the generator while bytes are
		// drawn.
		rwl.readLock().lock();
		byte[] bytes = new byte[size];
		random.nextBytes(bytes);
		int ret = 0;
		StringBuilder result = new StringBuilder();
		for(int i=0;i<bytes.length;i++){
			// map each byte to [a-z0-9]
			char c;
			// Masking gives 0..255: byte -1 becomes 255, and 255 % 36 = 3 gives 'd'; a value of 30
			// gives '0' + 4 = '4'.
			ret = bytes[i] & 0xFF;		
			ret = ret % 36;
			if(ret >=0 && ret <= 25){
				c = (char)('a' + ret);
			}else{
				c = (char)('0' + (ret - 26));
			}
			result.append(c);
		}
		rwl.readLock().unlock();
		return result.toString();
	}

	protected void regenerateSeed() {
		try {
			rwl.writeLock().lock();
			if(isOnAndroid == false)
				random = SecureRandom.getInstance("SHA1PRNG", "SUN");
			else
				random = SecureRandom.getInstance("SHA1PRNG");
			// Seeds the new generator with 20 bytes taken from its own seed source.
			random.setSeed(random.generateSeed(20));
			this.seededTimes++;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			random = new SecureRandom();
		} catch (NoSuchProviderException e) {
			e.printStackTrace();
			random = new SecureRandom();
		}finally{
			rwl.writeLock().unlock();
		}

	}
}
