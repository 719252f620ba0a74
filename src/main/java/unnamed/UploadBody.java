package unnamed;

import java.io.InputStream;

final class UploadBody extends StreamBody {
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
