/*
 * Inflates R.layout.activity_language and keeps its views in final fields. The Done button is
 * stored under two field names, and the ad area is wrapped in a LayoutHolder when the binding is
 * built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import body.editor.bodyshape.perfectbody.R;

import views.LayoutHolder;

/**
 * View binding of R.layout.activity_language. The Done button is known as btnDone (Kotlin) and
 * doneButton (Java).
 */
public final class ActivityLanguageBinding {
    public final ConstraintLayout root;
    public final TextView btnDone;
    public final TextView doneButton;
    public final RecyclerView rvLanguages;
    public final LayoutHolder nativeAdFrame;
    public final AppCompatTextView tvTitle;

    public ActivityLanguageBinding(ConstraintLayout root, TextView doneButton, RecyclerView rvLanguages,
            LayoutHolder nativeAdFrame, AppCompatTextView tvTitle) {
        this.root = root;
        // btnDone and doneButton point to the same view, so code that uses either name acts on one
        // button.
        this.btnDone = doneButton;
        this.doneButton = doneButton;
        this.rvLanguages = rvLanguages;
        this.nativeAdFrame = nativeAdFrame;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated view without attaching it, so
        // the caller must attach root itself.
        View view = inflater.inflate(R.layout.activity_language, null, false);
        FrameLayout adFrame = view.findViewById(R.id.nativeAdFrame);
        // The cast requires the layout's top element to be a ConstraintLayout, or it throws
        // ClassCastException. findViewById returns null for an id that is not in the layout, and
        // that null is stored as is.
        return new ActivityLanguageBinding((ConstraintLayout) view, view.findViewById(R.id.language_done),
                view.findViewById(R.id.language_list), new LayoutHolder(27, adFrame, adFrame),
                view.findViewById(R.id.language_title));
    }
}
