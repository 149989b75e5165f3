// Stand-in for the map company's map SDK (com.amap.api.maps.AMapException): the checked exception that
// AMapNavi.getInstance declares.
package com.amap.api.maps;

/**
 * Carries no message or error code, unlike the SDK's exception.
 */
public class AMapException extends Exception {
}
