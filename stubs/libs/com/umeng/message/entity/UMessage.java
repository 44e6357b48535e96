// A stand-in for the Umeng push SDK (Umeng push can't run here): no network. A pushed message (no fields are
// read here).
package com.umeng.message.entity;

public class UMessage {
}
