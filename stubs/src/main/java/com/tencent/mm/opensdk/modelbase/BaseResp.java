// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, not served): WeChat's answer to a call.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
