// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, not served): WeChat asking the app to
// show a message (type 4), with the message's extra info.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class ShowMessageFromWX {
    private ShowMessageFromWX() {
    }

    public static class Req extends BaseReq {
        public WXMediaMessage message;

        @Override
        public int getType() {
            return 4;
        }
    }
}
