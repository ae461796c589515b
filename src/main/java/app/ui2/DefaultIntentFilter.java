/*
 * An IntentFilter subclass that adds no fields or behavior of its own.
 */
package app.ui2;

import android.content.IntentFilter;

public final class DefaultIntentFilter extends IntentFilter {
}
