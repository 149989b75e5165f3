package com.quaralix.jiajiadriver.util;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reply envelope {statusCode, message, data} as RequestUtil reads it through JSONTools. */
@RunWith(RobolectricTestRunner.class)
public class JSONToolsTest {

    @Test
    public void envelopeGivesCodeMessageAndDataAsText() {
        JSONObject reply = JSONTools.parseJSON("{\"statusCode\":200,\"message\":\"ok\",\"data\":{\"uuid\":\"u1\"}}");
        assertEquals(200, JSONTools.getInt(reply, "statusCode"));
        assertEquals("ok", JSONTools.getString(reply, "message"));
        assertEquals("u1", JSONTools.getString(JSONTools.getString(reply, "data"), "uuid"));
    }

    @Test
    public void brokenOrEmptyReplyReadsAsEmptyObject() {
        assertEquals(0, JSONTools.getInt(JSONTools.parseJSON("<html>502</html>"), "statusCode"));
        assertEquals("", JSONTools.getString(JSONTools.parseJSON(null), "data"));
    }
}
