// Stands for androidx.core.content.ContextCompat (androidx.core); its static methods are inherited.
package a0;

import androidx.core.content.ContextCompat;

public class h_2 extends ContextCompat {
    protected h_2() {
    }
}
