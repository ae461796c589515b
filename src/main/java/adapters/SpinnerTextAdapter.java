package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import body.editor.bodyshape.perfectbody.R;

/**
 * Spinner adapter of plain text rows (the report-a-problem reasons).
 */
public final class SpinnerTextAdapter extends ArrayAdapter<String> {
    public SpinnerTextAdapter(Context context, ArrayList<String> items) {
        super(context, R.layout.spinner_item, items);
    }
}
