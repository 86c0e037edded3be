package ie.priralio.moveitmobileandroid.activities;

import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.activities.adapters.ViewImageAdapter;
import ie.priralio.moveitmobileandroid.data.dao.User;

import java.io.File;
import java.util.ArrayList;

/**
 * Base of the screens that show a list of stored image files in the grid of activity_viewimages.
 */
public abstract class ViewImagesActivity extends AppCompatActivity {

    protected User user;
    protected ArrayList<File> listOfImages = new ArrayList<>();

    protected void setUpImages() {
        GridView gridView = (GridView) findViewById(R.id.gridViewImages);
        gridView.setAdapter(new ViewImageAdapter(this, listOfImages));
    }
}
