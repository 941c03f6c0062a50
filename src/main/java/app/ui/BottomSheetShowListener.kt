/*
 * Forces a BottomSheetDialog open at full height when it is shown, by finding its sheet container
 * and setting the behavior's state.
 */
package app.ui

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.intercom.android.R

object BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // -1 is PEEK_HEIGHT_AUTO, which lets the behavior compute the collapsed height itself.
        behavior.peekHeight = -1
    }
}
