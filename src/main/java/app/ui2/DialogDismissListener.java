/*
 * Acts when a dialog is dismissed, with the mode choosing what happens. In mode 0 the held object
 * must be a TattooTextActivity. If TattooEditor.bitmapHold is set, the screen's text settings go
 * back to its caller as an OK result; otherwise a short toast is shown and the activity stays
 * open. Any other mode passes the held object and the dialog to x_2.b.
 */
package app.ui2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.editor.brush.TattooEditor;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.TattooTextActivity;

import com.vungle.ads.internal.presenter.x_2;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int mode;
    public final Object mInstance;

    public DialogDismissListener(Object obj, int i) {
        this.mode = i;
        this.mInstance = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0: {
                TattooTextActivity tattooTextActivity = (TattooTextActivity) this.mInstance;
                // Dereferences the instance, so a null one fails here with NullPointerException
                // before any other work.
                tattooTextActivity.getClass();
                if (TattooEditor.bitmapHold != null) {
                    Intent intent = new Intent();
                    // An existing extras bundle is reused, so any keys it already holds are
                    // returned along with the ones written below.
                    if (tattooTextActivity.extras == null) {
                        tattooTextActivity.extras = new Bundle();
                    }
                    // Trimming and turning newlines into spaces flattens the text to one line,
                    // e.g. "  Hi\nthere " becomes "Hi there".
                    tattooTextActivity.text = tattooTextActivity.textInput.getText().toString().trim().replace("\n", " ");
                    Bundle bundle = tattooTextActivity.extras;
                    bundle.putFloat("X_VAL", tattooTextActivity.xValue);
                    bundle.putFloat("Y_VAL", tattooTextActivity.yValue);
                    bundle.putString("text", tattooTextActivity.text);
                    bundle.putString("fontName", tattooTextActivity.fontName);
                    bundle.putInt("tattooColor", tattooTextActivity.tattooColor);
                    bundle.putInt("tattooAlpha", tattooTextActivity.tattooAlpha);
                    bundle.putInt("shadowColor", tattooTextActivity.shadowColor);
                    bundle.putInt("shadowProgress", tattooTextActivity.shadowProgress);
                    bundle.putString("backgroundDrawable", tattooTextActivity.backgroundDrawable);
                    bundle.putInt("backgroundColor", tattooTextActivity.backgroundColor);
                    bundle.putInt("backgroundAlpha", tattooTextActivity.backgroundAlpha);
                    bundle.putString("txtGravity", tattooTextActivity.gravity);
                    intent.putExtras(bundle);
                    // The caller reads the keys above by name, so renaming any
                    // key breaks the receiving side.
                    tattooTextActivity.setResult(Activity.RESULT_OK, intent);
                    tattooTextActivity.finish();
                    return;
                }
                // Without bitmapHold nothing is returned and the activity is not finished.
                Toast.makeText(tattooTextActivity, tattooTextActivity.getResources().getString(R.string.back_pressing), Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                // Throws ClassCastException if a non-zero mode was given anything other than an
                // x_2.
                x_2.b((x_2) this.mInstance, dialogInterface);
                return;
        }
    }
}
