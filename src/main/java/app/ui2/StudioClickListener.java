/*
 * Click listener for MyStudioActivity's controls, with the action fixed at construction. Action 0
 * leaves selection mode: it hides the action group and the up button, clears every item's selected
 * flag and redraws the adapter. Action 1 starts a TattooFolderTask with a single empty-string
 * argument. Any other action asks before deleting. With nothing selected it shows a toast;
 * otherwise it opens a non-cancelable dialog whose yes button gets a ClickDispatcher and whose no
 * button gets a DialogDismissListener2.
 */
package app.ui2;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.MyStudioActivity;

import models.MyStudioItem;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public final class StudioClickListener implements View.OnClickListener {
    public final int action;
    public final MyStudioActivity studio;

    public StudioClickListener(MyStudioActivity myStudioActivity, int action) {
        this.action = action;
        this.studio = myStudioActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        // index only advances in action 0's loop, so the default branch passes 0 to both dialog
        // listeners.
        int index = 0;
        MyStudioActivity myStudioActivity = this.studio;
        switch (action) {
            case 0:
                myStudioActivity.selectionMode = Boolean.FALSE;
                myStudioActivity.actionGroup.setVisibility(View.GONE);
                if (myStudioActivity.getSupportActionBar() != null) {
                    myStudioActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }
                // new ArrayList(items) copies references, so clearing the flags here also clears
                // them on the objects that the adapter's pendingItems holds.
                while (index < myStudioActivity.items.size()) {
                    ((MyStudioItem) myStudioActivity.items.get(index)).selected = Boolean.FALSE;
                    index++;
                }
                myStudioActivity.adapter.notifyDataSetChanged();
                return;
            case 1:
                String path = MyStudioActivity.subFolderPath;
                myStudioActivity.getClass();
                new TattooFolderTask(myStudioActivity).execute(new String[]{""});
                return;
            default:
                // Scans every item without stopping at the first match; any selected item is
                // enough to open the dialog.
                boolean anySelected = false;
                for (int position = 0; position < myStudioActivity.items.size(); position++) {
                    if (((MyStudioItem) myStudioActivity.items.get(position)).selected) {
                        anySelected = true;
                    }
                }
                if (!anySelected) {
                    AppCompatActivity baseActivity = myStudioActivity.activity;
                    Toast.makeText(baseActivity, baseActivity.getResources().getString(R.string.studio_nothing_selected), Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(myStudioActivity.activity);
                    View inflate = myStudioActivity.getLayoutInflater().inflate(R.layout.dialog_delete_studio, null);
                    alertDialogBuilder.setView(inflate);
                    TextView textView = (TextView) inflate.findViewById(R.id.tv_yes);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.tv_no);
                    // A TextView scrolls a marquee only while selected, so setSelected(true) makes
                    // the No label scroll when it is too long to fit.
                    textView2.setSelected(true);
                    textView2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    AlertDialog create = alertDialogBuilder.create();
                    // Non-cancelable, so back presses and outside taps do not close it.
                    create.setCancelable(false);
                    create.show();
                    Rect rect = new Rect();
                    // Window attributes are set after show(). The width is 80% of the visible
                    // display frame, e.g. 1080 px gives 864 px, and the height wraps the content.
                    Window window = create.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        // Clearing the window background leaves only the inflated layout's own
                        // background visible.
                        window.setBackgroundDrawable(null);
                        window.getDecorView().getWindowVisibleDisplayFrame(rect);
                        attributes.width = (int) (rect.width() * 0.8f);
                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(attributes);
                    }
                    textView.setOnClickListener(new ClickDispatcher(index, myStudioActivity, create));
                    textView2.setOnClickListener(new DialogDismissListener2(create, index));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
