/*
 * Shows image files as 200x200 center-cropped thumbnails, each decoded from disk at reduced
 * resolution on every getView call. Tapping a thumbnail turns its file into a content URI through
 * a FileProvider, broadcasts a media-scan request for it, and starts an external viewer for result
 * with read access granted to that URI. The item id is the position, and the file list is read
 * directly from the reference passed in.
 */
package ie.priralio.moveitmobileandroid.activities.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

public class ViewImageAdapter extends BaseAdapter {

    private final Activity mContext;
    private List<File> mThumbIds;

    /**
     * Request code handed to startActivityForResult; any result goes to the hosting activity's
     * onActivityResult.
     */
    private static final int VIEW_IMAGE_ACTIVITY_REQUEST_CODE = 4742;

    public ViewImageAdapter(Activity c, List<File> mThumbIds) {
        mContext = c;
        this.mThumbIds = mThumbIds;
    }

    public int getCount() {
        return mThumbIds.size();
    }

    public Object getItem(int position) {
        return mThumbIds.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled view already has its size and scale type, so only a new ImageView needs them
        // set.
        if (convertView == null ) {
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(200,200));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView = (ImageView) convertView;
        }

        BitmapFactory.Options options=new BitmapFactory.Options();
        // This first pass reads only the image dimensions and allocates no bitmap.
        options.inJustDecodeBounds=true;
        BitmapFactory.decodeFile(mThumbIds.get(position).toString(),options);
        // The decoder rounds the sample size down to a power of two, so 6 acts as 4. A 4000x3000
        // photo therefore decodes at about 1000x750.
        options.inSampleSize=6;
        options.inJustDecodeBounds=false;
        // decodeFile returns null for a missing or unreadable file, and setImageBitmap(null) then
        // leaves the view empty.
        Bitmap bMap = BitmapFactory.decodeFile(mThumbIds.get(position).toString(),options);
        imageView.setImageBitmap(bMap);

        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The authority must match a FileProvider declared in the manifest, and the file
                // must sit under one of its configured paths, or getUriForFile throws
                // IllegalArgumentException.
                Uri photoUri = FileProvider.getUriForFile(mContext, "ie.priralio.moveitmobileandroid.provider", mThumbIds.get(position));

                final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mContext.sendBroadcast(mediaScanIntent.setData(photoUri));

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The read grant lets the viewer open the content URI. The MIME type is always
                // "image/png", whatever the file's real format.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(photoUri , "image/png");
                intent.putExtra(Intent.EXTRA_STREAM, photoUri);
                // If no installed app handles ACTION_VIEW for this type, ActivityNotFoundException
                // is thrown from the click handler.
                mContext.startActivityForResult(intent,VIEW_IMAGE_ACTIVITY_REQUEST_CODE);

            }
        });

        return imageView;
    }
}
