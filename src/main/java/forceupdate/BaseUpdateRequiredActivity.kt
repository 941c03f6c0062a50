package forceupdate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.dialog.HelpClickListener
import base.LightNavigationBarHost
import com.quavolin.ayadidoctor.R
import com.quavolin.shared.databinding.ActivityUpdateRequiredBinding

/**
 * The screen shown when the installed version may no longer be used: the app's logo, its version,
 * a button to the app's store page and the support button.
 */
abstract class BaseUpdateRequiredActivity :
    LightNavigationBarHost<ActivityUpdateRequiredBinding>(ActivityUpdateRequiredBinding::class.java) {

    abstract fun getVersion(): String

    abstract fun getLogoRes(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.appLogoIv.setImageResource(getLogoRes())
        binding.subTitleTv.text = getString(R.string.update_required_version_msg, getVersion())
        binding.goToStoreBtn.setOnClickListener { openStore() }
        binding.helpFab.setOnClickListener(HelpClickListener.INSTANCE)
    }

    /** The store app when one is installed, else the store's web page. */
    private fun openStore() {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        startActivity(if (market.resolveActivity(packageManager) != null) market else web)
    }
}
