/*
 * Captures System.out while HtmlUtils.getHtml runs and expects exactly one printed line with the
 * given text.
 */
package com.renbenix.wdmj.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

public class HtmlUtilsTest {

    @Test
    public void printsThePageToken() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            HtmlUtils.getHtml();
        } finally {
            // Restored in finally, so a throwing call can't leave later output going into the
            // buffer.
            System.setOut(out);
        }
        assertEquals("Exception:TOKEN_PLACEHOLDER" + System.lineSeparator(), printed.toString(StandardCharsets.UTF_8));
    }
}
