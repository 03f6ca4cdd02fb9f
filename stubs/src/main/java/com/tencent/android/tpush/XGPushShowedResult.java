// Stand-in for Tencent TPNS push (com.tencent.android.tpush): a notification that was shown.
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private final String content;
    private final int pushChannel;

    public XGPushShowedResult(String content, int pushChannel) {
        this.content = content;
        this.pushChannel = pushChannel;
    }

    public String getContent() {
        return content;
    }

    public int getPushChannel() {
        return pushChannel;
    }
}
