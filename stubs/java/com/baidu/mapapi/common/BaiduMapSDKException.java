// Stand-in for the Baidu map SDK's com.baidu.mapapi.common.BaiduMapSDKException (no registry
// serves the Baidu map SDK): thrown when the SDK cannot start.
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {

    public BaiduMapSDKException(String message) {
        super(message);
    }
}
