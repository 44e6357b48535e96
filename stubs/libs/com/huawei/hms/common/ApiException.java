// A stand-in for Huawei HMS Push (push can't run here): no network. What a failed HMS call throws.
package com.huawei.hms.common;

public class ApiException extends Exception {
}
