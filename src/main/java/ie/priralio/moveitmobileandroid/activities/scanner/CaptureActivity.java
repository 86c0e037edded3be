package ie.priralio.moveitmobileandroid.activities.scanner;

import android.support.v7.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {
}
