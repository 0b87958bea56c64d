/*
 * Runs Main.main with System.out swapped for a UTF-8 buffer and restored in finally even if main
 * throws. It then checks that the printed text is a label followed by a JSON object holding a
 * sample weather record.
 */
package com.dorbevia.farmnet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class MainTest {

    @Test
    public void mainPrintsTheSampleWeatherRecordAsJson() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush is on and UTF-8 is used both to write and to read back, so the Chinese label
        // reaches the buffer intact.
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            Main.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String printed = buffer.toString(StandardCharsets.UTF_8);
        assertTrue(printed, printed.startsWith("结果={"));

        // The label is cut off and the rest is parsed with Gson as one object.
        JsonObject json = JsonParser.parseString(printed.substring("结果=".length())).getAsJsonObject();
        assertEquals("06200818002", json.get("thirdPartyDeviceId").getAsString());
        assertEquals(6, json.get("deviceType").getAsInt());
        // BigDecimal fields keep their decimal text.
        assertEquals("88.1", json.get("outdoorHumidity").getAsJsonPrimitive().getAsBigDecimal().toPlainString());
        // The date must print as this text, not as a number.
        assertEquals("2022-06-29 12:00:00", json.get("reportDate").getAsString());
        // Exactly 13 top-level members, so any field added to or dropped from the record fails
        // here.
        assertEquals(13, json.size());
    }
}
