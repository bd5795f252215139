/*
 * Describes a registered service as a mutable bean: its ID, name, status code, three domain
 * strings and two transaction URL fields, with Bean Validation limits and OpenAPI schema
 * annotations on each field. Create and update dates are each held twice, as a Date and as a
 * String. The two String setters normalise their input through DateUtil, while every other setter
 * stores its argument unchanged. Nothing in this class keeps the Date and String forms in step.
 */
package com.ixnolia.payment.entity;

import com.ixnolia.util.AttributeCheck;
import com.ixnolia.util.DateUtil;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.Size;

/**
 * 服務
 **/
public class Service {

    @Schema(description = "服務編號")
    @Size(min = 1, max = 32, message = "size,{min},{max}")
    private String serviceId;

    @Schema(description = "服務建立日期")
    private Date serviceCreateDate;

    /**
     * Filled only through setServiceCreateDateString, which rewrites most inputs through DateUtil.
     * The getter can therefore return different text from what was passed in.
     */
    @Schema(description = "")
    private String serviceCreateDateString;

    @Schema(description = "服務更新日期")
    private Date serviceUpdateDate;

    @Schema(description = "")
    private String serviceUpdateDateString;

    @Schema(description = "服務名稱")
    @Size(min = 1, max = 50, message = "size,{min},{max}")
    private String serviceName;

    /**
     * Non-null values must lie between 0 and 2 inclusive. Bean-property binding uses the name
     * serviceSatus exactly as spelled here.
     */
    @Schema(description = "服務狀態 : 0:審核中1:開通2:停權")
    @Max(value = 2, message = "max,{value}")
    @Min(value = 0, message = "min,{value}")
    private Integer serviceSatus;

    /**
     * Each of the three domain fields is checked on its own: null passes, and otherwise it must be
     * 1 to 255 characters. Host or URL syntax is not checked.
     */
    @Schema(description = "服務正式網域")
    @Size(min = 1, max = 255, message = "size,{min},{max}")
    private String serviceDomainRelease;

    @Schema(description = "服務測試網域")
    @Size(min = 1, max = 255, message = "size,{min},{max}")
    private String serviceDomainPrerelease;

    @Schema(description = "服務本地網域")
    @Size(min = 1, max = 255, message = "size,{min},{max}")
    private String serviceDomainMaster;

    /**
     * Only the length is validated, 1 to 255 characters when non-null. The text is not parsed as a
     * URL.
     */
    @Schema(description = "服務付款通知URL路徑")
    @Size(min = 1, max = 255, message = "size,{min},{max}")
    private String transactionPayNotifyUrl;

    /**
     * Follows the same 1 to 255 character rule as transactionPayNotifyUrl.
     */
    @Schema(description = "")
    @Size(min = 1, max = 255, message = "size,{min},{max}")
    private String transactionPayReturnUrl;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public Date getServiceCreateDate() {
        return serviceCreateDate;
    }

    public void setServiceCreateDate(Date serviceCreateDate) {
        this.serviceCreateDate = serviceCreateDate;
    }

    public String getServiceCreateDateString() {
        return serviceCreateDateString;
    }

    /**
     * Normalises the input through DateUtil instead of assigning it directly. The Date field
     * serviceCreateDate is left alone.
     */
    public void setServiceCreateDateString(String serviceCreateDateString) {
        DateUtil dateUtil = new DateUtil();
        AttributeCheck attributeCheck = new AttributeCheck();
        // A value that AttributeCheck rejects leaves the previous string in place, so this setter
        // cannot reset the field.
        if(attributeCheck.stringsNotNull(serviceCreateDateString)){
            // The checks run in order. A trailing ".0" is cut off, so length 21 becomes 19, and
            // the rest is sent to DateUtil with YMD_SPACE_HMS_ then YMDTHMSSSZ_. A trailing "Z"
            // keeps the text verbatim. Anything else goes through DateUtil with YMDTHMSSSZ_ as
            // both formats.
            if(serviceCreateDateString.endsWith(".0"))
                this.serviceCreateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMD_SPACE_HMS_, DateUtil.Formate.YMDTHMSSSZ_, serviceCreateDateString.substring(0, serviceCreateDateString.length() - 2), DateUtil.Calendar_.ANNO_DOMINI);
            else if(serviceCreateDateString.endsWith("Z"))
                this.serviceCreateDateString = serviceCreateDateString;
            else
                this.serviceCreateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMDTHMSSSZ_, DateUtil.Formate.YMDTHMSSSZ_, serviceCreateDateString, DateUtil.Calendar_.ANNO_DOMINI);
        }
    }

    public Date getServiceUpdateDate() {
        return serviceUpdateDate;
    }

    public void setServiceUpdateDate(Date serviceUpdateDate) {
        this.serviceUpdateDate = serviceUpdateDate;
    }

    public String getServiceUpdateDateString() {
        return serviceUpdateDateString;
    }

    /**
     * Works like setServiceCreateDateString for the update date: the same three branches, and the
     * old value is kept when the input is rejected.
     */
    public void setServiceUpdateDateString(String serviceUpdateDateString) {
        DateUtil dateUtil = new DateUtil();
        AttributeCheck attributeCheck = new AttributeCheck();
        if(attributeCheck.stringsNotNull(serviceUpdateDateString)){
            if(serviceUpdateDateString.endsWith(".0"))
                this.serviceUpdateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMD_SPACE_HMS_, DateUtil.Formate.YMDTHMSSSZ_, serviceUpdateDateString.substring(0, serviceUpdateDateString.length() - 2), DateUtil.Calendar_.ANNO_DOMINI);
            else if(serviceUpdateDateString.endsWith("Z"))
                this.serviceUpdateDateString = serviceUpdateDateString;
            else
                this.serviceUpdateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMDTHMSSSZ_, DateUtil.Formate.YMDTHMSSSZ_, serviceUpdateDateString, DateUtil.Calendar_.ANNO_DOMINI);
        }
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public Integer getServiceSatus() {
        return serviceSatus;
    }

    public void setServiceSatus(Integer serviceSatus) {
        this.serviceSatus = serviceSatus;
    }

    public String getServiceDomainRelease() {
        return serviceDomainRelease;
    }

    public void setServiceDomainRelease(String serviceDomainRelease) {
        this.serviceDomainRelease = serviceDomainRelease;
    }

    public String getServiceDomainPrerelease() {
        return serviceDomainPrerelease;
    }

    public void setServiceDomainPrerelease(String serviceDomainPrerelease) {
        this.serviceDomainPrerelease = serviceDomainPrerelease;
    }

    public String getServiceDomainMaster() {
        return serviceDomainMaster;
    }

    public void setServiceDomainMaster(String serviceDomainMaster) {
        this.serviceDomainMaster = serviceDomainMaster;
    }

    public String getTransactionPayNotifyUrl() {
        return transactionPayNotifyUrl;
    }

    public void setTransactionPayNotifyUrl(String transactionPayNotifyUrl) {
        this.transactionPayNotifyUrl = transactionPayNotifyUrl;
    }

    public String getTransactionPayReturnUrl() {
        return transactionPayReturnUrl;
    }

    public void setTransactionPayReturnUrl(String transactionPayReturnUrl) {
        this.transactionPayReturnUrl = transactionPayReturnUrl;
    }
}
