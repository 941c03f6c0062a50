package navigation

import android.app.Activity
import utils.AppUtils

/** Opens the target's screen on top of this one. */
fun Activity.navigate(target: Activity) = AppUtils.navigateTo(this, target)
