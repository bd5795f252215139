/*
 * Sets up email event tracking in SES for an SNS topic. createConfigurationSet takes a name from
 * the topic ARN and creates a configuration set with that name. It then attaches an event
 * destination that sends the listed email events to the same topic. The two SES calls must run in
 * this order, because the destination names the set created just before it. The client is built
 * once, in the constructor, through AWSClientBuilderUtil.configure, so an aws.endpointUrl system
 * property redirects every call made by this instance.
 */
package com.ixnolia.amazon.util;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.services.simpleemail.AmazonSimpleEmailService;
import com.amazonaws.services.simpleemail.AmazonSimpleEmailServiceClientBuilder;
import com.amazonaws.services.simpleemail.model.ConfigurationSet;
import com.amazonaws.services.simpleemail.model.CreateConfigurationSetEventDestinationRequest;
import com.amazonaws.services.simpleemail.model.CreateConfigurationSetEventDestinationResult;
import com.amazonaws.services.simpleemail.model.CreateConfigurationSetRequest;
import com.amazonaws.services.simpleemail.model.EventDestination;
import com.amazonaws.services.simpleemail.model.EventType;
import com.amazonaws.services.simpleemail.model.SNSDestination;
import com.amazonaws.services.sns.model.CreateTopicResult;
import com.ixnolia.logback.entity.LogReport;
import com.ixnolia.logback.util.LogUtil;

/**
 * AWS-SES 工具: 建立追蹤信件的 ConfigurationSet
 * AWS 拒絕時寫 Log 並回傳 null
 */
public class SESUtil {
	private String SES_FROM;
	private AmazonSimpleEmailService sesClient;

	public SESUtil(String SES_FROM, AWSCredentials AWS_CREDENTIALS) {
		this.SES_FROM = SES_FROM;
		this.sesClient = AWSClientBuilderUtil.configure(AmazonSimpleEmailServiceClientBuilder.standard(), AWS_CREDENTIALS).build();
	}

	/**
	 * 建立與Topic同名的 ConfigurationSet, 並將信件事件(send, reject, delivery, bounce, complaint, open, click, renderingFailure)送到該Topic
	 * @param createTopicResult SNS Topic
	 * @return CreateConfigurationSetEventDestinationResult, 失敗回傳 null
	 */
	public CreateConfigurationSetEventDestinationResult createConfigurationSet(CreateTopicResult createTopicResult) {
		String topicArn = createTopicResult.getTopicArn();
		// The name is the text after the last colon of the ARN. For
		// "arn:aws:sns:us-east-1:123456789012:mail-events" it is "mail-events". An ARN with no
		// colon gives lastIndexOf -1, so the whole string is used.
		String configurationSetName = topicArn.substring(topicArn.lastIndexOf(':') + 1);
		try {
			// A failure here, such as a set name already in use, goes straight to the catch. The
			// event destination is then never created, and null is returned.
			sesClient.createConfigurationSet(new CreateConfigurationSetRequest()
					.withConfigurationSet(new ConfigurationSet().withName(configurationSetName)));

			EventDestination eventDestination = new EventDestination()
					.withName(configurationSetName)
					.withEnabled(true)
					.withMatchingEventTypes(EventType.Send, EventType.Reject, EventType.Delivery, EventType.Bounce,
							EventType.Complaint, EventType.Open, EventType.Click, EventType.RenderingFailure)
					.withSNSDestination(new SNSDestination().withTopicARN(topicArn));
			return sesClient.createConfigurationSetEventDestination(new CreateConfigurationSetEventDestinationRequest()
					.withConfigurationSetName(configurationSetName)
					.withEventDestination(eventDestination));
		} catch (AmazonClientException e) {
			// Exceptions from either SES call end here. The caller sees only null and must read
			// the ERROR log entry to learn the cause.
			LogReport logReport = new LogReport();
			logReport.setFunction("sesClient.createConfigurationSet(configurationSetName)");
			logReport.setMessage(e.getMessage());
			logReport.setObject(configurationSetName, topicArn, SES_FROM);
			logReport.setException(e);
			new LogUtil().setLog(logReport, LogUtil.LogType.ERROR);
			return null;
		}
	}
}
