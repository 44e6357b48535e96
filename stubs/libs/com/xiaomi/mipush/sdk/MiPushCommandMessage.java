// A stand-in for Xiaomi MiPush (push can't run here): no network. The result of a command such as
// registration (no fields are read here).
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage {
}
