/*
 * Holds one link between a main ServiceProduct and a related ServiceProduct, with the add-on price
 * of the related one, an id, and create and update timestamps kept both as Date and as normalized
 * strings. The date-string setters rewrite incoming text into the YMDTHMSSSZ_ layout through
 * DateUtil. The Date fields are stored exactly as given and are never synced with their string
 * forms. The product getters create empty ServiceProduct objects on first access, so callers can
 * chain into them without null checks.
 */
package com.ixnolia.payment.entity;

import com.ixnolia.util.AttributeCheck;
import com.ixnolia.util.DateUtil;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.Size;

public class ServiceProductRelated {
    @Schema(description = "產品關聯編號")
    @Size(min = 1, max = 32, message = "size,{min},{max}")
    private String serviceProductRelatedId;
    @Schema(description = "產品關聯建立日期")
    private Date serviceProductRelatedCreateDate;
    @Schema(description = "")
    private String serviceProductRelatedCreateDateString;
    @Schema(description = "產品關聯更新日期")
    private Date serviceProductRelatedUpdateDate;
    @Schema(description = "")
    private String serviceProductRelatedUpdateDateString;
    @Schema(description = "主產品")
    private ServiceProduct mainServiceProduct;
    @Schema(description = "關聯產品")
    private ServiceProduct relatedServiceProduct;
    @Schema(description = "關聯產品加購價格")
    @Max(value = Integer.MAX_VALUE, message = "max,{value}")
    @Min(value = 0, message = "min,{value}")
    private Integer relatedServiceProductAddPrice;

    public String getServiceProductRelatedId() {
        return serviceProductRelatedId;
    }

    public void setServiceProductRelatedId(String serviceProductRelatedId) {
        this.serviceProductRelatedId = serviceProductRelatedId;
    }

    public Date getServiceProductRelatedCreateDate() {
        return serviceProductRelatedCreateDate;
    }

    public void setServiceProductRelatedCreateDate(Date serviceProductRelatedCreateDate) {
        this.serviceProductRelatedCreateDate = serviceProductRelatedCreateDate;
    }

    public String getServiceProductRelatedCreateDateString() {
        return serviceProductRelatedCreateDateString;
    }

    /**
     * Input that AttributeCheck.stringsNotNull rejects (null, "", "null", "undefined" or "[]", per
     * its tests) leaves the previous value untouched instead of clearing it. Otherwise there are
     * three cases. A trailing ".0" is cut off (so "...05.0" becomes "...05") and the rest is
     * parsed with YMD_SPACE_HMS_. Text already ending in "Z" is kept as is. Anything else is
     * parsed and reformatted with YMDTHMSSSZ_ on both sides. Both converting branches use the
     * ANNO_DOMINI calendar.
     */
    public void setServiceProductRelatedCreateDateString(String serviceProductRelatedCreateDateString) {
        DateUtil dateUtil = new DateUtil();
        AttributeCheck attributeCheck = new AttributeCheck();
        if (attributeCheck.stringsNotNull(serviceProductRelatedCreateDateString)) {
            if (serviceProductRelatedCreateDateString.endsWith(".0")) {
                this.serviceProductRelatedCreateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMD_SPACE_HMS_, DateUtil.Formate.YMDTHMSSSZ_
                        , serviceProductRelatedCreateDateString.substring(0, serviceProductRelatedCreateDateString.length() - 2), DateUtil.Calendar_.ANNO_DOMINI);
            } else if (serviceProductRelatedCreateDateString.endsWith("Z")) {
                this.serviceProductRelatedCreateDateString = serviceProductRelatedCreateDateString;
            } else {
                this.serviceProductRelatedCreateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMDTHMSSSZ_, DateUtil.Formate.YMDTHMSSSZ_
                        , serviceProductRelatedCreateDateString, DateUtil.Calendar_.ANNO_DOMINI);
            }
        }
    }

    public Date getServiceProductRelatedUpdateDate() {
        return serviceProductRelatedUpdateDate;
    }

    public void setServiceProductRelatedUpdateDate(Date serviceProductRelatedUpdateDate) {
        this.serviceProductRelatedUpdateDate = serviceProductRelatedUpdateDate;
    }

    public String getServiceProductRelatedUpdateDateString() {
        return serviceProductRelatedUpdateDateString;
    }

    /**
     * Applies the same normalization as the create-date setter, but to the update date, so a
     * change to one setter should be mirrored in the other to keep them consistent.
     */
    public void setServiceProductRelatedUpdateDateString(String serviceProductRelatedUpdateDateString) {
        DateUtil dateUtil = new DateUtil();
        AttributeCheck attributeCheck = new AttributeCheck();
        if (attributeCheck.stringsNotNull(serviceProductRelatedUpdateDateString)) {
            if (serviceProductRelatedUpdateDateString.endsWith(".0")) {
                this.serviceProductRelatedUpdateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMD_SPACE_HMS_, DateUtil.Formate.YMDTHMSSSZ_
                        , serviceProductRelatedUpdateDateString.substring(0, serviceProductRelatedUpdateDateString.length() - 2), DateUtil.Calendar_.ANNO_DOMINI);
            } else if (serviceProductRelatedUpdateDateString.endsWith("Z")) {
                this.serviceProductRelatedUpdateDateString = serviceProductRelatedUpdateDateString;
            } else {
                this.serviceProductRelatedUpdateDateString = dateUtil.getDateStringTransfer_localDateTime(DateUtil.Formate.YMDTHMSSSZ_, DateUtil.Formate.YMDTHMSSSZ_
                        , serviceProductRelatedUpdateDateString, DateUtil.Calendar_.ANNO_DOMINI);
            }
        }
    }

    /**
     * Lazily creates an empty ServiceProduct so this getter never returns null. Calling it has the
     * side effect of filling the field, so a later check of the field itself will no longer see it
     * unset.
     */
    public ServiceProduct getMainServiceProduct() {
        if (mainServiceProduct == null) {
            mainServiceProduct = new ServiceProduct();
        }
        return mainServiceProduct;
    }

    public void setMainServiceProduct(ServiceProduct mainServiceProduct) {
        this.mainServiceProduct = mainServiceProduct;
    }

    /**
     * Uses the same lazy creation as getMainServiceProduct.
     */
    public ServiceProduct getRelatedServiceProduct() {
        if (relatedServiceProduct == null) {
            relatedServiceProduct = new ServiceProduct();
        }
        return relatedServiceProduct;
    }

    public void setRelatedServiceProduct(ServiceProduct relatedServiceProduct) {
        this.relatedServiceProduct = relatedServiceProduct;
    }

    public Integer getRelatedServiceProductAddPrice() {
        return relatedServiceProductAddPrice;
    }

    public void setRelatedServiceProductAddPrice(Integer relatedServiceProductAddPrice) {
        this.relatedServiceProductAddPrice = relatedServiceProductAddPrice;
    }
}
