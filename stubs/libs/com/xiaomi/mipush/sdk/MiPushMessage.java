// A stand-in for Xiaomi MiPush (push can't run here): no network. A pushed message (no fields are read here).
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}
