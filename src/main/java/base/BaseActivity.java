package base;

import app.ui2.LocalizedActivity;

/**
 * Base of the exit and support-gallery screens: an AppCompat activity in the app's language.
 */
public abstract class BaseActivity extends LocalizedActivity {
}
