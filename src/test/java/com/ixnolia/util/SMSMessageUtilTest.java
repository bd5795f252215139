/*
 * Runs SMSMessageUtil against an AWSStubServer started fresh for each test, with aws.endpointUrl
 * pointing SDK clients at it. Each test reads stub.sms, which holds one map of request attributes
 * per message sent. A production send goes to the message's phone number, a "test" send goes to a
 * test group instead, and failed sends answer false.
 */
package com.ixnolia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aws.AWSStubServer;
import com.amazonaws.auth.BasicAWSCredentials;
import com.ixnolia.util.entity.SendSMSMessage;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SMSMessageUtilTest {
    private AWSStubServer stub;

    @Before
    public void startStub() throws Exception {
        stub = AWSStubServer.start(0);
        System.setProperty("aws.endpointUrl", "http://localhost:" + stub.getPort());
    }

    @After
    public void stopStub() {
        System.clearProperty("aws.endpointUrl");
        stub.stop();
    }

    private SendSMSMessage message() {
        SendSMSMessage sendSMSMessage = new SendSMSMessage();
        sendSMSMessage.setPhoneNumber("+886912345678");
        sendSMSMessage.setType("Transactional");
        sendSMSMessage.setMessage("驗證碼 123456");
        return sendSMSMessage;
    }

    private SMSMessageUtil smsMessageUtil(String sendToType) {
        // The sender ID and maximum price passed here reappear as SNS SMS attributes on each
        // message, and the second argument turns up among the test-group recipients.
        return new SMSMessageUtil(sendToType, "+886911111111", "IXNOLIA", "0.50", new BasicAWSCredentials("test", "test"));
    }

    @Test
    public void productionSendsToGivenPhone() {
        // A production send goes only to the message's own phone number, carrying its type as the
        // SMSType attribute.
        assertTrue(smsMessageUtil("production").sendMessage(message()));

        assertEquals(1, stub.sms.size());
        Map<String, String> sms = stub.sms.get(0);
        assertEquals("+886912345678", sms.get("PhoneNumber"));
        assertEquals("驗證碼 123456", sms.get("Message"));
        assertEquals("IXNOLIA", sms.get("AWS.SNS.SMS.SenderID"));
        assertEquals("0.50", sms.get("AWS.SNS.SMS.MaxPrice"));
        assertEquals("Transactional", sms.get("AWS.SNS.SMS.SMSType"));
    }

    @Test
    public void testTypeSendsToTestGroupInstead() {
        // The given phone number is replaced by two test-group numbers, one of which is the number
        // passed to the constructor.
        assertTrue(smsMessageUtil("test").sendMessage(message()));

        Set<String> phones = new HashSet<>();
        stub.sms.forEach(sms -> phones.add(sms.get("PhoneNumber")));
        assertEquals(new HashSet<>(Arrays.asList("+886900000000", "+886911111111")), phones);
    }

    @Test
    public void refusedSendAnswersFalse() {
        // With the stub stopped before sending, every one of the three methods answers false
        // instead of throwing.
        stub.stop();
        assertEquals(false, smsMessageUtil("production").sendMessage(message()));
        assertEquals(false, smsMessageUtil("production").sendMessages(Arrays.asList(message())));
        SendSMSMessage toDeveloper = message();
        toDeveloper.setGroupName("developer");
        assertEquals(false, smsMessageUtil("test").sendPhone_System(toDeveloper));
    }
}
