package com.ixnolia.amazon.util;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.client.builder.AwsClientBuilder;
import com.amazonaws.regions.DefaultAwsRegionProviderChain;

/**
 * AWS client 共用設定
 * 系統屬性 aws.endpointUrl 有值時, 所有 client 連到該位址 (例如 stubs/ 的替代服務), 未設定時照常連到 AWS
 * 區域依 SDK 的 aws.region / AWS_REGION
 */
class AWSClientBuilderUtil {
	static final String ENDPOINT_PROPERTY = "aws.endpointUrl";

	static <Builder extends AwsClientBuilder<Builder, ?>> Builder configure(Builder builder, AWSCredentials credentials) {
		builder.withCredentials(new AWSStaticCredentialsProvider(credentials));
		String endpoint = System.getProperty(ENDPOINT_PROPERTY);
		if (endpoint != null && !endpoint.isEmpty()) {
			builder.withEndpointConfiguration(
					new AwsClientBuilder.EndpointConfiguration(endpoint, new DefaultAwsRegionProviderChain().getRegion()));
		}
		return builder;
	}
}
