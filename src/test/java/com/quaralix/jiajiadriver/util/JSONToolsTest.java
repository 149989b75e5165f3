/*
 * Checks how JSONTools reads broken or incomplete replies. A body that is not JSON, or a null
 * body, parses to an empty object, so a missing int reads as 0 and a missing string reads as an
 * empty string. A null, empty or non-numeric amount reads as BigDecimal.ZERO, and a missing key
 * falls back to the default the caller passes.
 */
package com.quaralix.jiajiadriver.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reply envelope {statusCode, message, data} as RequestUtil reads it through JSONTools. */
@RunWith(RobolectricTestRunner.class)
public class JSONToolsTest {

    @Test
    public void brokenOrEmptyReplyReadsAsEmptyObject() {
        assertEquals(0, JSONTools.getInt(JSONTools.parseJSON("<html>502</html>"), "statusCode"));
        assertEquals("", JSONTools.getString(JSONTools.parseJSON(null), "data"));
    }

    @Test
    public void nullEmptyOrTextAmountReadsAsZero() {
        JSONObject reply = JSONTools.parseJSON("{\"a\":null,\"b\":\"\",\"c\":\"abc\"}");
        for (String key : new String[]{"a", "b", "c"}) {
            // BigDecimal.equals also compares scale, so this passes only for a zero of scale 0; a
            // result of 0.00 would fail.
            assertEquals(BigDecimal.ZERO, JSONTools.getBigDecimal(reply, key));
        }
    }

    @Test
    public void missingKeyGivesTheDefault() {
        assertEquals("none", JSONTools.getObject(JSONTools.parseJSON("{\"a\":1}"), "b", "none"));
        assertEquals("none", JSONTools.getDate(JSONTools.parseJSON("{\"a\":1}"), "b", "", "none"));
    }
}
