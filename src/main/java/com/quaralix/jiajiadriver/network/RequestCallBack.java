/*
 * All three methods take an int code first, so every outcome carries it, not only success.
 */
package com.quaralix.jiajiadriver.network;

/**
 * 请求结果回调：成功时 response 收到 data，失败时 error 收到提示，无网络时 noNetwork
 */
public interface RequestCallBack {

    void response(int code, String data);

    void error(int code, String message);

    void noNetwork(int code, String message);
}
