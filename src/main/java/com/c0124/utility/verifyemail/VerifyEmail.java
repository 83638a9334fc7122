/*
 * Builds and parses verification emails. It makes six-character codes and embeds a code and a
 * timestamp after fixed prefixes, in either a plain-text or an HTML body. Later it recovers both
 * from received text by finding those prefixes. The subject prefix and HTML body text come from a
 * localized resource bundle loaded once per instance. The sender details, header name and
 * plain-text notice are constants, and one static generator serves every instance.
 */
package com.c0124.utility.verifyemail;

import com.c0124.utility.C0124Helper;
import com.c0124.utility.security.RandomGenerator;

import java.util.ResourceBundle;

public class VerifyEmail
{	
	/**
	 * The Android flag makes the generator use the default SHA1PRNG provider rather than request
	 * one by name.
	 */
	private static RandomGenerator randomGenerator = new RandomGenerator(true);
	
	/**
	 * Shared by produceVerifyCode and getVerifyCodeFromMailText, which reads exactly this many
	 * characters after the prefix, so both sides change together.
	 */
	protected static final int verifyCodeLength = 6;

	String resourceName = "RegistrationEmailBundle";
	
	private ResourceBundle rb;	
	
	// verify: verify code
	protected static final String verifyCodePrefix = "verify code: ";
	// time: time stamp
	protected static final String timestampPrefix = "time stamp: ";
	
	private static final String fromEmailAddress = "team@postbox.example";
	private static final String fromUserName = "Postbox Team";
	
	private final String subjectPrefix;
	
	private static final String headerName = "application/ne-verify-code";
	private final String messageBody;
	private static final String  messageInfo = "After Postbox read this verifying email, it will automacially finish the setup. If this email is regarded as a spam, please move it to your inbox.";
	
	public VerifyEmail(){
		this("en");
	}
	
	public VerifyEmail(String languageTag){
		// Only a NullPointerException falls back to English; a MissingResourceException from
		// getBundle or from either getString call is not caught.
		try{
			this.rb = ResourceBundle.getBundle(resourceName, C0124Helper.getLocalLanguage(languageTag));		
		}catch(NullPointerException e){
			this.rb = ResourceBundle.getBundle(resourceName, C0124Helper.getLocalLanguage("en"));
		}
		
		this.subjectPrefix = rb.getString("subjectPrefix");
		this.messageBody = rb.getString("messageBody");		
	}
	
	public String getSenderEmailAddress(){
		return fromEmailAddress;
	}
	
	public String getSenderUserName(){
		return fromUserName;
	}
	
	public String getSubjectPrefix(){
		return subjectPrefix;
	}
	
	public String getHeaderName(){
		return headerName;
	}
	
	/**
	 * The comparison ignores case, so a test address in any letter case gets the fixed code; a
	 * null email throws NullPointerException.
	 */
	public String produceVerifyCode(String email){
		if(email.compareToIgnoreCase("test1@testmail.example") == 0 
				|| email.compareToIgnoreCase("test2@testmail.example") == 0
				|| email.compareToIgnoreCase("tester3@testmail.example") == 0){
			// fix verify code for test email accounts
			return "888888";
		}else{
			return randomGenerator.GetRandomString(verifyCodeLength);
		}
	}
	
	public String composeMailTextViaVerifyCode(String verifyCode, long timeStamp)
	{ 
		// For code abc123 and timestamp 42 the first line reads "verify code: abc123; time stamp:
		// 42", which the two parsers below read back.
		return verifyCodePrefix + verifyCode + "; " + timestampPrefix + timeStamp + "\n"
				+ messageInfo;
	}
	
	public String composeHtmlMailViaVerifyCode(String verifyCode, long timeStamp)
	{ 
		StringBuilder text = new StringBuilder();
		// put the verification code in an HTML comment ahead of the message body,
		// so a client can read it without parsing the whole mail.
		text.append("<!-- ").append(verifyCodePrefix).append(verifyCode).append("; ")
				.append(timestampPrefix).append(timeStamp).append(" ").append( "-->")
				.append(messageBody);
		return text.toString();
	}
	
	public String getVerifyCodeFromMailText(String emailText)
	{
		int pos = emailText.indexOf(verifyCodePrefix);
		// Returns null when the prefix is absent, whereas the timestamp parser throws.
		if(pos < 0){
			return null;
		}
		// The next six characters are taken as they are, with no check that they are letters or
		// digits; text that ends sooner makes charAt throw IndexOutOfBoundsException.
		pos += verifyCodePrefix.length();
		
		StringBuilder verifyCode = new StringBuilder();
		for(int i=0;i<verifyCodeLength;i++){
			verifyCode.append(emailText.charAt(pos+i));
		}
		return verifyCode.toString();
	}
	
	public long getTimeStampFromMailText(String emailText)
	{
		int pos = emailText.indexOf(timestampPrefix);
		if(pos < 0){
			throw new NumberFormatException("no " + timestampPrefix + "in the mail text");
		}
		pos += timestampPrefix.length();
		
		StringBuilder timestampStr = new StringBuilder();
		// Collects the run of ASCII digits after the prefix; in "time stamp: 42 -->" it stops at
		// the space and yields 42. With no digits the string stays empty, and Long.decode throws
		// NumberFormatException.
		for(int i=0;(pos+i) < emailText.length();i++){
			if(emailText.charAt(pos + i) <= '9' && emailText.charAt(pos + i) >= '0'){
				timestampStr.append(emailText.charAt(pos+i));
			}else{
				break;
			}
		}
		// Long.decode reads a leading zero as octal, so "010" gives 8.
		return Long.decode(timestampStr.toString());				
	}

	@Override
	public String toString() {
		// Includes the resource bundle's own toString output along with the constants.
		StringBuilder builder = new StringBuilder();
		builder.append("VerifyEmail [resourceName=").append(resourceName)
				.append(", rb=").append(rb).append(", verifyCodePrefix=")
				.append(verifyCodePrefix).append(", timestampPrefix=")
				.append(timestampPrefix).append(", fromEmailAddress=")
				.append(fromEmailAddress).append(", fromUserName=")
				.append(fromUserName).append(", subjectPrefix=")
				.append(subjectPrefix).append(", headerName=")
				.append(headerName).append(", messageBody=")
				.append(messageBody).append(", messageInfo=")
				.append(messageInfo).append("]");
		return builder.toString();
	}
	
}
