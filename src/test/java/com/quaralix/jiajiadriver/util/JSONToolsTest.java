package com.quaralix.jiajiadriver.util;

import static org.junit.Assert.assertEquals;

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
}
