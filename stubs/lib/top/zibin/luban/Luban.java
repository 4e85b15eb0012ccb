/*
 * Stand-in for Luban (not served): compresses images with BitmapFactory.
 * A file at or under the ignore size is handed on as it is; a larger one is scaled down so that its
 * longer side stays within 1280 pixels and written as a JPEG into the target folder.
 */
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

public final class Luban {
    private static final int MAX_SIDE = 1280;

    private Luban() {
    }

    /** Luban.with */
    public static Builder a(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        /** load */
        public Builder a(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /** ignoreBy, in kilobytes */
        public Builder a(int kb) {
            ignoreKb = kb;
            return this;
        }

        /** setTargetDir */
        public Builder b(String dir) {
            targetDir = dir;
            return this;
        }

        /** setCompressListener */
        public Builder a(OnCompressListener compressListener) {
            listener = compressListener;
            return this;
        }

        /** launch: compresses each file in turn and reports it. */
        public void a() {
            for (String path : paths) {
                listener.onStart();
                try {
                    listener.onSuccess(compress(new File(path)));
                } catch (IOException | RuntimeException e) {
                    listener.onError(e);
                }
            }
        }

        private File compress(File source) throws IOException {
            if (!source.exists()) {
                throw new IOException("文件不存在: " + source);
            }
            if (source.length() <= ignoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("无法解码图片: " + source);
            }
            File dir = new File(targetDir != null ? targetDir : source.getParent());
            dir.mkdirs();
            File target = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.\\w+$", "") + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            }
            bitmap.recycle();
            return target;
        }
    }
}
