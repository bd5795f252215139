/*
 * Thin SQS wrappers that send a message to a standard or FIFO queue, or delete one by receipt
 * handle. Exceptions from the client pass straight to the caller.
 */
package com.ixnolia.amazon.util;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.services.sqs.AmazonSQS;
import com.amazonaws.services.sqs.AmazonSQSClientBuilder;
import com.amazonaws.services.sqs.model.DeleteMessageResult;
import com.amazonaws.services.sqs.model.SendMessageRequest;
import com.amazonaws.services.sqs.model.SendMessageResult;
import com.ixnolia.util.UUIDGenerator;

/**
 * AWS-SQS 工具: 送出訊息, 刪除訊息
 */
public class SQSUtil {
	/**
	 * Every FIFO send from this class uses this one group, so SQS delivers all of them in a single
	 * ordered sequence per queue.
	 */
	private static final String MESSAGE_GROUP_ID = "default";
	private AmazonSQS sqsClient;

	public SQSUtil(AWSCredentials AWS_CREDENTIALS) {
		this.sqsClient = AWSClientBuilderUtil.configure(AmazonSQSClientBuilder.standard(), AWS_CREDENTIALS).build();
	}

	public DeleteMessageResult deleteMessage(String queueUrl, String receiptHandle) {
		return sqsClient.deleteMessage(queueUrl, receiptHandle);
	}

	public SendMessageResult sendMessage(String queueUrl, String body) {
		return sqsClient.sendMessage(queueUrl, body);
	}

	/* FIFO Queue 需要 MessageGroupId 與 MessageDeduplicationId */
	public SendMessageResult sendMessageToFIFO(String queueUrl, String body) {
		return sqsClient.sendMessage(new SendMessageRequest(queueUrl, body)
				.withMessageGroupId(MESSAGE_GROUP_ID)
				.withMessageDeduplicationId(new UUIDGenerator().getUUID()));
	}
}
