// Stand-in for the map company's navigation SDK (com.amap.api.navi.model.AimLessModeStat): cruise-mode
// statistics; cruise mode is not used, so never reported here.
package com.amap.api.navi.model;

public class AimLessModeStat {
}
