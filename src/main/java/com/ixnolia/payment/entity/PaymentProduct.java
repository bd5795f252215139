/*
 * Holds one line item of a payment order as a mutable bean: IDs, name and unit, unit price,
 * quantity, total amount and a status code, with Bean Validation limits and OpenAPI schema
 * annotations on the fields. Create and update dates are kept twice, as a Date and as a String.
 * Only the two String date setters do any work: they normalise their input through DateUtil. Every
 * other setter is a plain assignment. getPaymentOrder creates an empty PaymentOrder the first time
 * it is needed, so callers can chain into it without a null check.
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
 * 付款產品
 **/
public class PaymentProduct {


    @Schema(description = "")
    @Size(min = 1, max = 32, message = "size,{min},{max}")
    private String paymentProductId;

    @Schema(description = "")
    private PaymentOrder paymentOrder;

    /**
     * The Date and its String counterpart are separate fields, and setting one leaves the other
     * untouched.
     */
    @Schema(description = "")
    private Date paymentProductCreateDate;

    @Schema(description = "")
    private String paymentProductCreateDateString;

    @Schema(description = "")
    private Date paymentProductUpdateDate;

    @Schema(description = "")
    private String paymentProductUpdateDateString;

    @Schema(description = "")
    @Size(min = 1, max = 32, message = "size,{min},{max}")
    private String serviceProductId;

    /**
     * Non-null values are bounded to 0 through Integer.MAX_VALUE. An Integer can never exceed the
     * upper bound, so in practice only negative numbers are rejected.
     */
    @Schema(description = "")
    @Max(value = Integer.MAX_VALUE, message = "max,{value}")
    @Min(value = 0, message = "min,{value}")
    private Integer serviceProductUnitPrice;

    @Schema(description = "")
    @Max(value = Integer.MAX_VALUE, message = "max,{value}")
    @Min(value = 0, message = "min,{value}")
    private Integer paymentProductQuantity;

    /**
     * Stored exactly as set. Nothing in this class computes it from unit price and quantity, so
     * callers keep the three values consistent themselves.
     */
    @Schema(description = "")
    @Max(value = Integer.MAX_VALUE, message = "max,{value}")
    @Min(value = 0, message = "min,{value}")
    private Integer paymentProductTotalAmount;

    /**
     * Validation accepts non-null values from 0 through 3 inclusive. The schema text gives the
     * meanings of codes 1, 2 and 3.
     */
    @Schema(description = "1:未付款2:已付款3:付款失敗")
    @Max(value = 3, message = "max,{value}")
    @Min(value = 0, message = "min,{value}")
    private Integer paymentProductStatus;

    @Schema(description = "")
    @Size(min = 1, max = 50, message = "size,{min},{max}")
    private String paymentProductName;

    /**
     * When present, the unit text must be 1 to 6 characters long.
     */
    @Schema(description = "")
    @Size(min = 1, max = 6, message = "size,{min},{max}")
    private String paymentProductUnit;

    public String getPaymentProductId() {
        return paymentProductId;
    }

    public void setPaymentProductId(String paymentProductId) {
        this.paymentProductId = paymentProductId;
    }

    /**
     * Creates and stores an empty PaymentOrder when the field is null, so the result is never
     * null. Repeated calls return the same instance until setPaymentOrder replaces it. After
     * setPaymentOrder(null), the next call creates a fresh instance.
     */
    public PaymentOrder getPaymentOrder() {
        if(null == paymentOrder)
            paymentOrder = new PaymentOrder();
        return paymentOrder;
    }

    public void setPaymentOrder(PaymentOrder paymentOrder) {
        this.paymentOrder = paymentOrder;
    }

    public Date getPaymentProductCreateDate() {
        return paymentProductCreateDate;
    }

    public void setPaymentProductCreateDate(Date paymentProductCreateDate) {
        this.paymentProductCreateDate = paymentProductCreateDate;
    }

    public String getPaymentProductCreateDateString() {
        return paymentProductCreateDateString;
    }

    /**
     * Normalises the incoming text through DateUtil rather than storing it directly. The Date
     * field paymentProductCreateDate is not changed.
     */
    public void setPaymentProductCreateDateString(String paymentProductCreateDateString) {
        DateUtil dateUtil = new DateUtil();
        AttributeCheck attributeCheck = new AttributeCheck();
        // If AttributeCheck rejects the value, the field keeps whatever it held before, so this
        // setter cannot be used to clear it.
        if(attributeCheck.stringsNotNull(paymentProductCreateDateString)){
            // The cases are tried in order. Text ending in ".0" loses those two characters, so a
            // 21-character value keeps its first 19, and the rest goes to DateUtil with
            // YMD_SPACE_HMS_ as the first format and YMDTHMSSSZ_ as the second. Text ending in "Z"
            // is stored unchanged. Anything else goes to DateUtil with YMDTHMSSSZ_ as both
            // formats.
            if(paymentProductCreateDateString.endsWith(".0"))
                this.paymentProductCreateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMD_SPACE_HMS_, DateUtil.Formate.YMDTHMSSSZ_, paymentProductCreateDateString.substring(0, paymentProductCreateDateString.length() - 2), DateUtil.Calendar_.ANNO_DOMINI);
            else if(paymentProductCreateDateString.endsWith("Z"))
                this.paymentProductCreateDateString = paymentProductCreateDateString;
            else
                this.paymentProductCreateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMDTHMSSSZ_, DateUtil.Formate.YMDTHMSSSZ_, paymentProductCreateDateString, DateUtil.Calendar_.ANNO_DOMINI);
        }
    }

    public Date getPaymentProductUpdateDate() {
        return paymentProductUpdateDate;
    }

    public void setPaymentProductUpdateDate(Date paymentProductUpdateDate) {
        this.paymentProductUpdateDate = paymentProductUpdateDate;
    }

    public String getPaymentProductUpdateDateString() {
        return paymentProductUpdateDateString;
    }

    /**
     * Applies the same three-way normalisation as setPaymentProductCreateDateString to the
     * update-date string. A rejected input leaves the previous value in place.
     */
    public void setPaymentProductUpdateDateString(String paymentProductUpdateDateString) {
        DateUtil dateUtil = new DateUtil();
        AttributeCheck attributeCheck = new AttributeCheck();
        if(attributeCheck.stringsNotNull(paymentProductUpdateDateString)){
            if(paymentProductUpdateDateString.endsWith(".0"))
                this.paymentProductUpdateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMD_SPACE_HMS_, DateUtil.Formate.YMDTHMSSSZ_, paymentProductUpdateDateString.substring(0, paymentProductUpdateDateString.length() - 2), DateUtil.Calendar_.ANNO_DOMINI);
            else if(paymentProductUpdateDateString.endsWith("Z"))
                this.paymentProductUpdateDateString = paymentProductUpdateDateString;
            else
                this.paymentProductUpdateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMDTHMSSSZ_, DateUtil.Formate.YMDTHMSSSZ_, paymentProductUpdateDateString, DateUtil.Calendar_.ANNO_DOMINI);
        }
    }

    public String getServiceProductId() {
        return serviceProductId;
    }

    public void setServiceProductId(String serviceProductId) {
        this.serviceProductId = serviceProductId;
    }

    public Integer getServiceProductUnitPrice() {
        return serviceProductUnitPrice;
    }

    public void setServiceProductUnitPrice(Integer serviceProductUnitPrice) {
        this.serviceProductUnitPrice = serviceProductUnitPrice;
    }

    public Integer getPaymentProductQuantity() {
        return paymentProductQuantity;
    }

    public void setPaymentProductQuantity(Integer paymentProductQuantity) {
        this.paymentProductQuantity = paymentProductQuantity;
    }

    public Integer getPaymentProductTotalAmount() {
        return paymentProductTotalAmount;
    }

    public void setPaymentProductTotalAmount(Integer paymentProductTotalAmount) {
        this.paymentProductTotalAmount = paymentProductTotalAmount;
    }

    public Integer getPaymentProductStatus() {
        return paymentProductStatus;
    }

    public void setPaymentProductStatus(Integer paymentProductStatus) {
        this.paymentProductStatus = paymentProductStatus;
    }

    public String getPaymentProductName() {
        return paymentProductName;
    }

    public void setPaymentProductName(String paymentProductName) {
        this.paymentProductName = paymentProductName;
    }

    public String getPaymentProductUnit() {
        return paymentProductUnit;
    }

    public void setPaymentProductUnit(String paymentProductUnit) {
        this.paymentProductUnit = paymentProductUnit;
    }
}
