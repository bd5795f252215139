import com.ixnolia.logback.entity.LogReport;
import com.ixnolia.logback.util.LogUtil;
import com.ixnolia.payment.entity.PaymentOrder;
import com.ixnolia.util.AttributeCheck;
import com.ixnolia.util.QRCodeUtil;

import java.io.File;

/**
 * A caller of the library: checks an email address, writes a QR code and reads it back,
 * turns a database timestamp into the entities' date string, and logs a LogReport.
 * Run (see README): java -cp "target/classes:<dependency classpath>" example/Example.java
 */
public class Example {
    public static void main(String[] args) throws Exception {
        AttributeCheck attributeCheck = new AttributeCheck();
        System.out.println("isEmail(\"amy@example.com\") = " + attributeCheck.isEmail("amy@example.com"));
        System.out.println("isEmail(\"amy@\")            = " + attributeCheck.isEmail("amy@"));

        File image = File.createTempFile("example-qr", ".png");
        QRCodeUtil qrCodeUtil = new QRCodeUtil();
        qrCodeUtil.generateQRCodeImage("https://example.com/order/42", 240, 240, image.getPath());
        System.out.println("QR code " + image + " reads: " + qrCodeUtil.decodeQRCode(image));

        PaymentOrder paymentOrder = new PaymentOrder();
        paymentOrder.setPaymentOrderCreateDateString("2024-03-05 14:07:09.0");
        System.out.println("paymentOrderCreateDateString = " + paymentOrder.getPaymentOrderCreateDateString());

        LogReport logReport = new LogReport();
        logReport.setFunction("Example.main");
        logReport.setMessage("QR code written");
        logReport.setObject(image, image.length());
        new LogUtil().setLog(logReport, LogUtil.LogType.INFO);
    }
}
