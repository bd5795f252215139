/*
 * Creates SNS topics and subscribes endpoints to them. Each call catches AmazonClientException,
 * passes it with the call's arguments to log, which writes an ERROR LogReport, and returns null.
 * The CreateTopicResult returned by createTopic is the input that createSubscription and
 * SESUtil.createConfigurationSet expect.
 */
package com.ixnolia.amazon.util;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.services.sns.AmazonSNS;
import com.amazonaws.services.sns.AmazonSNSClientBuilder;
import com.amazonaws.services.sns.model.CreateTopicResult;
import com.amazonaws.services.sns.model.SubscribeRequest;
import com.amazonaws.services.sns.model.SubscribeResult;
import com.ixnolia.logback.entity.LogReport;
import com.ixnolia.logback.util.LogUtil;

/**
 * AWS-SNS 工具: 建立Topic, 建立訂閱
 * AWS 拒絕時寫 Log 並回傳 null
 */
public class SNSUtil {
	private AmazonSNS snsClient;
	/**
	 * One LogUtil is kept per instance and reused for every failure logged by this instance.
	 */
	private LogUtil logUtil = new LogUtil();

	public SNSUtil(AWSCredentials AWS_CREDENTIALS) {
		this.snsClient = AWSClientBuilderUtil.configure(AmazonSNSClientBuilder.standard(), AWS_CREDENTIALS).build();
	}

	/**
	 * 建立Topic (同名稱回傳同一Topic)
	 * @param topicName
	 * @return CreateTopicResult, 失敗回傳 null
	 */
	public CreateTopicResult createTopic(String topicName) {
		try {
			return snsClient.createTopic(topicName);
		} catch (AmazonClientException e) {
			log("snsClient.createTopic(topicName)", e, topicName);
			return null;
		}
	}

	/**
	 * 建立Topic訂閱
	 * @param createTopicResult Topic
	 * @param protocol 例: sqs
	 * @param endpoint 例: SQS ARN
	 * @return SubscribeResult, 失敗回傳 null
	 */
	public SubscribeResult createSubscription(CreateTopicResult createTopicResult, String protocol, String endpoint) {
		try {
			// createTopicResult must not be null, so check createTopic's result before calling
			// this. A null throws NullPointerException, which the catch does not handle.
			return snsClient.subscribe(new SubscribeRequest(createTopicResult.getTopicArn(), protocol, endpoint));
		} catch (AmazonClientException e) {
			log("snsClient.subscribe(topicArn, protocol, endpoint)", e, createTopicResult.getTopicArn(), protocol, endpoint);
			return null;
		}
	}

	/**
	 * The objects become the LogReport's JSON object list. Passing the call's own arguments shows
	 * in the log which topic or subscription failed.
	 */
	private void log(String function, AmazonClientException e, Object... objects) {
		LogReport logReport = new LogReport();
		logReport.setFunction(function);
		logReport.setMessage(e.getMessage());
		logReport.setObject(objects);
		logReport.setException(e);
		logUtil.setLog(logReport, LogUtil.LogType.ERROR);
	}
}
