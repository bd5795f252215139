/*
 * Stand-in for AWS SNS, SES and SQS (not AWS, and no part of the library): AWS cannot be reached
 * from this machine, so the tests and tries point the AWS SDK for Java 1.x at this small server on
 * localhost (system property aws.endpointUrl). It answers only the calls that com.ixnolia.amazon.util
 * makes, keeps their state in memory and prints what it keeps:
 *   SNS (query protocol, XML): CreateTopic, Subscribe, Publish to a phone number (SMS)
 *   SES (query protocol, XML): CreateConfigurationSet, CreateConfigurationSetEventDestination
 *   SQS (JSON protocol, X-Amz-Target: AmazonSQS.*): SendMessage, DeleteMessage
 * Signatures are not checked. Start by hand: java stubs/aws/AWSStubServer.java PORT
 */
package aws;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AWSStubServer {
	/**
	 * Every ARN the stub builds uses this fixed account number, whatever credentials sign the
	 * request. Real SNS puts the caller's own account number into the ARN.
	 */
	private static final String ACCOUNT = "000000000000";
	private static final String SNS_NAMESPACE = "http://sns.amazonaws.com/doc/2010-03-31/";
	private static final String SES_NAMESPACE = "http://ses.amazonaws.com/doc/2010-12-01/";

	/** SNS topics: name -> ARN */
	public final Map<String, String> topics = Collections.synchronizedMap(new LinkedHashMap<>());
	/** SNS subscriptions: "topicArn protocol endpoint" -> subscription ARN */
	public final Map<String, String> subscriptions = Collections.synchronizedMap(new LinkedHashMap<>());
	/** SNS SMS sent: phone number, message, and the SMS attributes */
	public final List<Map<String, String>> sms = Collections.synchronizedList(new ArrayList<>());
	/** SES configuration sets: name -> event destination name -> "topicArn eventTypes" */
	public final Map<String, Map<String, String>> configurationSets = Collections.synchronizedMap(new LinkedHashMap<>());
	/** SQS queues: queue URL path -> message id (also the receipt handle) -> body */
	public final Map<String, Map<String, String>> queues = Collections.synchronizedMap(new LinkedHashMap<>());

	private final HttpServer server;

	private AWSStubServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
	}

	public static AWSStubServer start(int port) throws IOException {
		AWSStubServer stub = new AWSStubServer(port);
		stub.server.start();
		System.out.println("[aws-stub] listening on http://localhost:" + stub.getPort());
		return stub;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
		if (target != null && target.startsWith("AmazonSQS.")) {
			sqs(exchange, target.substring("AmazonSQS.".length()), parseJson(body));
			return;
		}
		Map<String, String> params = parseForm(body);
		String region = region(exchange);
		String action = String.valueOf(params.get("Action"));
		switch (action) {
			case "CreateTopic": {
				String name = params.get("Name");
				String arn = topics.computeIfAbsent(name, n -> "arn:aws:sns:" + region + ":" + ACCOUNT + ":" + n);
				System.out.println("[aws-stub] SNS topic " + arn);
				xml(exchange, action, "<TopicArn>" + escape(arn) + "</TopicArn>", SNS_NAMESPACE);
				break;
			}
			case "Subscribe": {
				String topicArn = params.get("TopicArn");
				if (!topics.containsValue(topicArn)) {
					xmlError(exchange, 404, "NotFound", "Topic does not exist", SNS_NAMESPACE);
					break;
				}
				String key = topicArn + " " + params.get("Protocol") + " " + params.get("Endpoint");
				String arn = subscriptions.computeIfAbsent(key, k -> topicArn + ":" + UUID.randomUUID());
				System.out.println("[aws-stub] SNS subscription " + key);
				xml(exchange, action, "<SubscriptionArn>" + escape(arn) + "</SubscriptionArn>", SNS_NAMESPACE);
				break;
			}
			case "Publish": {
				if (params.get("PhoneNumber") == null) {
					xmlError(exchange, 400, "InvalidParameter", "Only Publish to a phone number is served", SNS_NAMESPACE);
					break;
				}
				Map<String, String> message = new LinkedHashMap<>();
				message.put("PhoneNumber", params.get("PhoneNumber"));
				message.put("Message", params.get("Message"));
				for (int i = 1; params.containsKey("MessageAttributes.entry." + i + ".Name"); i++) {
					message.put(params.get("MessageAttributes.entry." + i + ".Name"),
							params.get("MessageAttributes.entry." + i + ".Value.StringValue"));
				}
				sms.add(message);
				System.out.println("[aws-stub] SNS SMS " + message);
				xml(exchange, action, "<MessageId>" + UUID.randomUUID() + "</MessageId>", SNS_NAMESPACE);
				break;
			}
			case "CreateConfigurationSet": {
				String name = params.get("ConfigurationSet.Name");
				if (configurationSets.putIfAbsent(name, Collections.synchronizedMap(new LinkedHashMap<>())) != null) {
					xmlError(exchange, 400, "ConfigurationSetAlreadyExists", "Configuration set <" + name + "> already exists.", SES_NAMESPACE);
					break;
				}
				System.out.println("[aws-stub] SES configuration set " + name);
				xml(exchange, action, "", SES_NAMESPACE);
				break;
			}
			case "CreateConfigurationSetEventDestination": {
				String name = params.get("ConfigurationSetName");
				Map<String, String> destinations = configurationSets.get(name);
				if (destinations == null) {
					xmlError(exchange, 400, "ConfigurationSetDoesNotExist", "Configuration set <" + name + "> does not exist.", SES_NAMESPACE);
					break;
				}
				List<String> eventTypes = new ArrayList<>();
				for (int i = 1; params.containsKey("EventDestination.MatchingEventTypes.member." + i); i++) {
					eventTypes.add(params.get("EventDestination.MatchingEventTypes.member." + i));
				}
				String destination = params.get("EventDestination.SNSDestination.TopicARN") + " " + eventTypes;
				// A second destination with the same name silently replaces the first here. Real
				// SES rejects it with EventDestinationAlreadyExists.
				destinations.put(params.get("EventDestination.Name"), destination);
				System.out.println("[aws-stub] SES event destination " + name + " -> " + destination);
				xml(exchange, action, "", SES_NAMESPACE);
				break;
			}
			default:
				xmlError(exchange, 400, "InvalidAction", "Action " + action + " is not served by the stand-in", SNS_NAMESPACE);
		}
	}

	private void sqs(HttpExchange exchange, String action, Map<String, String> request) throws IOException {
		String queueUrl = request.get("QueueUrl");
		String queue = queueUrl == null ? null : URI.create(queueUrl).getPath();
		if (queue == null) {
			json(exchange, 400, "{\"__type\":\"com.amazonaws.sqs#MissingParameter\",\"message\":\"QueueUrl is required\"}");
		} else if (action.equals("SendMessage")) {
			// Only MessageGroupId is checked for a .fifo queue. Real SQS also requires
			// MessageDeduplicationId unless content-based deduplication is on, and it drops a
			// repeat of an id. This stub keeps every message.
			if (queue.endsWith(".fifo") && request.get("MessageGroupId") == null) {
				json(exchange, 400, "{\"__type\":\"com.amazonaws.sqs#MissingParameter\",\"message\":\"The request must contain the parameter MessageGroupId.\"}");
				return;
			}
			String body = request.get("MessageBody");
			String messageId = UUID.randomUUID().toString();
			// Any queue URL is accepted, and an unknown queue is created on its first message.
			// Real SQS fails the send because the queue does not exist.
			queues.computeIfAbsent(queue, q -> Collections.synchronizedMap(new LinkedHashMap<>())).put(messageId, body);
			System.out.println("[aws-stub] SQS " + queue + " kept " + messageId + ": " + body);
			json(exchange, 200, "{\"MessageId\":\"" + messageId + "\",\"MD5OfMessageBody\":\"" + md5(body) + "\"}");
		} else if (action.equals("DeleteMessage")) {
			Map<String, String> messages = queues.get(queue);
			String receiptHandle = request.get("ReceiptHandle");
			if (messages == null || receiptHandle == null || messages.remove(receiptHandle) == null) {
				json(exchange, 400, "{\"__type\":\"com.amazonaws.sqs#ReceiptHandleIsInvalid\",\"message\":\"The receipt handle is not valid.\"}");
				return;
			}
			System.out.println("[aws-stub] SQS " + queue + " deleted " + receiptHandle);
			json(exchange, 200, "{}");
		} else {
			json(exchange, 400, "{\"__type\":\"com.amazonaws.sqs#InvalidAction\",\"message\":\"" + action + " is not served by the stand-in\"}");
		}
	}

	private static String region(HttpExchange exchange) {
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		Matcher matcher = Pattern.compile("Credential=[^/]+/[^/]+/([^/]+)/").matcher(String.valueOf(authorization));
		// Without a signed Authorization header, the region falls back to us-east-1 and the
		// request is still served. Real AWS rejects unsigned requests.
		return matcher.find() ? matcher.group(1) : "us-east-1";
	}

	private static void xml(HttpExchange exchange, String action, String result, String namespace) throws IOException {
		send(exchange, 200, "text/xml", "<" + action + "Response xmlns=\"" + namespace + "\">"
				+ "<" + action + "Result>" + result + "</" + action + "Result>"
				+ "<ResponseMetadata><RequestId>" + UUID.randomUUID() + "</RequestId></ResponseMetadata>"
				+ "</" + action + "Response>");
	}

	private static void xmlError(HttpExchange exchange, int status, String code, String message, String namespace) throws IOException {
		send(exchange, status, "text/xml", "<ErrorResponse xmlns=\"" + namespace + "\">"
				+ "<Error><Type>Sender</Type><Code>" + code + "</Code><Message>" + escape(message) + "</Message></Error>"
				+ "<RequestId>" + UUID.randomUUID() + "</RequestId></ErrorResponse>");
	}

	private static void json(HttpExchange exchange, int status, String body) throws IOException {
		send(exchange, status, "application/x-amz-json-1.0", body);
	}

	private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.getResponseHeaders().set("x-amzn-RequestId", UUID.randomUUID().toString());
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static Map<String, String> parseForm(String body) {
		Map<String, String> params = new HashMap<>();
		for (String pair : body.split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0) {
				params.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	/** A flat JSON object of strings, numbers and booleans: what the SDK sends for SendMessage and DeleteMessage. */
	private static Map<String, String> parseJson(String json) {
		Map<String, String> map = new HashMap<>();
		int[] position = {json.indexOf('{') + 1};
		while (true) {
			skip(json, position, " \t\r\n,");
			if (position[0] >= json.length() || json.charAt(position[0]) != '"') {
				return map;
			}
			String key = readString(json, position);
			skip(json, position, " \t\r\n:");
			String value;
			if (json.charAt(position[0]) == '"') {
				value = readString(json, position);
			} else {
				int start = position[0];
				while (position[0] < json.length() && ",}".indexOf(json.charAt(position[0])) < 0) {
					position[0]++;
				}
				value = json.substring(start, position[0]).trim();
			}
			map.put(key, value);
		}
	}

	private static void skip(String json, int[] position, String characters) {
		while (position[0] < json.length() && characters.indexOf(json.charAt(position[0])) >= 0) {
			position[0]++;
		}
	}

	private static String readString(String json, int[] position) {
		StringBuilder text = new StringBuilder();
		for (int i = position[0] + 1; ; i++) {
			char c = json.charAt(i);
			if (c == '"') {
				position[0] = i + 1;
				return text.toString();
			}
			if (c == '\\') {
				char escaped = json.charAt(++i);
				switch (escaped) {
					case 'n': text.append('\n'); break;
					case 'r': text.append('\r'); break;
					case 't': text.append('\t'); break;
					case 'b': text.append('\b'); break;
					case 'f': text.append('\f'); break;
					case 'u': text.append((char) Integer.parseInt(json.substring(i + 1, i + 5), 16)); i += 4; break;
					default: text.append(escaped);
				}
			} else {
				text.append(c);
			}
		}
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
