/*
 * Sends SMS through an SMSUtil built from the credentials, sender ID and maximum price stored in
 * each instance. A send-to type of "developer" or "test" diverts traffic: a single message goes to
 * the group numbers chosen by sendPhone_System, and a batch goes to the test phone. Any other type
 * sends to each message's own number. Batch and group sends run one task per number on a
 * five-thread pool, wait for the futures in order, and report a boolean, logging failures rather
 * than throwing.
 */
package com.ixnolia.util;

import com.amazonaws.auth.AWSCredentials;
import com.ixnolia.amazon.util.SMSUtil;
import com.ixnolia.logback.entity.LogReport;
import com.ixnolia.logback.util.LogUtil;
import com.ixnolia.util.entity.SendSMSMessage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SMSMessageUtil {

	private static Logger logger = LoggerFactory.getLogger(SMSMessageUtil.class);
			
	/**
	 * Set only by the constructor; the send-to type decides whether messages are diverted to test
	 * numbers.
	 */
	String  SENDTOTYPE;
	String  TESTPHONE;
	String  SENDER_ID;
	String  MAX_PRICE;
	AWSCredentials  AWS_CREDENTIALS;
	
	public SMSMessageUtil( String SENDTOTYPE 
			               , String TESTPHONE
			               , String SENDER_ID
			               , String MAX_PRICE
			               , AWSCredentials AWS_CREDENTIALS )
	{
		this.SENDTOTYPE = SENDTOTYPE;
		this.TESTPHONE = TESTPHONE;
		this.MAX_PRICE = MAX_PRICE;
		this.SENDER_ID = SENDER_ID;
		this.AWS_CREDENTIALS = AWS_CREDENTIALS;
	}
	
	/**
	 * 發送一訊息
	 * @param sendSMSMessage
	 * @return
	 */
	public boolean sendMessage( SendSMSMessage sendSMSMessage )
	{
		SMSUtil smsUtil = new SMSUtil(AWS_CREDENTIALS, SENDER_ID, MAX_PRICE);
		
		try {
				if( SENDTOTYPE.equals("developer") || SENDTOTYPE.equals("test") )
                {
                    // Overwrites the caller's group name, so sendPhone_System targets both the
                    // fixed number and TESTPHONE.
                    sendSMSMessage.setGroupName("test");
                    if( !sendPhone_System(sendSMSMessage) ) return false;
                }
                else
                {
                    smsUtil.send(sendSMSMessage.getPhoneNumber(), sendSMSMessage.getType(), sendSMSMessage.getMessage());
                }
                return true;
		} catch (Exception e) {
			LogReport logReport = new LogReport();
        	logReport.setMessage(sendSMSMessage.getPhoneNumber() + "-寄送Phone失敗");
    		logReport.setFunction("smsUtil.send(phone, type, message)");
    		logReport.setObject(sendSMSMessage);
    		logger.error(new Gson().toJson(logReport), e);
		}
		return false;
	}
	
	
	/**
	 * 寄送訊息給收件者
	 * 測試環境(developer/test)改寄送給TESTPHONE
	 * @param sendSMSMessageList
	 * @return 
	 */
	public boolean sendMessages( 
							final List<SendSMSMessage> sendSMSMessageList )
	{
		final SMSUtil smsUtil = new SMSUtil(AWS_CREDENTIALS, SENDER_ID, MAX_PRICE);
		final LogUtil logUtil = new LogUtil();
		
		// A new pool of five threads per call: sends run concurrently, so their order is not kept,
		// and all tasks share the single smsUtil.
		ExecutorService executorService =  Executors.newFixedThreadPool(5);
		List<Future<String>> resultList = new ArrayList<>();

		try {
			
			for( final SendSMSMessage sendSMSMessage : sendSMSMessageList ) {
				final Future<String> future = executorService.submit( new Callable<String>() {
					public String call() throws Exception {
						
						if( SENDTOTYPE.equals("developer") || SENDTOTYPE.equals("test") )
						{
							smsUtil.send(TESTPHONE, sendSMSMessage.getType(), sendSMSMessage.getMessage());
							return "原收件者-"+sendSMSMessage.getPhoneNumber()+"，在測試環境寄送給Test Phone-" + TESTPHONE;
						}
						else
						{
							smsUtil.send(sendSMSMessage.getPhoneNumber(), sendSMSMessage.getType(), sendSMSMessage.getMessage());
							return "已經送給-" + sendSMSMessage.getPhoneNumber(); 
						}
						
					}
				});
				
				resultList.add(future);
			}
			// Stops new submissions while tasks already queued still run to completion.
			executorService.shutdown();
			
			try {
						// Futures are checked in submission order. get returns the task's
						// description, or throws ExecutionException wrapping a send failure, which
						// ends the loop before later results are read.
						for (Future<String> fs : resultList) {
							while(!fs.isDone());
							System.out.println(fs.get());
						}
						return true;
			
			} catch (InterruptedException | ExecutionException e) {
				LogReport logReport = new LogReport();
        		logReport.setFunction("sesUtil.send(to, title, message)");
                logReport.setMessage(e.getMessage() + "-寄送Email失敗");
                logReport.setObject(sendSMSMessageList);
				logUtil.setLog(logReport, LogUtil.LogType.ERROR);
			} finally {
				// Runs on both success and failure, interrupting any task still running after an
				// earlier future failed.
				executorService.shutdownNow();
			}
			
			return false;
			
		} catch (Exception e) {
			logger.error("Email執行緒 | 監控多執行緒發生錯誤" , e);
		}
		return false;
	}
	
	
	/**
	 * 依群組寄送給管理者或測試手機
	 * @param sendSMSMessage
	 * @return
	 */
	public boolean sendPhone_System( final SendSMSMessage sendSMSMessage )
	{
		AttributeCheck attributeCheck = new AttributeCheck();
		List<String> phoneList = new ArrayList<>();

	
		// A group name that fails the check, or one not listed below, leaves phoneList empty; then
		// no task runs and the method still returns true.
		if( attributeCheck.stringsNotNull(sendSMSMessage.getGroupName()) )
		{
			switch( sendSMSMessage.getGroupName() )
			{
				case "manager":
										  phoneList.add("+886900000000");
										  break;
				case "developer":
										  phoneList.add(TESTPHONE);
										  break;
				case "test": 
										  phoneList.add("+886900000000");
										  phoneList.add(TESTPHONE);
										  break;
				default:
										  break;
			}
		}
		
		final SMSUtil smsUtil = new SMSUtil(AWS_CREDENTIALS, SENDER_ID, MAX_PRICE);
		ExecutorService executorService = Executors.newFixedThreadPool(5);
		List<Future<String>> resultList = new ArrayList<>();

		try {
			
			for( String phone : phoneList ) {
				final Future<String> future = executorService.submit( new Callable<String>() {
					public String call() throws Exception {
						//實際寄送
						smsUtil.send(phone, sendSMSMessage.getType(), sendSMSMessage.getMessage());
						return "已經送給管理員-"+phone; 
					}
				});
				
				resultList.add(future);
			}
			executorService.shutdown();
			
			try {
						// There is no catch here: an ExecutionException from get reaches the outer
						// catch and yields false, after the finally has shut the pool down.
						for (Future<String> fs : resultList) {
							while(!fs.isDone());
							fs.get();
						}
						return true;
			} finally {
				executorService.shutdownNow();
			}

		} catch (Exception e) {
			LogReport logReport = new LogReport();
        	// Logs the message's own phone number, although the sends went to the group numbers.
        	logReport.setMessage(sendSMSMessage.getPhoneNumber() + "-寄送phone失敗");
    		logReport.setFunction("SMSUtil.send()");
    		logReport.setObject(sendSMSMessage);
    		logger.error(new Gson().toJson(logReport), e);
		}
		return false;
	}
	
}
