// Stand-in for the map company's search SDK (com.amap.api.services.core.AMapException): the checked
// exception a RouteSearch is made under, and the result code of a successful search.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
