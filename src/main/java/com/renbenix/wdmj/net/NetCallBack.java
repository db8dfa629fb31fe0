/*
 * Receives request outcomes on the main thread, tagged with InterfaceMethodManager's request id.
 */
package com.renbenix.wdmj.net;

public interface NetCallBack {

    void onError(int id);

    void processMessage(int id, String result);
}
