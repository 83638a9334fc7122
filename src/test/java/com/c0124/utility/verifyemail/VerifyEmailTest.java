/*
 * Checks the fixed code given to a test account, and that the code and time stamp can be read back
 * from both mail forms.
 */
package com.c0124.utility.verifyemail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VerifyEmailTest {
	@Test
	public void verifyCodeIsRandomOrFixedForTestAccounts() {
		VerifyEmail mail = new VerifyEmail("en");
		assertTrue(mail.produceVerifyCode("someone@mail.example").matches("[a-z0-9]{6}"));
		// The mixed-case test address gets the fixed code "888888" instead of a random one.
		assertEquals("888888", mail.produceVerifyCode("Test2@TestMail.example"));
	}

	@Test
	public void bothMailsGiveTheirCodeAndTimeStampBack() {
		// Each tag, and null, gives the same subject and the same html wording. Both the html mail
		// and the plain text must give back "ab12cd" and 1700000000123.
		for (String tag : new String[] {"en", "fr", null}) {
			VerifyEmail mail = new VerifyEmail(tag);
			assertEquals("Postbox verification", mail.getSubjectPrefix());
			String html = mail.composeHtmlMailViaVerifyCode("ab12cd", 1700000000123L);
			assertTrue(html.contains("<p>After Postbox reads this verifying email"));
			for (String text : new String[] {html, mail.composeMailTextViaVerifyCode("ab12cd", 1700000000123L)}) {
				assertEquals("ab12cd", mail.getVerifyCodeFromMailText(text));
				assertEquals(1700000000123L, mail.getTimeStampFromMailText(text));
			}
		}
	}
}
