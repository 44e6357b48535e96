// A stand-in for the vivo push SDK (push can't run here): no network. Told the state code of a push action.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
