/*
 * Wraps SNS, SQS and SES helper calls for email tracking and queue handling, using credentials, a
 * sender and queue identifiers fixed at construction. One method chains three setup steps: create
 * an SNS topic, subscribe the tracking SQS queue to it, then create an SES configuration set from
 * that topic, stopping at the first step without HTTP 200. The other two methods move a message
 * body onto the send queue or the error queue and report success only on HTTP 200. Each method
 * builds its own helper clients, so calls share only the constructor's values.
 */
package com.ixnolia.util;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.services.simpleemail.model.CreateConfigurationSetEventDestinationResult;
import com.amazonaws.services.sns.model.CreateTopicResult;
import com.amazonaws.services.sns.model.SubscribeResult;
import com.amazonaws.services.sqs.model.DeleteMessageResult;
import com.amazonaws.services.sqs.model.SendMessageResult;
import com.ixnolia.amazon.util.SESUtil;
import com.ixnolia.amazon.util.SNSUtil;
import com.ixnolia.amazon.util.SQSUtil;
import com.ixnolia.logback.entity.LogReport;
import com.ixnolia.logback.util.LogUtil;

public class AWSEmailUtil {
    /**
     * Passed to every SES, SNS and SQS helper the methods create.
     */
    private AWSCredentials AWS_CREDENTIALS;
    /**
     * ARN of the SQS queue that each new topic is subscribed to; the two URLs below name the send
     * and error queues.
     */
    private String SQS_EMAIL_TRACK_ARN;
    private String SQS_EMAIL_SEND_URL;
    private String SQS_EMAIL_ERROR_URL;
    private String SES_FROM;

    public AWSEmailUtil(AWSCredentials AWS_CREDENTIALS, String SES_FROM, String SQS_EMAIL_TRACK_ARN
            , String SQS_EMAIL_SEND_URL, String SQS_EMAIL_ERROR_URL) {
        this.SES_FROM = SES_FROM;
        this.AWS_CREDENTIALS = AWS_CREDENTIALS;
        this.SQS_EMAIL_TRACK_ARN = SQS_EMAIL_TRACK_ARN;
        this.SQS_EMAIL_SEND_URL = SQS_EMAIL_SEND_URL;
        this.SQS_EMAIL_ERROR_URL = SQS_EMAIL_ERROR_URL;
    }

    /**
     * Returns 200 only when all three steps answer HTTP 200; otherwise it logs the failing step's
     * result at ERROR level and returns 409. For example, if the topic and subscription succeed
     * but the configuration set call returns 400, the result is 409 with the configuration set
     * message.
     */
    public Integer createTopicAndSubscribeAndConfigurationSet(String topicName) {
        LogUtil logUtil = new LogUtil();
        AttributeCheck attributeCheck = new AttributeCheck();
        SESUtil sesUtil = new SESUtil(SES_FROM, AWS_CREDENTIALS);
        SNSUtil snsUtil = new SNSUtil(AWS_CREDENTIALS);
        String protocol = "sqs";
        //建立Topic
        CreateTopicResult createTopicResult = snsUtil.createTopic(topicName);
        // The null check runs first, so a null result takes the error branch instead of being
        // dereferenced for its status.
        if (attributeCheck.objectNotNull(createTopicResult) && createTopicResult.getSdkHttpMetadata().getHttpStatusCode() == 200) {
            //建立Topic訂閱SQS
            SubscribeResult subscribeResult = snsUtil.createSubscription(createTopicResult, protocol, SQS_EMAIL_TRACK_ARN);
            if (attributeCheck.objectNotNull(subscribeResult) && subscribeResult.getSdkHttpMetadata().getHttpStatusCode() == 200) {
                //建立SES ConfigurationSet
                CreateConfigurationSetEventDestinationResult configurationSetEventDestinationResult = sesUtil.createConfigurationSet(createTopicResult);
                if (attributeCheck.objectNotNull(configurationSetEventDestinationResult) && configurationSetEventDestinationResult.getSdkHttpMetadata().getHttpStatusCode() == 200) {
                    return 200;
                } else {
                    LogReport logReport = new LogReport();
                    logReport.setMessage("Create AWS-SES configurationSet failed");
                    logReport.setFunction("create ses configurationSet");
                    logReport.setObject(configurationSetEventDestinationResult);
                    logUtil.setLog(logReport, LogUtil.LogType.ERROR);
                    return 409;
                }
            } else {
                LogReport logReport = new LogReport();
                logReport.setMessage("Create AWS-SNS subscribe failed");
                logReport.setFunction("create sns subscribe");
                logReport.setObject(subscribeResult);
                logUtil.setLog(logReport, LogUtil.LogType.ERROR);
                return 409;
            }
        } else {
            LogReport logReport = new LogReport();
            logReport.setMessage("Create AWS-SNS Topic failed");
            logReport.setFunction("create sns topic");
            logReport.setObject(createTopicResult);
            logUtil.setLog(logReport, LogUtil.LogType.ERROR);
            return 409;
        }
    }

    /**
     * The delete must answer 200 before the same body is resent to the send queue through the FIFO
     * send call; if the delete fails, nothing is sent and false is returned.
     */
    public Boolean deleteMessageAndReturnToFifo(String message, String messageReceiptHandle) {
        SQSUtil sqsUtil = new SQSUtil(AWS_CREDENTIALS);
        DeleteMessageResult deleteMessageResult = sqsUtil.deleteMessage(SQS_EMAIL_SEND_URL, messageReceiptHandle);
        if (deleteMessageResult.getSdkHttpMetadata().getHttpStatusCode() == 200) {
            SendMessageResult messageResult = sqsUtil.sendMessageToFIFO(SQS_EMAIL_SEND_URL, message);
            return messageResult.getSdkHttpMetadata().getHttpStatusCode() == 200;
        } else {
            return false;
        }
    }

    /**
     * Uses the plain send call rather than the FIFO one and returns true only on HTTP 200.
     */
    public Boolean sendMessageToErrorQueue(String message) {
        SQSUtil sqsUtil = new SQSUtil(AWS_CREDENTIALS);
        SendMessageResult sendMessageResult = sqsUtil.sendMessage(SQS_EMAIL_ERROR_URL, message);
        return sendMessageResult.getSdkHttpMetadata().getHttpStatusCode() == 200;
    }

}
