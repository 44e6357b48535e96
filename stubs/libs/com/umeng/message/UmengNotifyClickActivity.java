// A stand-in for the Umeng push SDK (Umeng push can't run here): no network. The activity a vendor-channel
// notification tap opens; here a plain Activity.
package com.umeng.message;

import android.app.Activity;

public class UmengNotifyClickActivity extends Activity {
}
