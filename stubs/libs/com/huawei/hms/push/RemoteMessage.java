// A stand-in for Huawei HMS Push (push can't run here): no network. A pushed message (no fields are read here).
package com.huawei.hms.push;

public class RemoteMessage {
}
