// A stand-in for the Umeng push SDK (Umeng push can't run here): no network. What PushAgent calls when a
// notification is tapped.
package com.umeng.message;

public class UmengNotificationClickHandler {
}
