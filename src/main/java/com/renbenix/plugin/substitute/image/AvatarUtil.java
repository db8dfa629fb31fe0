/*
 * Puts a decoded image file into an ImageView, or leaves the view untouched.
 */
package com.renbenix.plugin.substitute.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class AvatarUtil {

    /**
     * Shows the image file at path; an unreadable path leaves the view's placeholder.
     */
    public static void showAvatar(ImageView imageView, String path) {
        // A null path is checked first; decodeFile itself gives null for a missing or undecodable
        // file.
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
