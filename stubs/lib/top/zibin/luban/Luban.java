// Stand-in for the Luban library (top.zibin.luban): compresses image files into a target folder (downsampled to fit, re-encoded as JPEG).
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Each file larger than ignoreBy KB is decoded with the smallest power-of-two inSampleSize that
 * brings its longer side to at most 1280 px, and written as a JPEG (quality 60) into the target
 * folder; with setFocusAlpha(true), an image with transparency is written as PNG instead. Files at
 * or under ignoreBy KB, and files that are not images, are returned as they are.
 */
public final class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context mContext;
        private final List<File> mFiles = new ArrayList<>();
        private String mTargetDir;
        private int mIgnoreKb = 100;
        private boolean mFocusAlpha;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder load(List<File> files) {
            if (files != null) mFiles.addAll(files);
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        /** Size in KB at or under which a file is left alone. */
        public Builder ignoreBy(int kb) {
            mIgnoreKb = kb;
            return this;
        }

        /** Keep transparency (PNG) for images that have it. */
        public Builder setFocusAlpha(boolean focusAlpha) {
            mFocusAlpha = focusAlpha;
            return this;
        }

        /** Compresses on the calling thread; the result list is in the order of the input. */
        public List<File> get() throws IOException {
            File dir = mTargetDir != null ? new File(mTargetDir) : mContext.getCacheDir();
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            List<File> result = new ArrayList<>();
            for (File file : mFiles) result.add(compress(file, dir));
            return result;
        }

        private File compress(File file, File dir) throws IOException {
            if (file.length() <= mIgnoreKb * 1024L) return file;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            if (options.outWidth <= 0 || options.outHeight <= 0) return file;
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap == null) return file;
            boolean png = mFocusAlpha && bitmap.hasAlpha();
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + (png ? ".png" : ".jpg"));
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, QUALITY, stream);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
