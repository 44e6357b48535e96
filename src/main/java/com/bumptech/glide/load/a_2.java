package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Static helpers that ask each parser in list order and return the first usable answer. For
 * orientation, -1 means no answer; for type, UNKNOWN does.
 */
public abstract class a_2 {

    /**
     * Asks one parser for an orientation. Returning -1 makes c move on to the next parser.
     */
    public interface f {
        int a(ImageHeaderParser parser) throws IOException;  // 解析图像头部的方法
    }

    /**
     * Each parser reads from a new stream over the descriptor, so no parser sees another's read
     * position.
     */
    public static int a(List list, ParcelFileDescriptorRewinder rewinder, ArrayPool options) throws IOException {
        return c(
                list,
                new f() {

                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        InputStream is = null;
                        try {
                            is = new RecyclableBufferedInputStream(
                                    new FileInputStream(
                                            rewinder
                                                    .rewindAndGet()
                                                    .getFileDescriptor()
                                    ), options
                            )
                                    ;
                            return parser.getOrientation(is, options);
                        }
                        finally {
                            // The stream is null here only if building it threw, and then there is
                            // nothing to close.
                            if (is  != null) {
                                try {
                                    // A failed close is ignored so it cannot replace the parser's
                                    // result or exception.
                                    is.close();
                                } catch (IOException ignored) {
                                    // Do nothing.
                                }
                            }
                            // This runs after the close on every path, including when the parser
                            // throws.
                            rewinder.rewindAndGet();
                        }
                    }
                }
        );
    }

    /**
     * A null stream returns -1 without asking any parser.
     */
    public static int b(List list, final InputStream is, final ArrayPool options) throws IOException
    {
        if (is == null) {
            return -1;
        }
        // The stream is wrapped when it lacks mark support, because reset below needs a mark.
        final InputStream toUse =
                !is.markSupported()
                        ? new RecyclableBufferedInputStream(is, options)
                        : is;
        // Mark 5 MiB so every parser can read from the start again.
        toUse.mark(5242880);
        return c(
                list,
                new f() {

                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(toUse, options);
                        }
                        finally {
                            // Resetting after every parser lets the next one start at the marked
                            // start. Reading past the mark limit can make reset throw, and that
                            // exception leaves c.
                            toUse.reset();
                        }
                    }
                }
        );
    }

    /**
     * Stops at the first result that is not -1. An empty list returns -1. An exception from a
     * parser ends the loop, so later parsers are not tried.
     */
    public static int c(List list, f callback)
            throws IOException
    {
        for (int i = 0, size = list.size(); i < size; i++) {
                int result = callback.a((ImageHeaderParser) list.get(i));
                if (result != -1) {
                    return result;
                }
        }
        return -1;
    }

    /**
     * Asks one parser for an image type. Returning UNKNOWN makes g move on to the next parser.
     */
    public interface g_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser)
                throws IOException;
    }

    /**
     * Works like a, but asks each parser for the type.
     */
    public static ImageHeaderParser.ImageType d(
            List list, final ParcelFileDescriptorRewinder rewinder, final ArrayPool options
    ) throws IOException
    {
        return g(
                list,
                new g_2() {

                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                        InputStream is = null;
                        try {
                            is = new RecyclableBufferedInputStream(
                                    new FileInputStream(
                                            rewinder
                                                    .rewindAndGet()
                                                    .getFileDescriptor()
                                    ), options
                            )
                                    ;
                            return parser.getType(is);
                        }
                        finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException ignored) {
                                    // Ignored.
                                }
                            }
                            rewinder.rewindAndGet();
                        }
                    }
                }
        );
    }

    /**
     * A null stream returns UNKNOWN without asking any parser.
     */
    public static ImageHeaderParser.ImageType e(
            List list, final InputStream is, final ArrayPool byteArrayPool
    ) throws IOException
    {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final InputStream toUse =
                !is.markSupported()
                        ? new RecyclableBufferedInputStream(is, byteArrayPool)
                        : is;
        // Mark 5 MiB so every parser can read from the start again.
        toUse.mark(5242880);
        return g(
                list,
                new g_2() {

                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getType(toUse);
                        }
                        finally {
                            toUse.reset();
                        }
                    }
                }
        );
    }

    /**
     * Every parser gets the same buffer object. Nothing here restores its position between
     * parsers.
     */
    public static ImageHeaderParser.ImageType f(List list, final ByteBuffer buffer)
            throws IOException
    {
        if (buffer == null) {
                return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return g(
                list,
                new g_2() {

                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                        return parser.getType(buffer);
                    }
                }
        );
    }

    /**
     * Stops at the first type that is not UNKNOWN. An empty list returns UNKNOWN.
     */
    public static ImageHeaderParser.ImageType g(List list, g_2 callback)
            throws IOException
    {
        for (int i = 0, size = list.size(); i < size; i++) {
                final ImageHeaderParser.ImageType result = callback.a((ImageHeaderParser) list.get(i));
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                    return result;
                }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
