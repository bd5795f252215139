/*
 * Sends one SMS text through SNS Publish to a phone number. The sender ID, the maximum price and
 * the SMS type go with it as SNS message attributes. The sender ID and price are fixed per
 * instance in the constructor, while the type comes with each call.
 */
package com.ixnolia.amazon.util;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.services.sns.AmazonSNS;
import com.amazonaws.services.sns.AmazonSNSClientBuilder;
import com.amazonaws.services.sns.model.MessageAttributeValue;
import com.amazonaws.services.sns.model.PublishRequest;
import com.amazonaws.services.sns.model.PublishResult;

import java.util.HashMap;
import java.util.Map;

/**
 * AWS-SNS 簡訊工具
 */
public class SMSUtil {
	private AmazonSNS snsClient;
	private String SENDER_ID;
	private String MAX_PRICE;

	public SMSUtil(AWSCredentials AWS_CREDENTIALS, String SENDER_ID, String MAX_PRICE) {
		this.snsClient = AWSClientBuilderUtil.configure(AmazonSNSClientBuilder.standard(), AWS_CREDENTIALS).build();
		this.SENDER_ID = SENDER_ID;
		this.MAX_PRICE = MAX_PRICE;
	}

	/**
	 * 發送簡訊
	 * @param phoneNumber 手機號碼 (例: +886912345678)
	 * @param type SMS類型 (Transactional / Promotional)
	 * @param message 訊息
	 * @return PublishResult
	 */
	public PublishResult send(String phoneNumber, String type, String message) {
		Map<String, MessageAttributeValue> smsAttributes = new HashMap<>();
		smsAttributes.put("AWS.SNS.SMS.SenderID", new MessageAttributeValue().withStringValue(SENDER_ID).withDataType("String"));
		// MaxPrice is declared with the Number data type, so MAX_PRICE must be a numeric string
		// such as "0.50".
		smsAttributes.put("AWS.SNS.SMS.MaxPrice", new MessageAttributeValue().withStringValue(MAX_PRICE).withDataType("Number"));
		smsAttributes.put("AWS.SNS.SMS.SMSType", new MessageAttributeValue().withStringValue(type).withDataType("String"));
		// Unlike SESUtil and SNSUtil, this class does not catch exceptions from publish, so they
		// reach the caller.
		return snsClient.publish(new PublishRequest()
				.withPhoneNumber(phoneNumber)
				.withMessage(message)
				.withMessageAttributes(smsAttributes));
	}
}
