package activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the ad library's own screens (app-open native, rewarded prepare, ad preview), which set
 * their content themselves.
 */
public class BaseActivity2 extends AppCompatActivity {
}
