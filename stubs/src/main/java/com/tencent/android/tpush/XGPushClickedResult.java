// Stand-in for Tencent TPNS push (com.tencent.android.tpush): a notification the user clicked or
// cleared.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private final int actionType;
    private final String content;
    private final String customContent;
    private final String activityName;

    public XGPushClickedResult(int actionType, String content, String customContent, String activityName) {
        this.actionType = actionType;
        this.content = content;
        this.customContent = customContent;
        this.activityName = activityName;
    }

    public int getActionType() {
        return actionType;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public String getActivityName() {
        return activityName;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult{actionType=" + actionType + ", customContent=" + customContent + "}";
    }
}
