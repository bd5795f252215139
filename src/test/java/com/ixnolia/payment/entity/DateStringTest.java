/*
 * Checks that entity date-string setters turn database timestamps into an ISO-style UTC string,
 * and that the payment entities' Bean Validation constraints accept ordinary values. Input as
 * "yyyy-MM-dd HH:mm:ss", with or without a ".0" fraction, is expected to become
 * "yyyy-MM-ddTHH:mm:ss.000Z", and an already formatted value is kept as it is. Text in any other
 * layout makes the getter return null.
 */
package com.ixnolia.payment.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.notification.webapp.rds.entity.Email;

import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.hibernate.validator.messageinterpolation.ParameterMessageInterpolator;
import org.junit.Test;

public class DateStringTest {

    @Test
    public void databaseTimestampBecomesIsoString() {
        PaymentOrder paymentOrder = new PaymentOrder();
        // The ".0" fraction becomes ".000" and the "T" and "Z" are added. Setting that result
        // again (next setter) leaves it unchanged.
        paymentOrder.setPaymentOrderCreateDateString("2024-03-05 14:07:09.0");
        assertEquals("2024-03-05T14:07:09.000Z", paymentOrder.getPaymentOrderCreateDateString());

        paymentOrder.setPaymentOrderUpdateDateString("2024-03-05T14:07:09.000Z");
        assertEquals("2024-03-05T14:07:09.000Z", paymentOrder.getPaymentOrderUpdateDateString());
    }

    @Test
    public void emailReadsPlainTimestampAndUnknownTextGivesNull() {
        Email email = new Email();
        // Even without a fractional part in the input, ".000" milliseconds appear in the result.
        email.setEmailSendDateString("2024-12-31 23:59:58");
        assertEquals("2024-12-31T23:59:58.000Z", email.getEmailSendDateString());

        // A day-first date is not recognised, so the getter answers null instead of throwing.
        email.setEmailCreateDateString("31/12/2024");
        assertNull(email.getEmailCreateDateString());
    }

    @Test
    public void validationAcceptsOrdinaryPricesAndEveryDocumentedStatus() {
        // ParameterMessageInterpolator fills in message parameters without needing an Expression
        // Language implementation on the classpath.
        Validator validator = Validation.byDefaultProvider().configure()
                .messageInterpolator(new ParameterMessageInterpolator()).buildValidatorFactory().getValidator();
        PaymentOrder paymentOrder = new PaymentOrder();
        paymentOrder.setPaymentOrderTotalAmount(1500);
        paymentOrder.setPaymentOrderStatus(4);
        PaymentProduct paymentProduct = new PaymentProduct();
        paymentProduct.setServiceProductUnitPrice(750);
        paymentProduct.setPaymentProductQuantity(20);
        paymentProduct.setPaymentProductTotalAmount(15000);
        ServiceProduct serviceProduct = new ServiceProduct();
        serviceProduct.setServiceProductListPriceZh(990);
        serviceProduct.setServiceProductUnitPriceEn(30);
        ServiceProductRelated serviceProductRelated = new ServiceProductRelated();
        serviceProductRelated.setRelatedServiceProductAddPrice(199);
        for (Object entity : new Object[] {paymentOrder, paymentProduct, serviceProduct, serviceProductRelated}) {
            // Comparing collected "path message" strings with an empty set, instead of asserting
            // isEmpty, puts any offending property and its message into the failure output.
            assertEquals(Set.of(), validator.validate(entity).stream()
                    .map(v -> v.getPropertyPath() + " " + v.getMessage()).collect(Collectors.toSet()));
        }

        // Status 5 is one past the highest accepted value, and the first violation's message is
        // expected to read "max,4".
        paymentOrder.setPaymentOrderStatus(5);
        Set<ConstraintViolation<PaymentOrder>> violations = validator.validate(paymentOrder);
        assertEquals("max,4", violations.iterator().next().getMessage());
    }
}
