/*
 * Sends HTTP POST and GET requests through Apache HttpClient and packs the response body text, the
 * status code and a status message looked up in WebResponse into an HttpRequestEntity. Each call
 * builds a RequestConfig that applies one timeout value to connecting, leasing a connection and
 * reading the socket. It then creates a fresh client and closes both the client and the response
 * through try-with-resources. The POST method catches IOException and logs it through LogUtil
 * instead of throwing, while the GET method lets exceptions propagate. GET builds its query string
 * through getParamsString.
 */
package com.ixnolia.util;

import com.ixnolia.logback.entity.LogReport;
import com.ixnolia.logback.util.LogUtil;
import com.ixnolia.util.entity.HttpRequestEntity;
import com.ixnolia.util.entity.WebResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;

/**
 * 使用HttpClient執行
 * Post或Get請求
 * 
 */
public class HttpRequestUtil {
    
    /**
     * 內容類型
     */
    public enum ContentType_ {
    	/**
    	 * Each constant holds the exact string sent as the Content-type header value, with no
    	 * charset parameter.
    	 */
    	JSON("application/json"),
    	TEXT_XML("text/xml");
    	
    	private String value;
        
    	ContentType_(String value){
    		this.value = value;
    	}
    
        public String getValue() {
            return value;
        }
    }  
    
    /**
     * 發送Post請求,取得json值
     *
     * @return
     */
    public HttpRequestEntity sendPostReturnJson(String hostUrl , String jsonStr ,ContentType_ contentType, int timeOut) throws ClientProtocolException {
    	
    	// Both helpers are created per call, so no state is kept between requests.
    	AttributeCheck attributeCheck = new AttributeCheck();
    	LogUtil logUtil = new LogUtil();
    	
    	// HttpClient reads these timeouts in milliseconds; zero means wait indefinitely and a
    	// negative value means the system default.
    	RequestConfig requestConfig = RequestConfig
    	                                .custom()
    	                                .setConnectTimeout(timeOut)//設置連接超時時間 
    	                                .setConnectionRequestTimeout(timeOut) // 設置請求超时時間 
    	                                .setSocketTimeout(timeOut)  // socket 讀取資料的時間
    	                                .build();
    	
    	HttpRequestEntity httpRequestEntity = null;
        HttpPost post = null;
        String responseString="";
        
        post = new HttpPost(hostUrl);
        // The result object is created before the try block, so on an IOException it is still
        // returned, holding whatever fields were set before the failure.
        httpRequestEntity = new HttpRequestEntity();
				
        // A body is attached only when AttributeCheck accepts jsonStr; otherwise the POST is sent
        // with no entity.
        if(attributeCheck.stringsNotNull(jsonStr))
        {
            // The body is encoded as UTF-8 bytes, but the header set below does not declare that
            // charset.
            StringEntity stringEntity = new StringEntity(jsonStr,"UTF-8");//解决中文乱码问题
            post.setEntity(stringEntity);
        }
        
        // A null contentType throws NullPointerException here, before any request is sent.
        post.setHeader("Content-type", contentType.getValue());
        
        try (CloseableHttpClient httpClient = HttpClientBuilder.create().setDefaultRequestConfig(requestConfig).build();
             CloseableHttpResponse response = httpClient.execute(post) ) {
            HttpEntity entity = response.getEntity();
            if (entity != null) {
            	// Without a default charset, toString decodes with the charset named in the
            	// response's content type, or ISO-8859-1 if none is named.
            	responseString = EntityUtils.toString(entity);
            }
            httpRequestEntity.setResponseMessage(responseString);
            // Every status code is recorded as is, so 4xx and 5xx responses come back as normal
            // results and are not treated as errors.
            httpRequestEntity.setStatusCode(response.getStatusLine().getStatusCode());
            httpRequestEntity.setStatusMessage(WebResponse.getSTATUS_MESSAGE(response.getStatusLine().getStatusCode()));
        }
        catch (IOException e) {
        	// ClientProtocolException is an IOException, so it is caught here as well; callers
        	// must inspect the returned fields to detect failure.
        	LogReport logReport = new LogReport();
        	logReport.setFunction("sendPostGetJson");
        	logReport.setObject(hostUrl, jsonStr , contentType , timeOut);
            logReport.setMessage(e.getMessage());
            logUtil.setLog(logReport, LogUtil.LogType.ERROR); 
        }

        return httpRequestEntity;
    }
    
    
    /**
     * 發送Get請求
     *
     * @param hostUrl
     * @param params
     * @param timeOut
     * @return
     * @throws Exception
     */
    public HttpRequestEntity sendGet(String hostUrl , Map<String, String> params , int timeOut) throws Exception {
    	
    	RequestConfig requestConfig = RequestConfig
    	                                .custom()
    	                                .setConnectTimeout(timeOut)//設置連接超時時間 
    	                                .setConnectionRequestTimeout(timeOut) // 設置請求超时時間 
    	                                .setSocketTimeout(timeOut)  // socket 讀取資料的時間
    	                                .build();
    	
    	HttpRequestEntity httpRequestEntity = null;
        HttpGet method = null;
        String responseString="";
        
        
        //Get請求由URL直接傳遞參數，所以不需要setEntity
        method = new HttpGet(hostUrl + (params != null ? "?" + getParamsString(params) : ""));
        
        try (CloseableHttpClient httpClient = HttpClientBuilder.create().setDefaultRequestConfig(requestConfig).build();
                CloseableHttpResponse response = httpClient.execute(method) ) {
            
        	// Here the result is created only after execute succeeds, so any failure propagates
        	// and nothing is returned.
        	httpRequestEntity = new HttpRequestEntity();
        	
            //透過回應物件的getEntity方法可以取得回應內容
            HttpEntity entity = response.getEntity();
            if (entity != null) {
            	responseString = EntityUtils.toString(entity);
            }
            httpRequestEntity.setResponseMessage(responseString);
            httpRequestEntity.setStatusCode(response.getStatusLine().getStatusCode());
            httpRequestEntity.setStatusMessage(WebResponse.getSTATUS_MESSAGE(response.getStatusLine().getStatusCode()));
        }
        
        return httpRequestEntity;
    }
    
    
    /**
     * 將參數轉換為字串 
     * @param params 參數集合 
     * @return
     * @throws UnsupportedEncodingException 
     */
    private String getParamsString(Map<String, String> params) throws UnsupportedEncodingException 
    {
        // Each key and value is form-encoded as UTF-8 and the pairs are joined with '&', in the
        // map's iteration order; for example {q="a b", n="1"} gives "q=a+b&n=1". A null key or
        // value throws.
        StringBuilder result = new StringBuilder();

        for (Map.Entry<String, String> entry : params.entrySet())
        {
        	result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            result.append("&");
        }
        
        String resultString = result.toString();

        // Drops the trailing '&'; an empty map yields an empty string.
        return resultString.length() > 0 ? resultString.substring(0, resultString.length() - 1) : resultString;
    }


}
