package com.dy120.module.prescription.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.dy120.module.entity.prescribe.Medicine

/**
 * Opens the usage page for a medicine under the extra "data", and gives back the medicine the
 * page returns under the same key; null when the page is left without confirming.
 */
class MyActivityResultContract : ActivityResultContract<Medicine, Medicine?>() {

    override fun createIntent(context: Context, input: Medicine): Intent =
        Intent(context, UsageActivity::class.java).putExtra("data", input)

    override fun parseResult(resultCode: Int, intent: Intent?): Medicine? =
        if (resultCode == Activity.RESULT_OK) intent?.getSerializableExtra("data") as? Medicine else null
}
