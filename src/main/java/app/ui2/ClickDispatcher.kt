/*
 * Sends clicks from many screens through one listener. `type` picks the branch, and `target` and
 * `extra` are cast to whatever that branch needs, so a mismatched pair throws ClassCastException
 * at click time. The branches handle dialog confirmations, a report-problem email form, image
 * deletion, list row callbacks, and a loading dialog shown before a download task. They also copy
 * a tattoo onto the sticker layer, open the premium screen and expand FAQ rows, and every other
 * type goes to a wrapped listener. Nothing is kept between clicks, since each branch reads and
 * writes fields on its target.
 */
package app.ui2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.adapters.OptionsAdapter
import app.adapters.ItemClickListener2
import app.adapters.ActionRowHolder
import app.utils.AppUtils
import body.editor.bodyshape.perfectbody.R
import body.editor.bodyshape.perfectbody.activities.FAQsActivity
import body.editor.bodyshape.perfectbody.activities.HomeActivity
import body.editor.bodyshape.perfectbody.activities.MyStudioActivity
import body.editor.bodyshape.perfectbody.activities.PremiumActivity
import body.editor.bodyshape.perfectbody.activities.ReportProblemActivity
import body.editor.bodyshape.perfectbody.activities.StudioPreviewActivity
import databinding.ActivityReportProblemBinding
import dialogs.LoadingDialog
import picker.CategoryAdapter
import picker.ChildAdapter
import faq.FaqViewHolder
import fragments.TattooFragment
import stickers.StickerAdapter
import tattoo.TattooView
import java.io.File

class ClickDispatcher(
    val type: Int,
    val target: Any?,
    val extra: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val activity = target as MyStudioActivity
                val dialog = extra as AlertDialog
                // The dialog is dismissed first, so it closes even when starting the task below
                // throws.
                dialog.dismiss()
                try {
                    MyStudioAsyncTask(activity).execute("")
                } catch (e: Exception) {
                    val context = activity.context
                    // Only errors thrown while starting the task reach this toast.
                    Toast.makeText(context, context.resources.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val activity = target as ReportProblemActivity
                val binding = extra as ActivityReportProblemBinding
                // The fields come from the binding passed as `extra` and are stored on the
                // activity before any check. They stay set even when validation fails below.
                activity.deviceName = binding.etDeviceName.text.toString()
                activity.fullName = binding.etFullName.text.toString()
                activity.email = binding.etEmail.text.toString()
                activity.problem = binding.etProblem.text.toString()
                Log.e("TAG1", "devicename:  " + activity.deviceName + " ")
                Log.e("TAG1", "fullName:  " + activity.fullName + " ")
                Log.e("TAG1", "email:  " + activity.email + " ")
                Log.e("TAG1", "problem:  " + activity.problem + " ")
                // Only device name and email are required, so an empty full name or problem still
                // produces a message.
                activity.message = "From: " + activity.email + " \nFullName: " + activity.fullName +
                        "  \nDeviceName: " + activity.deviceName + " \nProblem:  " + activity.problem + " "
                val value = activity.binding
                // Checks run in this order: device name, then email, then feature. Only the first
                // failure is reported, and focus moves to that field.
                if (value.etDeviceName.length() == 0) {
                    val string = activity.getString(R.string.this_field_is_required)
                    val deviceField: EditText = value.etDeviceName
                    deviceField.error = string
                    deviceField.requestFocus()
                } else {
                    val emailField: EditText = value.etEmail
                    if (emailField.length() == 0) {
                        emailField.error = activity.getString(R.string.this_field_is_required)
                        emailField.requestFocus()
                    } else if (activity.feature == activity.getString(R.string.select_a_feature)) {
                        app.utils.UiHelper.showToast(activity, activity.getString(R.string.please_select_a_feature))
                    } else {
                        val message = activity.message
                        // The recipient is the activity's support address and the subject is the
                        // chosen feature. The message/rfc822 type asks for apps that handle mail.
                        val intent = Intent("android.intent.action.SEND")
                        intent.putExtra("android.intent.extra.EMAIL", arrayOf(activity.supportEmail))
                        intent.putExtra("android.intent.extra.SUBJECT", activity.feature)
                        intent.putExtra("android.intent.extra.TEXT", message)
                        intent.type = "message/rfc822"
                        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.send_mail_using)))
                        // The report screen closes as soon as the chooser opens, whether or not a
                        // mail is actually sent.
                        activity.finish()
                    }
                }
            }
            2 -> {
                val activity = target as StudioPreviewActivity
                val dialog = extra as AlertDialog
                dialog.dismiss()
                val file = File(activity.imagePath)
                // Deletion is skipped if the file is already gone. The scan broadcast, toast and
                // OK result still follow, so the caller gets the `refresh` extra either way.
                if (file.exists()) {
                    file.delete()
                }
                activity.sendBroadcast(
                    Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file))
                )
                Toast.makeText(activity.context, R.string.image_deleted, Toast.LENGTH_SHORT).show()
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("refresh", "refresh"))
                activity.finish()
            }
            3 -> {
                // The adapter's listener must be an (Int) -> Unit. It receives the holder's
                // current adapter position, which is RecyclerView.NO_POSITION (-1) while the row
                // is being removed.
                val item = target as MultiTypeAdapter
                val holder = extra as RecyclerView.ViewHolder
                @Suppress("UNCHECKED_CAST")
                (item.listener as (Int) -> Unit).invoke(holder.adapterPosition)
            }
            4 -> {
                val item = target as MultiTypeAdapter
                val holder = extra as ActionRowHolder
                val listener = item.listener as ItemClickListener2
                holder.adapterPosition
                // The listener must be HomeActivity. The gallery flag and the "try" source are set
                // before openGallery runs.
                val activity = listener as HomeActivity
                activity.galleryClicked = true
                activity.clickSource = "try"
                Log.e("TAG", "gallery clicked: ")
                activity.openGallery()
            }
            5 -> {
                val downloader = target as CategoryAdapter
                val holder = extra as ChildAdapter
                val context: Context = holder.context
                // Builds a loading dialog that cannot be cancelled, centered, as tall as its
                // content and 60% of the visible frame wide. For example, a 1080 px frame gives a
                // 648 px dialog.
                val loadingDialog = LoadingDialog(context)
                val window = loadingDialog.window
                val rect = Rect()
                if (window != null) {
                    val attributes: WindowManager.LayoutParams = window.attributes
                    window.setBackgroundDrawable(null)
                    window.decorView.getWindowVisibleDisplayFrame(rect)
                    attributes.width = (rect.width() * 0.6).toInt()
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                    attributes.gravity = Gravity.CENTER
                    window.attributes = attributes
                }
                loadingDialog.setCancelable(false)
                // This runs after the null background set above, so the window ends up with a
                // transparent background.
                if (loadingDialog.window != null) {
                    loadingDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                // The dialog is stored on the adapter so it can be dismissed through the adapter,
                // as the network check below does.
                downloader.progressDialog = loadingDialog
                app.utils.UiHelper.runTask(app.core.ActionRunner(3, holder, downloader))
                // With no network, the dialog is closed if it is showing and a toast explains why.
                if (!AppUtils.isNetworkAvailable(context)) {
                    if (downloader.progressDialog.isShowing) {
                        downloader.progressDialog.dismiss()
                    }
                    Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                }
            }
            6 -> {
                val adapter = target as StickerAdapter
                val clicked = extra as View
                Log.e("img_lock", "onClick")
                // A copy is made only when the clicked view is a TattooView whose listener is set.
                // Any other view goes straight to the broadcast.
                if (clicked is TattooView) {
                    val listener = clicked.listener
                    if (listener != null) {
                        val fragment = listener as TattooFragment
                        fragment.p()
                        val copy = TattooView(fragment.fragmentContext)
                        copy.listener = fragment
                        // The copy takes the main layout's current size as its parent bounds
                        // before applyTattoo is called with the clicked view's tattoo.
                        val width = fragment.rlMain.width.toFloat()
                        val height = fragment.rlMain.height.toFloat()
                        copy.parentWidth = width
                        copy.parentHeight = height
                        copy.applyTattoo(clicked.tattoo, false)
                        // A new generated id keeps the copy distinct from the original inside
                        // flSticker.
                        copy.id = View.generateViewId()
                        val group: ViewGroup = fragment.flSticker
                        group.addView(copy)
                        Log.e("colortype", "colortype: " + clicked.tattoo.colorType)
                        // A "white" color type copies the exact color. Any other type copies the
                        // hue progress instead.
                        if (clicked.tattoo.colorType == "white") {
                            copy.setColor(clicked.tattoo.color)
                        } else {
                            copy.setHueProgress(clicked.tattoo.hueProgress)
                        }
                        copy.setBorderTattooVisibility(true)
                    }
                }
                // The broadcast goes out on every click, whether or not a copy was made. It
                // reaches receivers registered for UPDATE_RECYCLER_ADAPTER with the default
                // category.
                val intent = Intent()
                intent.action = "UPDATE_RECYCLER_ADAPTER"
                intent.addCategory("android.intent.category.DEFAULT")
                adapter.context.sendBroadcast(intent)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val fn = target as () -> Unit
                val dialog = extra as Dialog
                // The callback runs while the dialog is still open, and the dialog is dismissed
                // only after it returns.
                fn.invoke()
                dialog.dismiss()
            }
            8 -> {
                val activity = target as Activity
                val dialog = extra as Dialog
                // Works from any activity. The premium screen starts first, then the dialog that
                // offered it closes.
                activity.startActivity(Intent(activity, PremiumActivity::class.java))
                dialog.dismiss()
            }
            9 -> {
                val adapter = target as OptionsAdapter
                val holder = extra as FaqViewHolder
                (adapter.context as FAQsActivity).recreated = true
                // Tapping the open row closes it by setting selectedIndex to -1, and tapping
                // another row opens that row. For example, with row 1 open, tapping 3 gives
                // previous 1 and selected 3, and both rows redraw. Tapping 3 again gives previous
                // 3 and selected -1.
                if (adapter.selectedIndex == holder.position) {
                    adapter.previousIndex = adapter.selectedIndex
                    adapter.selectedIndex = -1
                } else {
                    adapter.previousIndex = adapter.selectedIndex
                    adapter.selectedIndex = holder.position
                }
                val previous = adapter.previousIndex
                // A previous index of -1 means no row was open, so there is no old row to redraw.
                if (previous != -1) {
                    adapter.notifyItemChanged(previous)
                }
                adapter.notifyItemChanged(adapter.selectedIndex)
            }
            else -> {
                val snackbar = target as U4.n_2
                // Every type outside 0 to 9 lands here. The wrapped listener receives the same
                // view before the call on `target` runs.
                val listener = extra as View.OnClickListener
                listener.onClick(v)
                snackbar.a(1)
            }
        }
    }
}
