// Stand-in for Umeng common (com.umeng.umsdk:common is served, but its classes fail bytecode
// verification under Robolectric): the OAID callback.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
