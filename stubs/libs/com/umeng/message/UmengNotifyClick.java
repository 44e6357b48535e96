// A stand-in for the Umeng push SDK (Umeng push can't run here): no network. Handles a vendor-channel
// notification tap: any intent handed to it is reported as a tapped message.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import com.umeng.message.entity.UMessage;

public abstract class UmengNotifyClick {

    public abstract void onMessage(UMessage msg);

    public void onCreate(Activity activity, Intent intent) {
        onNewIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        if (intent != null) {
            onMessage(new UMessage());
        }
    }
}
