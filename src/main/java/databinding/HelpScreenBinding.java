package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import body.editor.bodyshape.perfectbody.R;

/**
 * Binding of the help screen layout (activity_help_screen): the root and its page pager, which the
 * activity calls pager and the page listeners viewPager.
 */
public final class HelpScreenBinding {
    public final View root;
    public final ViewPager2 pager;
    public final ViewPager2 viewPager;

    public HelpScreenBinding(View root, ViewPager2 pager) {
        this.root = root;
        this.pager = pager;
        this.viewPager = pager;
    }

    public static HelpScreenBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_help_screen, null, false);
        return new HelpScreenBinding(root, root.findViewById(R.id.viewPager));
    }
}
