/*
 * Starts SplashActivity as soon as it is created, without setting a layout or finishing itself.
 */
package body.editor.bodyshape.perfectbody.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class ThemeSplash extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SplashActivity.class));
    }
}
