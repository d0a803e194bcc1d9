/*
 * Crop screen of the image selector: shows the picture named by the image_path extra in a
 * ClipImageView; confirm saves the square inside the frame as a PNG in the app's cache and
 * returns it as select_result (one Image), cancel closes without a result.
 */
package cn.selrovel.imageselector;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.core.ClipImageCloseListener;
import cn.selrovel.imageselector.entry.Image;
import cn.selrovel.imageselector.view.ClipImageView;
import cn.selrovel.library.R;

public class ClipImageActivity extends AppCompatActivity {
    private ClipImageView clipImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selrovel_activity_clip_image);
        clipImageView = findViewById(R.id.process_img);
        findViewById(R.id.btn_cancel).setOnClickListener(new ClipImageCloseListener(this));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> confirm());
        String path = getIntent().getStringExtra("image_path");
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            finish();
            return;
        }
        clipImageView.setImageBitmap(bitmap);
    }

    private void confirm() {
        Bitmap clipped = clipImageView.clipImage();
        if (clipped == null) {
            return;
        }
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            clipped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return;
        }
        Image image = new Image();
        image.path = file.getAbsolutePath();
        image.name = file.getName();
        image.mimeType = "image/png";
        image.dateAdded = System.currentTimeMillis() / 1000L;
        image.uri = Uri.fromFile(file);
        ArrayList<Image> result = new ArrayList<>();
        result.add(image);
        Intent data = new Intent();
        data.putParcelableArrayListExtra("select_result", result);
        setResult(RESULT_OK, data);
        finish();
    }
}
