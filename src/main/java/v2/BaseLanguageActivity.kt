package v2

import android.os.Bundle
import app.chat.adapter.LanguageAdapter
import base.LightNavigationBarHost
import com.quavolin.shared.databinding.ActivityLanguageBinding
import com.quavolin.shared.enums.Language

/**
 * The language screen: lists the app's languages and hands the one chosen to
 * onNewLanguageSelected, which stores and applies it.
 */
abstract class BaseLanguageActivity :
    LightNavigationBarHost<ActivityLanguageBinding>(ActivityLanguageBinding::class.java) {

    abstract fun onNewLanguageSelected(language: Language)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.languagesRv.adapter = LanguageAdapter(Language.values().toList(), ::onNewLanguageSelected)
    }
}
