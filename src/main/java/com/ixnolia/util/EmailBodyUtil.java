/*
 * Builds e-mail bodies and subjects from HTML templates. A template file is read into a string
 * through HtmlUtil.htmlToString, and then each key of a HashMap is replaced by its value.
 * getEmailBody(SendEmail, ...) finds the template under the classpath root, while
 * getEmailBody(File) and setBodyFrom take a File directly; replaceEmailBody applies the same
 * replacement to a subject string. Every method returns null rather than throwing when its input
 * is rejected, the file is missing or a caught failure occurs, and each caught failure is logged
 * as a JSON LogReport.
 */
package com.ixnolia.util;

import com.ixnolia.logback.entity.LogReport;
import com.ixnolia.util.entity.SendEmail;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmailBodyUtil {
    private static Logger logger = LoggerFactory.getLogger(EmailBodyUtil.class);
    /**
     * 使用模板產生信件內容
     * @param replaceHashMap 要取代的資料
     * @param sendEmail 郵件內容
     * @return 信件內容
     */
    public String getEmailBody (SendEmail sendEmail, HashMap<String, String> replaceHashMap){
        // 創建實體
        AttributeCheck check = new AttributeCheck();
        // Both the template path and the log message must pass stringsNotNull; otherwise the
        // method falls through to return null without logging.
        if (check.stringsNotNull(sendEmail.getHtmlPath(), sendEmail.getLogMessage())){
            Gson gson = new Gson();
            HtmlUtil htmlUtil = new HtmlUtil();
            File readFile = null;
            try {
                // The template path is the classpath root's path plus "//" and htmlPath,
                // URL-decoded as UTF-8, so a root containing %20 becomes a real space before File
                // sees it.
                readFile = new File(URLDecoder.decode(EmailBodyUtil.class.getClassLoader().getResource("").getPath()+
                        "//"+sendEmail.getHtmlPath(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                LogReport logReport = new LogReport();
                logReport.setMessage(sendEmail.getLogMessage()+"-製作Email失敗");
                logReport.setFunction("UnsupportedEncodingException");
                logReport.setObject(sendEmail.getHtmlPath());
                logger.error(gson.toJson(logReport),e);
                return null;
            }
            // A missing template also returns null, with nothing logged.
            if (readFile.exists())
            {
                String body = "";
                try {
                    body = htmlUtil.htmlToString(readFile.getAbsolutePath());
                } catch (FileNotFoundException e) {
                    LogReport logReport = new LogReport();
                    logReport.setMessage(sendEmail.getLogMessage()+"-製作Email失敗");
                    logReport.setFunction("htmlUtil.htmlToString(request.getServletContext().getRealPath(htmlPath))");
                    logReport.setObject(sendEmail.getHtmlPath());
                    logger.error(gson.toJson(logReport),e);
                    return null;
                }
                // An empty map returns the template text unchanged.
                if ((replaceHashMap.entrySet() != null) && (replaceHashMap.entrySet().size() > 0))
                {
                    for (Map.Entry<String,String> entry : replaceHashMap.entrySet()){
                        // Null keys are skipped, and null values become an empty string.
                        if (entry.getKey()!=null){
                            String tagReplace = entry.getKey();
                            String contextReplace = "";
                            if (entry.getValue()!=null){
                                // quoteReplacement makes $ and \ in the value literal, so a value
                                // of "$5" is inserted as "$5" rather than read as a group
                                // reference.
                                contextReplace = Matcher.quoteReplacement(entry.getValue());
                            }
                            // The key is a regular expression, not literal text, and every match
                            // is replaced. HashMap order is unspecified, so if one value contains
                            // another key, whether that key is later replaced depends on iteration
                            // order.
                            body = body.replaceAll(tagReplace, contextReplace);
                        }
                    }
                    return body;
                }
                else
                    return body;
            }
        }
        return null;
    }

    /**
     *  使用模板產生信件內容
     * @param readFile
     * @return
     */
    public String getEmailBody (File readFile){
        // 創建實體
        Gson gson = new Gson();
        HtmlUtil htmlUtil = new HtmlUtil();
        // Reads the template without any substitution; a missing file gives null with nothing
        // logged.
        if (readFile.exists())
        {
            String body = "";
            try {
                body = htmlUtil.htmlToString(readFile.getAbsolutePath());
            } catch (FileNotFoundException e) {
                LogReport logReport = new LogReport();
                logReport.setMessage("製作Email失敗");
                logReport.setFunction("htmlUtil.htmlToString(request.getServletContext().getRealPath(htmlPath))");
                logger.error(gson.toJson(logReport),e);
                return null;
            }
            return body;
        }
        return null;
    }
    /**
     * 使用模板上的內容產生主旨
     * @param replaceHashMap
     * @param subject
     * @return
     */
    public String replaceEmailBody(HashMap<String, String> replaceHashMap, String subject){
        AttributeCheck check = new AttributeCheck();
        // A subject that stringsNotNull rejects gives null; otherwise replacements follow the same
        // rules as getEmailBody, and an empty map returns the subject unchanged.
        if (check.stringsNotNull(subject)){
            if ((replaceHashMap.entrySet() != null) && (replaceHashMap.entrySet().size() > 0))
            {
                for (Map.Entry<String,String> entry : replaceHashMap.entrySet()){
                    if (entry.getKey()!=null){
                        String tagReplace = entry.getKey();
                        String contextReplace = "";
                        if (entry.getValue()!=null){
                            contextReplace = Matcher.quoteReplacement(entry.getValue());
                        }
                        subject = subject.replaceAll(tagReplace, contextReplace);
                    }
                }
                return subject;
            }
            else
                return subject;
        } else
            return null;
    }

    /**
     * 設置內容
     * @param readFile
     * @param replaceHashMap
     * @return
     */
    public String setBodyFrom(File readFile, HashMap<String, String> replaceHashMap){
        HtmlUtil htmlUtil = new HtmlUtil();
        // body stays null when the file is missing, so null means no template, while an empty map
        // still returns the text read.
        String body = null;
        // 讀取內容 若有就換內容 沒有就回傳
        if (readFile.exists())
        {
            body = "";
            try {
                body = htmlUtil.htmlToString(readFile.getAbsolutePath());
            } catch (FileNotFoundException e) {
                LogReport logReport = new LogReport();
                logReport.setMessage("製作Email失敗");
                // Unlike the other readers, this log records the absolute path of the file that
                // failed.
                logReport.setObject(readFile.getAbsolutePath());
                logger.error(new Gson().toJson(logReport),e);
                return null;
            }
            if ((replaceHashMap.entrySet() != null) && (replaceHashMap.entrySet().size() > 0))
            {
                for (Map.Entry<String,String> entry : replaceHashMap.entrySet()){
                    if (entry.getKey()!=null){
                        String tagReplace = entry.getKey();
                        String contextReplace = "";
                        if (entry.getValue()!=null){
                            contextReplace = Matcher.quoteReplacement(entry.getValue());
                        }
                        body = body.replaceAll(tagReplace, contextReplace);
                    }
                }
            }
        }
        return body;
    }
}
