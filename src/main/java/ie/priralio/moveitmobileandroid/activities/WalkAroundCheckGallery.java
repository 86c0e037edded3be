package ie.priralio.moveitmobileandroid.activities;

public class WalkAroundCheckGallery extends GalleryActivity {
}
