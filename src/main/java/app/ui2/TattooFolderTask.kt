/*
 * Runs one of two background jobs, chosen by the constructor that fills the mode, host and data
 * fields. In share mode, the background step turns each selected studio item's file into a content
 * URI, and the main-thread step opens a chooser with a single or multiple send, or shows a toast.
 * In folder mode, the background step scans category folders under the app's files directory and
 * returns the tattoo items of the category whose name equals the editor's sourcePath. The
 * main-thread step then puts those items into a paged adapter with tabs. Every method casts host
 * and data according to mode.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.editor.brush.NoOpListener
import app.editor.brush.TattooEditor
import app.utils.AppUtils
import body.editor.bodyshape.perfectbody.R
import body.editor.bodyshape.perfectbody.activities.EditorActivity
import body.editor.bodyshape.perfectbody.activities.MyStudioActivity
import models.MyStudioItem
import com.google.android.material.tabs.TabLayoutMediator
import java.io.File
import java.util.ArrayList
import java.util.Locale
import picker.CategoryAdapter
import picker.TattooCategory
import model.TattooItem

class TattooFolderTask : AsyncTask<Any?, Any?, Any?> {

    /**
     * In share mode this holds the URI list, and in folder mode it holds the EditorActivity, which
     * is read as a Context.
     */
    private val data: Any
    /**
     * In share mode this holds the MyStudioActivity, and in folder mode it holds the TattooEditor.
     */
    private val host: Any
    private var mode: Int

    /**
     * Share mode starts with an empty URI list, which doInBackground fills in place and
     * onPostExecute reads back from this field.
     */
    constructor(activity: MyStudioActivity) : super() {
        this.mode = MODE_SHARE
        this.host = activity
        this.data = ArrayList<Uri>()
    }

    /**
     * Folder mode keeps the activity in data so the background step can reach filesDir and string
     * resources.
     */
    constructor(editor: TattooEditor, activity: EditorActivity) : super() {
        this.mode = MODE_FOLDERS
        this.host = editor
        this.data = activity
    }


    companion object {
        private const val MODE_SHARE = 0
        private const val MODE_FOLDERS = 1
    }

    override fun onPreExecute() {
        when (this.mode) {
            // The container shown here is hidden again at the end of the share branch of
            // onPostExecute.
            MODE_SHARE -> (this.host as MyStudioActivity).container.visibility = View.VISIBLE
            else -> super.onPreExecute()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg params: Any?): Any? {
        when (this.mode) {
            MODE_SHARE -> {
                val uris = this.data as ArrayList<Uri>
                val activity = this.host as MyStudioActivity
                // Only items whose selected flag is set contribute. Each path becomes a URI under
                // the authority packageName plus ".provider", so package "a.b" gives
                // "a.b.provider".
                for (i in activity.items.indices) {
                    if ((activity.items[i] as MyStudioItem).selected) {
                        val file = File((activity.items[i] as MyStudioItem).filePath)
                        val fromFile = FileProvider.getUriForFile(
                            activity.activity,
                            activity.packageName + ".provider",
                            file
                        )
                        uris.add(fromFile)
                    }
                }
                // This return value is not used; onPostExecute reads the URIs from the data field.
                return ""
            }
            else -> {
                val context = this.data as Context

                // The root is filesDir plus the directory_body string resource, and it is created
                // if missing. On a fresh install it is empty, so the result is null.
                val dir = File(context.filesDir, context.resources.getString(R.string.directory_body))
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val folder = dir.absolutePath

                val root = File(folder)
                val categories = ArrayList<TattooCategory>()
                if (root.exists() && root.isDirectory) {
                    Log.e("GettingFoldersAsyncTask", "1: fileName: " + root.name)

                    // listFiles returns null if the path is not a directory or cannot be read, and
                    // then no categories are collected.
                    val folders = File(root.absolutePath).listFiles()
                    if (folders != null) {
                        for (file in folders) {
                            val category = TattooCategory()
                            // A plain file at the top level still adds a category, with its name
                            // and items left at their defaults.
                            if (!file.exists() || !file.isDirectory) {
                                categories.add(category)
                                continue
                            }
                            Log.e("GettingFoldersAsyncTask", "2: fileName: " + file.name)
                            category.name = file.name
                            // A category folder that cannot be listed is added with its name set
                            // but its items left at their defaults.
                            val subFolders = File(file.absolutePath).listFiles()
                            if (subFolders == null) {
                                categories.add(category)
                                continue
                            }
                            val list = ArrayList<TattooItem>()
                            for (subFolder in subFolders) {
                                // Only subfolders of a category become TattooItems; plain files
                                // directly inside a category folder are skipped.
                                if (!subFolder.exists() || !subFolder.isDirectory) continue
                                Log.e("GettingFoldersAsyncTask", "3: fileName: " + subFolder.name)
                                val item = TattooItem()
                                item.name = subFolder.name
                                val listFiles = File(subFolder.absolutePath).listFiles()
                                val listOfPaths = ArrayList<String>()
                                // Three generated names come before the real file paths; for
                                // subfolder "Abs" they are "tattoo_abs_1", "tattoo_abs_2" and
                                // "tattoo_abs_3". Lowercasing uses the root locale.
                                listOfPaths.add("tattoo_" + subFolder.name.lowercase(Locale.ROOT) + "_1")
                                listOfPaths.add("tattoo_" + subFolder.name.lowercase(Locale.ROOT) + "_2")
                                listOfPaths.add("tattoo_" + subFolder.name.lowercase(Locale.ROOT) + "_3")
                                // Real file paths follow the three generated names in listFiles
                                // order, which is not guaranteed to be sorted.
                                for (path in listFiles) {
                                    if (!path.exists()) continue
                                    Log.e("GettingFoldersAsyncTask", "4: fileName: " + path.name)
                                    listOfPaths.add(path.absolutePath)
                                }
                                // The count comes from a fixed table keyed on the exact,
                                // case-sensitive subfolder name, not from the files found. "abs"
                                // or any unlisted name gives 0.
                                item.count =
                                    when(subFolder.name){
                                        "Abs" -> 17
                                        "Animal" -> 54
                                        "Body" -> 16
                                        "Aqua" -> 16
                                        "Face" -> 19
                                        "Abstract" -> 23
                                        "Bird" -> 19
                                        "Dragon" -> 37
                                        "Butterfly" -> 39
                                        "Flower" -> 57
                                        "Heart" -> 21
                                        "Skull" -> 40
                                        "Eye" -> 17
                                        "Item" -> 36
                                        else -> 0
                                    }
                                item.paths = listOfPaths
                                list.add(item)
                                // the list is re-sorted after every insert
                                list.sortWith(compareBy { it.name })
                            }
                            category.items = list
                            categories.add(category)
                        }
                        // Categories are ordered by name after the scan, but only the matching
                        // category's items are returned.
                        categories.sortWith(compareBy { it.name })
                    }
                }

                // This is a linear search for the first category named exactly like the editor's
                // sourcePath. If none matches, or nothing was scanned, the method returns null.
                if (categories.isNotEmpty() && categories.size > 0) {
                    for (index in 0 until categories.size) {
                        if (categories[index].name == (this.host as TattooEditor).sourcePath) {
                            return categories[index].items as ArrayList<TattooItem>
                        }
                    }
                }
                return null
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onPostExecute(result: Any?) {
        when (this.mode) {
            MODE_SHARE -> {
                // Any toast held in AppUtils.toast is cancelled before a new share or message can
                // appear.
                val toast = AppUtils.toast
                toast?.cancel()
                // This debounces sharing. With lastTime at 5000 and a current time of 5600, the
                // share is skipped, lastTime stays at 5000, and the container is still hidden.
                val time = System.currentTimeMillis()
                val activity = this.host as MyStudioActivity
                if (time - activity.lastTime >= 1000) {
                    activity.lastTime = time
                    val uris = this.data as ArrayList<Uri>?
                    if (uris != null && uris.size == 1) {
                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uris[0])
                        // The read grant lets the receiving app open the content URIs produced by
                        // FileProvider.
                        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        shareIntent.type = "image/*"
                        activity.activity.startActivity(
                            Intent.createChooser(
                                shareIntent,
                                "Share files"
                            )
                        )
                    } else {
                        val uris2 = this.data as ArrayList<Uri>?
                        if (uris2.isNullOrEmpty()) {
                            Toast.makeText(
                                activity.activity,
                                R.string.msg_select_file_to_share,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            activity.activity.startActivity(
                                Intent.createChooser(
                                    Intent().apply {
                                        action = Intent.ACTION_SEND_MULTIPLE
                                        putParcelableArrayListExtra(Intent.EXTRA_STREAM, this@TattooFolderTask.data as ArrayList<Uri>)
                                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                        type = "image/*"
                                    },
                                    "Share files"
                                )
                            )
                        }
                    }
                }
                // The container is hidden whether or not a chooser or toast was shown.
                activity.container.visibility = View.GONE
                return
            }
            else -> {
                // Null here means no category matched or the scan found nothing.
                val items = result as ArrayList<TattooItem>?
                super.onPostExecute(items)
                val editor = this.host as TattooEditor
                // The progress bar is hidden before the empty and cancelled checks, so it also
                // disappears when nothing is shown.
                editor.progressBar.visibility = View.GONE
                if (items.isNullOrEmpty() || this.isCancelled)
                    return

                // Tabs are shown only outside pick mode, but the mediator below still attaches
                // them.
                if (!editor.isPickMode)
                    editor.tabLayout.visibility = View.VISIBLE

                // Pick or replace mode locks the editor, and that lock turns on multi-selection in
                // the adapter built next.
                if (editor.isPickMode || editor.isReplace)
                    editor.isLocked = true

                // The adapter's categories are the TattooItems of the matched category, so each
                // page and tab stands for one subfolder.
                editor.tattooAdapter = CategoryAdapter().apply {
                    this.context = editor.activity
                    this.categories = items
                    this.onClick = editor
                    this.multiSelect = editor.isLocked
                    // Each load starts with an empty selection, so earlier picks do not carry
                    // over.
                    this.selected = ArrayList<String>()
                }
                editor.viewPager2.adapter = editor.tattooAdapter

                // This jumps to the saved page without animation before the tabs are linked.
                editor.viewPager2.setCurrentItem(editor.spareIndex, false)
                // Tab titles come from item names, with the tab position used as the index into
                // items.
                TabLayoutMediator(editor.tabLayout, editor.viewPager2) { tab, position ->
                    tab.text = items[position].name
                }.attach()

                editor.tabLayout.addOnTabSelectedListener(NoOpListener())

                return
            }
        }
    }

}
