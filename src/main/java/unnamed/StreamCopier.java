/*
 * Copies an input stream to an output stream in 1 KB chunks and closes both streams when it
 * finishes or fails.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamCopier {
    public static long copy(InputStream input, OutputStream output, CopyProgressListener listener) throws IOException {
        long total = 0L;
        byte [] buffer = new byte[1024];


        try {
            while(true) {
                int read = input.read(buffer);
                if(read < 0) {
                    break;
                }

                total += read;
                output.write(buffer, 0, read);
                if(listener != null) {
                    if(listener.isCancelled()) {
                        // On cancellation it returns -1 instead of a byte count; the chunk just
                        // read has already been written.
                        total = -1L;
                        break;
                    }

                    // Reports the size of this chunk, not the running total.
                    listener.onProgress(read);
                }
            }
        } finally {
            input.close();
            output.close();
        }

        return total;
    }
}
