package com.ixnolia.payment.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.notification.webapp.rds.entity.Email;

import org.junit.Test;

public class DateStringTest {

    @Test
    public void databaseTimestampBecomesIsoString() {
        PaymentOrder paymentOrder = new PaymentOrder();
        paymentOrder.setPaymentOrderCreateDateString("2024-03-05 14:07:09.0");
        assertEquals("2024-03-05T14:07:09.000Z", paymentOrder.getPaymentOrderCreateDateString());

        paymentOrder.setPaymentOrderUpdateDateString("2024-03-05T14:07:09.000Z");
        assertEquals("2024-03-05T14:07:09.000Z", paymentOrder.getPaymentOrderUpdateDateString());
    }

    @Test
    public void emailReadsPlainTimestampAndUnknownTextGivesNull() {
        Email email = new Email();
        email.setEmailSendDateString("2024-12-31 23:59:58");
        assertEquals("2024-12-31T23:59:58.000Z", email.getEmailSendDateString());

        email.setEmailCreateDateString("31/12/2024");
        assertNull(email.getEmailCreateDateString());
    }
}
