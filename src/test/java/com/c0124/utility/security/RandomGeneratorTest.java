/*
 * Both constructors must give seeded generators that return 200 characters of lowercase letters
 * and digits, different on each call.
 */
package com.c0124.utility.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RandomGeneratorTest {
	@Test
	public void randomStringsHaveTheAskedLengthFromLowerLettersAndDigits() {
		for (RandomGenerator generator : new RandomGenerator[] {new RandomGenerator(), new RandomGenerator(true)}) {
			assertTrue(generator.getSeededTimes() >= 1);
			String text = generator.GetRandomString(200);
			assertEquals(200, text.length());
			assertTrue(text, text.matches("[a-z0-9]+"));
			assertNotEquals(text, generator.GetRandomString(200));
		}
	}
}
