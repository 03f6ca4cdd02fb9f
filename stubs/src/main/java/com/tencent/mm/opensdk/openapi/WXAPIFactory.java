// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, not served). WeChat itself can't be had
// here: the API reads the intent WeChat starts the app's callback activity with (command type
// "_wxapi_command_type", message extra info "_wxobject_message_ext") and calls the handler: a
// show-message request (4) goes to onReq, any other command to onResp as that command's answer.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registered = appId;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                if (extras == null || handler == null) return false;
                final int type = extras.getInt("_wxapi_command_type", 0);
                if (type == 0) return false;
                if (type == 4) {
                    ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
                    req.message = new WXMediaMessage();
                    req.message.messageExt = extras.getString("_wxobject_message_ext");
                    handler.onReq(req);
                } else {
                    BaseResp resp = new BaseResp() {
                        @Override
                        public int getType() {
                            return type;
                        }
                    };
                    resp.errCode = extras.getInt("_wxapi_baseresp_errcode", 0);
                    handler.onResp(resp);
                }
                return true;
            }
        };
    }
}
