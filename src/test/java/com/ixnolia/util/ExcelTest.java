/*
 * Checks the column-letter list from ExcelAlphabet and the cell styles that HSSFCellStyleUtil
 * builds in a fresh HSSFWorkbook. The styles are compared by alignment, font name and height, and
 * data-format string.
 */
package com.ixnolia.util;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.junit.Test;

public class ExcelTest {

    @Test
    public void alphabetRunsFromAToZZ() {
        List<String> alphabet = new ExcelAlphabet().get();
        // 26 single letters plus 26 * 26 = 676 two-letter names gives 702. Index 26 is "AA", index
        // 52 = 26 + 26 starts the "B" run with "BA", and index 701 is the last, "ZZ".
        assertEquals(702, alphabet.size());
        assertEquals("Z", alphabet.get(25));
        assertEquals("AA", alphabet.get(26));
        assertEquals("BA", alphabet.get(52));
        assertEquals("ZZ", alphabet.get(701));
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZ", new String(new ExcelAlphabet().getSimpleAlphabet()));
    }

    @Test
    public void stylesCarryFormatsFontAndAlignment() throws Exception {
        // try-with-resources closes the workbook after the assertions.
        try (HSSFWorkbook workbook = new HSSFWorkbook()) {
            HSSFCellStyleUtil styleUtil = new HSSFCellStyleUtil();
            HSSFCellStyle title = styleUtil.getTitleStyle(workbook);
            assertEquals(HorizontalAlignment.CENTER, title.getAlignment());
            assertEquals("標楷體", title.getFont(workbook).getFontName());
            // POI font heights are in twentieths of a point, so 280 is 14 pt and the 240 below is
            // 12 pt.
            assertEquals(280, title.getFont(workbook).getFontHeight());

            // With true, getContentStyle centers the content. With false, it carries the "#,##0"
            // thousands-separated integer format.
            assertEquals(HorizontalAlignment.CENTER, styleUtil.getContentStyle(workbook, true).getAlignment());
            assertEquals("#,##0", styleUtil.getContentStyle(workbook, false).getDataFormatString());
            assertEquals(240, styleUtil.getContentStyle(workbook, false).getFont(workbook).getFontHeight());
            assertEquals("yyyy/mm/dd", styleUtil.getDateContentStyle(workbook).getDataFormatString());
            assertEquals("#,##0.0", styleUtil.getDoubleStyle(workbook).getDataFormatString());
            assertEquals("0.00%", styleUtil.getPercentageStyle(workbook).getDataFormatString());
        }
    }
}
