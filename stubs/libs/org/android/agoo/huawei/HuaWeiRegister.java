// A stand-in for the Umeng push SDK's agoo vendor channel for Huawei (push can't run here):
// registering does nothing.
package org.android.agoo.huawei;

import android.content.Context;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Context context) {
    }
}
