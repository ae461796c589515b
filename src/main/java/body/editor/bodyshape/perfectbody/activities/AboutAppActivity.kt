package body.editor.bodyshape.perfectbody.activities

import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import app.ui2.AboutAppClickListener
import app.ui2.AboutAppImageLoader
import app.ui2.LocalizedActivity
import databinding.AboutAppBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * About screen: shows the app's published version and opens the about dialog from its info area.
 */
class AboutAppActivity : LocalizedActivity() {

    @JvmField
    val binding: Lazy<AboutAppBinding> = lazy { AboutAppBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.root)
        binding.value.backButton.setOnClickListener(AboutAppClickListener(this, 0))
        binding.value.infoLayout.setOnClickListener(AboutAppClickListener(this, 1))
        lifecycleScope.launch(Dispatchers.IO) { AboutAppImageLoader(this@AboutAppActivity) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key does what the back button does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AboutAppClickListener(this, 0).onClick(null)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
