/*
 * Sets the status code and JSON body for a servlet response and logs most failure statuses through
 * LogUtil. Callers choose a status with a named method or with setWebResponse. Most of these
 * methods set statusCode, write a message into the shared Error object and log the given LogReport
 * at WARN or ERROR level. setData turns the payload into JSON with Gson and can itself change the
 * status to 204 or 200. getData falls back to the JSON form of Error when no data was set and the
 * status is not 200.
 */
package com.ixnolia.util.entity;

import com.ixnolia.logback.entity.LogReport;
import com.ixnolia.logback.util.LogUtil;
import com.ixnolia.util.AttributeCheck;
import com.ixnolia.util.CookieUtil;
import com.google.gson.Gson;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class WebResponse {
	/**
	 * Starts empty and is filled by init on the first getSTATUS_MESSAGE call; because it is public
	 * and mutable, clearing it or setting it to null makes the next lookup refill it.
	 */
	public static Map<Integer, String> STATUS_MAP = new HashMap<>();
	/**
	 * These are boxed Integers, so compare them with equals, as getData does; 200 is outside the
	 * range Integer.valueOf caches, so == between two separately boxed 200s can be false.
	 */
	public static Integer HTTP_OK = 200;
	public static Integer HTTP_NO_CONTENT = 204;
	public static Integer HTTP_BAD_REQUEST = 400;
	public static Integer HTTP_UNAUTHORIZED = 401;
	public static Integer HTTP_FORBIDDEN = 403;
	public static Integer HTTP_NOT_FOUND = 404;
	public static Integer HTTP_CONFLICT = 409;
	public static Integer HTTP_UNPROCESSABLE_ENTITY = 422;
	public static Integer HTTP_GATEWAY_TIMEOUT = 504;

	// Custom Web Response Code
	public static Integer LICENSE_VERIFY_FAIL = 450;
	/**
	 * Each code from 450 to 476, plus 480 and 481, has a method of the same name and an entry in
	 * STATUS_MAP.
	 */
	public static Integer ENGEIN_STARTUP_ATTRIBUTE_ERROR = 451;
	public static Integer ENGEIN_FILE_LOST = 452;
	public static Integer HARDWARE_CHECK_FAIL = 453;
	public static Integer STORAGE_CHECK_FAIL = 454;
	public static Integer VIDEO_CHECK_FAIL = 455;
	public static Integer CNN_MODEL_LOST = 456;
	public static Integer USERS_MODEL_DESTORY = 457;
	public static Integer LOAD_USERS_MODEL_FAIL = 458;
	public static Integer OUTPUT_FOLDER_NOT_EXIST = 459;
	public static Integer TRAIN_FAIL_MODEL_CREATE = 460;
	public static Integer TRAIN_FAIL_LOG = 461;
	public static Integer TRAIN_FAIL_FACE = 462;
	public static Integer MODEL_SWITCH_FAIL = 463;
	public static Integer SERVICE_GROUP_NOT_EXIST = 464;
	public static Integer SERVER_ENGINE_LOAD_MODEL = 465;
	public static Integer FRAME_NO_FACE = 466;
	public static Integer FRAME_NO_SIMILARFACE = 467;
	public static Integer OUTPUT_JSON_NOT_EXIST = 468;
	public static Integer SERVER_ENGINE_TIMEOUT = 469;
	public static Integer FILE_NOT_EXIST = 470;
	public static Integer MD5_ENCRYPT_FAIL = 471;
	public static Integer TRAIN_QUALITY_BLURNESS = 472;
	public static Integer TRAIN_QUALITY_HEADPOSE = 473;
	public static Integer TRAIN_QUALITY_LOWLUMINANCE = 474;
	public static Integer TRAIN_QUALITY_HIGHLUMINANCE = 475;
	public static Integer SEND_EMAIL_FAIL = 476;

	// S3 Web Response Code
	public static Integer S3_UPLOAD_FAIL = 480;
	public static Integer S3_FILE_NOT_EXIST = 481;
	
	private HttpSession session;
	private HttpServletRequest request;
	private HttpServletResponse response;
	private Gson gson;
	/**
	 * Stays null until a status method or a setter runs; getData treats null as "not 200" and
	 * returns the serialized Error.
	 */
	private Integer statusCode;
	private Object data;
	/**
	 * One Error per response that each logging status method overwrites, so the last call's
	 * message wins; clientMessage is only written on the WARN path and keeps any earlier value.
	 */
	private Error error = new Error();

	final LogUtil logUtil = new LogUtil();
	final CookieUtil cookieUtil = new CookieUtil();
	final AttributeCheck attributeCheck = new AttributeCheck();

	/**
	 * Replaces the map and then adds 38 code-to-name entries; only getSTATUS_MESSAGE calls it,
	 * under the class lock.
	 */
	private static void init() {
		STATUS_MAP = new HashMap<>();
		STATUS_MAP.put(HTTP_OK, "HTTP_OK");
		STATUS_MAP.put(HTTP_NO_CONTENT, "HTTP_NO_CONTENT");
		STATUS_MAP.put(HTTP_BAD_REQUEST, "HTTP_BAD_REQUEST");
		STATUS_MAP.put(HTTP_UNAUTHORIZED, "HTTP_UNAUTHORIZED");
		STATUS_MAP.put(HTTP_FORBIDDEN, "HTTP_FORBIDDEN");
		STATUS_MAP.put(HTTP_NOT_FOUND, "HTTP_NOT_FOUND");
		STATUS_MAP.put(HTTP_CONFLICT, "HTTP_CONFLICT");
		STATUS_MAP.put(HTTP_UNPROCESSABLE_ENTITY, "HTTP_UNPROCESSABLE_ENTITY");
		STATUS_MAP.put(HTTP_GATEWAY_TIMEOUT, "HTTP_GATEWAY_TIMEOUT");

		STATUS_MAP.put(LICENSE_VERIFY_FAIL, "LICENSE_VERIFY_FAIL");
		STATUS_MAP.put(ENGEIN_STARTUP_ATTRIBUTE_ERROR, "ENGEIN_STARTUP_ATTRIBUTE_ERROR");
		STATUS_MAP.put(ENGEIN_FILE_LOST, "ENGEIN_FILE_LOST");
		STATUS_MAP.put(HARDWARE_CHECK_FAIL, "HARDWARE_CHECK_FAIL");
		STATUS_MAP.put(STORAGE_CHECK_FAIL, "STORAGE_CHECK_FAIL");
		STATUS_MAP.put(VIDEO_CHECK_FAIL, "VIDEO_CHECK_FAIL");
		STATUS_MAP.put(CNN_MODEL_LOST, "CNN_MODEL_LOST");
		STATUS_MAP.put(USERS_MODEL_DESTORY, "USERS_MODEL_DESTORY");
		STATUS_MAP.put(LOAD_USERS_MODEL_FAIL, "LOAD_USERS_MODEL_FAIL");
		STATUS_MAP.put(OUTPUT_FOLDER_NOT_EXIST, "OUTPUT_FOLDER_NOT_EXIST");
		STATUS_MAP.put(TRAIN_FAIL_MODEL_CREATE, "TRAIN_FAIL_MODEL_CREATE");
		STATUS_MAP.put(TRAIN_FAIL_LOG, "TRAIN_FAIL_LOG");
		STATUS_MAP.put(TRAIN_FAIL_FACE, "TRAIN_FAIL_FACE");
		STATUS_MAP.put(MODEL_SWITCH_FAIL, "MODEL_SWITCH_FAIL");
		STATUS_MAP.put(SERVICE_GROUP_NOT_EXIST, "SERVICE_GROUP_NOT_EXIST");
		STATUS_MAP.put(SERVER_ENGINE_LOAD_MODEL, "SERVER_ENGINE_LOAD_MODEL");
		STATUS_MAP.put(FRAME_NO_FACE, "FRAME_NO_FACE");
		STATUS_MAP.put(FRAME_NO_SIMILARFACE, "FRAME_NO_SIMILARFACE");
		STATUS_MAP.put(OUTPUT_JSON_NOT_EXIST, "OUTPUT_JSON_NOT_EXIST");
		STATUS_MAP.put(SERVER_ENGINE_TIMEOUT, "SERVER_ENGINE_TIMEOUT");
		STATUS_MAP.put(FILE_NOT_EXIST, "FILE_NOT_EXIST");
		STATUS_MAP.put(MD5_ENCRYPT_FAIL, "MD5_ENCRYPT_FAIL");
		STATUS_MAP.put(S3_UPLOAD_FAIL, "S3_UPLOAD_FAIL");
		STATUS_MAP.put(S3_FILE_NOT_EXIST, "S3_FILE_NOT_EXIST");
		STATUS_MAP.put(TRAIN_QUALITY_BLURNESS, "TRAIN_QUALITY_BLURNESS");
		STATUS_MAP.put(TRAIN_QUALITY_HEADPOSE, "TRAIN_QUALITY_HEADPOSE");
		STATUS_MAP.put(TRAIN_QUALITY_LOWLUMINANCE, "TRAIN_QUALITY_LOWLUMINANCE");
		STATUS_MAP.put(TRAIN_QUALITY_HIGHLUMINANCE, "TRAIN_QUALITY_HIGHLUMINANCE");
		STATUS_MAP.put(SEND_EMAIL_FAIL, "SEND_EMAIL_FAIL");
	}

	public WebResponse() {

	}

	/**
	 * getSession() returns the current session or creates one, so building a response can start a
	 * session.
	 */
	public WebResponse(HttpServletRequest request, HttpServletResponse response) {
		this.session = request.getSession();
		this.request = request;
		this.response = response;
	}

	public void setStatusCode(Integer statusCode) {
		this.statusCode = statusCode;
	}

	public Integer getStatusCode() {
		return statusCode;
	}

	/**
	 * The fallback is stored into data, so later changes to error are not seen by later calls;
	 * with status 200 and no data this returns null.
	 */
	public Object getData() {
		if (gson == null)
			gson = new Gson();

		if (data == null && !HTTP_OK.equals(statusCode))
			data = gson.toJson(error);

		return data;
	}

	/**
	 * Order matters: a call that leads to NO_CONTENT here replaces any earlier status and error
	 * message, so set error statuses after setData. A non-empty Collection or any other object
	 * leaves the status unchanged.
	 */
	public void setData(Object data) {
		if (gson == null)
			gson = new Gson();

		if (data instanceof Collection<?>) {
			Collection<?> dataList = (Collection<?>) data;
			if (dataList.size() == 0) {
				NO_CONTENT(new LogReport());
			}
		} else if (data instanceof Result) {
			// A Result whose source is null or has size 0 gives 204; any other Result forces 200,
			// which overrides a failure status set earlier.
			if (((Result) data).getSource() == null || ((Result) data).getSource().size() == 0) {
				NO_CONTENT(new LogReport());
			} else {
				OK();
			}
		} else if (data == null) {
			NO_CONTENT(new LogReport());
		}

		// Runs for null too, and Gson gives the string "null", so data is never null after this
		// line and getData will not fall back to the error.
		this.data = gson.toJson(data);
	}

	public Error getError() {
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}

	public void OK() {
		statusCode = HTTP_OK;
	}

	/**
	 * Sets only the status: the LogReport is ignored, the error message is left unchanged and
	 * nothing is logged. The same holds for UNAUTHORIZED.
	 */
	public void BAD_REQUEST(LogReport logReport) {
		statusCode = HTTP_BAD_REQUEST;
	}

	public void UNAUTHORIZED(LogReport logReport) {
		statusCode = HTTP_UNAUTHORIZED;
	}

	public void FORBIDDEN(LogReport logReport) {
		// From here through HTTP_GATEWAY_TIMEOUT, each standard status logs at WARN with its own
		// name as the message prefix.
		statusCode = HTTP_FORBIDDEN;
		warnMessageGenerate("FORBIDDEN", logReport);
	}

	public void NOT_FOUND(LogReport logReport) {
		statusCode = HTTP_NOT_FOUND;
		warnMessageGenerate("NOT_FOUND", logReport);
	}

	public void CONFLICT(LogReport logReport) {
		statusCode = HTTP_CONFLICT;
		warnMessageGenerate("CONFLICT", logReport);
	}

	public void UNPROCESSABLE_ENTITY(LogReport logReport) {
		statusCode = HTTP_UNPROCESSABLE_ENTITY;
		warnMessageGenerate("UNPROCESSABLE_ENTITY", logReport);
	}

	public void NO_CONTENT(LogReport logReport) {
		statusCode = HTTP_NO_CONTENT;
		warnMessageGenerate("NO_CONTENT", logReport);
	}

	public void HTTP_GATEWAY_TIMEOUT(LogReport logReport) {
		statusCode = HTTP_GATEWAY_TIMEOUT;
		warnMessageGenerate("HTTP_GATEWAY_TIMEOUT", logReport);
	}

	public HttpSession getSession() {
		return session;
	}

	public void setSession(HttpSession session) {
		this.session = session;
	}

	public HttpServletRequest getRequest() {
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public HttpServletResponse getResponse() {
		return response;
	}

	public void setResponse(HttpServletResponse response) {
		this.response = response;
	}

	/**
	 * The custom codes 450–459 log at ERROR through errorMessageGenerate; from 460 upward they log
	 * at WARN.
	 */
	public void LICENSE_VERIFY_FAIL(LogReport logReport) {
		statusCode = LICENSE_VERIFY_FAIL;
		errorMessageGenerate("LICENSE_VERIFY_FAIL", logReport);
	}

	public void ENGEIN_STARTUP_ATTRIBUTE_ERROR(LogReport logReport) {
		statusCode = ENGEIN_STARTUP_ATTRIBUTE_ERROR;
		errorMessageGenerate("ENGEIN_STARTUP_ATTRIBUTE_ERROR", logReport);
	}

	public void ENGEIN_FILE_LOST(LogReport logReport) {
		statusCode = ENGEIN_FILE_LOST;
		errorMessageGenerate("ENGEIN_FILE_LOST", logReport);
	}

	public void HARDWARE_CHECK_FAIL(LogReport logReport) {
		statusCode = HARDWARE_CHECK_FAIL;
		errorMessageGenerate("HARDWARE_CHECK_FAIL", logReport);
	}

	public void STORAGE_CHECK_FAIL(LogReport logReport) {
		statusCode = STORAGE_CHECK_FAIL;
		errorMessageGenerate("STORAGE_CHECK_FAIL", logReport);
	}

	public void VIDEO_CHECK_FAIL(LogReport logReport) {
		statusCode = VIDEO_CHECK_FAIL;
		errorMessageGenerate("VIDEO_CHECK_FAIL", logReport);
	}

	public void CNN_MODEL_LOST(LogReport logReport) {
		statusCode = CNN_MODEL_LOST;
		errorMessageGenerate("CNN_MODEL_LOST", logReport);
	}

	public void USERS_MODEL_DESTORY(LogReport logReport) {
		statusCode = USERS_MODEL_DESTORY;
		errorMessageGenerate("USERS_MODEL_DESTORY", logReport);
	}

	public void LOAD_USERS_MODEL_FAIL(LogReport logReport) {
		statusCode = LOAD_USERS_MODEL_FAIL;
		errorMessageGenerate("LOAD_USERS_MODEL_FAIL", logReport);
	}

	public void OUTPUT_FOLDER_NOT_EXIST(LogReport logReport) {
		statusCode = OUTPUT_FOLDER_NOT_EXIST;
		errorMessageGenerate("OUTPUT_FOLDER_NOT_EXIST", logReport);
	}

	public void TRAIN_FAIL_MODEL_CREATE(LogReport logReport) {
		statusCode = TRAIN_FAIL_MODEL_CREATE;
		warnMessageGenerate("TRAIN_FAIL_MODEL_CREATE", logReport);
	}

	public void TRAIN_FAIL_LOG(LogReport logReport) {
		statusCode = TRAIN_FAIL_LOG;
		warnMessageGenerate("TRAIN_FAIL_LOG", logReport);
	}

	public void TRAIN_FAIL_FACE(LogReport logReport) {
		statusCode = TRAIN_FAIL_FACE;
		warnMessageGenerate("TRAIN_FAIL_FACE", logReport);
	}

	public void MODEL_SWITCH_FAIL(LogReport logReport) {
		statusCode = MODEL_SWITCH_FAIL;
		warnMessageGenerate("MODEL_SWITCH_FAIL", logReport);
	}

	public void SERVICE_GROUP_NOT_EXIST(LogReport logReport) {
		statusCode = SERVICE_GROUP_NOT_EXIST;
		warnMessageGenerate("SERVICE_GROUP_NOT_EXIST", logReport);
	}

	public void SERVER_ENGINE_LOAD_MODEL(LogReport logReport) {
		statusCode = SERVER_ENGINE_LOAD_MODEL;
		warnMessageGenerate("SERVER_ENGINE_LOAD_MODEL", logReport);
	}

	public void FRAME_NO_FACE(LogReport logReport) {
		statusCode = FRAME_NO_FACE;
		warnMessageGenerate("FRAME_NO_FACE", logReport);
	}

	public void FRAME_NO_SIMILARFACE(LogReport logReport) {
		statusCode = FRAME_NO_SIMILARFACE;
		warnMessageGenerate("FRAME_NO_SIMILARFACE", logReport);
	}

	public void OUTPUT_JSON_NOT_EXIST(LogReport logReport) {
		statusCode = OUTPUT_JSON_NOT_EXIST;
		warnMessageGenerate("OUTPUT_JSON_NOT_EXIST", logReport);
	}

	public void SERVER_ENGINE_TIMEOUT(LogReport logReport) {
		statusCode = SERVER_ENGINE_TIMEOUT;
		warnMessageGenerate("SERVER_ENGINE_TIMEOUT", logReport);
	}

	public void FILE_NOT_EXIST(LogReport logReport) {
		statusCode = FILE_NOT_EXIST;
		warnMessageGenerate("FILE_NOT_EXIST", logReport);
	}

	public void MD5_ENCRYPT_FAIL(LogReport logReport) {
		statusCode = MD5_ENCRYPT_FAIL;
		warnMessageGenerate("MD5_ENCRYPT_FAIL", logReport);
	}

	public void TRAIN_QUALITY_BLURNESS(LogReport logReport) {
		statusCode = TRAIN_QUALITY_BLURNESS;
		warnMessageGenerate("TRAIN_QUALITY_BLURNESS", logReport);
	}

	public void TRAIN_QUALITY_HEADPOSE(LogReport logReport) {
		statusCode = TRAIN_QUALITY_HEADPOSE;
		warnMessageGenerate("TRAIN_QUALITY_HEADPOSE", logReport);
	}

	public void TRAIN_QUALITY_LOWLUMINANCE(LogReport logReport) {
		statusCode = TRAIN_QUALITY_LOWLUMINANCE;
		warnMessageGenerate("TRAIN_QUALITY_LOWLUMINANCE", logReport);
	}

	public void TRAIN_QUALITY_HIGHLUMINANCE(LogReport logReport) {
		statusCode = TRAIN_QUALITY_HIGHLUMINANCE;
		warnMessageGenerate("TRAIN_QUALITY_HIGHLUMINANCE", logReport);
	}

	public void SEND_EMAIL_FAIL(LogReport logReport) {
		statusCode = SEND_EMAIL_FAIL;
		warnMessageGenerate("SEND_EMAIL_FAIL", logReport);
	}

	public void S3_UPLOAD_FAIL(LogReport logReport) {
		statusCode = S3_UPLOAD_FAIL;
		warnMessageGenerate("S3_UPLOAD_FAIL", logReport);
	}

	public void S3_FILE_NOT_EXIST(LogReport logReport) {
		statusCode = S3_FILE_NOT_EXIST;
		warnMessageGenerate("S3_FILE_NOT_EXIST", logReport);
	}

	/**
	 * Builds "name - message", for example "NOT_FOUND" with the report message "user 7" gives
	 * "NOT_FOUND - user 7", or just the name when the report has no message. It then writes that
	 * text back into logReport before logging, so the caller's report is changed. logReport must
	 * not be null.
	 */
	private void warnMessageGenerate(String httpErrorName, LogReport logReport) {
		if (attributeCheck.stringsNotNull(logReport.getMessage())) {
			error.setMessage(httpErrorName + " - " + logReport.getMessage());
		} else {
			error.setMessage(httpErrorName);
		}

		// A client message is copied into error only when stringsNotNull accepts it; otherwise
		// error keeps whatever it held before.
		if (attributeCheck.stringsNotNull(logReport.getClientMessage())) {
			error.setClientMessage(logReport.getClientMessage());
			// Writes back the value that was just copied, so the report and error carry the same
			// client message.
			logReport.setClientMessage(error.getClientMessage());
		}
		logReport.setMessage(error.getMessage());

		logUtil.setLog(logReport, LogUtil.LogType.WARN);
	}

	/**
	 * Uses the same message rule as the WARN path but does not touch the client message, and logs
	 * at ERROR.
	 */
	private void errorMessageGenerate(String httpErrorName, LogReport logReport) {
		if (attributeCheck.stringsNotNull(logReport.getMessage())) {
			error.setMessage(httpErrorName + " - " + logReport.getMessage());
		} else {
			error.setMessage(httpErrorName);
		}

		logReport.setMessage(error.getMessage());

		logUtil.setLog(logReport, LogUtil.LogType.ERROR);
	}

	/**
	 * Uses the same message rule and mutates logReport the same way, but logs at INFO.
	 */
	private void infoMessageGenerate(String httpName, LogReport logReport) {
		if (attributeCheck.stringsNotNull(logReport.getMessage())) {
			error.setMessage(httpName + " - " + logReport.getMessage());
		} else {
			error.setMessage(httpName);
		}

		logReport.setMessage(error.getMessage());

		logUtil.setLog(logReport, LogUtil.LogType.INFO);
	}

	/**
	 * Being synchronized makes concurrent first calls run init only once. It returns null for a
	 * code with no entry, such as 477.
	 */
	public static synchronized String getSTATUS_MESSAGE(int status) {
		if (STATUS_MAP == null || STATUS_MAP.size() == 0) {
			init();
		}

		return STATUS_MAP.get(status);
	}

	/**
	 * Always logs at WARN, even for codes whose named method logs at ERROR (such as 450) and for
	 * 400, whose named method logs nothing. An unmapped code gives a null name, so the message
	 * starts with "null".
	 */
	public void setWebResponse(int statusCode, LogReport logReport) {

		this.statusCode = statusCode;
		warnMessageGenerate(getSTATUS_MESSAGE(statusCode), logReport);
	}
}
