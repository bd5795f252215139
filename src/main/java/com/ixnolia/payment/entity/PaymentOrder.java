/*
 * Holds one payment order as a mutable bean: Swagger @Schema annotations describe its fields, and
 * Bean Validation constraints bound string lengths and integer codes whenever a validator is run
 * on an instance. Most setters store the value as given. The two date-string setters instead
 * normalize their input through DateUtil before storing it, so the stored form can differ from
 * what was passed in. The order's products are held in paymentProductList.
 */
package com.ixnolia.payment.entity;

import com.ixnolia.util.AttributeCheck;
import com.ixnolia.util.DateUtil;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.Size;

/**
 * @程式名稱  : PaymentOrder
 * @程式功能  : PaymentOrder Entity 支付 支付訂單檔
 * @程式執行  :
 * @傳入參數  :1.paymentOrderId	:	訂單編號(PK)
				2.serviceId		:	服務編號
				3.activityId	:	活動編號
				6.paymentOrderCreateDate	:	訂單建立日期
				7.paymentOrderTotalAmount	:	訂單總價
				8.paymentOrderType	:	訂單類型 : 1:信用卡 | 2:ATM轉帳
				9.paymentOrderStatus	:	訂單狀態 : 1:未付款 2:已付訂 3:全額付款 4:付款失敗
				10.paymentOrderContactName	:	訂單聯絡人
				11.paymentOrderContactPhone	:	訂單聯絡電話
				12.paymentOrderContactEmail	:	訂單聯絡信箱
				13.paymentOrderTransactionStatus	:	訂單交易狀態 : 1:交易未完成|2:交易完成|3:交易失敗
				14.paymentOrderErrDesc	:	訂單錯誤訊息
				15.paymentOrderInvoiceTitle	:	訂單發票抬頭
				16.paymentOrderInvoiceAddress	:	訂單發票地址
				17.paymentOrderInvoiceTaxIdNumber	:	訂單發票統編
				18.paymentOrderMarketingStatus	:	0 : 無促銷活動 1:免費
				19.paymentProductList	:	商品產品List
                20.paymentOrderInvoiceCity      :  訂單發票地址(縣市)
                21.paymentOrderInvoiceArea      :  訂單發票地址(市區)
                 */
public class PaymentOrder {

	@Schema(description="訂單編號")
    @Size(min=1,max=32,message="size,{min},{max}")
	private String paymentOrderId;

	@Schema(description="服務編號")
    @Size(min=1,max=32,message="size,{min},{max}")
	private String serviceId;

	/**
	 * Each Date field and its ...String twin are stored apart: setting one never changes the
	 * other.
	 */
	@Schema(description="訂單建立日期")
	private Date paymentOrderCreateDate;

	@Schema(description="")
	private String paymentOrderCreateDateString;

	@Schema(description="訂單更新日期")
	private Date paymentOrderUpdateDate;

	@Schema(description="")
	private String paymentOrderUpdateDateString;

	/**
	 * Any non-negative Integer passes validation.
	 */
	@Schema(description="訂單總價")
	@Max(value=Integer.MAX_VALUE,message="max,{value}")
	@Min(value=0,message="min,{value}")
	private Integer paymentOrderTotalAmount;

	/**
	 * Validation accepts any code from 0 through 3, including codes that the description does not
	 * list.
	 */
	@Schema(description="訂單類型 : 1:信用卡 | 2:ATM轉帳")
	@Max(value=3,message="max,{value}")
	@Min(value=0,message="min,{value}")
	private Integer paymentOrderType;

	/**
	 * Validation accepts codes 0 through 4.
	 */
	@Schema(description="訂單狀態 : 1:未付款2:已付訂 3:全額付款 4:付款失敗")
	@Max(value=4,message="max,{value}")
	@Min(value=0,message="min,{value}")
	private Integer paymentOrderStatus;

	@Schema(description="訂單聯絡人")
    @Size(min=1,max=50,message="size,{min},{max}")
	private String paymentOrderContactName;

	@Schema(description="訂單聯絡電話")
    @Size(min=1,max=20,message="size,{min},{max}")
	private String paymentOrderContactPhone;

	/**
	 * Allows up to 65535 characters, far more than any other string field here.
	 */
	@Schema(description="訂單信用卡壓碼")
    @Size(min=1,max=65535,message="size,{min},{max}")
	private String paymentOrderURLEnc;

	@Schema(description="訂單聯絡電話(市話)")
	@Size(min=1,max=20,message="size,{min},{max}")
	private String paymentOrderContactLocalPhone;

	@Schema(description="訂單聯絡信箱")
    @Size(min=1,max=100,message="size,{min},{max}")
	private String paymentOrderContactEmail;

	/**
	 * This status and the two that follow each accept codes 0 through 3 when validated.
	 */
	@Schema(description="訂單交易狀態 : 1:交易未完成|2:交易完成|3:交易失敗")
	@Max(value=3,message="max,{value}")
	@Min(value=0,message="min,{value}")
	private Integer paymentOrderTransactionStatus;

	@Schema(description="訂單訂閱通知狀態 : 1:通知未完成|2:通知完成|3:通知失敗")
	@Max(value=3,message="max,{value}")
	@Min(value=0,message="min,{value}")
	private Integer paymentOrderNotifyStatus;

	@Schema(description="訂單交易回傳狀態 : 1:交易資訊回傳未完成|2:交易資訊回傳完成|3:交易資訊回傳失敗")
	@Max(value=3,message="max,{value}")
	@Min(value=0,message="min,{value}")
	private Integer paymentOrderReturnUrlStatus;

	@Schema(description="訂單錯誤訊息")
    @Size(min=1,max=255,message="size,{min},{max}")
	private String paymentOrderErrDesc;

	@Schema(description="訂單發票抬頭")
    @Size(min=1,max=100,message="size,{min},{max}")
	private String paymentOrderInvoiceTitle;

    /**
     * City and area strings are limited to 10 characters each, and the street part to 150.
     */
    @Schema(description="訂單發票地址(縣市)")
    @Size(min=1,max=10,message="size,{min},{max}")
    private String paymentOrderInvoiceCity;

    @Schema(description="訂單發票地址(市區)")
    @Size(min=1,max=10,message="size,{min},{max}")
    private String paymentOrderInvoiceArea;

    @Schema(description="訂單發票地址")
    @Size(min=1,max=150,message="size,{min},{max}")
    private String paymentOrderInvoiceAddress;

	@Schema(description="訂單發票統編")
    @Size(min=1,max=100,message="size,{min},{max}")
	private String paymentOrderInvoiceTaxIdNumber;

	/**
	 * Validation accepts 0 through 3, although the description names only 0 and 1.
	 */
	@Schema(description="0 : 無促銷活動 1:免費")
	@Max(value=3,message="max,{value}")
	@Min(value=0,message="min,{value}")
	private Integer paymentOrderMarketingStatus;

	/**
	 * Has no schema description; a value that is present must be 1 to 20 characters long.
	 */
	@Schema(description="")
	@Size(min=1,max=20,message="size,{min},{max}")
	private String paymentOrderLanguage;

	private List<PaymentProduct> paymentProductList;

	/**
	 * Carries no schema or validation annotation, so any value passes.
	 */
	private String activityId;

	public String getPaymentOrderId() {
		return paymentOrderId;
	}

	public void setPaymentOrderId(String paymentOrderId) {
		this.paymentOrderId = paymentOrderId;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public Date getPaymentOrderCreateDate() {
		return paymentOrderCreateDate;
	}

	public void setPaymentOrderCreateDate(Date paymentOrderCreateDate) {
		this.paymentOrderCreateDate = paymentOrderCreateDate;
	}

	public String getPaymentOrderCreateDateString() {
		return paymentOrderCreateDateString;
	}

	/**
	 * Normalizes the incoming text before storing it, so getPaymentOrderCreateDateString may
	 * return a different string than the one set.
	 */
	public void setPaymentOrderCreateDateString(String paymentOrderCreateDateString) {
		// Fresh helper instances are created on every call; this setter keeps no state of its own
		// between calls.
		DateUtil dateUtil = new DateUtil();
		AttributeCheck attributeCheck = new AttributeCheck();
		// When stringsNotNull rejects the input, the field keeps its previous value rather than
		// being cleared.
		if(attributeCheck.stringsNotNull(paymentOrderCreateDateString)){
			// Example: a 21-character value ending in ".0" is cut to 19 characters, read with
			// YMD_SPACE_HMS_ and rewritten as YMDTHMSSSZ_ in the ANNO_DOMINI calendar.
			if(paymentOrderCreateDateString.endsWith(".0")){
				this.paymentOrderCreateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMD_SPACE_HMS_, DateUtil.Formate.YMDTHMSSSZ_, paymentOrderCreateDateString.substring(0, paymentOrderCreateDateString.length() - 2), DateUtil.Calendar_.ANNO_DOMINI);
			}
			else if(paymentOrderCreateDateString.endsWith("Z")){
				this.paymentOrderCreateDateString = paymentOrderCreateDateString;
			}
			else {
				// Any other value is read and written with YMDTHMSSSZ_. What happens when it does
				// not fit that pattern depends on DateUtil.
				this.paymentOrderCreateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMDTHMSSSZ_, DateUtil.Formate.YMDTHMSSSZ_, paymentOrderCreateDateString, DateUtil.Calendar_.ANNO_DOMINI);
			}
		}
	}

	public Date getPaymentOrderUpdateDate() {
		return paymentOrderUpdateDate;
	}

	public void setPaymentOrderUpdateDate(Date paymentOrderUpdateDate) {
		this.paymentOrderUpdateDate = paymentOrderUpdateDate;
	}

	public String getPaymentOrderUpdateDateString() {
		return paymentOrderUpdateDateString;
	}

	/**
	 * Applies the same three-way normalization as setPaymentOrderCreateDateString, this time to
	 * the update date string. A change to one of the two setters has to be copied to the other to
	 * keep them consistent.
	 */
	public void setPaymentOrderUpdateDateString(String paymentOrderUpdateDateString) {
		DateUtil dateUtil = new DateUtil();
		AttributeCheck attributeCheck = new AttributeCheck();
		// A value that stringsNotNull rejects leaves the stored update string unchanged.
		if(attributeCheck.stringsNotNull(paymentOrderUpdateDateString)){
			// The ".0" suffix is removed before parsing because YMD_SPACE_HMS_ is given the value
			// without it. The result is always written in YMDTHMSSSZ_.
			if(paymentOrderUpdateDateString.endsWith(".0")){
				this.paymentOrderUpdateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMD_SPACE_HMS_, DateUtil.Formate.YMDTHMSSSZ_, paymentOrderUpdateDateString.substring(0, paymentOrderUpdateDateString.length() - 2), DateUtil.Calendar_.ANNO_DOMINI);
			}
			else if(paymentOrderUpdateDateString.endsWith("Z")){
				// Values ending in "Z" pass through without being parsed.
				this.paymentOrderUpdateDateString = paymentOrderUpdateDateString;
			}
			else {
				this.paymentOrderUpdateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMDTHMSSSZ_, DateUtil.Formate.YMDTHMSSSZ_, paymentOrderUpdateDateString, DateUtil.Calendar_.ANNO_DOMINI);
			}
		}
	}

	public Integer getPaymentOrderTotalAmount() {
		return paymentOrderTotalAmount;
	}

	/**
	 * The range check from the annotations runs only when a validator is invoked, not here, so a
	 * negative amount can still be stored through this setter.
	 */
	public void setPaymentOrderTotalAmount(Integer paymentOrderTotalAmount) {
		this.paymentOrderTotalAmount = paymentOrderTotalAmount;
	}

	public Integer getPaymentOrderType() {
		return paymentOrderType;
	}

	public void setPaymentOrderType(Integer paymentOrderType) {
		this.paymentOrderType = paymentOrderType;
	}

	public Integer getPaymentOrderStatus() {
		return paymentOrderStatus;
	}

	public void setPaymentOrderStatus(Integer paymentOrderStatus) {
		this.paymentOrderStatus = paymentOrderStatus;
	}

	public String getPaymentOrderContactName() {
		return paymentOrderContactName;
	}

	public void setPaymentOrderContactName(String paymentOrderContactName) {
		this.paymentOrderContactName = paymentOrderContactName;
	}

	public String getPaymentOrderContactPhone() {
		return paymentOrderContactPhone;
	}

	public void setPaymentOrderContactPhone(String paymentOrderContactPhone) {
		this.paymentOrderContactPhone = paymentOrderContactPhone;
	}

	public String getPaymentOrderURLEnc() {
		return paymentOrderURLEnc;
	}

	/**
	 * Stored as given; the 65535-character limit is enforced only by validation.
	 */
	public void setPaymentOrderURLEnc(String paymentOrderURLEnc) {
		this.paymentOrderURLEnc = paymentOrderURLEnc;
	}

	public String getPaymentOrderContactLocalPhone() {
		return paymentOrderContactLocalPhone;
	}

	public void setPaymentOrderContactLocalPhone(String paymentOrderContactLocalPhone) {
		this.paymentOrderContactLocalPhone = paymentOrderContactLocalPhone;
	}

	public String getPaymentOrderContactEmail() {
		return paymentOrderContactEmail;
	}

	public void setPaymentOrderContactEmail(String paymentOrderContactEmail) {
		this.paymentOrderContactEmail = paymentOrderContactEmail;
	}

	public Integer getPaymentOrderTransactionStatus() {
		return paymentOrderTransactionStatus;
	}

	public void setPaymentOrderTransactionStatus(Integer paymentOrderTransactionStatus) {
		this.paymentOrderTransactionStatus = paymentOrderTransactionStatus;
	}

	public Integer getPaymentOrderNotifyStatus() {
		return paymentOrderNotifyStatus;
	}

	public void setPaymentOrderNotifyStatus(Integer paymentOrderNotifyStatus) {
		this.paymentOrderNotifyStatus = paymentOrderNotifyStatus;
	}

	public Integer getPaymentOrderReturnUrlStatus() {
		return paymentOrderReturnUrlStatus;
	}

	public void setPaymentOrderReturnUrlStatus(Integer paymentOrderReturnUrlStatus) {
		this.paymentOrderReturnUrlStatus = paymentOrderReturnUrlStatus;
	}

	public String getPaymentOrderErrDesc() {
		return paymentOrderErrDesc;
	}

	public void setPaymentOrderErrDesc(String paymentOrderErrDesc) {
		this.paymentOrderErrDesc = paymentOrderErrDesc;
	}

	public String getPaymentOrderInvoiceTitle() {
		return paymentOrderInvoiceTitle;
	}

	public void setPaymentOrderInvoiceTitle(String paymentOrderInvoiceTitle) {
		this.paymentOrderInvoiceTitle = paymentOrderInvoiceTitle;
	}

    public String getPaymentOrderInvoiceCity() {
        return paymentOrderInvoiceCity;
    }

    public void setPaymentOrderInvoiceCity(String paymentOrderInvoiceCity) {
        this.paymentOrderInvoiceCity = paymentOrderInvoiceCity;
    }

    public String getPaymentOrderInvoiceArea() {
        return paymentOrderInvoiceArea;
    }

    public void setPaymentOrderInvoiceArea(String paymentOrderInvoiceArea) {
        this.paymentOrderInvoiceArea = paymentOrderInvoiceArea;
    }

    public String getPaymentOrderInvoiceAddress() {
        return paymentOrderInvoiceAddress;
    }

    public void setPaymentOrderInvoiceAddress(String paymentOrderInvoiceAddress) {
        this.paymentOrderInvoiceAddress = paymentOrderInvoiceAddress;
    }

    public String getPaymentOrderInvoiceTaxIdNumber() {
		return paymentOrderInvoiceTaxIdNumber;
	}

	/**
	 * No format check beyond the 100-character length limit applies to the tax ID string.
	 */
	public void setPaymentOrderInvoiceTaxIdNumber(String paymentOrderInvoiceTaxIdNumber) {
		this.paymentOrderInvoiceTaxIdNumber = paymentOrderInvoiceTaxIdNumber;
	}

	public Integer getPaymentOrderMarketingStatus() {
		return paymentOrderMarketingStatus;
	}

	public void setPaymentOrderMarketingStatus(Integer paymentOrderMarketingStatus) {
		this.paymentOrderMarketingStatus = paymentOrderMarketingStatus;
	}

	public String getPaymentOrderLanguage() {
		return paymentOrderLanguage;
	}

	public void setPaymentOrderLanguage(String paymentOrderLanguage) {
		this.paymentOrderLanguage = paymentOrderLanguage;
	}

	public List<PaymentProduct> getPaymentProductList() {
		return paymentProductList;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list are visible through
	 * getPaymentProductList.
	 */
	public void setPaymentProductList(List<PaymentProduct> paymentProductList) {
		this.paymentProductList = paymentProductList;
	}

	public String getActivityId() {
		return activityId;
	}

	/**
	 * Stored as given, with no normalization.
	 */
	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
}
