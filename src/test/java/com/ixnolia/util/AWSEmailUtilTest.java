/*
 * Runs AWSEmailUtil and SQSUtil against a local AWSStubServer. The stub starts once per class on a
 * free port, and the aws.endpointUrl system property sends every SDK client built afterwards to it
 * until the property is cleared after the class. Tests then read the stub's maps of topics,
 * subscriptions, configuration sets and queues to see which requests arrived.
 */
package com.ixnolia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aws.AWSStubServer;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.sqs.model.SendMessageResult;
import com.ixnolia.amazon.util.SQSUtil;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AWSEmailUtilTest {
    private static AWSStubServer stub;
    private static String queueBase;
    private static final BasicAWSCredentials CREDENTIALS = new BasicAWSCredentials("test", "test");

    @BeforeClass
    public static void startStub() throws Exception {
        // Port 0 lets the stub pick a free port, which is read back through getPort.
        stub = AWSStubServer.start(0);
        System.setProperty("aws.endpointUrl", "http://localhost:" + stub.getPort());
        // Queue URLs are built from the stub's host and port and the account id 000000000000, the
        // same account used in the ARNs given to AWSEmailUtil.
        queueBase = "http://localhost:" + stub.getPort() + "/000000000000/";
    }

    @AfterClass
    public static void stopStub() {
        // The property is cleared first, so clients built later in other test classes are no
        // longer sent to this stopped stub.
        System.clearProperty("aws.endpointUrl");
        stub.stop();
    }

    private AWSEmailUtil awsEmailUtil() {
        return new AWSEmailUtil(CREDENTIALS, "no-reply@example.com", "arn:aws:sqs:us-east-1:000000000000:email-track",
                queueBase + "email-send.fifo", queueBase + "email-error");
    }

    @Test
    public void trackingSetUpAnswers200ThenConflict() {
        assertEquals(Integer.valueOf(200), awsEmailUtil().createTopicAndSubscribeAndConfigurationSet("webapp-7"));

        String topicArn = stub.topics.get("webapp-7");
        assertEquals("arn:aws:sns:us-east-1:000000000000:webapp-7", topicArn);
        assertTrue(stub.subscriptions.containsKey(topicArn + " sqs arn:aws:sqs:us-east-1:000000000000:email-track"));
        // The configuration set named after the topic links it to exactly these eight event types,
        // in this order.
        assertEquals(topicArn + " [send, reject, delivery, bounce, complaint, open, click, renderingFailure]",
                stub.configurationSets.get("webapp-7").get("webapp-7"));

        // Repeating the set-up with a name already in use answers 409 instead of 200.
        assertEquals(Integer.valueOf(409), awsEmailUtil().createTopicAndSubscribeAndConfigurationSet("webapp-7"));
    }

    @Test
    public void errorQueueKeepsMessageAndFifoMessageIsReturned() {
        assertTrue(awsEmailUtil().sendMessageToErrorQueue("{\"emailId\":\"e1\"}"));
        assertTrue(stub.queues.get("/000000000000/email-error").containsValue("{\"emailId\":\"e1\"}"));

        SendMessageResult stored = new SQSUtil(CREDENTIALS).sendMessageToFIFO(queueBase + "email-send.fifo", "mail 1");
        // The stored message is deleted and the same body is sent again, so the FIFO queue still
        // holds one entry, but under a new message id.
        assertTrue(awsEmailUtil().deleteMessageAndReturnToFifo("mail 1", stored.getMessageId()));
        Map<String, String> fifo = stub.queues.get("/000000000000/email-send.fifo");
        assertEquals(1, fifo.size());
        assertTrue(!fifo.containsKey(stored.getMessageId()) && fifo.containsValue("mail 1"));
    }
}
