/*
 * Stream upload part that reports the caller's given size as its content length, so the length is
 * known.
 */
package unnamed;

import java.io.InputStream;

import org.apache.http.entity.mime.content.InputStreamBody;

final class UploadBody extends InputStreamBody {
	private long size;

	public UploadBody(
			InputStream in,
	        String mime, String fileName, long size) {
		super(in, mime, fileName);

		this.size = size;
	}

    @Override
    public final long getContentLength() {
        return size;
    }
}
