// Stands for androidx.appcompat.app.AppCompatActivity (appcompat).
package g;

import androidx.appcompat.app.AppCompatActivity;

public class o_2 extends AppCompatActivity {
    public o_2() {
        super();
    }

    public o_2(int contentLayoutId) {
        super(contentLayoutId);
    }
}
