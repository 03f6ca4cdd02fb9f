// Stand-in for Tencent TPNS push (com.tencent.android.tpush), a push service that can't be had
// here: the result callback of its account and registration calls.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
