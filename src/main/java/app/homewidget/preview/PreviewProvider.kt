package app.homewidget.preview

import android.content.Context

/** A widget receiver whose previews draw prepared sample content. */
interface PreviewProvider {
    fun preparePreview(context: Context)
}
