/*
 * Subclasses JPush's JCommonService with nothing added, giving the app its own service class.
 */
package com.quaralix.jiajiadriver.service;

import cn.jpush.android.service.JCommonService;

public class MyService extends JCommonService {

}
