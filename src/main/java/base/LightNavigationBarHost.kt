package base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.util2.SystemBarUtils
import com.quavolin.ayadidoctor.R
import java.util.Locale

/**
 * Base of the app's activities: applies the theme and the language that the subclass names,
 * inflates the view binding class that it passes up (none when it passes null) and keeps the
 * navigation bar light.
 */
abstract class LightNavigationBarHost<BINDING : ViewBinding>(private val viewType: Class<BINDING>?) :
    AppCompatActivity() {

    lateinit var binding: BINDING
        private set

    abstract fun getThemeStyleRes(): Int

    abstract fun getAppLanguageCode(): String

    override fun attachBaseContext(newBase: Context) {
        val locale = Locale(getAppLanguageCode())
        Locale.setDefault(locale)
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getThemeStyleRes())
        super.onCreate(savedInstanceState)
        viewType?.let {
            @Suppress("UNCHECKED_CAST")
            binding = it.getMethod("inflate", android.view.LayoutInflater::class.java)
                .invoke(null, layoutInflater) as BINDING
            setContentView(binding.root)
        }
        setLightNavigationBar()
    }

    fun setLightNavigationBar() {
        SystemBarUtils.setNavigationBarColor(this, R.color.greyscale_white)
        SystemBarUtils.setLightNavigationBar(this, true)
    }
}
