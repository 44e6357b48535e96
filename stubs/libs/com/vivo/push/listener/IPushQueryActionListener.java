// A stand-in for the vivo push SDK (push can't run here): no network. Told the result of a query.
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String result);

    void onFail(Integer errorCode);
}
