// A stand-in for Tencent TPNS's Huawei channel (HMS push can't run here): the service HMS messages
// and tokens would reach; none arrive here, and its callbacks do nothing.
package com.huawei.android.hms.tpns;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import com.huawei.hms.push.RemoteMessage;

public class HWHmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onMessageDelivered(String msgId, Exception exception) {
    }

    public void onNewToken(String token) {
    }

    public void onTokenError(Exception exception) {
    }
}
