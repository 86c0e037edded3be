package ie.priralio.moveitmobileandroid.activities;

public class WalkAroundCheckCamera extends CameraActivity {
}
