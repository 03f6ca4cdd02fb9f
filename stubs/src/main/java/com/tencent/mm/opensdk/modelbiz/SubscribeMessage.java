// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, not served): the answer to a
// subscribe-message request.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SubscribeMessage {
    private SubscribeMessage() {
    }

    public static class Resp extends BaseResp {
        @Override
        public int getType() {
            return 18;
        }
    }
}
