/*
 * Represents a service product as a mutable bean, with parallel Chinese and English sets of name,
 * list price, unit price, unit, description and image path. It also holds a Service reference and
 * a list of ServiceProductRelated entries. The fields carry Bean Validation limits, which a
 * validator applies only to non-null values, and OpenAPI schema annotations. Create and update
 * dates exist both as Date and as String. Only the String setters do work, normalising input
 * through DateUtil; all other setters are plain assignments. getService builds an empty Service on
 * demand.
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
 * 服務產品
 **/
public class ServiceProduct {

    /**
     * A null ID passes validation. A non-null ID must be 1 to 32 characters, and a failure reports
     * a message such as size,1,32.
     */
    @Schema(description = "產品編號")
    @Size(min = 1, max = 32, message = "size,{min},{max}")
    private String serviceProductId;

    @Schema(description = "")
    private Service service;

    @Schema(description = "產品建立日期")
    private Date serviceProductCreateDate;

    /**
     * Written only through setServiceProductCreateDateString, so it holds normalised text, not
     * necessarily the caller's original string. It is independent of serviceProductCreateDate.
     */
    @Schema(description = "")
    private String serviceProductCreateDateString;

    @Schema(description = "產品更新日期")
    private Date serviceProductUpdateDate;

    @Schema(description = "")
    private String serviceProductUpdateDateString;

    /**
     * The Zh and En fields form two independent sets. Each field is validated on its own, so a
     * bean may fill one language and leave the other null.
     */
    @Schema(description = "產品名稱-中文")
    @Size(min = 1, max = 50, message = "size,{min},{max}")
    private String serviceProductNameZh;

    /**
     * Non-null prices must be 0 or more. The Integer.MAX_VALUE bound cannot be exceeded by an
     * Integer, so in practice only negative values fail.
     */
    @Schema(description = "產品定價-中文")
    @Max(value = Integer.MAX_VALUE, message = "max,{value}")
    @Min(value = 0, message = "min,{value}")
    private Integer serviceProductListPriceZh;

    /**
     * Follows the same non-negative rule as the list price. Nothing here compares the unit price
     * with the list price.
     */
    @Schema(description = "產品單價-中文")
    @Max(value = Integer.MAX_VALUE, message = "max,{value}")
    @Min(value = 0, message = "min,{value}")
    private Integer serviceProductUnitPriceZh;

    /**
     * When present, the unit must be 1 to 6 characters long.
     */
    @Schema(description = "產品單位-中文")
    @Size(min = 1, max = 6, message = "size,{min},{max}")
    private String serviceProductUnitZh;

    /**
     * Non-null descriptions may be up to 65535 characters. An empty string fails the minimum of 1.
     */
    @Schema(description = "產品說明-中文")
    @Size(min = 1, max = 65535, message = "size,{min},{max}")
    private String serviceProductDescriptionZh;

    /**
     * Only the length is checked, 1 to 255 characters. The path is not resolved or parsed.
     */
    @Schema(description = "產品圖片路徑-中文")
    @Size(min = 1, max = 255, message = "size,{min},{max}")
    private String serviceProductImagePathZh;

    /**
     * Follows the same 1 to 50 character rule as serviceProductNameZh.
     */
    @Schema(description = "產品名稱-英文")
    @Size(min = 1, max = 50, message = "size,{min},{max}")
    private String serviceProductNameEn;

    /**
     * Follows the same non-negative bound as the Chinese list price.
     */
    @Schema(description = "產品定價-英文")
    @Max(value = Integer.MAX_VALUE, message = "max,{value}")
    @Min(value = 0, message = "min,{value}")
    private Integer serviceProductListPriceEn;

    @Schema(description = "產品單價-英文")
    @Max(value = Integer.MAX_VALUE, message = "max,{value}")
    @Min(value = 0, message = "min,{value}")
    private Integer serviceProductUnitPriceEn;

    @Schema(description = "產品單位-英文")
    @Size(min = 1, max = 6, message = "size,{min},{max}")
    private String serviceProductUnitEn;

    /**
     * Follows the same 1 to 65535 character limit as the Chinese description.
     */
    @Schema(description = "產品說明-英文")
    @Size(min = 1, max = 65535, message = "size,{min},{max}")
    private String serviceProductDescriptionEn;

    @Schema(description = "產品圖片路徑-英文")
    @Size(min = 1, max = 255, message = "size,{min},{max}")
    private String serviceProductImagePathEn;

    /**
     * Has no validation or schema annotation, and unlike service it is not created on demand, so
     * it stays null until a list is set.
     */
    private List<ServiceProductRelated> serviceProductRelatedList;

    public String getServiceProductId() {
        return serviceProductId;
    }

    public void setServiceProductId(String serviceProductId) {
        this.serviceProductId = serviceProductId;
    }

    /**
     * Creates and stores an empty Service when the field is null, so the result is never null.
     * Repeated calls return the same instance until setService replaces it, and setService(null)
     * makes the next call build a new one.
     */
    public Service getService() {
        if(null == service)
            service = new Service();
        return service;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public Date getServiceProductCreateDate() {
        return serviceProductCreateDate;
    }

    public void setServiceProductCreateDate(Date serviceProductCreateDate) {
        this.serviceProductCreateDate = serviceProductCreateDate;
    }

    public String getServiceProductCreateDateString() {
        return serviceProductCreateDateString;
    }

    /**
     * Normalises the text through DateUtil instead of plain assignment. The Date field
     * serviceProductCreateDate is unchanged.
     */
    public void setServiceProductCreateDateString(String serviceProductCreateDateString) {
        DateUtil dateUtil = new DateUtil();
        AttributeCheck attributeCheck = new AttributeCheck();
        // If AttributeCheck rejects the value, nothing is assigned and the earlier string stays,
        // so this setter cannot clear the field.
        if(attributeCheck.stringsNotNull(serviceProductCreateDateString)){
            // Checked in order. A trailing ".0" is removed, so 21 characters become 19, and the
            // rest goes to DateUtil with YMD_SPACE_HMS_ as the first format and YMDTHMSSSZ_ as the
            // second. Text ending in "Z" is stored verbatim. Anything else goes through DateUtil
            // with YMDTHMSSSZ_ for both formats.
            if(serviceProductCreateDateString.endsWith(".0"))
                this.serviceProductCreateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMD_SPACE_HMS_, DateUtil.Formate.YMDTHMSSSZ_, serviceProductCreateDateString.substring(0, serviceProductCreateDateString.length() - 2), DateUtil.Calendar_.ANNO_DOMINI);
            else if(serviceProductCreateDateString.endsWith("Z"))
                this.serviceProductCreateDateString = serviceProductCreateDateString;
            else
                this.serviceProductCreateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMDTHMSSSZ_, DateUtil.Formate.YMDTHMSSSZ_, serviceProductCreateDateString, DateUtil.Calendar_.ANNO_DOMINI);
        }
    }

    public Date getServiceProductUpdateDate() {
        return serviceProductUpdateDate;
    }

    public void setServiceProductUpdateDate(Date serviceProductUpdateDate) {
        this.serviceProductUpdateDate = serviceProductUpdateDate;
    }

    public String getServiceProductUpdateDateString() {
        return serviceProductUpdateDateString;
    }

    /**
     * Applies the same three-way normalisation as setServiceProductCreateDateString to the update
     * date. A rejected input keeps the previous value.
     */
    public void setServiceProductUpdateDateString(String serviceProductUpdateDateString) {
        DateUtil dateUtil = new DateUtil();
        AttributeCheck attributeCheck = new AttributeCheck();
        if(attributeCheck.stringsNotNull(serviceProductUpdateDateString)){
            if(serviceProductUpdateDateString.endsWith(".0"))
                this.serviceProductUpdateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMD_SPACE_HMS_, DateUtil.Formate.YMDTHMSSSZ_, serviceProductUpdateDateString.substring(0, serviceProductUpdateDateString.length() - 2), DateUtil.Calendar_.ANNO_DOMINI);
            else if(serviceProductUpdateDateString.endsWith("Z"))
                this.serviceProductUpdateDateString = serviceProductUpdateDateString;
            else
                this.serviceProductUpdateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMDTHMSSSZ_, DateUtil.Formate.YMDTHMSSSZ_, serviceProductUpdateDateString, DateUtil.Calendar_.ANNO_DOMINI);
        }
    }

    public String getServiceProductNameZh() {
        return serviceProductNameZh;
    }

    public void setServiceProductNameZh(String serviceProductNameZh) {
        this.serviceProductNameZh = serviceProductNameZh;
    }

    public Integer getServiceProductListPriceZh() {
        return serviceProductListPriceZh;
    }

    public void setServiceProductListPriceZh(Integer serviceProductListPriceZh) {
        this.serviceProductListPriceZh = serviceProductListPriceZh;
    }

    public Integer getServiceProductUnitPriceZh() {
        return serviceProductUnitPriceZh;
    }

    public void setServiceProductUnitPriceZh(Integer serviceProductUnitPriceZh) {
        this.serviceProductUnitPriceZh = serviceProductUnitPriceZh;
    }

    public String getServiceProductUnitZh() {
        return serviceProductUnitZh;
    }

    public void setServiceProductUnitZh(String serviceProductUnitZh) {
        this.serviceProductUnitZh = serviceProductUnitZh;
    }

    public String getServiceProductDescriptionZh() {
        return serviceProductDescriptionZh;
    }

    public void setServiceProductDescriptionZh(String serviceProductDescriptionZh) {
        this.serviceProductDescriptionZh = serviceProductDescriptionZh;
    }

    public String getServiceProductImagePathZh() {
        return serviceProductImagePathZh;
    }

    public void setServiceProductImagePathZh(String serviceProductImagePathZh) {
        this.serviceProductImagePathZh = serviceProductImagePathZh;
    }

    public String getServiceProductNameEn() {
        return serviceProductNameEn;
    }

    public void setServiceProductNameEn(String serviceProductNameEn) {
        this.serviceProductNameEn = serviceProductNameEn;
    }

    public Integer getServiceProductListPriceEn() {
        return serviceProductListPriceEn;
    }

    public void setServiceProductListPriceEn(Integer serviceProductListPriceEn) {
        this.serviceProductListPriceEn = serviceProductListPriceEn;
    }

    public Integer getServiceProductUnitPriceEn() {
        return serviceProductUnitPriceEn;
    }

    public void setServiceProductUnitPriceEn(Integer serviceProductUnitPriceEn) {
        this.serviceProductUnitPriceEn = serviceProductUnitPriceEn;
    }

    public String getServiceProductUnitEn() {
        return serviceProductUnitEn;
    }

    public void setServiceProductUnitEn(String serviceProductUnitEn) {
        this.serviceProductUnitEn = serviceProductUnitEn;
    }

    public String getServiceProductDescriptionEn() {
        return serviceProductDescriptionEn;
    }

    public void setServiceProductDescriptionEn(String serviceProductDescriptionEn) {
        this.serviceProductDescriptionEn = serviceProductDescriptionEn;
    }

    public String getServiceProductImagePathEn() {
        return serviceProductImagePathEn;
    }

    public void setServiceProductImagePathEn(String serviceProductImagePathEn) {
        this.serviceProductImagePathEn = serviceProductImagePathEn;
    }

    /**
     * Returns the stored list itself, or null if none was set. A caller's changes to that list
     * change this bean's state.
     */
    public List<ServiceProductRelated> getServiceProductRelatedList() {
        return serviceProductRelatedList;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show through
     * getServiceProductRelatedList.
     */
    public void setServiceProductRelatedList(List<ServiceProductRelated> serviceProductRelatedList) {
        this.serviceProductRelatedList = serviceProductRelatedList;
    }
}
