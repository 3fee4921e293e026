/*
 * Launches a camera app to save a photo into a file this object creates, then hands that file's
 * path to a callback. dispatchTakePictureIntent creates a uniquely named JPEG in the app's
 * external pictures directory, exposes it through a FileProvider URI and starts the capture with
 * request code 11. deliverResult, called later on the same instance, forwards the stored path only
 * for request code 11 and only once a file was prepared.
 */
package com.dorralix.workout;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoCapturer {

  public interface PhotoCallback {
    void onPhotoCaptured(String path, int requestCode);
  }

  private static final String WORKOUT_DIR = Environment.getExternalStorageDirectory() + "/WorkoutSelf";
  private static final File IMAGES_DIR = new File(WORKOUT_DIR + "/images");
  String photoPath;
  private File photoFile;

  private File createImageFile(AppCompatActivity activity) throws IOException {
    // createTempFile inserts random digits between prefix and suffix, so two calls in the same
    // second still get different names, as in JPEG_<timestamp>_<digits>.jpg.
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    String imageFileName = "JPEG_" + timeStamp + "_";
    File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    File image = File.createTempFile(
        imageFileName,  /* prefix */
        ".jpg",         /* suffix */
        storageDir      /* directory */
    );

    photoPath = image.getAbsolutePath();
    return image;
  }

  public void deliverResult(int requestCode, PhotoCallback callback) {
    if (requestCode == 11) {
      if (photoFile != null) {
        callback.onPhotoCaptured(photoPath, 11);
      }
    }
  }

  public void dispatchTakePictureIntent(AppCompatActivity activity) {
    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // Ensure that there's a camera activity to handle the intent
    if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
      // Create the File where the photo should go
      File photoFile = null;
      try {
        photoFile = createImageFile(activity);
      } catch (IOException ex) {
        // Error occurred while creating the File
        ex.printStackTrace();
      }
      // Continue only if the File was successfully created
      if (photoFile != null) {
        // The authority must match a FileProvider declared in the manifest, otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri photoURI = androidx.core.content.FileProvider.getUriForFile(activity,
            "com.example.workout.provider",
            photoFile);
        this.photoFile = photoFile;
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        activity.startActivityForResult(takePictureIntent, 11);
      }
    }
  }
}
