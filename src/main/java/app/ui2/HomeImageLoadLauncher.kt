package app.ui2

import body.editor.bodyshape.perfectbody.activities.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeImageLoadLauncher(homeActivity: HomeActivity) {
    // The export runs on the IO dispatcher so file writes stay off the caller's thread.
    withContext(Dispatchers.IO) {
        DrawableImageExporter(homeActivity)
    }
}
