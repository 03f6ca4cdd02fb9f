// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, not served): a request from WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
