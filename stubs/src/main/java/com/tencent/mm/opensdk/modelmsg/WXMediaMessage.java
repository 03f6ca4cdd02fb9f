// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, not served): a message's content.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public String messageExt;
}
