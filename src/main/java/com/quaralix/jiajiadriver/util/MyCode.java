/*
 * Holds shared constant keys and integer codes, with no behaviour of its own. MyTextUtil passes
 * TYPE as an Intent extra key when it opens WebViewActivity, so any reader of that extra must use
 * the same constant. The int codes run from 1000 to 1150 in steps of ten and are all distinct.
 */
package com.quaralix.jiajiadriver.util;

public class MyCode {

    /**
     * Keys are compared as exact strings, so changing a value stays consistent only for callers
     * that reference the constant rather than a copy of its text.
     */
    public static final String IS_CITY = "is_city";
    public static final String IS_ADDRESS = "is_address";
    public static final String CITY = "city";
    public static final String LINE = "line";
    public static final String CITY_CODE = "city_code";
    public static final String TYPE_DETAIL = "type_detail";
    public static final String PHONE_CODE = "phone_code";
    public static final String ORDER_CAR = "order_car";
    public static final String PHONE = "phone";

    public static final String LINE_ID = "line_id";
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String END_CITY = "end_city";

    public static final String START_CITY = "start_city";
    public static final String START_CITY_PIO = "start_city_pio";
    public static final String START_CITY_PIO_LAT = "start_city_pio_lat";
    public static final String START_CITY_PIO_LNG = "start_city_pio_lng";
    public static final String END_CITY_PIO_LAT = "end_city_pio_lat";
    public static final String END_CITY_PIO_LNG = "end_city_pio_lng";
    public static final String END_CITY_PIO = "end_city_pio";
    public static final String ENTRANCE = "entrance";
    public static final String DATA = "data";
    public static final String TYPE = "type";
    public static final String POSITION = "position";

    public static final String LOCATION = "location";
    public static final String LAT_LNG = "latLng";
    public static final String START_CITY_CODE = "start_city_code";
    public static final String END_CITY_CODE = "end_city_code";
    public static final String ID = "id";
    public static final String ORDER_ID = "order_id";
    public static final String MONEY = "money";
    /**
     * Twelve codes are spaced ten apart from 1000 to 1110, and four more from 1120 to 1150 are
     * declared further down. A new code needs a value that none of these sixteen already uses, or
     * it will not stay distinct.
     */
    public static final int CODE_1000 = 1000;
    public static final int CODE_1010 = 1010;
    public static final int CODE_1020 = 1020;
    public static final int CODE_1030 = 1030;
    public static final int CODE_1040 = 1040;
    public static final int CODE_1050 = 1050;
    public static final int CODE_1060 = 1060;
    public static final int CODE_1070 = 1070;
    public static final int CODE_1080 = 1080;
    public static final int CODE_1090 = 1090;
    public static final int CODE_1100 = 1100;
    public static final int CODE_1110 = 1110;
    public static final String NUMBER = "number";
    public static final String PRICE = "price";
    public static final String TIME = "time";

    public static final String START_LAT = "start_lat";
    public static final String START_LNG = "start_lng";

    public static final String END_CITY_PIO_CODE = "end_city_pio_code";
    public static final String START_CITY_PIO_CODE = "start_city_pio_code";

    public static final int CODE_1120 = 1120;
    public static final int CODE_1130 = 1130;
    public static final int CODE_1140 = 1140;

    public static final String PAY_TYPE = "pay_type";
    public static final String TIP = "tip";
    public static final int CODE_1150 = 1150;
    /**
     * These place-id keys and LINE_BOOKING_ID use camel case, while START_LAT_LNG and END_LAT_LNG
     * stay in snake case. A lookup must match the exact spelling, so LINE_ID and LINE_BOOKING_ID
     * do not share a naming style.
     */
    public static final String INTER_CITY_LINE_ID = "intercityLineId";
    public static final String START_PLACE_ID = "startPlaceId";
    public static final String END_PLACE_ID = "endPlaceId";
    public static final String START_LAT_LNG = "start_lat_lng";
    public static final String END_LAT_LNG = "end_lat_lng";
    public static final String LINE_BOOKING_ID = "lineBookingId";
}
