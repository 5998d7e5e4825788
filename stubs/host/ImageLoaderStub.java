package host;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.mogo.service.imageloader.IMogoImageLoaderListener;
import com.mogo.service.imageloader.IMogoImageloader;
import com.mogo.service.imageloader.MogoImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the host's image loader at "/imageloader/api": fetches the URL off the main thread,
 * decodes it into the image view and calls the listener back on the main thread. The setting
 * "mogo.imageloader.host" (host:port, 127.0.0.1:8080 if unset) takes the place of every URL's
 * host and port, so that no run reaches the internet.
 */
public class ImageLoaderStub implements IMogoImageloader {
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void init(Context context) {
    }

    @Override
    public void displayImage(String url, MogoImageView imageView, int width, int height, IMogoImageLoaderListener listener) {
        listener.onStart();
        executor.execute(() -> {
            try {
                URL given = new URL(url);
                URL local = new URL(given.getProtocol() + "://" + System.getProperty("mogo.imageloader.host", "127.0.0.1:8080") + given.getFile());
                Bitmap decoded;
                try (InputStream in = local.openStream()) {
                    decoded = BitmapFactory.decodeStream(in);
                }
                if (decoded == null) throw new IOException("not an image: " + local);
                Bitmap bitmap = Bitmap.createScaledBitmap(decoded, width, height, true);
                main.post(() -> {
                    imageView.setImageBitmap(bitmap);
                    listener.onCompleted(bitmap);
                });
            } catch (IOException e) {
                main.post(() -> listener.onFailure(e));
            }
        });
    }
}
