package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens (LoginAc, MainActivity, AgreementAc, HolderShowAc).
 */
public abstract class BaseActivity extends AppCompatActivity {
}
