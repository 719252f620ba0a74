/*
 * Treats a PNG stream as an 8-byte signature followed by chunks, each a 4-byte big-endian length,
 * a 4-byte type, the data and a 4-byte CRC, and works only on tEXt chunks that hold a key, a zero
 * byte and a value. readChunks collects them into a map, copyChunks streams a copy that drops
 * existing text chunks and writes the given entries just before IEND, and updateFile rewrites a
 * file in place. The public methods share the static header buffer and CRC object and are
 * synchronized on the class, so one call cannot overwrite another's header bytes.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * Reads and writes the key/value text chunks of a PNG file.
 */
public final class ChunkFileIO {
    
    /**
     * Holds the 8-byte header of the chunk being examined, which readInt reads back, and doubles
     * as the copy buffer in copyChunks.
     */
    private static byte[] buffer = new byte[10240];
    private static CRC32 crc = new CRC32();
    private static final byte[] TEXT_TYPE = {'t', 'E', 'X', 't'};
    
    public static synchronized HashMap readChunks(InputStream in) throws IOException {
        HashMap result = new HashMap();
        BufferedInputStream entryIn = new BufferedInputStream(in, 1024);
        // The shared lock on the whole file keeps out writers that take an exclusive lock, as
        // updateFile does. It is released when the stream and its channel close in the finally
        // block.
        if(in instanceof FileInputStream) {
            FileChannel channel = ((FileInputStream)in).getChannel();
            channel.lock(0, Long.MAX_VALUE, true);
        }
        try {
            // Skips the PNG signature without checking it.
            entryIn.skip(8);
            int size;
            block0:
            while(entryIn.read(buffer, 0, 8) != -1)  {
                // readInt is big-endian: header bytes 00 00 00 0D give a size of 13.
                size = readInt(0);
                switch(readInt(4))  {
                case 1229278788: // IEND
                    break block0;

                case 1950701684: // tEXt
                    // A length with its top bit set reads as negative and is rejected before it is
                    // used as an array size.
                    if(size < 0)
                        throw new IOException("Invalid chunk size");
                    byte[] entryData = readChunkData(entryIn, size);
                    // The key ends at the first zero byte. For the 9 data bytes Title\0Foo, i
                    // stops at 5, giving key Title and value Foo, read from offset 6 with length
                    // 9-5-1=3. A later chunk with the same key replaces the earlier value.
                    int i = 0;
                    while(i < size && entryData[i] != 0) 
                        i++;
                    // Data with no zero byte, including an empty chunk, has no key separator and
                    // is rejected.
                    if(i >= size)
                        throw new IOException("Malformed text chunk");
                    result.put(new String(entryData, 0, i), new String(entryData, i + 1, size - i - 1));
                    // The four CRC bytes are skipped and not checked.
                    skipFully(entryIn, 4);
                    break;

                default:
                    // Any other chunk is skipped together with its CRC, hence size + 4.
                    skipFully(entryIn, size + 4);
                    break;
                }
            }
        } finally {
            entryIn.close();
        }
        return result;
    }
    
    private static byte[] readChunkData(InputStream in, int size) throws IOException {
        // The initial capacity is capped at 1024, so a large declared size does not allocate
        // everything up front. The array grows only as bytes actually arrive, and an early end of
        // stream raises an IOException.
        ByteArrayOutputStream data = new ByteArrayOutputStream(Math.min(size, 1024));
        byte[] chunk = new byte[1024];
        while(data.size() < size) {
            int n = in.read(chunk, 0, Math.min(chunk.length, size - data.size()));
            if(n < 0)
                throw new IOException("Unexpected end of file");
            data.write(chunk, 0, n);
        }
        return data.toByteArray();
    }
    
    /**
     * Big-endian encoding, the inverse of readInt: 13 becomes 00 00 00 0D.
     */
    private static byte[] intBytes(int value) {
        return new byte[] {(byte)(value >>> 24), (byte)(value >>> 16), (byte)(value >>> 8), (byte)value};
    }

    private static void skipFully(InputStream in, long count) throws IOException {
        while(count > 0) {
            // skip may return 0 before the end of the stream, so one byte is read instead to tell
            // progress from the end. At the end the method returns without error and the rest of
            // the count stays unskipped.
            long skipped = in.skip(count);
            if(skipped <= 0) {
                if(in.read() < 0)
                    return;
                skipped = 1;
            }
            count -= skipped;
        }
    }

    private static int readInt(int offset) {
        return (0xff & buffer[offset]) << 24 | (0xff & buffer[offset + 1]) << 16 | (0xff & buffer[offset + 2]) << 8 | 0xff & buffer[offset + 3];
    }
    
    public static synchronized void copyChunks(InputStream in, OutputStream out, Map newEntries) throws IOException {
        BufferedInputStream inputStream = new BufferedInputStream(in, 1024);
        BufferedOutputStream outputStream = new BufferedOutputStream(out);
        try {
            // The 8-byte signature is copied unchanged.
            inputStream.read(buffer, 0, 8);
            outputStream.write(buffer, 0, 8);
            do {
                if(inputStream.read(buffer, 0, 8) == -1)
                    break;
                int readCount;
                int chunkSize = readInt(0);
                switch(readInt(4)) {
                case 1229278788: // IEND: new entries go before it
                    // Entries are written in the map's iteration order. writeEntry does not touch
                    // the shared buffer, so the IEND header held there is still intact when it is
                    // written out after them.
                    for(Iterator i = newEntries.entrySet().iterator(); i.hasNext();) {
                        java.util.Map.Entry entry = (java.util.Map.Entry)i.next();
                        writeEntry(outputStream, (String)entry.getKey(), (String)entry.getValue());
                    }

                    break;

                case 1950701684: // tEXt: old entries are dropped
                    // Old text chunks are skipped with their CRC and nothing of them is written,
                    // so the map's entries are the only text chunks left.
                    skipFully(inputStream, chunkSize + 4);
                    continue;

                default:
                    break;
                }
                // The header is written from buffer before the copy loop reuses that buffer for
                // the chunk body and CRC.
                outputStream.write(buffer, 0, 8);
                // Copies chunkSize + 4 bytes, at most 10240 at a time. A 20476-byte chunk plus its
                // CRC is 20480 bytes, two full buffers, though each read may return fewer bytes.
                for(int count = chunkSize + 4; count > 0; count -= readCount) {
                    readCount = inputStream.read(buffer, 0, Math.min(count, buffer.length));
                    if(readCount < 0)
                        throw new RuntimeException("Unexpected end of file");
                    outputStream.write(buffer, 0, readCount);
                }

            } while(true);
        } finally {
            inputStream.close();
            // Closing the buffered output flushes it and also closes the caller's stream.
            outputStream.close();
        }
    }
    
    public static synchronized void updateFile(File file, Map newEntries) throws IOException {
        RandomAccessFile f = new RandomAccessFile(file, "rw");
        FileChannel fc = f.getChannel();
        // The exclusive lock lasts until the file is closed in the finally block and keeps out the
        // shared lock that readChunks takes on the same file.
        fc.lock();
        try {
            f.readFully(buffer, 0, 8);
            // currentWritePos marks the start of the current run of text chunks that no other
            // chunk type has followed yet. It ends up at the first text chunk of the run directly
            // before IEND, or at IEND itself.
            long currentWritePos = -1L;
            long packedEntriesPositionStart;
            byte[] packedEntries = null;
            // For the chunks IHDR, tEXt, IDAT, tEXt, tEXt, IEND: IDAT resets the position, the
            // fourth chunk sets it and the fifth leaves it. The new entries then overwrite from
            // the fourth chunk onward, while the second chunk stays.
            for(packedEntriesPositionStart = -1L; f.read(buffer, 0, 8) != -1;) {
                int chunkSize = readInt(0);
                label0: switch(readInt(4)) {
                default: // text chunks before other chunks are kept; writing starts after the last other chunk
                    currentWritePos = -1L;
                    break;

                case 1229278788: // IEND
                    if(currentWritePos < 0L)
                        currentWritePos = f.getFilePointer() - 8L;
                    // The length check stops a corrupt size from allocating more than the bytes
                    // left in the file.
                    if(chunkSize < 0 || chunkSize + 4L > f.length() - f.getFilePointer())
                        throw new IOException("Invalid chunk size");
                    // Holds the end chunk's data plus its CRC so they can be rewritten after the
                    // new entries, which may be longer or shorter than the chunks they replace.
                    packedEntries = new byte[chunkSize + 4];
                    f.readFully(packedEntries);
                    continue;

                case 1950701684: // tEXt
                    if(currentWritePos < 0L)
                        currentWritePos = f.getFilePointer() - 8L;
                    break label0;
                }
                f.skipBytes(chunkSize + 4);
                packedEntriesPositionStart = f.getFilePointer();
            }

            f.seek(currentWritePos >= 0L ? currentWritePos : packedEntriesPositionStart);
            for(Iterator j = newEntries.entrySet().iterator(); j.hasNext();) {
                java.util.Map.Entry entry = (java.util.Map.Entry)j.next();
                writeEntry(f, (String)entry.getKey(), (String)entry.getValue());
            }

            if(packedEntries == null)
                throw new IOException("Missing end chunk");
            // packedEntries includes the CRC, so the data length is 4 less; a standard empty IEND
            // gives 0.
            int packedEntriesSize = packedEntries.length - 4;
            f.writeInt(packedEntriesSize);
            f.writeInt(1229278788);
            f.write(packedEntries);
            // Truncation drops leftover bytes when the new entries are shorter than the chunks
            // they overwrote.
            f.setLength(f.getFilePointer());
        } finally {
            f.close();
        }
    }
    
    private static void writeEntry(RandomAccessFile out, String key, String value) throws IOException {
        // The chunk is built by the stream writer below and copied into the file.
        ByteArrayOutputStream chunk = new ByteArrayOutputStream();
        writeEntry(chunk, key, value);
        out.write(chunk.toByteArray());
    }    
    
    private static void writeEntry(OutputStream out, String key, String value) throws IOException {
        // getBytes uses the platform default charset, so the byte length, not the string length,
        // sets the chunk length.
        byte keyBytes[] = key.getBytes();
        byte valueBytes[] = value.getBytes();
        int keyLength = keyBytes.length;
        // The data is the key, one zero separator, then the value: key a and value bc give 1 + 2 +
        // 1 = 4 bytes.
        int entryRawLength = keyLength + valueBytes.length + 1;
        byte entryRaw[] = new byte[entryRawLength];
        System.arraycopy(keyBytes, 0, entryRaw, 0, keyLength);
        entryRaw[keyLength] = 0;
        System.arraycopy(valueBytes, 0, entryRaw, keyLength + 1, entryRawLength - keyLength - 1);
        out.write(intBytes(entryRawLength));
        out.write(TEXT_TYPE);
        out.write(entryRaw);
        // As PNG requires, the CRC covers the type and data but not the length. The shared CRC
        // object is reset first because it still holds the state of the previous entry.
        crc.reset();
        crc.update(TEXT_TYPE);
        crc.update(entryRaw);
        long crcValue = crc.getValue();
        // The low 32 bits of the CRC are written big-endian.
        out.write(intBytes((int) crcValue));
    }
    
}
