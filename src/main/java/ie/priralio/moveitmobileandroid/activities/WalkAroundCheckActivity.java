package ie.priralio.moveitmobileandroid.activities;

import android.support.v7.app.AppCompatActivity;

public class WalkAroundCheckActivity extends AppCompatActivity {
}
