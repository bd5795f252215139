/*
 * Checks EmailBodyUtil's template filling. Replacement-map keys are regular expressions, with the
 * braces escaped, and the values are replacement texts. Templates are read either from a classpath
 * path held by SendEmail or from a File, and a missing template gives null.
 */
package com.ixnolia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixnolia.util.entity.SendEmail;

import java.io.File;
import java.util.HashMap;

import org.junit.Test;

public class EmailBodyUtilTest {

    @Test
    public void templateAndSubjectAreFilled() {
        HashMap<String, String> replace = new HashMap<>();
        replace.put("\\{name\\}", "王小明");
        // The value contains "$1", which replaceAll would normally treat as a group reference. The
        // expected output shows it inserted literally.
        replace.put("\\{orderId\\}", "A$1");
        SendEmail sendEmail = new SendEmail();
        sendEmail.setHtmlPath("template/email/notice.html");
        sendEmail.setLogMessage("訂單通知");

        EmailBodyUtil emailBodyUtil = new EmailBodyUtil();
        // "$100" in the template stays untouched because no key matches it.
        assertEquals("<html><body><p>王小明 您好, 訂單 A$1 金額 $100</p></body></html>",
                emailBodyUtil.getEmailBody(sendEmail, replace));
        assertEquals("訂單 A$1 已成立", emailBodyUtil.replaceEmailBody(replace, "訂單 {orderId} 已成立"));

        sendEmail.setHtmlPath("template/email/missing.html");
        assertNull(emailBodyUtil.getEmailBody(sendEmail, replace));
        assertEquals("no tags", emailBodyUtil.replaceEmailBody(new HashMap<>(), "no tags"));
    }

    @Test
    public void bodyFromFile() throws Exception {
        File template = new File(EmailBodyUtilTest.class.getResource("/template/email/notice.html").toURI());
        HashMap<String, String> replace = new HashMap<>();
        replace.put("\\{name\\}", "Amy");

        EmailBodyUtil emailBodyUtil = new EmailBodyUtil();
        // getEmailBody(File) returns the raw template with its placeholders, while setBodyFrom
        // fills only the keys present, leaving {orderId} in place.
        assertEquals("<html><body><p>{name} 您好, 訂單 {orderId} 金額 $100</p></body></html>", emailBodyUtil.getEmailBody(template));
        assertEquals("<html><body><p>Amy 您好, 訂單 {orderId} 金額 $100</p></body></html>", emailBodyUtil.setBodyFrom(template, replace));
        assertNull(emailBodyUtil.getEmailBody(new File(template.getParentFile(), "missing.html")));
    }
}
