package toolbar

import androidx.appcompat.widget.Toolbar
import app.util.EditTextUtils

/**
 * Gives the toolbar the default back arrow (in the primary colour), calling onClick when tapped.
 */
fun setToolbarNavigation(toolbar: Toolbar, onClick: () -> Unit) {
    EditTextUtils.setupToolbarNavigationWithDefaults(toolbar, 0, 0, onClick, 3)
}
