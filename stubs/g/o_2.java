// Stands for androidx.appcompat.app.AppCompatActivity (appcompat); its action bar is seen as g.b_2.
package g;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class o_2 extends AppCompatActivity {
    public o_2() {
        super();
    }

    public o_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public b_2 getSupportActionBar() {
        ActionBar bar = super.getSupportActionBar();
        return bar == null ? null : new b_2(bar);
    }
}
